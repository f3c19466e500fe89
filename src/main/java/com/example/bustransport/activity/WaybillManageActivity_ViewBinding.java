/*
 * Fills WaybillManageActivity's view fields from its inflated layout and clears them again on
 * unbind. Each id must exist in source and match the given class, or the constructor throws.
 * unbind nulls every field and then its own target, so a second call throws.
 */
package com.example.bustransport.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.flyco.tablayout.SegmentTabLayout;

public class WaybillManageActivity_ViewBinding<T extends WaybillManageActivity> implements Unbinder {
  protected T target;

  public WaybillManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar uses the untyped lookup, so any View class at this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // tl3 and vp2 hold the same views that the activity also fetches by id through its decor view.
    target.tl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tl3'", SegmentTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", ViewPager.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.stop_time = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'stop_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.tl3 = null;
    target.vp2 = null;
    target.start_time = null;
    target.stop_time = null;

    // Dropping target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
