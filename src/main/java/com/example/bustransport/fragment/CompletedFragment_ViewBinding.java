/*
 * Assigns CompletedFragment's five @BindView fields from its root view and clears them again on
 * unbind; the instance cannot be unbound twice.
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

public class CompletedFragment_ViewBinding<T extends CompletedFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the completed_fragment layout or its view has
   * another class.
   */
  public CompletedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ywcLayout = Utils.findRequiredViewAsType(source, R.id.ywc_layout, "field 'ywcLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ywcList = Utils.findRequiredViewAsType(source, R.id.ywc_list, "field 'ywcList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Sets the fragment's view fields to null and then drops target, so a second call fails the null
   * check and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.ywcLayout = null;
    target.avi = null;
    target.ywcList = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
