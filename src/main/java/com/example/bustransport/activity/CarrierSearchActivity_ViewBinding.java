/*
 * Finds each view that CarrierSearchActivity declares and assigns it to the activity's field in
 * one pass at construction, then nulls the fields again in unbind. Any listed id missing from the
 * layout, or of the wrong type, throws during construction. The activity's initData and
 * initListener use these fields, so they depend on this binding having run first. unbind works
 * once, after which the instance is spent.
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

public class CarrierSearchActivity_ViewBinding<T extends CarrierSearchActivity> implements Unbinder {
  protected T target;

  public CarrierSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // importEt is checked as an EditText; progressClick reads and trims its text on a search tap.
    target.importEt = Utils.findRequiredViewAsType(source, R.id.import_et, "field 'importEt'", EditText.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.cyLv = Utils.findRequiredViewAsType(source, R.id.cy_lv, "field 'cyLv'", ListView.class);
    // goodsRefresh gets its refresh and load-more listeners in initData.
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ssRl = Utils.findRequiredViewAsType(source, R.id.ss_rl, "field 'ssRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.importEt = null;
    target.ssIv = null;
    target.query = null;
    target.cyLv = null;
    target.goodsRefresh = null;
    target.avi = null;
    target.ssRl = null;

    // Cleared last, as the marker the check above tests.
    this.target = null;
  }
}
