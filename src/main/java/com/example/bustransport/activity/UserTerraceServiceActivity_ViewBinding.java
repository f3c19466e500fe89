/*
 * Finds five required views in a root view and assigns them to the fields of a
 * UserTerraceServiceActivity: the toolbar texts, the back container and the call button. Unbind
 * sets them back to null. The constructor fails if any id is missing or holds another view type,
 * and unbind fails if called twice.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class UserTerraceServiceActivity_ViewBinding<T extends UserTerraceServiceActivity> implements Unbinder {
  protected T target;

  public UserTerraceServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'mToolbarInperentTv'", TextView.class);
    target.mToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'mToolbarBackImg'", LinearLayout.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so this call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarInperentTv = null;
    target.mToolbarBackImg = null;
    target.mToolbarTitleTv = null;
    target.mToolbarRightTv = null;
    target.callPhone = null;

    // Releasing the target last marks this binder as used up for the check above.
    this.target = null;
  }
}
