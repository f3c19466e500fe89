/*
 * Generated ButterKnife binding that connects the CarrierCommonFragment view fields to views in
 * its inflated layout and releases them afterwards. The constructor resolves every bound field by
 * resource id inside the given root view, casts it to the field's declared type and assigns it on
 * the target. unbind nulls the same set of fields and then forgets the target. The constructor
 * must run once on the inflated layout before the fragment reads these fields, and unbind may run
 * once afterwards.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class CarrierCommonFragment_ViewBinding<T extends CarrierCommonFragment> implements Unbinder {
  protected T target;

  /**
   * Each required lookup searches source for the id and casts to the given class; ButterKnife
   * throws when a view is missing or has the wrong type, and the quoted field name only serves
   * that error message.
   */
  public CarrierCommonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
    target.carrierName = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrierName'", TextView.class);
    target.carrierIphone = Utils.findRequiredViewAsType(source, R.id.carrier_iphone, "field 'carrierIphone'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", ImageView.class);
    target.carrierCall = Utils.findRequiredViewAsType(source, R.id.carrier_call, "field 'carrierCall'", LinearLayout.class);
    target.carrierCapName = Utils.findRequiredViewAsType(source, R.id.carrier_capName, "field 'carrierCapName'", TextView.class);
    target.carrierAddress = Utils.findRequiredViewAsType(source, R.id.carrier_address, "field 'carrierAddress'", TextView.class);
    target.carrierAddDetail = Utils.findRequiredViewAsType(source, R.id.carrier_addDetail, "field 'carrierAddDetail'", TextView.class);
    target.carrierPermit = Utils.findRequiredViewAsType(source, R.id.carrier_permit, "field 'carrierPermit'", TextView.class);
    target.carrierPapers = Utils.findRequiredViewAsType(source, R.id.carrier_papers, "field 'carrierPapers'", TextView.class);
    target.carrierCars = Utils.findRequiredViewAsType(source, R.id.carrier_cars, "field 'carrierCars'", TextView.class);
    target.carrierCartype = Utils.findRequiredViewAsType(source, R.id.carrier_cartype, "field 'carrierCartype'", TextView.class);
    target.carrierRemove = Utils.findRequiredViewAsType(source, R.id.carrier_remove, "field 'carrierRemove'", Button.class);
    // The generic id layout is bound as a LinearLayout; getData hides it when the identity type is
    // 0.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  /**
   * Releases every view reference so the fragment does not keep the destroyed layout alive; the
   * target is read and checked first, so a repeated call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.im = null;
    target.zwsjLayout = null;
    target.carrierName = null;
    target.carrierIphone = null;
    target.callPhone = null;
    target.carrierCall = null;
    target.carrierCapName = null;
    target.carrierAddress = null;
    target.carrierAddDetail = null;
    target.carrierPermit = null;
    target.carrierPapers = null;
    target.carrierCars = null;
    target.carrierCartype = null;
    target.carrierRemove = null;
    target.layout = null;

    // Nulling the held target after the fields is what lets a second unbind detect that the
    // bindings were already cleared.
    this.target = null;
  }
}
