/*
 * Copies views from a layout into the view fields of an InformationsActivity, or a subclass, and
 * later clears them. The constructor finds each view by its resource id inside source and checks
 * that it is of the given class. ButterKnife's Utils throws if a view is missing or has the wrong
 * type, and it names the field from its string argument in the message. unbind() undoes the
 * constructor by setting the same 40 fields to null and dropping target. It is meant to run once,
 * after the constructor; a second call throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by InformationsActivity so this binding works for that class and its subclasses; it
 * writes their fields directly, so those fields must not be private.
 */
public class InformationsActivity_ViewBinding<T extends InformationsActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); a null value here marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each lookup runs in turn, so the first missing or mistyped view stops the constructor and
   * leaves later fields unset. source must be the root view that holds every id below.
   */
  public InformationsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // The resource id and the field name can differ: hdh is read from hdh2, and ydh on the next
    // line from ydh2.
    target.hdh = Utils.findRequiredViewAsType(source, R.id.hdh2, "field 'hdh'", TextView.class);
    target.ydh = Utils.findRequiredViewAsType(source, R.id.ydh2, "field 'ydh'", TextView.class);
    // The class argument, not the field name, sets the type that is checked and returned; here the
    // view must be a Fresco SimpleDraweeView, and zczlEt below is checked as a TextView.
    target.zcImg = Utils.findRequiredViewAsType(source, R.id.zc_img, "field 'zcImg'", SimpleDraweeView.class);
    target.zczlEt = Utils.findRequiredViewAsType(source, R.id.zczl_et, "field 'zczlEt'", TextView.class);
    target.zcsjEt = Utils.findRequiredViewAsType(source, R.id.zcsj_et, "field 'zcsjEt'", TextView.class);
    target.xcImg = Utils.findRequiredViewAsType(source, R.id.xc_img, "field 'xcImg'", SimpleDraweeView.class);
    target.xczlEt = Utils.findRequiredViewAsType(source, R.id.xczl_et, "field 'xczlEt'", TextView.class);
    target.xcsjEt = Utils.findRequiredViewAsType(source, R.id.xcsj_et, "field 'xcsjEt'", TextView.class);
    target.lxrTv = Utils.findRequiredViewAsType(source, R.id.lxr_tv, "field 'lxrTv'", TextView.class);
    target.lxrPhoneTv = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv, "field 'lxrPhoneTv'", TextView.class);
    target.lxrTv2 = Utils.findRequiredViewAsType(source, R.id.lxr_tv2, "field 'lxrTv2'", TextView.class);
    target.qydPhoneTv = Utils.findRequiredViewAsType(source, R.id.qyd_phone_tv, "field 'qydPhoneTv'", TextView.class);
    target.qydLxrTv = Utils.findRequiredViewAsType(source, R.id.qyd_lxr_tv, "field 'qydLxrTv'", TextView.class);
    target.lxrPhoneTv2 = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv2, "field 'lxrPhoneTv2'", TextView.class);
    target.mddPhoneTv = Utils.findRequiredViewAsType(source, R.id.mdd_phone_tv, "field 'mddPhoneTv'", TextView.class);
    target.mddLxrTv = Utils.findRequiredViewAsType(source, R.id.mdd_lxr_tv, "field 'mddLxrTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.kdTv = Utils.findRequiredViewAsType(source, R.id.kd_tv, "field 'kdTv'", TextView.class);
    target.jjfsTv = Utils.findRequiredViewAsType(source, R.id.jjfs_tv, "field 'jjfsTv'", TextView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.zzzcsjTv = Utils.findRequiredViewAsType(source, R.id.zzzcsj_tv, "field 'zzzcsjTv'", TextView.class);
    target.zwzcsjTv = Utils.findRequiredViewAsType(source, R.id.zwzcsj_tv, "field 'zwzcsjTv'", TextView.class);
    target.hwmxTv = Utils.findRequiredViewAsType(source, R.id.hwmx_tv, "field 'hwmxTv'", TextView.class);
    target.lhzlTv = Utils.findRequiredViewAsType(source, R.id.lhzl_tv, "field 'lhzlTv'", TextView.class);
    target.lhdjTv = Utils.findRequiredViewAsType(source, R.id.lhdj_tv, "field 'lhdjTv'", TextView.class);
    target.xxfTv = Utils.findRequiredViewAsType(source, R.id.xxf_tv, "field 'xxfTv'", TextView.class);
    target.ywlxTv = Utils.findRequiredViewAsType(source, R.id.ywlx_tv, "field 'ywlxTv'", TextView.class);
    target.qymcTv = Utils.findRequiredViewAsType(source, R.id.qymc_tv, "field 'qymcTv'", TextView.class);
    target.sjdzTv = Utils.findRequiredViewAsType(source, R.id.sjdz_tv, "field 'sjdzTv'", TextView.class);
    target.jsTv = Utils.findRequiredViewAsType(source, R.id.js_tv, "field 'jsTv'", TextView.class);
    target.dhsjTv = Utils.findRequiredViewAsType(source, R.id.dhsj_tv, "field 'dhsjTv'", TextView.class);
    // Two ImageView fields come from separate ids, dialing_icon and dialing_icon2.
    target.dialingIcon = Utils.findRequiredViewAsType(source, R.id.dialing_icon, "field 'dialingIcon'", ImageView.class);
    target.dialingIcon2 = Utils.findRequiredViewAsType(source, R.id.dialing_icon2, "field 'dialingIcon2'", ImageView.class);
    // The match is against RelativeLayout, so a layout that declares this id with a different
    // container class fails here.
    target.look_ageement = Utils.findRequiredViewAsType(source, R.id.look_ageement, "field 'look_ageement'", RelativeLayout.class);
    target.ztgzBtn = Utils.findRequiredViewAsType(source, R.id.ztgz_btn, "field 'ztgzBtn'", TextView.class);
    // kfBtn must be a Button, while ztgzBtn on the line above is only checked as a TextView.
    target.kfBtn = Utils.findRequiredViewAsType(source, R.id.kf_btn, "field 'kfBtn'", Button.class);
  }

  /**
   * Each field set in the constructor is set to null here in the same order, so the views can be
   * freed while the activity object still exists.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind() fail loudly instead of writing to a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.hdh = null;
    target.ydh = null;
    target.zcImg = null;
    target.zczlEt = null;
    target.zcsjEt = null;
    target.xcImg = null;
    target.xczlEt = null;
    target.xcsjEt = null;
    target.lxrTv = null;
    target.lxrPhoneTv = null;
    target.lxrTv2 = null;
    target.qydPhoneTv = null;
    target.qydLxrTv = null;
    target.lxrPhoneTv2 = null;
    target.mddPhoneTv = null;
    target.mddLxrTv = null;
    target.ysjlTv = null;
    target.kdTv = null;
    target.jjfsTv = null;
    target.cphTv = null;
    target.zzzcsjTv = null;
    target.zwzcsjTv = null;
    target.hwmxTv = null;
    target.lhzlTv = null;
    target.lhdjTv = null;
    target.xxfTv = null;
    target.ywlxTv = null;
    target.qymcTv = null;
    target.sjdzTv = null;
    target.jsTv = null;
    target.dhsjTv = null;
    target.dialingIcon = null;
    target.dialingIcon2 = null;
    target.look_ageement = null;
    target.ztgzBtn = null;
    target.kfBtn = null;

    // Clearing target last is what makes the guard above trip on the next call.
    this.target = null;
  }
}
