/*
 * Connects DriverBindingSeActivity's view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each field by resource id inside the given root view,
 * and unbind sets the same fields back to null. When a field is added or removed, both lists must
 * change together.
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

public class DriverBindingSeActivity_ViewBinding<T extends DriverBindingSeActivity> implements Unbinder {
  protected T target;

  public DriverBindingSeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The findRequired helpers throw IllegalStateException naming the field when the id is absent
    // from the layout, and the AsType variant also checks the view's class. A layout mismatch
    // therefore fails here at bind time, not later.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.importEt = Utils.findRequiredViewAsType(source, R.id.import_et, "field 'importEt'", EditText.class);
    target.sjSsRl = Utils.findRequiredViewAsType(source, R.id.sj_ss_rl, "field 'sjSsRl'", RelativeLayout.class);
    target.sibdSsLv = Utils.findRequiredViewAsType(source, R.id.sibd_ss_lv, "field 'sibdSsLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.importEt = null;
    target.sjSsRl = null;
    target.sibdSsLv = null;
    target.goodsRefresh = null;

    this.target = null;
  }
}
