/*
 * Connects fifty views of the target activity's layout to its fields, and clears them again on
 * unbind. The constructor looks up every view under the given root. unbind then nulls each of
 * those same fields and drops its own target reference. The two lists must stay in step: a field
 * bound in the constructor but not nulled in unbind stays referenced by the activity after
 * unbinding.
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

public class WaybillDetailActivity_ViewBinding<T extends WaybillDetailActivity> implements Unbinder {
  /**
   * This field is null once unbind has run, and it doubles as the flag that detects a second
   * unbind.
   */
  protected T target;

  /**
   * source must be the inflated root that contains every listed id. findRequiredViewAsType throws
   * on the first id that is absent, or whose view is not an instance of the requested class, so
   * binding fails before the activity uses any field.
   */
  public WaybillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    // toolbarBackImg is fetched as a LinearLayout, so the view at that id must be a LinearLayout
    // or a subclass, and the field's declared type must accept one.
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // Several ids differ from their field names; here hdh2 and ydh2 fill hdh and ydh. Renaming an
    // id in the layout means changing it here, not only in the field.
    target.hdh = Utils.findRequiredViewAsType(source, R.id.hdh2, "field 'hdh'", TextView.class);
    target.ydh = Utils.findRequiredViewAsType(source, R.id.ydh2, "field 'ydh'", TextView.class);
    // zcImg and xcImg are fetched as SimpleDraweeView, the Fresco image view, so the layout must
    // declare that view type at zc_img and xc_img.
    target.zcImg = Utils.findRequiredViewAsType(source, R.id.zc_img, "field 'zcImg'", SimpleDraweeView.class);
    target.zczlEt = Utils.findRequiredViewAsType(source, R.id.zczl_et, "field 'zczlEt'", EditText.class);
    // zcsjEt and xcsjEt are requested as TextView, unlike zczlEt and xczlEt. The cast checks only
    // the requested class, so an EditText at these ids also passes.
    target.zcsjEt = Utils.findRequiredViewAsType(source, R.id.zcsj_et, "field 'zcsjEt'", TextView.class);
    target.xcImg = Utils.findRequiredViewAsType(source, R.id.xc_img, "field 'xcImg'", SimpleDraweeView.class);
    target.xczlEt = Utils.findRequiredViewAsType(source, R.id.xczl_et, "field 'xczlEt'", EditText.class);
    target.xcsjEt = Utils.findRequiredViewAsType(source, R.id.xcsj_et, "field 'xcsjEt'", TextView.class);
    target.lxrTv = Utils.findRequiredViewAsType(source, R.id.lxr_tv, "field 'lxrTv'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
    target.danwei1 = Utils.findRequiredViewAsType(source, R.id.danwei1, "field 'danwei1'", TextView.class);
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
    target.xcLayout = Utils.findRequiredViewAsType(source, R.id.xc_layout, "field 'xcLayout'", LinearLayout.class);
    target.sjdzLayout = Utils.findRequiredViewAsType(source, R.id.sjdz_layout, "field 'sjdzLayout'", LinearLayout.class);
    target.dhsjLayout = Utils.findRequiredViewAsType(source, R.id.dhsj_layout, "field 'dhsjLayout'", LinearLayout.class);
    // ckhtRl and gsLayout are the only RelativeLayouts; the other containers bound here are
    // LinearLayouts.
    target.ckhtRl = Utils.findRequiredViewAsType(source, R.id.ckht_rl, "field 'ckhtRl'", RelativeLayout.class);
    target.kfBtn = Utils.findRequiredViewAsType(source, R.id.kf_btn, "field 'kfBtn'", Button.class);
    target.commintBtn = Utils.findRequiredViewAsType(source, R.id.commint_btn, "field 'commintBtn'", Button.class);
    // This id mixes case (cancel_waybill_Btn), and the next three ids (lxr_cys, lxdh_cys, gs_cys)
    // lack the Tv ending of their fields, so ids must be matched exactly as written.
    target.cancelWaybillBtn = Utils.findRequiredViewAsType(source, R.id.cancel_waybill_Btn, "field 'cancelWaybillBtn'", Button.class);
    target.lxrCysTv = Utils.findRequiredViewAsType(source, R.id.lxr_cys, "field 'lxrCysTv'", TextView.class);
    target.lxdhCysTv = Utils.findRequiredViewAsType(source, R.id.lxdh_cys, "field 'lxdhCysTv'", TextView.class);
    target.gsCysTv = Utils.findRequiredViewAsType(source, R.id.gs_cys, "field 'gsCysTv'", TextView.class);
    target.gsLayout = Utils.findRequiredViewAsType(source, R.id.gs_layout, "field 'gsLayout'", RelativeLayout.class);
  }

  /**
   * Nulls every field the constructor set, so the activity stops holding these views. A second
   * call throws, because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This list mirrors the constructor's order. When adding a binding above, add its matching
    // null assignment here.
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
    target.danwei = null;
    target.danwei1 = null;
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
    target.xcLayout = null;
    target.sjdzLayout = null;
    target.dhsjLayout = null;
    target.ckhtRl = null;
    target.kfBtn = null;
    target.commintBtn = null;
    target.cancelWaybillBtn = null;
    target.lxrCysTv = null;
    target.lxdhCysTv = null;
    target.gsCysTv = null;
    target.gsLayout = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above, instead of
    // nulling the fields again.
    this.target = null;
  }
}
