/*
 * Binds LoadCarFragment's view fields to the views in its inflated layout and releases them again
 * on unbind. The constructor looks up each view by id and casts it to the field's type, and it
 * fails if a required view is missing. unbind nulls every bound field and then the target, so the
 * same binder cannot be unbound twice.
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

public class LoadCarFragment_ViewBinding<T extends LoadCarFragment> implements Unbinder {
  protected T target;

  public LoadCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.dzcLayout = Utils.findRequiredViewAsType(source, R.id.dzc_layout, "field 'dzcLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.dzcList = Utils.findRequiredViewAsType(source, R.id.dzc_list, "field 'dzcList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.dzcLayout = null;
    target.avi = null;
    target.dzcList = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
