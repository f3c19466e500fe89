/*
 * Connects DriverManageActivity's twelve view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each field by resource id inside the given root view,
 * and unbind clears every one of them. A field added to the activity therefore needs a line in
 * both places.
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

public class DriverManageActivity_ViewBinding<T extends DriverManageActivity> implements Unbinder {
  protected T target;

  public DriverManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar uses the untyped lookup because the activity declares it as a plain View. Each
    // of the other lookups also checks the view against its declared class and throws on a
    // mismatch or a missing id.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.query1 = Utils.findRequiredViewAsType(source, R.id.query1, "field 'query1'", LinearLayout.class);
    target.cyLv = Utils.findRequiredViewAsType(source, R.id.cy_lv, "field 'cyLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    // These two must exist in the layout, since the load callbacks show and hide them without null
    // checks.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.ssIv = null;
    target.query = null;
    target.query1 = null;
    target.cyLv = null;
    target.goodsRefresh = null;
    target.avi = null;
    target.zwsjLayout = null;

    // Dropping the reference marks this binding as spent and stops it from holding on to the
    // activity.
    this.target = null;
  }
}
