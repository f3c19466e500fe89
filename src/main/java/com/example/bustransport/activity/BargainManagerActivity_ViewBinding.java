/*
 * Binds ten views of the contract list layout into BargainManagerActivity's fields and clears them
 * again. The constructor looks up each id in source and checks its class, throwing if a view is
 * missing or of another type. unbind nulls the same ten fields and the stored target, so a second
 * call throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class BargainManagerActivity_ViewBinding<T extends BargainManagerActivity> implements Unbinder {
    protected T target;

    /**
     * The activity's initData and listeners dereference these fields, so binding must be complete
     * before they run.
     */
    public BargainManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar,"field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source,R.id.toolbar_inperent_tv,"field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source,R.id.toolbar_back_img,"field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source,R.id.toolbar_title_tv,"field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source,R.id.toolbar_right_tv,"field 'toolbarRightTv'", TextView.class);
        target.im = Utils.findRequiredViewAsType(source,R.id.im,"field 'im'", ImageView.class);
        target.zwsjLayout = Utils.findRequiredViewAsType(source,R.id.zwsj_layout,"field 'zwsjLayout'", RelativeLayout.class);
        target.htLv = Utils.findRequiredViewAsType(source,R.id.ht_lv,"field 'htLv'", ListView.class);
        // slayout is read from R.id.goods_refresh, an id whose name differs from the field's.
        target.slayout = Utils.findRequiredViewAsType(source,R.id.goods_refresh,"field 'slayout'", SmartRefreshLayout.class);
        target.avi = Utils.findRequiredViewAsType(source,R.id.avi,"field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeat call, since the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.im = null;
        target.zwsjLayout = null;
        target.htLv = null;
        target.slayout = null;
        target.avi = null;
        // Cleared last; after this, any code in the activity that reaches these fields finds them
        // null.
        this.target = null;
    }
}
