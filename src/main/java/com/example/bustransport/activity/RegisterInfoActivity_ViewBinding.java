/*
 * Wires the views of RegisterInfoActivity's layout into the activity's fields, and later clears
 * them again. The constructor looks up each view under source by resource id and stores it
 * straight into the target's fields, so those fields must be reachable from this package. unbind
 * sets the same fields back to null and then drops the target. Construction must come before
 * unbind, and unbind can succeed only once.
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

/**
 * The type parameter lets one binder serve RegisterInfoActivity or a subclass, assigning to the
 * fields that subclass inherits.
 */
public class RegisterInfoActivity_ViewBinding<T extends RegisterInfoActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * source is the root view searched for each id. Each lookup throws IllegalStateException naming
   * the quoted field if the id is absent, so a layout missing any of these ids fails here at once
   * rather than later with a null field.
   */
  public RegisterInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Only fakeStatusBar uses findRequiredView with no type check, so it is bound as a plain View.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // Several fields are bound to ids whose names differ from the field, such as personLayout to
    // regist_layout, so renaming either side means updating this mapping.
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.regist_layout, "field 'personLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.layoutenterprise = Utils.findRequiredViewAsType(source, R.id.layout_enterprise, "field 'layoutenterprise'", LinearLayout.class);
    target.certificateedt = Utils.findRequiredViewAsType(source, R.id.certificate_edt, "field 'certificateedt'", EditText.class);
    target.certificatenameedt = Utils.findRequiredViewAsType(source, R.id.certificate_name_edt, "field 'certificatenameedt'", EditText.class);
    target.papersnameedt = Utils.findRequiredViewAsType(source, R.id.papers_name_edt, "field 'papersnameedt'", EditText.class);
    target.phonenameedt = Utils.findRequiredViewAsType(source, R.id.phone_name_edt, "field 'phonenameedt'", EditText.class);
    target.papersmunedt = Utils.findRequiredViewAsType(source, R.id.papers_mun_edt, "field 'papersmunedt'", EditText.class);
    target.permissionmunedt = Utils.findRequiredViewAsType(source, R.id.permission_mun_edt, "field 'permissionmunedt'", EditText.class);
    // findRequiredViewAsType also fails if the found view is not of the given class. areaedt is
    // bound as a TextView rather than an EditText, so the layout's view and the field's declared
    // type must agree with TextView.
    target.areaedt = Utils.findRequiredViewAsType(source, R.id.area_edt, "field 'areaedt'", TextView.class);
    target.layoutarea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutarea'", RelativeLayout.class);
    target.locationedt = Utils.findRequiredViewAsType(source, R.id.location_edt, "field 'locationedt'", EditText.class);
    target.layoutpersonal = Utils.findRequiredViewAsType(source, R.id.layout_personal, "field 'layoutpersonal'", LinearLayout.class);
    target.personalnameedt = Utils.findRequiredViewAsType(source, R.id.personal_name_edt, "field 'personalnameedt'", TextView.class);
    target.xb_xz_tv = Utils.findRequiredViewAsType(source, R.id.xb_xz_tv, "field 'xb_xz_tv'", TextView.class);
    target.personalcertificates_number_edt = Utils.findRequiredViewAsType(source, R.id.personal_certificates_number_edt, "field 'personalcertificates_number_edt'", TextView.class);
    target.personalphone_edt = Utils.findRequiredViewAsType(source, R.id.personal_phone_edt, "field 'personalphone_edt'", TextView.class);
    // The SimpleDraweeView bindings are Fresco image views, and the layout must declare them with
    // that class for the type check to pass.
    target.sfz_img = Utils.findRequiredViewAsType(source, R.id.sfz_img, "field 'sfz_img'", SimpleDraweeView.class);
    target.sfzf_img = Utils.findRequiredViewAsType(source, R.id.sfzf_img, "field 'sfzf_img'", SimpleDraweeView.class);
    target.cyzgz_img = Utils.findRequiredViewAsType(source, R.id.cyzgz_img, "field 'cyzgz_img'", SimpleDraweeView.class);
    target.yyzLeaseImg = Utils.findRequiredViewAsType(source, R.id.yyz_lease_img, "field 'yyzLeaseImg'", SimpleDraweeView.class);
    target.personage_text = Utils.findRequiredViewAsType(source, R.id.personage_text, "field 'personage_text'", TextView.class);
    target.edit_text_phone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'edit_text_phone'", EditText.class);
    target.driving_img = Utils.findRequiredViewAsType(source, R.id.driving_img, "field 'driving_img'", SimpleDraweeView.class);
    // personalDriving_edt and personallicence_edt read from edit_text_driving and
    // edit_text_manage, not from ids matching their own names.
    target.personalDriving_edt = Utils.findRequiredViewAsType(source, R.id.edit_text_driving, "field 'personalDriving_edt'", EditText.class);
    target.licence_img = Utils.findRequiredViewAsType(source, R.id.licence_img, "field 'licence_img'", SimpleDraweeView.class);
    target.mancar_img = Utils.findRequiredViewAsType(source, R.id.mancar_img, "field 'mancar_img'", SimpleDraweeView.class);
    target.lease_img = Utils.findRequiredViewAsType(source, R.id.lease_img, "field 'lease_img'", SimpleDraweeView.class);
    target.edit_text_special = Utils.findRequiredViewAsType(source, R.id.edit_text_special, "field 'edit_text_special'", EditText.class);
    target.personallicence_edt = Utils.findRequiredViewAsType(source, R.id.edit_text_manage, "field 'personallicence_edt'", EditText.class);
    target.personal_region_edt = Utils.findRequiredViewAsType(source, R.id.personal_region_edt, "field 'personal_region_edt'", EditText.class);
    target.cz_layouty = Utils.findRequiredViewAsType(source, R.id.cz_layouty, "field 'cz_layouty'", RelativeLayout.class);
    // personalregion_edt is a TextView bound to add_tv. It is separate from personal_region_edt on
    // the line above, which is an EditText bound to its own id.
    target.personalregion_edt = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'personalregion_edt'", TextView.class);
    target.personaldetailsadd_edt = Utils.findRequiredViewAsType(source, R.id.personal_detailsadd_edt, "field 'personaldetailsadd_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after clearing, throws instead of silently doing nothing,
    // because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding references into the view tree.
    // Code that reads these fields after unbind will see null.
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.personLayout = null;
    target.nextBtn = null;
    target.layoutenterprise = null;
    target.certificateedt = null;
    target.certificatenameedt = null;
    target.papersnameedt = null;
    target.phonenameedt = null;
    target.papersmunedt = null;
    target.permissionmunedt = null;
    target.areaedt = null;
    target.layoutarea = null;
    target.locationedt = null;
    target.layoutpersonal = null;
    target.personalnameedt = null;
    target.xb_xz_tv = null;
    target.personalcertificates_number_edt = null;
    target.personalphone_edt = null;
    target.sfz_img = null;
    target.sfzf_img = null;
    target.cyzgz_img = null;
    target.yyzLeaseImg = null;
    target.personage_text = null;
    target.edit_text_phone = null;
    target.driving_img = null;
    target.personalDriving_edt = null;
    target.licence_img = null;
    target.mancar_img = null;
    target.lease_img = null;
    target.edit_text_special = null;
    target.personallicence_edt = null;
    target.personal_region_edt = null;
    target.cz_layouty = null;
    target.personalregion_edt = null;
    target.personaldetailsadd_edt = null;

    // Cleared last, so the guard above fails on any later call.
    this.target = null;
  }
}
