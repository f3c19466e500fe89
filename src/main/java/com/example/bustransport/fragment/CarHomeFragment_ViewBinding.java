/*
 * Generated ButterKnife binding that wires the CarHomeFragment view fields to views in an inflated
 * layout and later releases them. The constructor looks up each field's view by resource id in the
 * given root view and stores it on the target fragment, and unbind sets every one of those fields
 * back to null. The constructor has to run once on the inflated layout before the fragment touches
 * any of these fields, and unbind may be called only once after that.
 */
package com.example.bustransport.fragment;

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

public class CarHomeFragment_ViewBinding<T extends CarHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source for the id and casts to the declared type; ButterKnife's required
   * lookups throw if the id is absent, and the quoted field name is only used in that error
   * message.
   */
  public CarHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This field is bound as a plain View with no cast, so any view type with this id is accepted.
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

  /**
   * Drops every view reference so the fragment no longer holds the old layout; the held target is
   * read first and checked, so a second call fails.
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
    target.supplyLv = null;
    target.im = null;
    target.zwsjLayout = null;
    target.goodsRefresh = null;
    target.avi = null;
    target.sfdLayout = null;
    target.mddLayout = null;
    target.sfdTv = null;
    target.mddTv = null;

    // Clearing the held target is what makes a repeated unbind hit the already-cleared exception.
    this.target = null;
  }
}
