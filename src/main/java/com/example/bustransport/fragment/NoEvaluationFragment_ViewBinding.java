/*
 * Binds NoEvaluationFragment's view fields to the views in its inflated layout and releases them
 * on unbind. The constructor looks up each view by id and casts it to the field's type, failing if
 * a required view is missing. unbind nulls every bound field and then the target, so the binder
 * works only once.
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

public class NoEvaluationFragment_ViewBinding<T extends NoEvaluationFragment> implements Unbinder {
  protected T target;

  public NoEvaluationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
    target.noLv = Utils.findRequiredViewAsType(source, R.id.no_lv, "field 'noLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the bindings are cleared throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.zwsjLayout = null;
    target.noLv = null;
    target.goodsRefresh = null;
    target.avi = null;

    this.target = null;
  }
}
