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
 * Butter Knife view binding for CompletedActivity: the constructor looks up each view by id in
 * source and assigns it to the matching activity field, and unbind sets those fields back to null.
 * The activity's listener and data setup dereference these fields, so binding has to happen before
 * they run. unbind may be called only once, because it clears target and then rejects any later
 * call.
 */
public class CompletedActivity_ViewBinding<T extends CompletedActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  public CompletedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from source or the view has another class, so every id here
    // must exist in the inflated layout with a compatible type.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // Layout ids need not match field names: hdh2 and ydh2 feed hdh and ydh.
    target.hdh = Utils.findRequiredViewAsType(source, R.id.hdh2, "field 'hdh'", TextView.class);
    target.ydh = Utils.findRequiredViewAsType(source, R.id.ydh2, "field 'ydh'", TextView.class);
    // Both image fields are bound as SimpleDraweeView because CompletedActivity calls setImageURI
    // with a String on them.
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
    // These three ids are camel-case, unlike the snake-case ids around them, and the layout must
    // spell them the same way.
    target.yklxTv = Utils.findRequiredViewAsType(source, R.id.yklxTv, "field 'yklxTv'", TextView.class);
    target.ykkhTv = Utils.findRequiredViewAsType(source, R.id.ykkhTv, "field 'ykkhTv'", TextView.class);
    target.ykdkjTv = Utils.findRequiredViewAsType(source, R.id.ykdkjTv, "field 'ykdkjTv'", TextView.class);
    target.dialingIcon = Utils.findRequiredViewAsType(source, R.id.dialing_icon, "field 'dialingIcon'", ImageView.class);
    target.dialingIcon2 = Utils.findRequiredViewAsType(source, R.id.dialing_icon2, "field 'dialingIcon2'", ImageView.class);
    // The field's declared type is RelativeLayout, so the layout element with this id must be one
    // or a subclass of it.
    target.look_ageement = Utils.findRequiredViewAsType(source, R.id.look_ageement, "field 'look_ageement'", RelativeLayout.class);
    // Despite the Btn suffix, this is bound as a TextView, while kfBtn below is a Button; a Button
    // element would still pass here because it extends TextView.
    target.ztgzBtn = Utils.findRequiredViewAsType(source, R.id.ztgz_btn, "field 'ztgzBtn'", TextView.class);
    target.kfBtn = Utils.findRequiredViewAsType(source, R.id.kf_btn, "field 'kfBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the view tree be freed while the activity object lives
    // on; any activity code that reads these fields afterwards gets null.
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
    target.yklxTv = null;
    target.ykkhTv = null;
    target.ykdkjTv = null;
    target.dialingIcon = null;
    target.dialingIcon2 = null;
    target.look_ageement = null;
    target.ztgzBtn = null;
    target.kfBtn = null;

    // Clearing target last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
