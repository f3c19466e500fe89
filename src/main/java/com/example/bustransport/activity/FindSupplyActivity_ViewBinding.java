/*
 * Connects FindSupplyActivity's package-private view fields to views in the inflated layout and
 * releases them again. The constructor looks up each id in source and assigns the matching field,
 * passing the field name for the error text used when a view is missing or has the wrong type.
 * unbind sets every field back to null and then drops the target, so the activity no longer holds
 * those views.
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

public class FindSupplyActivity_ViewBinding<T extends FindSupplyActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses that as the signal that the bindings are already gone.
   */
  protected T target;

  public FindSupplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar is taken as a plain View, so no type is checked; every other lookup is checked
    // against the class passed last.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.supplyLv = Utils.findRequiredViewAsType(source, R.id.supply_lv, "field 'supplyLv'", ListView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.sfdLayout = Utils.findRequiredViewAsType(source, R.id.sfd_layout, "field 'sfdLayout'", LinearLayout.class);
    target.mddLayout = Utils.findRequiredViewAsType(source, R.id.mdd_layout, "field 'mddLayout'", LinearLayout.class);
    target.sfdTv = Utils.findRequiredViewAsType(source, R.id.sfd_tv, "field 'sfdTv'", TextView.class);
    target.mddTv = Utils.findRequiredViewAsType(source, R.id.mdd_tv, "field 'mddTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.supplyLv = null;
    target.im = null;
    target.zwsjLayout = null;
    target.goodsRefresh = null;
    target.avi = null;
    target.sfdLayout = null;
    target.mddLayout = null;
    target.sfdTv = null;
    target.mddTv = null;

    this.target = null;
  }
}
