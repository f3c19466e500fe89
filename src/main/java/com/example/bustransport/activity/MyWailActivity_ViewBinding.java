/*
 * Binds MyWailActivity's toolbar, empty-state layouts, loading indicator, list and refresh
 * container from the inflated layout, and nulls them again in unbind. Each lookup fails during
 * construction when the id is missing or the view has another class, so the layout needs all ten
 * ids with exactly these widget types. unbind clears the same fields and then its own target, so
 * calling it twice throws IllegalStateException.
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

public class MyWailActivity_ViewBinding<T extends MyWailActivity> implements Unbinder {
  protected T target;

  public MyWailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.yqxLayout = Utils.findRequiredViewAsType(source, R.id.yqx_layout, "field 'yqxLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // wdydList and slayout must be set before MyWailActivity.initData runs, since that method
    // attaches the adapter and the refresh listeners to them.
    target.wdydList = Utils.findRequiredViewAsType(source, R.id.wdyd_list, "field 'wdydList'", ListView.class);
    // The field slayout is looked up under the id refreshLayout, so renaming only one of the two
    // breaks this binding.
    target.slayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'slayout'", SmartRefreshLayout.class);
    target.waybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybillLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.im = null;
    target.yqxLayout = null;
    target.avi = null;
    target.wdydList = null;
    target.slayout = null;
    target.waybillLayout = null;

    this.target = null;
  }
}
