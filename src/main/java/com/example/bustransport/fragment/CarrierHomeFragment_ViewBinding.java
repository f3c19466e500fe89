/*
 * Connects CarrierHomeFragment's annotated view fields to the views of an inflated layout, and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type. unbind nulls every field and then drops its own target reference.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the fragment between binding and unbind.
 */
public class CarrierHomeFragment_ViewBinding<T extends CarrierHomeFragment> implements Unbinder {
  protected T target;

  public CarrierHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.cyLv = Utils.findRequiredViewAsType(source, R.id.cy_lv, "field 'cyLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.cyLv = null;
    target.goodsRefresh = null;
    target.avi = null;
    target.zwsjLayout = null;

    // Clearing target is what makes the check above reject any later unbind.
    this.target = null;
  }
}
