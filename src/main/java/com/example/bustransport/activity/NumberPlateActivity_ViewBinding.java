/*
 * Binds each view of NumberPlateActivity by looking it up by resource id inside the given source
 * view and assigning it to the matching activity field. On unbind it nulls those same fields, so
 * the activity no longer holds references to its views.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the activity as target between construction and unbind; a null target marks the bindings
 * as cleared.
 */
public class NumberPlateActivity_ViewBinding<T extends NumberPlateActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an error naming the field if the id is absent from source, and the
   * typed variants also check that the view has the expected class, so the layout must contain all
   * sixteen ids.
   */
  public NumberPlateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the untyped lookup because fakeStatusBar is declared as a plain View.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.importEt = Utils.findRequiredViewAsType(source, R.id.import_et, "field 'importEt'", EditText.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.wimportEt = Utils.findRequiredViewAsType(source, R.id.wimport_et, "field 'wimportEt'", EditText.class);
    target.wssIv = Utils.findRequiredViewAsType(source, R.id.wss_iv, "field 'wssIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.ssLv = Utils.findRequiredViewAsType(source, R.id.ss_lv, "field 'ssLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.ssRl = Utils.findRequiredViewAsType(source, R.id.ss_rl, "field 'ssRl'", RelativeLayout.class);
    target.wssRl = Utils.findRequiredViewAsType(source, R.id.wss_rl, "field 'wssRl'", RelativeLayout.class);
    target.wbdclxx = Utils.findRequiredViewAsType(source, R.id.wbdclxx, "field 'wbdclxx'", RelativeLayout.class);
    target.ybdclxx = Utils.findRequiredViewAsType(source, R.id.ybdclxx, "field 'ybdclxx'", RelativeLayout.class);
  }

  /**
   * Nulls every field that the constructor set, then drops target; a second call finds target null
   * and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.importEt = null;
    target.ssIv = null;
    target.wimportEt = null;
    target.wssIv = null;
    target.query = null;
    target.ssLv = null;
    target.goodsRefresh = null;
    target.ssRl = null;
    target.wssRl = null;
    target.wbdclxx = null;
    target.ybdclxx = null;

    this.target = null;
  }
}
