/*
 * Attaches the ImageActivity views to its fields, and detaches them again. The constructor looks
 * up each field by id in the source view through Butterknife's Utils, which throws when an id is
 * missing or holds a view of another type. unbind() nulls those fields and the stored target. It
 * must run at most once per binding, because a second call hits the null check and throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageActivity_ViewBinding<T extends ImageActivity> implements Unbinder {

    protected T target;

    /**
     * Assigns the image view first and then the toolbar views; because a failed lookup throws,
     * fields after the failing one stay unassigned.
     */
    public ImageActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mInsuranceSdv = Utils.findRequiredViewAsType(source, R.id.insurance_sdv, "field 'mInsuranceSdv'", SimpleDraweeView.class);
        target.mToolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'mToolbarInperentTv'", TextView.class);
        target.mToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'mToolbarBackImg'", LinearLayout.class);
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", TextView.class);
        target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind(), so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mInsuranceSdv = null;
        target.mToolbarInperentTv = null;
        target.mToolbarBackImg = null;
        target.mToolbarTitleTv = null;
        target.mToolbarRightTv = null;

        // Dropping the target completes the unbind and arms the guard above against repeated
        // calls.
        this.target = null;
    }
}
