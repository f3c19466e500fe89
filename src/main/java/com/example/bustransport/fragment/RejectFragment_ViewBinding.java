/*
 * Connects RejectFragment's six view fields to views looked up by id in a root view, and later
 * clears them. The constructor fills each field, and ButterKnife's findRequiredViewAsType throws
 * if an id is absent or the view has another type. unbind nulls the same fields and then the
 * stored target.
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

public class RejectFragment_ViewBinding<T extends RejectFragment> implements Unbinder {
  protected T target;

  public RejectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ybhLayout = Utils.findRequiredViewAsType(source, R.id.ybh_layout, "field 'ybhLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ybhList = Utils.findRequiredViewAsType(source, R.id.ybh_list, "field 'ybhList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.waybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybillLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im = null;
    target.ybhLayout = null;
    target.avi = null;
    target.ybhList = null;
    target.refreshLayout = null;
    target.waybillLayout = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
