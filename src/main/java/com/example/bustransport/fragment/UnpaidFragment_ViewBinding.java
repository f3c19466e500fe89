/*
 * Connects UnpaidFragment's five view fields to views looked up by id in a root view.
 * findRequiredViewAsType throws if a view is absent or of another type. unbind nulls the same
 * fields and then the target, so the fragment stops holding the views.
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

public class UnpaidFragment_ViewBinding<T extends UnpaidFragment> implements Unbinder {
  protected T target;

  public UnpaidFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.dzfLayout = Utils.findRequiredViewAsType(source, R.id.dzf_layout, "field 'dzfLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.dzfList = Utils.findRequiredViewAsType(source, R.id.dzf_list, "field 'dzfList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null here only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.dzfLayout = null;
    target.avi = null;
    target.dzfList = null;
    target.refreshLayout = null;

    // Cleared last so the check above catches any second call.
    this.target = null;
  }
}
