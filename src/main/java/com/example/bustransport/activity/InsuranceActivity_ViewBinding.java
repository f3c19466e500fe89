/*
 * Copies ten views from a layout into InsuranceActivity's fields and later clears them. The
 * constructor looks up each id in source and checks its type with ButterKnife's Utils, which
 * throws if a view is missing or has the wrong type. unbind() sets the same ten fields to null and
 * drops target, so a second call throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The generic bound lets the same binding fill fields of InsuranceActivity subclasses; the fields
 * it writes must not be private.
 */
public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  protected T target;

  /**
   * source must contain every id below; the first failed lookup stops the constructor and leaves
   * later fields unset.
   */
  public InsuranceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.bxLayout = Utils.findRequiredViewAsType(source, R.id.bx_layout, "field 'bxLayout'", RelativeLayout.class);
    target.bxsLayout = Utils.findRequiredViewAsType(source, R.id.bxs_layout, "field 'bxsLayout'", RelativeLayout.class);
    target.bxLv = Utils.findRequiredViewAsType(source, R.id.bx_lv, "field 'bxLv'", ListView.class);
    // The refresh view must be a SmartRefreshLayout, because InsuranceActivity sets its refresh
    // and load-more listeners on this field.
    target.bxRefresh = Utils.findRequiredViewAsType(source, R.id.bx_refresh, "field 'bxRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.im = null;
    target.bxLayout = null;
    target.bxsLayout = null;
    target.bxLv = null;
    target.bxRefresh = null;
    target.avi = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
