/*
 * Fills the view fields of a NewCarsDetailsActivity from a given root view, and later clears them,
 * through ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * source and writes it straight into the matching field of target, so those fields must be
 * reachable from this class in the same package. unbind sets the same set of fields back to null
 * and then drops the target reference. It may be called only once per binding instance.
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
 * The type parameter lets one binding serve NewCarsDetailsActivity or any subclass of it while
 * keeping target typed.
 */
public class NewCarsDetailsActivity_ViewBinding<T extends NewCarsDetailsActivity> implements Unbinder {
  /**
   * Held so unbind knows which activity to clear; it becomes null after unbind, and that null is
   * how a second unbind is detected.
   */
  protected T target;

  public NewCarsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception when the id is absent from source. The typed lookups also
    // throw when the view is not of the requested class, and the quoted text names the field in
    // that message. fakeStatusBar uses the untyped form, so it is bound as a plain View.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    // Bound as a LinearLayout, so the activity's field must be declared as LinearLayout or a
    // supertype of it.
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.clzpImg = Utils.findRequiredViewAsType(source, R.id.clzp_img, "field 'clzpImg'", SimpleDraweeView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.cxTv = Utils.findRequiredViewAsType(source, R.id.cx_tv, "field 'cxTv'", TextView.class);
    target.ccTv = Utils.findRequiredViewAsType(source, R.id.cc_tv, "field 'ccTv'", TextView.class);
    target.zdczTv = Utils.findRequiredViewAsType(source, R.id.zdcz_tv, "field 'zdczTv'", TextView.class);
    target.xszImg = Utils.findRequiredViewAsType(source, R.id.xsz_img, "field 'xszImg'", SimpleDraweeView.class);
    target.yyzImg = Utils.findRequiredViewAsType(source, R.id.yyz_img, "field 'yyzImg'", SimpleDraweeView.class);
    target.jqxTv = Utils.findRequiredViewAsType(source, R.id.jqx_tv, "field 'jqxTv'", TextView.class);
    target.pzlxTv = Utils.findRequiredViewAsType(source, R.id.pzlx_tv, "field 'pzlxTv'", TextView.class);
    target.cpysTv = Utils.findRequiredViewAsType(source, R.id.cpys_tv, "field 'cpysTv'", TextView.class);
    target.mzczlTv = Utils.findRequiredViewAsType(source, R.id.mzczl_tv, "field 'mzczlTv'", TextView.class);
    target.dlyszTv = Utils.findRequiredViewAsType(source, R.id.dlysz_tv, "field 'dlyszTv'", TextView.class);
    target.but2 = Utils.findRequiredViewAsType(source, R.id.but2, "field 'but2'", Button.class);
    target.ckTv = Utils.findRequiredViewAsType(source, R.id.ck_tv, "field 'ckTv'", TextView.class);
    target.clppTv = Utils.findRequiredViewAsType(source, R.id.clpp_tv, "field 'clppTv'", TextView.class);
    target.rwztTv = Utils.findRequiredViewAsType(source, R.id.rwzt_tv, "field 'rwztTv'", TextView.class);
    // Despite the Tv suffix, this field is bound as a SimpleDraweeView, so the activity must
    // declare it with that type or a supertype.
    target.rczpTv = Utils.findRequiredViewAsType(source, R.id.rczp_tv, "field 'rczpTv'", SimpleDraweeView.class);
    target.clzlTv = Utils.findRequiredViewAsType(source, R.id.clzl_tv, "field 'clzlTv'", TextView.class);
    target.gcdjrqTv = Utils.findRequiredViewAsType(source, R.id.gcdjrq_tv, "field 'gcdjrqTv'", TextView.class);
    target.dlysxkzsxrqTv = Utils.findRequiredViewAsType(source, R.id.dlysxkzsxrq_tv, "field 'dlysxkzsxrqTv'", TextView.class);
    target.jyxkzsxrqTv = Utils.findRequiredViewAsType(source, R.id.jyxkzsxrq_tv, "field 'jyxkzsxrqTv'", TextView.class);
    target.yyzhTv = Utils.findRequiredViewAsType(source, R.id.yyzh_tv, "field 'yyzhTv'", TextView.class);
    target.ssdTv = Utils.findRequiredViewAsType(source, R.id.ssd_tv, "field 'ssdTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each bound field lets the activity let go of its views once the binding is no
    // longer needed.
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.clzpImg = null;
    target.cphTv = null;
    target.cxTv = null;
    target.ccTv = null;
    target.zdczTv = null;
    target.xszImg = null;
    target.yyzImg = null;
    target.jqxTv = null;
    target.pzlxTv = null;
    target.cpysTv = null;
    target.mzczlTv = null;
    target.dlyszTv = null;
    target.but2 = null;
    target.ckTv = null;
    target.clppTv = null;
    target.rwztTv = null;
    target.rczpTv = null;
    target.clzlTv = null;
    target.gcdjrqTv = null;
    target.dlysxkzsxrqTv = null;
    target.jyxkzsxrqTv = null;
    target.yyzhTv = null;
    target.ssdTv = null;

    // Marks this binding as spent, so the null check above catches a repeated unbind.
    this.target = null;
  }
}
