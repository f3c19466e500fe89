/*
 * Binds the views of the NumberEnquiryActivity layout to its fields and releases them. The
 * constructor resolves each field by resource id under source through Butter Knife's Utils,
 * including the results list ssLv, the refresh layout goodsRefresh and the layout dzcLayout that
 * the activity toggles when a search returns nothing. Each field's name goes to the lookup for
 * reporting a missing or mistyped view. unbind() nulls the same thirteen fields, then clears the
 * target, so it may run only once per binding.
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
import com.wang.avi.AVLoadingIndicatorView;

public class NumberEnquiryActivity_ViewBinding<T extends NumberEnquiryActivity> implements Unbinder {
  protected T target;

  public NumberEnquiryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar is kept as a plain View, while every other lookup is cast to the class given
    // as its last argument.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.importEt = Utils.findRequiredViewAsType(source, R.id.import_et, "field 'importEt'", EditText.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.ssLv = Utils.findRequiredViewAsType(source, R.id.ss_lv, "field 'ssLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.dzcLayout = Utils.findRequiredViewAsType(source, R.id.dzc_layout, "field 'dzcLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ssRl = Utils.findRequiredViewAsType(source, R.id.ss_rl, "field 'ssRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reaching here with a null target means the bindings were already released, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.importEt = null;
    target.ssIv = null;
    target.query = null;
    target.ssLv = null;
    target.goodsRefresh = null;
    target.dzcLayout = null;
    target.avi = null;
    target.ssRl = null;

    // Clearing the target last releases the activity and arms the guard against a second unbind.
    this.target = null;
  }
}
