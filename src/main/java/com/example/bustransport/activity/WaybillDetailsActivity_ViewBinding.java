/*
 * Connects WaybillDetailsActivity's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each listed id inside the source view, checks the found
 * view against the expected widget class, and stores it in the matching field of the target.
 * unbind sets all of those fields back to null and then drops its own target reference. The two
 * methods must run in that order, and unbind runs only once, because a second call finds target
 * already null and throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound type is generic, so the same binding also fills the fields of any subclass of
 * WaybillDetailsActivity. It implements Unbinder so the caller can keep it and release every view
 * through one call.
 */
public class WaybillDetailsActivity_ViewBinding<T extends WaybillDetailsActivity> implements Unbinder {
  /**
   * Holds the object whose fields were filled. It stays non-null from construction until unbind,
   * and its null value marks the binding as already released.
   */
  protected T target;

  /**
   * The source view is searched for every id below, so it must be a root that contains the whole
   * details layout. The target's fields are written directly from this class, which requires them
   * to be non-private.
   */
  public WaybillDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's required variant, which throws instead of returning null if
    // the id is absent from source or the view found is not of the given class. The quoted text
    // names the field in that error message. Assignments run top to bottom, so a failure partway
    // through leaves the earlier fields set and the later ones untouched.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RelativeLayout.class);
    target.hdh = Utils.findRequiredViewAsType(source, R.id.hdh, "field 'hdh'", TextView.class);
    target.ydh = Utils.findRequiredViewAsType(source, R.id.ydh, "field 'ydh'", TextView.class);
    target.fan4 = Utils.findRequiredViewAsType(source, R.id.fan4, "field 'fan4'", ImageView.class);
    target.linkmanIcon = Utils.findRequiredViewAsType(source, R.id.linkman_icon, "field 'linkmanIcon'", ImageView.class);
    target.lxrTv = Utils.findRequiredViewAsType(source, R.id.lxr_tv, "field 'lxrTv'", TextView.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phoneIcon'", ImageView.class);
    target.lxrPhoneTv = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv, "field 'lxrPhoneTv'", TextView.class);
    target.orientationGreen = Utils.findRequiredViewAsType(source, R.id.orientation_green, "field 'orientationGreen'", ImageView.class);
    target.lxrTv2 = Utils.findRequiredViewAsType(source, R.id.lxr_tv2, "field 'lxrTv2'", TextView.class);
    target.dialingIcon = Utils.findRequiredViewAsType(source, R.id.dialing_icon, "field 'dialingIcon'", ImageView.class);
    target.qydPhoneTv = Utils.findRequiredViewAsType(source, R.id.qyd_phone_tv, "field 'qydPhoneTv'", TextView.class);
    target.qydLxrTv = Utils.findRequiredViewAsType(source, R.id.qyd_lxr_tv, "field 'qydLxrTv'", TextView.class);
    target.orientationRed = Utils.findRequiredViewAsType(source, R.id.orientation_red, "field 'orientationRed'", ImageView.class);
    target.lxrPhoneTv2 = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv2, "field 'lxrPhoneTv2'", TextView.class);
    target.dialingIcon2 = Utils.findRequiredViewAsType(source, R.id.dialing_icon2, "field 'dialingIcon2'", ImageView.class);
    target.mddPhoneTv = Utils.findRequiredViewAsType(source, R.id.mdd_phone_tv, "field 'mddPhoneTv'", TextView.class);
    target.mddLxrTv = Utils.findRequiredViewAsType(source, R.id.mdd_lxr_tv, "field 'mddLxrTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.kdTv = Utils.findRequiredViewAsType(source, R.id.kd_tv, "field 'kdTv'", TextView.class);
    target.jjfsTv = Utils.findRequiredViewAsType(source, R.id.jjfs_tv, "field 'jjfsTv'", TextView.class);
    target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", ImageView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.timeIcon2 = Utils.findRequiredViewAsType(source, R.id.time_icon2, "field 'timeIcon2'", ImageView.class);
    target.zzzcsjTv = Utils.findRequiredViewAsType(source, R.id.zzzcsj_tv, "field 'zzzcsjTv'", TextView.class);
    target.zwzcsjTv = Utils.findRequiredViewAsType(source, R.id.zwzcsj_tv, "field 'zwzcsjTv'", TextView.class);
    target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detail_icon, "field 'detailIcon'", ImageView.class);
    target.hwmxTv = Utils.findRequiredViewAsType(source, R.id.hwmx_tv, "field 'hwmxTv'", TextView.class);
    target.lhzlTv = Utils.findRequiredViewAsType(source, R.id.lhzl_tv, "field 'lhzlTv'", TextView.class);
    target.lhdjTv = Utils.findRequiredViewAsType(source, R.id.lhdj_tv, "field 'lhdjTv'", TextView.class);
    target.valuationIcon = Utils.findRequiredViewAsType(source, R.id.valuation_icon, "field 'valuationIcon'", ImageView.class);
    target.xxfTv = Utils.findRequiredViewAsType(source, R.id.xxf_tv, "field 'xxfTv'", TextView.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", ImageView.class);
    target.ywlxTv = Utils.findRequiredViewAsType(source, R.id.ywlx_tv, "field 'ywlxTv'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", ImageView.class);
    target.qymcTv = Utils.findRequiredViewAsType(source, R.id.qymc_tv, "field 'qymcTv'", TextView.class);
    target.dunwei = Utils.findRequiredViewAsType(source, R.id.dunwei, "field 'dunwei'", TextView.class);
    target.hdh2 = Utils.findRequiredViewAsType(source, R.id.hdh2, "field 'hdh2'", TextView.class);
    target.ydh2 = Utils.findRequiredViewAsType(source, R.id.ydh2, "field 'ydh2'", TextView.class);
    // Unlike the TextView entries around it, weight is bound as an EditText, so the view at this
    // id must be an EditText or a subclass for the type check to pass.
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    // head is bound as Fresco's SimpleDraweeView, so the layout at this id has to use that widget
    // rather than a plain ImageView.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.contract = Utils.findRequiredViewAsType(source, R.id.contract, "field 'contract'", TextView.class);
    target.bxXzBtn = Utils.findRequiredViewAsType(source, R.id.bx_xz_btn, "field 'bxXzBtn'", Button.class);
    // From here the field names no longer mirror the ids: lxrCysTv, lxdhCysTv and gsCysTv read the
    // ids lxr_cys, lxdh_cys and gs_cys. Renaming either side means editing both the id and the
    // quoted field text.
    target.lxrCysTv = Utils.findRequiredViewAsType(source, R.id.lxr_cys, "field 'lxrCysTv'", TextView.class);
    target.lxdhCysTv = Utils.findRequiredViewAsType(source, R.id.lxdh_cys, "field 'lxdhCysTv'", TextView.class);
    target.gsCysTv = Utils.findRequiredViewAsType(source, R.id.gs_cys, "field 'gsCysTv'", TextView.class);
    target.gsLayout = Utils.findRequiredViewAsType(source, R.id.gs_layout, "field 'gsLayout'", RelativeLayout.class);
  }

  /**
   * Reads target into a local first, so the null check and all the clears below use one reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double release: after the first call target is null, so a repeated call
    // fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here in the same order, so the activity no
    // longer holds the views once unbound. Any field added to the constructor needs a matching
    // null here.
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.time2 = null;
    target.time = null;
    target.hdh = null;
    target.ydh = null;
    target.fan4 = null;
    target.linkmanIcon = null;
    target.lxrTv = null;
    target.phoneIcon = null;
    target.lxrPhoneTv = null;
    target.orientationGreen = null;
    target.lxrTv2 = null;
    target.dialingIcon = null;
    target.qydPhoneTv = null;
    target.qydLxrTv = null;
    target.orientationRed = null;
    target.lxrPhoneTv2 = null;
    target.dialingIcon2 = null;
    target.mddPhoneTv = null;
    target.mddLxrTv = null;
    target.ysjlTv = null;
    target.kdTv = null;
    target.jjfsTv = null;
    target.plateNumber = null;
    target.cphTv = null;
    target.timeIcon2 = null;
    target.zzzcsjTv = null;
    target.zwzcsjTv = null;
    target.detailIcon = null;
    target.hwmxTv = null;
    target.lhzlTv = null;
    target.lhdjTv = null;
    target.valuationIcon = null;
    target.xxfTv = null;
    target.businessType = null;
    target.ywlxTv = null;
    target.companyName = null;
    target.qymcTv = null;
    target.dunwei = null;
    target.hdh2 = null;
    target.ydh2 = null;
    target.weight = null;
    target.head = null;
    target.submit = null;
    target.contract = null;
    target.bxXzBtn = null;
    target.lxrCysTv = null;
    target.lxdhCysTv = null;
    target.gsCysTv = null;
    target.gsLayout = null;

    // Clearing the stored target last marks the binding as released for the guard above, and stops
    // this object from keeping the activity reachable.
    this.target = null;
  }
}
