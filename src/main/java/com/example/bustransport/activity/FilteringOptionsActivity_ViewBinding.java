/*
 * Looks up the filter screen's views in a root view, stores them in the activity's fields and
 * clears them again on unbind. The fields are non-null from construction until unbind. unbind
 * clears every field the constructor set and then the target, so only the first unbind on a
 * binding succeeds.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * Binds the views of FilteringOptionsActivity (activity_filtering_options). Every lookup is
 * required, so a missing id or a view of another type throws while the activity is bound. The
 * activity sets its own click listeners.
 */
public class FilteringOptionsActivity_ViewBinding<T extends FilteringOptionsActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks this binding as spent.
     */
    protected T target;

    /**
     * Each lookup searches the source tree by id and assigns the view it finds to the matching
     * field on target.
     */
    public FilteringOptionsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The status bar spacer is read as a plain View, so its class is not checked; every other
        // lookup here also checks the view's class.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.regionLayout = Utils.findRequiredViewAsType(source, R.id.filter_region_layout, "field 'regionLayout'", RelativeLayout.class);
        target.regionTv = Utils.findRequiredViewAsType(source, R.id.filter_region_tv, "field 'regionTv'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.filter_type_layout, "field 'typeLayout'", RelativeLayout.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.filter_type_tv, "field 'typeTv'", TextView.class);
        target.lengthLayout = Utils.findRequiredViewAsType(source, R.id.filter_length_layout, "field 'lengthLayout'", RelativeLayout.class);
        target.lengthTv = Utils.findRequiredViewAsType(source, R.id.filter_length_tv, "field 'lengthTv'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.filter_ok_btn, "field 'okBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the view references lets the view tree be released even if the activity object
        // outlives it.
        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.regionLayout = null;
        target.regionTv = null;
        target.typeLayout = null;
        target.typeTv = null;
        target.lengthLayout = null;
        target.lengthTv = null;
        target.okBtn = null;

        // Clearing the target arms the guard above for any later call.
        this.target = null;
    }
}
