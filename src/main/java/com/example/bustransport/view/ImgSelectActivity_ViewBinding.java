/*
 * The constructor fills the nine ImgSelectActivity view fields from source, and unbind sets them
 * all back to null. The quoted field descriptions appear only in error messages. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.example.bustransport.view;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * Binds the views of ImgSelectActivity (activity_img_select). Every lookup is required, so a
 * missing id or a view of another type throws while the activity is bound. The activity sets its
 * own click listeners.
 */
public class ImgSelectActivity_ViewBinding<T extends ImgSelectActivity> implements Unbinder {
    /**
     * Held only between construction and unbind, so a used binder keeps no reference to the
     * activity.
     */
    protected T target;

    public ImgSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        // fakeStatusBar is taken as a plain View, so any view type with that id is accepted. Every
        // other field is checked against its class.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.imgGv = Utils.findRequiredViewAsType(source, R.id.img_select_gv, "field 'imgGv'", GridView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.img_select_empty_tv, "field 'emptyTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.img_select_num_tv, "field 'numTv'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.img_select_ok_btn, "field 'okBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.imgGv = null;
        target.emptyTv = null;
        target.numTv = null;
        target.okBtn = null;

        // Clearing target last is what makes a later unbind fail the check above.
        this.target = null;
    }
}
