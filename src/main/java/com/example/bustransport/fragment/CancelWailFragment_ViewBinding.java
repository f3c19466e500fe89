/*
 * Binds CancelWailFragment's six view fields by id and clears them all in unbind. slayout is taken
 * from the view whose id is refreshLayout, and cancelList from cancel_list. Each lookup throws if
 * its view is absent or of another type, so the layout must contain all six ids, and the fragment
 * must not touch these fields after unbind.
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

public class CancelWailFragment_ViewBinding<T extends CancelWailFragment> implements Unbinder {
  protected T target;

  public CancelWailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ywcLayout = Utils.findRequiredViewAsType(source, R.id.ywc_layout, "field 'ywcLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.cancelList = Utils.findRequiredViewAsType(source, R.id.cancel_list, "field 'cancelList'", ListView.class);
    target.slayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'slayout'", SmartRefreshLayout.class);
    target.waybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybillLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.ywcLayout = null;
    target.avi = null;
    target.cancelList = null;
    target.slayout = null;
    target.waybillLayout = null;

    this.target = null;
  }
}
