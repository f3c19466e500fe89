/*
 * Connects VehicleBindingSeActivity to its layout using Butterknife's Unbinder contract. The
 * constructor looks up each id in source, checks its type and stores it in the matching
 * package-private field of the activity; unbind sets those fields back to null and drops the
 * target.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleBindingSeActivity_ViewBinding<T extends VehicleBindingSeActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredView and findRequiredViewAsType fail, citing the quoted field description, when an
   * id is missing from source or the view has another type, so the layout must contain all nine
   * ids.
   */
  public VehicleBindingSeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Only this view is stored as a plain View, so it needs no type check.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.importClEt = Utils.findRequiredViewAsType(source, R.id.import_cl_et, "field 'importClEt'", EditText.class);
    target.clSsRl = Utils.findRequiredViewAsType(source, R.id.cl_ss_rl, "field 'clSsRl'", RelativeLayout.class);
    target.clbdSsLv = Utils.findRequiredViewAsType(source, R.id.clbd_ss_lv, "field 'clbdSsLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.importClEt = null;
    target.clSsRl = null;
    target.clbdSsLv = null;
    target.goodsRefresh = null;

    // Clearing the reference releases the activity and marks this binder as spent for the check
    // above.
    this.target = null;
  }
}
