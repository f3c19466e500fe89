/*
 * Binds MapActivity's view fields. The constructor runs a required, type-checked lookup for each
 * id inside the source view and assigns the result to the matching field on the target activity;
 * unbind sets every one of those fields back to null. The binding must be created before the
 * activity touches these views. unbind may run only once, because it clears target and a second
 * call throws IllegalStateException.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.bustransport.R;

public class MapActivity_ViewBinding <T extends MapActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind relies on this.
   */
  protected T target;

  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.sfdTv = Utils.findRequiredViewAsType(source, R.id.sfd_tv, "field 'sfdTv'", TextView.class);
    target.mddTv = Utils.findRequiredViewAsType(source, R.id.mdd_tv, "field 'mddTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.mBmapView = null;
    target.sfdTv = null;
    target.mddTv = null;

    this.target = null;
  }
}
