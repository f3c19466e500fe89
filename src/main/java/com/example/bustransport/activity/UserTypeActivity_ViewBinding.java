/*
 * Looks up eight required views in a root view and assigns them to the fields of a
 * UserTypeActivity: the toolbar texts and back container, the two type buttons and the two images.
 * Unbind sets every one back to null. The target's listener setup needs these fields to be filled
 * first, so binding must come before initListener.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class UserTypeActivity_ViewBinding<T extends UserTypeActivity> implements Unbinder {
  protected T target;

  public UserTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws right away if the id is not in the layout or the view is
    // not of the given class. The quoted text names the field in that error.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.tab1Btn = Utils.findRequiredViewAsType(source, R.id.tab1_btn, "field 'tab1Btn'", Button.class);
    target.tab2Btn = Utils.findRequiredViewAsType(source, R.id.tab2_btn, "field 'tab2Btn'", Button.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.tab1Btn = null;
    target.tab2Btn = null;
    target.img1 = null;
    target.img2 = null;

    // Dropping the activity reference last lets it be collected and makes any later unbind fail
    // the check above.
    this.target = null;
  }
}
