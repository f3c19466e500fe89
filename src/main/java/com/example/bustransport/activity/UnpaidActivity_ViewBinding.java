/*
 * Binds the views of UnpaidActivity's layout into that activity's fields, and later clears them,
 * in the Butter Knife generated-binding pattern. The constructor looks up each listed view in
 * `source` by resource id and stores it, cast to its declared class, in the matching field of
 * `target`. `unbind` then sets each of those fields to null and drops its own reference to
 * `target`. The calls must come in that order, and `unbind` may run only once: a second call finds
 * `target` null and throws. A new bound field needs a line in both methods.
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
 * Generic over T, so the same lookups can bind UnpaidActivity or any subclass of it.
 */
public class UnpaidActivity_ViewBinding<T extends UnpaidActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. Afterwards it is null, and that is
   * how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each lookup searches `source` for the id and casts the result to the given class. Butter
   * Knife's Utils throws IllegalStateException, with the quoted field description in its message,
   * when the id is missing or the view has another type. So a layout that lacks any of these ids
   * fails at bind time, not later with a NullPointerException.
   */
  public UnpaidActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    // The view with id toolbar_back_img must be a LinearLayout or a subclass of it, or the cast
    // check here throws.
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // The field `hdh` is read from id `hdh2`, and the next line reads `ydh` from `ydh2`. Field and
    // id names differ here, so renaming either side means checking both.
    target.hdh = Utils.findRequiredViewAsType(source, R.id.hdh2, "field 'hdh'", TextView.class);
    target.ydh = Utils.findRequiredViewAsType(source, R.id.ydh2, "field 'ydh'", TextView.class);
    // `zcImg` and, further down, `xcImg` are Fresco SimpleDraweeViews, unlike the plain text views
    // around them.
    target.zcImg = Utils.findRequiredViewAsType(source, R.id.zc_img, "field 'zcImg'", SimpleDraweeView.class);
    target.zczlEt = Utils.findRequiredViewAsType(source, R.id.zczl_et, "field 'zczlEt'", TextView.class);
    target.zcsjEt = Utils.findRequiredViewAsType(source, R.id.zcsj_et, "field 'zcsjEt'", TextView.class);
    target.xcImg = Utils.findRequiredViewAsType(source, R.id.xc_img, "field 'xcImg'", SimpleDraweeView.class);
    target.xczlEt = Utils.findRequiredViewAsType(source, R.id.xczl_et, "field 'xczlEt'", TextView.class);
    target.xcsjEt = Utils.findRequiredViewAsType(source, R.id.xcsj_et, "field 'xcsjEt'", TextView.class);
    target.lxrTv = Utils.findRequiredViewAsType(source, R.id.lxr_tv, "field 'lxrTv'", TextView.class);
    target.lxrPhoneTv = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv, "field 'lxrPhoneTv'", TextView.class);
    // `lxrTv2` and `lxrPhoneTv2` each need their own ids in the layout, separate from `lxr_tv` and
    // `lxr_phone_tv`. Otherwise two fields would point at one view.
    target.lxrTv2 = Utils.findRequiredViewAsType(source,R.id.lxr_tv2, "field 'lxrTv2'", TextView.class);
    target.qydPhoneTv = Utils.findRequiredViewAsType(source, R.id.qyd_phone_tv, "field 'qydPhoneTv'", TextView.class);
    target.qydLxrTv = Utils.findRequiredViewAsType(source, R.id.qyd_lxr_tv, "field 'qydLxrTv'", TextView.class);
    target.lxrPhoneTv2 = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv2, "field 'lxrPhoneTv2'", TextView.class);
    target.mddPhoneTv = Utils.findRequiredViewAsType(source,R.id.mdd_phone_tv, "field 'mddPhoneTv'", TextView.class);
    target.mddLxrTv = Utils.findRequiredViewAsType(source, R.id.mdd_lxr_tv, "field 'mddLxrTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.kdTv = Utils.findRequiredViewAsType(source,R.id.kd_tv, "field 'kdTv'", TextView.class);
    target.jjfsTv = Utils.findRequiredViewAsType(source, R.id.jjfs_tv, "field 'jjfsTv'", TextView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.zzzcsjTv = Utils.findRequiredViewAsType(source,R.id.zzzcsj_tv, "field 'zzzcsjTv'", TextView.class);
    target.zwzcsjTv = Utils.findRequiredViewAsType(source,R.id.zwzcsj_tv, "field 'zwzcsjTv'", TextView.class);
    target.hwmxTv = Utils.findRequiredViewAsType(source, R.id.hwmx_tv, "field 'hwmxTv'", TextView.class);
    target.lhzlTv = Utils.findRequiredViewAsType(source,R.id.lhzl_tv, "field 'lhzlTv'", TextView.class);
    target.lhdjTv = Utils.findRequiredViewAsType(source, R.id.lhdj_tv, "field 'lhdjTv'", TextView.class);
    target.xxfTv = Utils.findRequiredViewAsType(source,R.id.xxf_tv, "field 'xxfTv'", TextView.class);
    target.ywlxTv = Utils.findRequiredViewAsType(source,R.id.ywlx_tv, "field 'ywlxTv'", TextView.class);
    target.qymcTv = Utils.findRequiredViewAsType(source, R.id.qymc_tv, "field 'qymcTv'", TextView.class);
    target.dhsjTv = Utils.findRequiredViewAsType(source, R.id.dhsj_tv, "field 'dhsjTv'", TextView.class);
    // `ztgzBtn` is bound as a TextView, not a Button, so the layout view only has to be a TextView
    // or subclass.
    target.ztgzBtn = Utils.findRequiredViewAsType(source, R.id.ztgz_btn, "field 'ztgzBtn'", TextView.class);
    target.dialingIcon = Utils.findRequiredViewAsType(source, R.id.dialing_icon, "field 'dialingIcon'", ImageView.class);
    target.dialingIcon2 = Utils.findRequiredViewAsType(source,R.id.dialing_icon2, "field 'dialingIcon2'", ImageView.class);
    // Unlike `ztgzBtn`, `kfBtn` must really be a Button in the layout.
    target.kfBtn = Utils.findRequiredViewAsType(source, R.id.kf_btn, "field 'kfBtn'", Button.class);
    target.yklxTv = Utils.findRequiredViewAsType(source, R.id.yklxTv, "field 'yklxTv'", TextView.class);
    target.ykkhTv = Utils.findRequiredViewAsType(source, R.id.ykkhTv, "field 'ykkhTv'", TextView.class);
    target.ykdkjTv = Utils.findRequiredViewAsType(source, R.id.ykdkjTv, "field 'ykdkjTv'", TextView.class);
    // Last binding. The field list in unbind mirrors this list, so keep the two in step when
    // adding or removing a view.
    target.look_ageement = Utils.findRequiredViewAsType(source,R.id.look_ageement, "field 'look_ageement'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the null check and the clearing below both act on the same reference.
    T target = this.target;
    // Reached when unbind runs a second time, because the first call left `target` null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null removes the activity's references to its views. Any later access
    // then fails at once with a NullPointerException instead of touching a stale view.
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
    target.dhsjTv = null;
    target.ztgzBtn = null;
    target.dialingIcon = null;
    target.dialingIcon2 = null;
    target.kfBtn = null;
    target.yklxTv = null;
    target.ykkhTv = null;
    target.ykdkjTv = null;
    target.look_ageement = null;

    // Clearing `target` arms the guard at the top of unbind for any further call.
    this.target = null;
  }
}
