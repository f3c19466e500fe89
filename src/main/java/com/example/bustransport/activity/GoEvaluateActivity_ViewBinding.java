/*
 * Fills GoEvaluateActivity's fields from its layout and empties them again in unbind. The fields
 * are the toolbar views, a run of TextViews, a RatingBar, an EditText and a Button. They stay
 * valid from construction until unbind. unbind clears exactly the fields the constructor set and
 * then the target, so a later unbind throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * Binds the 17 views of GoEvaluateActivity (activity_go_evaluate). Every lookup is required, so a
 * missing id or a view of another type throws while the activity is bound. Click listeners are set
 * by the activity itself in initListener, so none are set here.
 */
public class GoEvaluateActivity_ViewBinding<T extends GoEvaluateActivity> implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null.
     */
    protected T target;

    /**
     * Must run after the layout is in place in source, since every id is looked up there
     * immediately.
     */
    public GoEvaluateActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        // The TextViews from qdTv to ysjgTv are each checked to be TextViews, so changing one to
        // another widget in the layout needs the class here changed too.
        target.qdTv = Utils.findRequiredViewAsType(source, R.id.qd_tv, "field 'qdTv'", TextView.class);
        target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
        target.ydhTv = Utils.findRequiredViewAsType(source, R.id.ydh_tv, "field 'ydhTv'", TextView.class);
        target.hwmcTv = Utils.findRequiredViewAsType(source, R.id.hwmc_tv, "field 'hwmcTv'", TextView.class);
        target.hwzzTv = Utils.findRequiredViewAsType(source, R.id.hwzz_tv, "field 'hwzzTv'", TextView.class);
        target.hwylTv = Utils.findRequiredViewAsType(source, R.id.hwyl_tv, "field 'hwylTv'", TextView.class);
        target.hwkdTv = Utils.findRequiredViewAsType(source, R.id.hwkd_tv, "field 'hwkdTv'", TextView.class);
        target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
        target.ysjgTv = Utils.findRequiredViewAsType(source, R.id.ysjg_tv, "field 'ysjgTv'", TextView.class);
        // The RatingBar and EditText lookups likewise fail at bind time if the layout uses a
        // different class for these ids.
        target.mRatingBarw = Utils.findRequiredViewAsType(source, R.id.m_rating_barw, "field 'mRatingBarw'", RatingBar.class);
        target.evalueContent = Utils.findRequiredViewAsType(source, R.id.evalue_content, "field 'evalueContent'", EditText.class);
        target.btPj = Utils.findRequiredViewAsType(source, R.id.bt_pj, "field 'btPj'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the fields and target are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view fields lets the view tree be freed while the activity object may still
        // be referenced.
        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.qdTv = null;
        target.zdTv = null;
        target.ydhTv = null;
        target.hwmcTv = null;
        target.hwzzTv = null;
        target.hwylTv = null;
        target.hwkdTv = null;
        target.ysjlTv = null;
        target.ysjgTv = null;
        target.mRatingBarw = null;
        target.evalueContent = null;
        target.btPj = null;

        // After this, the binding holds nothing and cannot be reused.
        this.target = null;
    }
}
