/*
 * Finds each view that CarrierParticularsActivity uses in the inflated layout and stores it in the
 * activity's matching field, then clears those same fields again in unbind. All lookups happen in
 * the constructor. A layout that lacks any listed id, or holds one of them as the wrong view type,
 * therefore fails when the binding is built rather than when the field is first used. unbind may
 * run once per instance: it nulls every field and then drops the target, so a second call throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets the same binding fill fields on CarrierParticularsActivity or any
 * subclass of it. The target is held only until unbind.
 */
public class CarrierParticularsActivity_ViewBinding<T extends CarrierParticularsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the mark that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * source is the root view searched for every id. The quoted text in each call names the field in
   * the exception thrown when that id is not found.
   */
  public CarrierParticularsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This field is bound as a plain View with no type check, so any view kind under
    // fake_status_bar is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The typed lookups also cast, and they throw if the view exists but is not an instance of the
    // given class.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    // toolbarBackImg is checked as a LinearLayout, so the layout must use that class or a subclass
    // for toolbar_back_img.
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sexName = Utils.findRequiredViewAsType(source, R.id.sex_name, "field 'sexName'", TextView.class);
    target.birthName = Utils.findRequiredViewAsType(source, R.id.birth_name, "field 'birthName'", TextView.class);
    target.identityName = Utils.findRequiredViewAsType(source, R.id.identity_name, "field 'identityName'", TextView.class);
    // cardIm, cardIm2, driver, driverImg and certificateIm are the five SimpleDraweeView fields,
    // Fresco's image view. Every other field here is a TextView, a LinearLayout, a Button or a
    // plain View.
    target.cardIm = Utils.findRequiredViewAsType(source, R.id.card_im, "field 'cardIm'", SimpleDraweeView.class);
    target.cardIm2 = Utils.findRequiredViewAsType(source, R.id.card_im2, "field 'cardIm2'", SimpleDraweeView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.driveName = Utils.findRequiredViewAsType(source, R.id.drive_name, "field 'driveName'", TextView.class);
    // cVehicleEdt and the other fields ending in Edt are typed as TextView, so the layout may hold
    // a TextView or an EditText there, since EditText extends TextView.
    target.cVehicleEdt = Utils.findRequiredViewAsType(source, R.id.c_vehicle_edt, "field 'cVehicleEdt'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", SimpleDraweeView.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.driver_img, "field 'driverImg'", SimpleDraweeView.class);
    target.certificateIm = Utils.findRequiredViewAsType(source, R.id.certificate_im, "field 'certificateIm'", SimpleDraweeView.class);
    target.certificate = Utils.findRequiredViewAsType(source, R.id.certificate, "field 'certificate'", TextView.class);
    target.gsnameEdt = Utils.findRequiredViewAsType(source, R.id.gsname_edt, "field 'gsnameEdt'", TextView.class);
    target.nsrnameEdt = Utils.findRequiredViewAsType(source, R.id.nsrname_edt, "field 'nsrnameEdt'", TextView.class);
    target.nsrnumberEdt = Utils.findRequiredViewAsType(source, R.id.nsrnumber_edt, "field 'nsrnumberEdt'", TextView.class);
    target.zgTv = Utils.findRequiredViewAsType(source, R.id.zg_tv, "field 'zgTv'", TextView.class);
    target.hytypeTv = Utils.findRequiredViewAsType(source, R.id.hytype_tv, "field 'hytypeTv'", TextView.class);
    target.djtypeTv = Utils.findRequiredViewAsType(source, R.id.djtype_tv, "field 'djtypeTv'", TextView.class);
    target.jiazhaoStartTv = Utils.findRequiredViewAsType(source, R.id.jiazhao_start_tv, "field 'jiazhaoStartTv'", TextView.class);
    target.jszyxsjTv = Utils.findRequiredViewAsType(source, R.id.jszyxsj_tv, "field 'jszyxsjTv'", TextView.class);
    target.sfzStartTv = Utils.findRequiredViewAsType(source, R.id.sfz_start_tv, "field 'sfzStartTv'", TextView.class);
    target.sfzEndTv = Utils.findRequiredViewAsType(source, R.id.sfz_end_tv, "field 'sfzEndTv'", TextView.class);
    target.nsrTypeTv = Utils.findRequiredViewAsType(source, R.id.nsr_type_tv, "field 'nsrTypeTv'", TextView.class);
    target.cyzgStartTv = Utils.findRequiredViewAsType(source, R.id.cyzg_start_tv, "field 'cyzgStartTv'", TextView.class);
    target.cyzgEndTv = Utils.findRequiredViewAsType(source, R.id.cyzg_end_tv, "field 'cyzgEndTv'", TextView.class);
    target.jszQfnameTv = Utils.findRequiredViewAsType(source, R.id.jsz_qfname_tv, "field 'jszQfnameTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.juzAddress = Utils.findRequiredViewAsType(source, R.id.juz_address, "field 'juzAddress'", TextView.class);
    // buttom_partc is the only field checked as a Button.
    target.buttom_partc = Utils.findRequiredViewAsType(source, R.id.buttom_partc, "field 'buttom_partc'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local so the check and the clearing below all work on one
    // reference.
    T target = this.target;
    // The first call sets this.target to null at its end, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the order they were bound, so the activity keeps no reference to
    // these views after unbind.
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.name = null;
    target.sexName = null;
    target.birthName = null;
    target.identityName = null;
    target.cardIm = null;
    target.cardIm2 = null;
    target.card = null;
    target.driveName = null;
    target.cVehicleEdt = null;
    target.contactName = null;
    target.driver = null;
    target.driverImg = null;
    target.certificateIm = null;
    target.certificate = null;
    target.gsnameEdt = null;
    target.nsrnameEdt = null;
    target.nsrnumberEdt = null;
    target.zgTv = null;
    target.hytypeTv = null;
    target.djtypeTv = null;
    target.jiazhaoStartTv = null;
    target.jszyxsjTv = null;
    target.sfzStartTv = null;
    target.sfzEndTv = null;
    target.nsrTypeTv = null;
    target.cyzgStartTv = null;
    target.cyzgEndTv = null;
    target.jszQfnameTv = null;
    target.address = null;
    target.juzAddress = null;
    target.buttom_partc = null;

    // This is cleared last; it is the marker the check above tests.
    this.target = null;
  }
}
