/*
 * Binds the views of UpCarDetailsActivity's layout into that activity's fields and clears them
 * again. The constructor resolves each id in `source` and assigns the view, cast to its declared
 * class, to `target`. `unbind` nulls the same fields and then its own `target`. Construction must
 * come first, and a second `unbind` throws because `target` is already null. The fields set here
 * and cleared there must stay in step.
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
 * Generic over T, so any subclass of UpCarDetailsActivity can reuse these lookups.
 */
public class UpCarDetailsActivity_ViewBinding<T extends UpCarDetailsActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to reject a repeated call.
   */
  protected T target;

  /**
   * Butter Knife's Utils throws IllegalStateException, naming the quoted field, when an id is
   * missing or its view fails the cast. So every id listed here must exist in the layout with a
   * compatible view class.
   */
  public UpCarDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.zdczTv = Utils.findRequiredViewAsType(source, R.id.zdcz_tv, "field 'zdczTv'", TextView.class);
    // `axleTv` is bound as an EditText despite its suffix, so the `axle_tv` view must be editable.
    target.axleTv = Utils.findRequiredViewAsType(source, R.id.axle_tv, "field 'axleTv'", EditText.class);
    target.but2 = Utils.findRequiredViewAsType(source, R.id.but2, "field 'but2'", Button.class);
    // The only untyped lookup: `fakeStatusBar` is stored as a plain View and no class check is
    // made.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.clppEt = Utils.findRequiredViewAsType(source, R.id.clpp_et, "field 'clppEt'", EditText.class);
    target.rwTv = Utils.findRequiredViewAsType(source, R.id.rw_tv, "field 'rwTv'", TextView.class);
    target.rchzIcon = Utils.findRequiredViewAsType(source, R.id.rchz_icon, "field 'rchzIcon'", SimpleDraweeView.class);
    target.yszSxTv = Utils.findRequiredViewAsType(source, R.id.ysz_sx_tv, "field 'yszSxTv'", TextView.class);
    target.jyXkzTv = Utils.findRequiredViewAsType(source, R.id.jy_xkz_tv, "field 'jyXkzTv'", TextView.class);
    target.yyzEt = Utils.findRequiredViewAsType(source, R.id.yyz_et, "field 'yyzEt'", EditText.class);
    target.ssdTv = Utils.findRequiredViewAsType(source, R.id.ssd_tv, "field 'ssdTv'", TextView.class);
    // `gcdjEt` is bound as a TextView, so `gcdj_et` need not be an EditText.
    target.gcdjEt = Utils.findRequiredViewAsType(source, R.id.gcdj_et, "field 'gcdjEt'", TextView.class);
    // The field spelled `affiliationicon` comes from id `affiliation_icon`; field and id spellings
    // differ.
    target.affiliationicon = Utils.findRequiredViewAsType(source, R.id.affiliation_icon, "field 'affiliationicon'", SimpleDraweeView.class);
    // `vehicle_type_edt` is a TextView, while the other `vehicle_*_edt` fields that follow are
    // EditTexts.
    target.vehicle_type_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_type_edt, "field 'vehicle_type_edt'", TextView.class);
    target.vehicle_brand_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_edt, "field 'vehicle_brand_edt'", EditText.class);
    target.vehicle_quality_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_quality_edt, "field 'vehicle_quality_edt'", EditText.class);
    target.vehicle_loadquality_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_loadquality_edt, "field 'vehicle_loadquality_edt'", EditText.class);
    target.vehicle_number_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_number_edt, "field 'vehicle_number_edt'", EditText.class);
    target.vehicle_nature_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_nature_edt, "field 'vehicle_nature_edt'", EditText.class);
    target.vehicle_Model_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_Model_edt, "field 'vehicle_Model_edt'", EditText.class);
    target.vehicle_width_edt = Utils.findRequiredViewAsType(source, R.id.vehicle_width_edt, "field 'vehicle_width_edt'", EditText.class);
    // `energy` is a RelativeLayout and `energyType` a TextView. The `models`/`models2` and
    // `conductor`/`conductor2` pairs below follow the same split between a RelativeLayout and a
    // TextView, each bound from its own id.
    target.energy = Utils.findRequiredViewAsType(source, R.id.energy, "field 'energy'", RelativeLayout.class);
    target.energyType = Utils.findRequiredViewAsType(source, R.id.energy_type, "field 'energyType'", TextView.class);
    // The field `cphTv` is read from id `cph_et` as an EditText. The name says TextView, but the
    // binding requires an EditText.
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_et, "field 'cphTv'", EditText.class);
    target.models2 = Utils.findRequiredViewAsType(source, R.id.models2, "field 'models2'", TextView.class);
    target.models = Utils.findRequiredViewAsType(source, R.id.models, "field 'models'", RelativeLayout.class);
    target.conductor2 = Utils.findRequiredViewAsType(source, R.id.conductor2, "field 'conductor2'", TextView.class);
    target.conductor = Utils.findRequiredViewAsType(source, R.id.conductor, "field 'conductor'", RelativeLayout.class);
    target.zddw_layout = Utils.findRequiredViewAsType(source, R.id.zddw_layout, "field 'zddw_layout'", RelativeLayout.class);
    target.photoType2 = Utils.findRequiredViewAsType(source, R.id.photo_type2, "field 'photoType2'", TextView.class);
    target.color2 = Utils.findRequiredViewAsType(source, R.id.color2, "field 'color2'", TextView.class);
    target.dlyszEt = Utils.findRequiredViewAsType(source, R.id.dlysz_et, "field 'dlyszEt'", EditText.class);
    target.xszIcon = Utils.findRequiredViewAsType(source, R.id.xsz_icon, "field 'xszIcon'", SimpleDraweeView.class);
    target.yyzIcon = Utils.findRequiredViewAsType(source, R.id.yyz_icon, "field 'yyzIcon'", SimpleDraweeView.class);
    // Last binding; the field order in unbind matches this list.
    target.addVehiLayout = Utils.findRequiredViewAsType(source, R.id.add_vehi_layout, "field 'addVehiLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy, so the check and the clearing use one reference.
    T target = this.target;
    // Thrown on the second and any later unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set by the constructor, including the untyped `fakeStatusBar`, so the
    // activity no longer holds its views.
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.zdczTv = null;
    target.axleTv = null;
    target.but2 = null;
    target.fakeStatusBar = null;
    target.clppEt = null;
    target.rwTv = null;
    target.rchzIcon = null;
    target.yszSxTv = null;
    target.jyXkzTv = null;
    target.yyzEt = null;
    target.ssdTv = null;
    target.gcdjEt = null;
    target.affiliationicon = null;
    target.vehicle_type_edt = null;
    target.vehicle_brand_edt = null;
    target.vehicle_quality_edt = null;
    target.vehicle_loadquality_edt = null;
    target.vehicle_number_edt = null;
    target.vehicle_nature_edt = null;
    target.vehicle_Model_edt = null;
    target.vehicle_width_edt = null;
    target.energy = null;
    target.energyType = null;
    target.cphTv = null;
    target.models2 = null;
    target.models = null;
    target.conductor2 = null;
    target.conductor = null;
    target.zddw_layout = null;
    target.photoType2 = null;
    target.color2 = null;
    target.dlyszEt = null;
    target.xszIcon = null;
    target.yyzIcon = null;
    target.addVehiLayout = null;

    // Leaves the binding empty, which the guard above relies on.
    this.target = null;
  }
}
