/*
 * Connects EnterpriseAuthenticationActivity's view fields to the views of an inflated layout, and
 * later releases them through the ButterKnife Unbinder contract. The constructor looks up each
 * view by resource id in source and stores it straight into a field of the target. Those fields
 * must therefore be non-private and of a type the found view can be cast to. unbind clears the
 * same fields and then its own target reference, which makes any second unbind call fail. The
 * constructor must run after the layout is in place, and unbind may run at most once per instance.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EnterpriseAuthenticationActivity_ViewBinding<T extends EnterpriseAuthenticationActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields. unbind sets it to null, and that null is
   * also how a repeated call is detected.
   */
  protected T target;

  /**
   * Every lookup goes through a findRequired method, so a missing id in source or a view of an
   * incompatible class throws an exception whose message carries the quoted field description.
   * Fields earlier in the list stay assigned when a later lookup throws.
   */
  public EnterpriseAuthenticationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar is the only field bound as a plain View, so no cast is checked for it.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.yyzzTv = Utils.findRequiredViewAsType(source, R.id.yyzz_tv, "field 'yyzzTv'", TextView.class);
    target.registerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", TextView.class);
    // The SimpleDraweeView fields are Fresco image views; they are found the same way as the text
    // fields and differ only in the class they are cast to.
    target.yyzzImg = Utils.findRequiredViewAsType(source, R.id.yyzz_img, "field 'yyzzImg'", SimpleDraweeView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.enterprisename_edt = Utils.findRequiredViewAsType(source, R.id.enterprise_name_edt, "field 'enterprisename_edt'", TextView.class);
    target.legalimg = Utils.findRequiredViewAsType(source, R.id.legal_img, "field 'legalimg'", SimpleDraweeView.class);
    target.legalfimg = Utils.findRequiredViewAsType(source, R.id.legal_fimg, "field 'legalfimg'", SimpleDraweeView.class);
    target.enterpriseidentity_mun_edt = Utils.findRequiredViewAsType(source, R.id.enterprise_identity_mun_edt, "field 'enterpriseidentity_mun_edt'", TextView.class);
    target.legalname2_edt = Utils.findRequiredViewAsType(source, R.id.legal_name2_edt, "field 'legalname2_edt'", EditText.class);
    target.legalphone2_edt = Utils.findRequiredViewAsType(source, R.id.legal_phone2_edt, "field 'legalphone2_edt'", EditText.class);
    target.legaldriving_img = Utils.findRequiredViewAsType(source, R.id.legal_driving_img, "field 'legaldriving_img'", SimpleDraweeView.class);
    target.dealimg = Utils.findRequiredViewAsType(source, R.id.deal_img, "field 'dealimg'", SimpleDraweeView.class);
    target.yunsimg = Utils.findRequiredViewAsType(source, R.id.yuns_img, "field 'yunsimg'", SimpleDraweeView.class);
    target.vehicleimg = Utils.findRequiredViewAsType(source, R.id.vehicle_img, "field 'vehicleimg'", SimpleDraweeView.class);
    target.Mancar_img = Utils.findRequiredViewAsType(source, R.id.Man_car_img, "field 'Mancar_img'", SimpleDraweeView.class);
    target.guanka_img = Utils.findRequiredViewAsType(source, R.id.guan_ka_img, "field 'guanka_img'", SimpleDraweeView.class);
    target.qualificationsimg = Utils.findRequiredViewAsType(source, R.id.qualifications_img, "field 'qualificationsimg'", SimpleDraweeView.class);
    target.YyzseImg = Utils.findRequiredViewAsType(source, R.id.yyzse_img, "field 'YyzseImg'", SimpleDraweeView.class);
    target.propertyedt = Utils.findRequiredViewAsType(source, R.id.property_edt, "field 'propertyedt'", EditText.class);
    target.propertylianxi_edt = Utils.findRequiredViewAsType(source, R.id.property_lianxi_edt, "field 'propertylianxi_edt'", EditText.class);
    target.sexlayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexlayout'", RelativeLayout.class);
    target.propertysex_edt = Utils.findRequiredViewAsType(source, R.id.property_sex_edt, "field 'propertysex_edt'", TextView.class);
    target.businesslicense_edt = Utils.findRequiredViewAsType(source, R.id.business_license_edt, "field 'businesslicense_edt'", EditText.class);
    target.layoutaddress_c = Utils.findRequiredViewAsType(source, R.id.layout_address_c, "field 'layoutaddress_c'", RelativeLayout.class);
    target.addressedt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressedt'", TextView.class);
    target.layout_address_j = Utils.findRequiredViewAsType(source, R.id.layout_address_j, "field 'layout_address_j'", RelativeLayout.class);
    target.addressju_edt = Utils.findRequiredViewAsType(source, R.id.address_ju_edt, "field 'addressju_edt'", TextView.class);
    // The field registLayout is paired with the id bg_layoutss rather than an id matching its
    // name, so renaming either side must keep this pairing.
    target.registLayout = Utils.findRequiredViewAsType(source, R.id.bg_layoutss, "field 'registLayout'", LinearLayout.class);
  }

  /**
   * Nulls each of the 33 view fields set in the constructor, so the activity no longer holds the
   * view tree after teardown.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.yyzzTv = null;
    target.registerPhoneEdt = null;
    target.yyzzImg = null;
    target.nextBtn = null;
    target.enterprisename_edt = null;
    target.legalimg = null;
    target.legalfimg = null;
    target.enterpriseidentity_mun_edt = null;
    target.legalname2_edt = null;
    target.legalphone2_edt = null;
    target.legaldriving_img = null;
    target.dealimg = null;
    target.yunsimg = null;
    target.vehicleimg = null;
    target.Mancar_img = null;
    target.guanka_img = null;
    target.qualificationsimg = null;
    target.YyzseImg = null;
    target.propertyedt = null;
    target.propertylianxi_edt = null;
    target.sexlayout = null;
    target.propertysex_edt = null;
    target.businesslicense_edt = null;
    target.layoutaddress_c = null;
    target.addressedt = null;
    target.layout_address_j = null;
    target.addressju_edt = null;
    target.registLayout = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
