/*
 * Wires the views of a NewDriverActivity layout into that activity's fields and later releases
 * them. The constructor looks up each view under source by resource id through Butter Knife's
 * Utils helpers, passing the field's name so a missing or mistyped view can be reported against
 * that field. unbind() nulls the same thirteen fields and then drops the target reference. This
 * means one binding instance supports exactly one unbind call.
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

public class NewDriverActivity_ViewBinding<T extends NewDriverActivity> implements Unbinder {
  protected T target;

  public NewDriverActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar is fetched with findRequiredView and stays a plain View. Every other lookup
    // below passes a class as the last argument and is returned as that type.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ywcLayout = Utils.findRequiredViewAsType(source, R.id.ywc_layout, "field 'ywcLayout'", RelativeLayout.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.cyrLv = Utils.findRequiredViewAsType(source, R.id.cyr_lv, "field 'cyrLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.waybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybillLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end of unbind, so it is null here only if unbind
    // already ran. A second call therefore fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.im = null;
    target.ywcLayout = null;
    target.ssIv = null;
    target.query = null;
    target.avi = null;
    target.cyrLv = null;
    target.goodsRefresh = null;
    target.waybillLayout = null;

    // Releasing the activity reference after nulling its fields keeps this binding from holding
    // the activity alive, and it arms the guard above.
    this.target = null;
  }
}
