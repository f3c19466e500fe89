/*
 * Connects HaveEvaluationFragment's view fields to the views of an inflated layout, and
 * disconnects them again. The constructor looks up each required view by ID in source and casts it
 * to the field's type, throwing if a view is missing. unbind nulls the same five fields and then
 * the target reference.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class HaveEvaluationFragment_ViewBinding<T extends HaveEvaluationFragment> implements Unbinder {
  /**
   * Set until unbind runs; null means the bindings have already been cleared.
   */
  protected T target;

  public HaveEvaluationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
    target.haveLv = Utils.findRequiredViewAsType(source, R.id.have_lv, "field 'haveLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.zwsjLayout = null;
    target.haveLv = null;
    target.goodsRefresh = null;
    target.avi = null;

    this.target = null;
  }
}
