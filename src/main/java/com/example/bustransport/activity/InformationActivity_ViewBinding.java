/*
 * Binds the views of an activity layout into fields of the target activity, and later releases
 * them. The constructor looks up each required view by id in the source tree, casts it to the
 * field's type and assigns it. unbind() sets every one of those fields back to null and then drops
 * the target. unbind() may succeed only once per binding instance, because a second call finds the
 * target already cleared.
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
 * Generic over the activity type, so any subclass of InformationActivity can be bound through the
 * same field assignments.
 */
public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); a null here is how unbind() detects
   * bindings that were already released.
   */
  protected T target;

  /**
   * The source view must already hold the inflated layout, because every id below has to be found
   * in it before the constructor can return.
   */
  public InformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has a
    // different type. The quoted field string only labels that error; it does not affect which
    // view is found.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    // The back "image" is looked up as a LinearLayout, so the layout must declare a LinearLayout
    // under this id or the cast fails.
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // The ids carry a 2 suffix while the fields do not; the mapping comes from the id, not the
    // field name.
    target.hdh = Utils.findRequiredViewAsType(source, R.id.hdh2, "field 'hdh'", TextView.class);
    target.ydh = Utils.findRequiredViewAsType(source, R.id.ydh2, "field 'ydh'", TextView.class);
    // Both image slots are looked up as Fresco SimpleDraweeView, so the activity can load them by
    // URI rather than by bitmap.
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
    target.dialingIcon = Utils.findRequiredViewAsType(source, R.id.dialing_icon, "field 'dialingIcon'", ImageView.class);
    target.dialingIcon2 = Utils.findRequiredViewAsType(source, R.id.dialing_icon2, "field 'dialingIcon2'", ImageView.class);
    // Bound as a RelativeLayout container, so the whole row, not a single child view, becomes the
    // clickable target.
    target.look_ageement = Utils.findRequiredViewAsType(source, R.id.look_ageement, "field 'look_ageement'", RelativeLayout.class);
    // ztgzBtn is cast to TextView while kfBtn is cast to Button; each type must match the widget
    // declared in the layout.
    target.ztgzBtn = Utils.findRequiredViewAsType(source, R.id.ztgz_btn, "field 'ztgzBtn'", TextView.class);
    target.kfBtn = Utils.findRequiredViewAsType(source, R.id.kf_btn, "field 'kfBtn'", Button.class);
    // These three ids are camel-case rather than snake-case, so the R.id names differ in style
    // from the rest.
    target.yklxTv = Utils.findRequiredViewAsType(source, R.id.yklxTv, "field 'yklxTv'", TextView.class);
    target.ykkhTv = Utils.findRequiredViewAsType(source, R.id.ykkhTv, "field 'ykkhTv'", TextView.class);
    target.ykdkjTv = Utils.findRequiredViewAsType(source, R.id.ykdkjTv, "field 'ykdkjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and every clear below use one reference.
    T target = this.target;
    // Turns a second unbind() into an immediate exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from keeping references to views after the bindings
    // are released; any later read of these fields sees null.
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
    target.yklxTv = null;
    target.ykkhTv = null;
    target.ykdkjTv = null;

    // Cleared last, so the guard above trips only after every field has been released.
    this.target = null;
  }
}
