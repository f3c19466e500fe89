/*
 * Wires the carrier detail layout into a CarrierInformActivity's view fields and later releases
 * them. The constructor resolves fourteen ids against the source view, checking each view's class,
 * and assigns the results directly. unbind sets the same fourteen fields back to null and forgets
 * the target. The field names and view types here have to match the activity's declarations, and
 * the ids have to exist in whatever layout source holds.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class CarrierInformActivity_ViewBinding<T extends CarrierInformActivity> implements Unbinder {
    protected T target;

    public CarrierInformActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class, and the quoted
        // field text names the culprit in that error, so a layout mismatch surfaces at bind time
        // rather than as a later null.
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.carrier_name = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrier_name'", TextView.class);
        target.carrier_call = Utils.findRequiredViewAsType(source, R.id.carrier_call, "field 'carrier_call'", LinearLayout.class);
        target.carrier_iphone = Utils.findRequiredViewAsType(source, R.id.carrier_iphone, "field 'carrier_iphone'", TextView.class);
        target.carrier_capName = Utils.findRequiredViewAsType(source, R.id.carrier_capName, "field 'carrier_capName'", TextView.class);
        target.carrier_address = Utils.findRequiredViewAsType(source, R.id.carrier_address, "field 'carrier_address'", TextView.class);
        target.carrier_addDetail = Utils.findRequiredViewAsType(source, R.id.carrier_addDetail, "field 'carrier_addDetail'", TextView.class);
        target.carrier_permit = Utils.findRequiredViewAsType(source, R.id.carrier_permit, "field 'carrier_permit'", TextView.class);
        target.carrier_papers = Utils.findRequiredViewAsType(source, R.id.carrier_papers, "field 'carrier_papers'", TextView.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", ImageView.class);
        target.carrier_cars = Utils.findRequiredViewAsType(source, R.id.carrier_cars, "field 'carrier_cars'", TextView.class);
        target.carrier_cartype = Utils.findRequiredViewAsType(source, R.id.carrier_cartype, "field 'carrier_cartype'", TextView.class);
        target.carrier_remove = Utils.findRequiredViewAsType(source, R.id.carrier_remove, "field 'carrier_remove'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throwing on a null target makes a repeated unbind an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.carrier_name = null;
        target.carrier_call = null;
        target.carrier_iphone = null;
        target.carrier_capName = null;
        target.carrier_address = null;
        target.carrier_addDetail = null;
        target.carrier_permit = null;
        target.carrier_papers = null;
        target.callPhone = null;
        target.carrier_cars = null;
        target.carrier_cartype = null;
        target.carrier_remove = null;

        // Dropping the reference lets the activity be collected even if this binder object is
        // kept.
        this.target = null;
    }
}
