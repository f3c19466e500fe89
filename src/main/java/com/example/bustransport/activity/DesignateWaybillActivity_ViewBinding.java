/*
 * Connects the activity's view fields to the views in an inflated layout by resource id, and
 * clears them again through Butterknife's Unbinder interface. The constructor assigns every field
 * from source. Each findRequired call throws if its id is absent from the layout, with the quoted
 * field name in the message, so the layout must contain all of these ids. unbind() may follow the
 * constructor only once.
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

/**
 * The type parameter lets the same binding serve DesignateWaybillActivity or any subclass of it.
 */
public class DesignateWaybillActivity_ViewBinding<T extends DesignateWaybillActivity> implements Unbinder {
    /**
     * Kept only so unbind() can reach the same activity; it becomes null once unbinding has
     * happened.
     */
    protected T target;

    public DesignateWaybillActivity_ViewBinding(T target, View source) {
        this.target = target;

        // fake_status_bar is looked up as a plain View, so no type is checked. Every other lookup
        // below also checks the view's class and throws on a mismatch, for example if zdl_edt were
        // not an EditText.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.qdTv = Utils.findRequiredViewAsType(source, R.id.qd_tv, "field 'qdTv'", TextView.class);
        target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
        target.hwdhTv = Utils.findRequiredViewAsType(source, R.id.hwdh_tv, "field 'hwdhTv'", TextView.class);
        target.hwmcTv = Utils.findRequiredViewAsType(source, R.id.hwmc_tv, "field 'hwmcTv'", TextView.class);
        target.hwzlTv = Utils.findRequiredViewAsType(source, R.id.hwzl_tv, "field 'hwzlTv'", TextView.class);
        target.hwylTv = Utils.findRequiredViewAsType(source, R.id.hwyl_tv, "field 'hwylTv'", TextView.class);
        target.hwkdTv = Utils.findRequiredViewAsType(source, R.id.hwkd_tv, "field 'hwkdTv'", TextView.class);
        target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
        target.ysjgTv = Utils.findRequiredViewAsType(source, R.id.ysjg_tv, "field 'ysjgTv'", TextView.class);
        target.cllxImg = Utils.findRequiredViewAsType(source, R.id.cllx_img, "field 'cllxImg'", ImageView.class);
        target.xzCllxImg = Utils.findRequiredViewAsType(source, R.id.xz_cllx_img, "field 'xzCllxImg'", ImageView.class);
        target.zzlImg = Utils.findRequiredViewAsType(source, R.id.zzl_img, "field 'zzlImg'", ImageView.class);
        // zdlEdt is the weight input that progressClick trims and parses on submit.
        target.zdlEdt = Utils.findRequiredViewAsType(source, R.id.zdl_edt, "field 'zdlEdt'", EditText.class);
        target.xzcyrImg = Utils.findRequiredViewAsType(source, R.id.xzcyr_img, "field 'xzcyrImg'", ImageView.class);
        target.xzCyrImg = Utils.findRequiredViewAsType(source, R.id.xz_cyr_img, "field 'xzCyrImg'", ImageView.class);
        target.ywlxImg = Utils.findRequiredViewAsType(source, R.id.ywlx_img, "field 'ywlxImg'", ImageView.class);
        target.xzYwlxImg = Utils.findRequiredViewAsType(source, R.id.xz_ywlx_img, "field 'xzYwlxImg'", ImageView.class);
        // Only the reference is bound here; initListener attaches the click listener later.
        target.btDesignate = Utils.findRequiredViewAsType(source, R.id.bt_designate, "field 'btDesignate'", Button.class);
        target.cpTv = Utils.findRequiredViewAsType(source, R.id.cp_tv, "field 'cpTv'", TextView.class);
        target.cyrTv = Utils.findRequiredViewAsType(source, R.id.cyr_tv, "field 'cyrTv'", TextView.class);
        target.ywlxTv = Utils.findRequiredViewAsType(source, R.id.ywlx_tv, "field 'ywlxTv'", TextView.class);
        target.cyrLayout = Utils.findRequiredViewAsType(source, R.id.cyr_layout, "field 'cyrLayout'", RelativeLayout.class);
        target.zuo = Utils.findRequiredViewAsType(source, R.id.zuo, "field 'zuo'", TextView.class);
        target.xzclLayout = Utils.findRequiredViewAsType(source, R.id.xzcl_layout, "field 'xzclLayout'", RelativeLayout.class);
    }

    /**
     * Nulls every bound field so the activity no longer holds its views, then drops target. A
     * second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same order they were bound; any field added to the constructor
        // needs a matching line here, or the activity keeps that view after unbinding.
        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.qdTv = null;
        target.zdTv = null;
        target.hwdhTv = null;
        target.hwmcTv = null;
        target.hwzlTv = null;
        target.hwylTv = null;
        target.hwkdTv = null;
        target.ysjlTv = null;
        target.ysjgTv = null;
        target.cllxImg = null;
        target.xzCllxImg = null;
        target.zzlImg = null;
        target.zdlEdt = null;
        target.xzcyrImg = null;
        target.xzCyrImg = null;
        target.ywlxImg = null;
        target.xzYwlxImg = null;
        target.btDesignate = null;
        target.cpTv = null;
        target.cyrTv = null;
        target.ywlxTv = null;
        target.cyrLayout = null;
        target.zuo = null;
        target.xzclLayout = null;

        // Clearing target last is what makes a repeated unbind() fail at the null check above
        // instead of silently nulling the fields again.
        this.target = null;
    }
}
