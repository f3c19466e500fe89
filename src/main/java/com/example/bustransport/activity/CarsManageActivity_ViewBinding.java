/*
 * Connects CarsManageActivity's annotated view fields to the views of its layout and later clears
 * them. The constructor looks up each view by id in the given root and writes it straight into the
 * target's fields. unbind sets every one of those fields back to null and then forgets the target,
 * so it can run only once per binder.
 */
package com.example.bustransport.activity;

import android.support.annotation.UiThread;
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

public class CarsManageActivity_ViewBinding<T extends CarsManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or, in the typed form, if the view has a
   * different class; the quoted text names the field in that error. The lookups use source, the
   * root view in which every id must be found.
   */
  @UiThread
  public CarsManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar is declared as a plain View, so it uses the untyped lookup with no class
    // check.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ywcLayout = Utils.findRequiredViewAsType(source, R.id.ywc_layout, "field 'ywcLayout'", RelativeLayout.class);
    target.waybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybillLayout'", RelativeLayout.class);
    target.ybdclTv = Utils.findRequiredViewAsType(source, R.id.ybdcl_tv, "field 'ybdclTv'", RelativeLayout.class);
    target.wbdclTv = Utils.findRequiredViewAsType(source, R.id.Wbdcl_tv, "field 'wbdclTv'", RelativeLayout.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.wbdssIv = Utils.findRequiredViewAsType(source, R.id.wbdss_iv, "field 'wbdssIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.cyLv = Utils.findRequiredViewAsType(source, R.id.cy_lv, "field 'cyLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target reference is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.im = null;
    target.ywcLayout = null;
    target.waybillLayout = null;
    target.ybdclTv = null;
    target.wbdclTv = null;
    target.ssIv = null;
    target.wbdssIv = null;
    target.query = null;
    target.cyLv = null;
    target.goodsRefresh = null;
    target.avi = null;

    // Clearing the reference is what arms the check above and lets the binder stop holding on to
    // the activity.
    this.target = null;
  }
}
