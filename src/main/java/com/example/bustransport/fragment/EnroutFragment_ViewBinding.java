/*
 * Connects EnroutFragment's view fields to the views of an inflated layout, and disconnects them
 * again. The constructor looks up each required view by ID in source and casts it to the field's
 * type; Utils.findRequiredViewAsType throws if a view is missing. unbind nulls the same five
 * fields and then the target reference.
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

public class EnroutFragment_ViewBinding<T extends EnroutFragment> implements Unbinder {
  /**
   * Set until unbind runs; null means the bindings have already been cleared.
   */
  protected T target;

  public EnroutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ztLayout = Utils.findRequiredViewAsType(source, R.id.zt_layout, "field 'ztLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ztList = Utils.findRequiredViewAsType(source, R.id.zt_list, "field 'ztList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.ztLayout = null;
    target.avi = null;
    target.ztList = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
