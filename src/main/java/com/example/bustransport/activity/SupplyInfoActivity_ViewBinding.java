/*
 * Binds SupplyInfoActivity's view fields for ButterKnife: the constructor resolves each id from
 * the given root view and writes the result into the activity's matching package-visible field,
 * and unbind() sets each of those fields back to null and drops the activity. SupplyInfoActivity
 * reads these fields in initData, runApi and progressClick, so the constructor must have run
 * before any of them. After unbind() the fields are null again.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class SupplyInfoActivity_ViewBinding<T extends SupplyInfoActivity> implements Unbinder {
    /**
     * This is non-null only between construction and unbind(); its being null is how unbind()
     * detects a second call.
     */
    protected T target;

    public SupplyInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the layout lacks the id or the view is not
        // of the requested class, naming the field in the message, so a missing view fails at
        // binding time rather than later in the activity.
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.qydTv = Utils.findRequiredViewAsType(source, R.id.qyd_tv, "field 'qydTv'", TextView.class);
        // dialingIcon and dialingIcon2 are the ids progressClick switches on to choose which of
        // the two numbers to dial.
        target.dialingIcon = Utils.findRequiredViewAsType(source, R.id.dialing_icon, "field 'dialingIcon'", ImageView.class);
        target.qydLxrTv = Utils.findRequiredViewAsType(source, R.id.qyd_lxr_tv, "field 'qydLxrTv'", TextView.class);
        target.lxrPhoneTv2 = Utils.findRequiredViewAsType(source, R.id.lxr_phone_tv2, "field 'lxrPhoneTv2'", TextView.class);
        target.dialingIcon2 = Utils.findRequiredViewAsType(source, R.id.dialing_icon2, "field 'dialingIcon2'", ImageView.class);
        target.mddPhoneTv = Utils.findRequiredViewAsType(source, R.id.mdd_phone_tv, "field 'mddPhoneTv'", TextView.class);
        target.mddLxrTv = Utils.findRequiredViewAsType(source, R.id.mdd_lxr_tv, "field 'mddLxrTv'", TextView.class);
        target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
        target.hwmxTv = Utils.findRequiredViewAsType(source, R.id.hwmx_tv, "field 'hwmxTv'", TextView.class);
        target.kdTv = Utils.findRequiredViewAsType(source, R.id.kd_tv, "field 'kdTv'", TextView.class);
        target.jjfsTv = Utils.findRequiredViewAsType(source, R.id.jjfs_tv, "field 'jjfsTv'", TextView.class);
        target.lhzlTv = Utils.findRequiredViewAsType(source, R.id.lhzl_tv, "field 'lhzlTv'", TextView.class);
        target.lhdjTv = Utils.findRequiredViewAsType(source, R.id.lhdj_tv, "field 'lhdjTv'", TextView.class);
        target.xxfTv = Utils.findRequiredViewAsType(source, R.id.xxf_tv, "field 'xxfTv'", TextView.class);
        target.cxTv = Utils.findRequiredViewAsType(source, R.id.cx_tv, "field 'cxTv'", TextView.class);
        target.ccTv = Utils.findRequiredViewAsType(source, R.id.cc_tv, "field 'ccTv'", TextView.class);
        target.zzzcsjTv = Utils.findRequiredViewAsType(source, R.id.zzzcsj_tv, "field 'zzzcsjTv'", TextView.class);
        target.zwzcsjTv = Utils.findRequiredViewAsType(source, R.id.zwzcsj_tv, "field 'zwzcsjTv'", TextView.class);
        target.dhsjTv = Utils.findRequiredViewAsType(source, R.id.dhsj_tv, "field 'dhsjTv'", TextView.class);
        target.yfbjTv = Utils.findRequiredViewAsType(source, R.id.yfbj_tv, "field 'yfbjTv'", TextView.class);
        target.lxrTv = Utils.findRequiredViewAsType(source, R.id.lxr_tv, "field 'lxrTv'", TextView.class);
        target.lxrsjTv = Utils.findRequiredViewAsType(source, R.id.lxrsj_tv, "field 'lxrsjTv'", TextView.class);
        target.fsTv = Utils.findRequiredViewAsType(source, R.id.fs_tv, "field 'fsTv'", TextView.class);
        target.hzqimcTv = Utils.findRequiredViewAsType(source, R.id.hzqimc_tv, "field 'hzqimcTv'", TextView.class);
        target.gxCheck = Utils.findRequiredViewAsType(source, R.id.gx_check, "field 'gxCheck'", CheckBox.class);
        // fhBtn and htTv get click listeners in initListener; their ids are the progressClick
        // cases that open DesignateWaybillActivity and the contract viewer.
        target.fhBtn = Utils.findRequiredViewAsType(source, R.id.fh_btn, "field 'fhBtn'", Button.class);
        target.zzlTv = Utils.findRequiredViewAsType(source, R.id.zzl_tv, "field 'zzlTv'", TextView.class);
        target.qydPhoneTv = Utils.findRequiredViewAsType(source, R.id.qyd_phone_tv, "field 'qydPhoneTv'", TextView.class);
        target.htTv = Utils.findRequiredViewAsType(source, R.id.ht_tv, "field 'htTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of this method, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulls the fields in the same order as the constructor set them, so the activity keeps no
        // reference to any bound view.
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.qydTv = null;
        target.dialingIcon = null;
        target.qydLxrTv = null;
        target.lxrPhoneTv2 = null;
        target.dialingIcon2 = null;
        target.mddPhoneTv = null;
        target.mddLxrTv = null;
        target.ysjlTv = null;
        target.hwmxTv = null;
        target.kdTv = null;
        target.jjfsTv = null;
        target.lhzlTv = null;
        target.lhdjTv = null;
        target.xxfTv = null;
        target.cxTv = null;
        target.ccTv = null;
        target.zzzcsjTv = null;
        target.zwzcsjTv = null;
        target.dhsjTv = null;
        target.yfbjTv = null;
        target.lxrTv = null;
        target.lxrsjTv = null;
        target.fsTv = null;
        target.hzqimcTv = null;
        target.gxCheck = null;
        target.fhBtn = null;
        target.zzlTv = null;
        target.qydPhoneTv = null;
        target.htTv = null;

        // Dropping the activity reference means this binding object no longer keeps the activity
        // reachable.
        this.target = null;
    }
}
