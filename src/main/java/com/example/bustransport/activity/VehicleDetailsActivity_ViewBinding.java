/*
 * Connects VehicleDetailsActivity to the add-vehicle layout it uses. The constructor finds each id
 * in source, checks its type and writes it into the activity's same-named field; unbind nulls
 * every one of those fields and then the target.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Works only with VehicleDetailsActivity or a subclass, since the fields it writes belong to that
 * class.
 */
public class VehicleDetailsActivity_ViewBinding<T extends VehicleDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredView and findRequiredViewAsType fail with the quoted field description when an id
   * is missing or has another view type, so the layout must define all eighteen ids.
   */
  public VehicleDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Kept as a plain View because the activity declares it without a narrower type.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // The activity writes the plate colour from the detail response into this view.
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.cph_et = Utils.findRequiredViewAsType(source, R.id.cph_et, "field 'cph_et'", EditText.class);
    target.models_text = Utils.findRequiredViewAsType(source, R.id.models_text, "field 'models_text'", TextView.class);
    // These five image views receive the document image addresses from the detail response in
    // runSelDetail.
    target.affiliation_icon = Utils.findRequiredViewAsType(source, R.id.affiliation_icon, "field 'affiliation_icon'", SimpleDraweeView.class);
    target.xsz_icon = Utils.findRequiredViewAsType(source, R.id.xsz_icon, "field 'xsz_icon'", SimpleDraweeView.class);
    target.yyz_icon = Utils.findRequiredViewAsType(source, R.id.yyz_icon, "field 'yyz_icon'", SimpleDraweeView.class);
    target.relation_icon = Utils.findRequiredViewAsType(source, R.id.relation_icon, "field 'relation_icon'", SimpleDraweeView.class);
    target.rchz_icon = Utils.findRequiredViewAsType(source, R.id.rchz_icon, "field 'rchz_icon'", SimpleDraweeView.class);
    // The two option rows are bound alongside their indicator images, which runSelDetail switches
    // between the selected and unselected drawables.
    target.add_vehicle_zjwucl = Utils.findRequiredViewAsType(source, R.id.add_vehicle_zjwucl, "field 'add_vehicle_zjwucl'", LinearLayout.class);
    target.zjwucl_img = Utils.findRequiredViewAsType(source, R.id.zjwucl_img, "field 'zjwucl_img'", ImageView.class);
    target.add_vehicle_zjcl = Utils.findRequiredViewAsType(source, R.id.add_vehicle_zjcl, "field 'add_vehicle_zjcl'", LinearLayout.class);
    target.zjycl_img = Utils.findRequiredViewAsType(source, R.id.zjycl_img, "field 'zjycl_img'", ImageView.class);
    // The bottom button whose text and visibility initData sets from the "type" extra.
    target.but2 = Utils.findRequiredViewAsType(source, R.id.but2, "field 'but2'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.color = null;
    target.cph_et = null;
    target.models_text = null;
    target.affiliation_icon = null;
    target.xsz_icon = null;
    target.yyz_icon = null;
    target.relation_icon = null;
    target.rchz_icon = null;
    target.add_vehicle_zjwucl = null;
    target.zjwucl_img = null;
    target.add_vehicle_zjcl = null;
    target.zjycl_img = null;
    target.but2 = null;

    // Releasing the reference lets the finished activity be collected and marks this binder as
    // used.
    this.target = null;
  }
}
