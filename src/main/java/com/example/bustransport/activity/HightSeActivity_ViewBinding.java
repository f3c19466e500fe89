/*
 * Binds the views of a HightSeActivity layout to the activity's fields, and clears those fields
 * again when unbound. The constructor stores the target, then looks up each view in the source
 * view by id. Each lookup goes through Butterknife's Utils, which throws if a required view is
 * absent or has a different type. unbind() nulls every field and the stored target, so it may run
 * only once after construction; a second call throws.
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
 * T is bounded by HightSeActivity so the constructor can write that activity's view fields
 * directly, including for a subclass of it.
 */
public class HightSeActivity_ViewBinding<T extends HightSeActivity> implements Unbinder {

    /**
     * Stays non-null from construction until unbind(); unbind() uses null here to detect that it
     * has already run.
     */
    protected T target;

    /**
     * source is the view hierarchy that is searched for each id; it must already contain every id
     * listed below, or construction fails partway through.
     */
    public HightSeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // fakeStatusBar is taken as a plain View with no cast, so any view type with this id is
        // accepted.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        // The string argument names the field in the exception message that Butterknife throws
        // when this id is missing or has the wrong type.
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.qydImg = Utils.findRequiredViewAsType(source, R.id.qyd_img, "field 'qydImg'", ImageView.class);
        target.right1BackImg = Utils.findRequiredViewAsType(source, R.id.right1_back_img, "field 'right1BackImg'", ImageView.class);
        target.mddImg = Utils.findRequiredViewAsType(source, R.id.mdd_img, "field 'mddImg'", ImageView.class);
        target.right2BackImg = Utils.findRequiredViewAsType(source, R.id.right2_back_img, "field 'right2BackImg'", ImageView.class);
        target.hwmxImg = Utils.findRequiredViewAsType(source, R.id.hwmx_img, "field 'hwmxImg'", ImageView.class);
        target.kssjImg = Utils.findRequiredViewAsType(source, R.id.kssj_img, "field 'kssjImg'", ImageView.class);
        target.right3BackImg = Utils.findRequiredViewAsType(source, R.id.right3_back_img, "field 'right3BackImg'", ImageView.class);
        target.qxImg = Utils.findRequiredViewAsType(source, R.id.qx_img, "field 'qxImg'", ImageView.class);
        target.right4BackImg = Utils.findRequiredViewAsType(source, R.id.right4_back_img, "field 'right4BackImg'", ImageView.class);
        target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
        target.start_add = Utils.findRequiredViewAsType(source, R.id.start_add, "field 'start_add'", RelativeLayout.class);
        target.sfd_tv = Utils.findRequiredViewAsType(source, R.id.sfd_tv, "field 'sfd_tv'", TextView.class);
        target.stop_add = Utils.findRequiredViewAsType(source, R.id.stop_add, "field 'stop_add'", RelativeLayout.class);
        target.mdd_tv = Utils.findRequiredViewAsType(source, R.id.mdd_tv, "field 'mdd_tv'", TextView.class);
        // shop_what is the only EditText here; the other text fields are TextViews.
        target.shop_what = Utils.findRequiredViewAsType(source, R.id.shop_what, "field 'shop_what'", EditText.class);
        target.start_car = Utils.findRequiredViewAsType(source, R.id.start_car, "field 'start_car'", RelativeLayout.class);
        target.up_car_time = Utils.findRequiredViewAsType(source, R.id.up_car_time, "field 'up_car_time'", TextView.class);
        target.start_carType = Utils.findRequiredViewAsType(source, R.id.start_carType, "field 'start_carType'", RelativeLayout.class);
        target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: after the first call target is null, so this throws
        // instead of failing on a null field write.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views, so the activity no
        // longer keeps them alive after unbinding.
        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.qydImg = null;
        target.right1BackImg = null;
        target.mddImg = null;
        target.right2BackImg = null;
        target.hwmxImg = null;
        target.kssjImg = null;
        target.right3BackImg = null;
        target.qxImg = null;
        target.right4BackImg = null;
        target.btOk = null;
        target.start_add = null;
        target.sfd_tv = null;
        target.stop_add = null;
        target.mdd_tv = null;
        target.shop_what = null;
        target.start_car = null;
        target.up_car_time = null;
        target.start_carType = null;
        target.car_type = null;

        // Clearing target last makes any later unbind() fail at the guard above.
        this.target = null;
    }
}
