/*
 * Binds the four views of a CarrierAdapter row holder: three text views and the clickable
 * LinearLayout, each looked up by id in the inflated row. unbind nulls all four fields so the
 * holder no longer refers to the row's views, and it may run only once.
 */
package com.example.bustransport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class CarrierAdapter$ViewHolder_ViewBinding<T extends CarrierAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CarrierAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.carrier_name = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrier_name'", TextView.class);
        target.carrier_person_name = Utils.findRequiredViewAsType(source, R.id.carrier_person_name, "field 'carrier_person_name'", TextView.class);
        target.carrier_phone = Utils.findRequiredViewAsType(source, R.id.carrier_phone, "field 'carrier_phone'", TextView.class);
        // The layout is the view CarrierAdapter later tags with the row position and listens on.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carrier_name = null;
        target.carrier_person_name = null;
        target.carrier_phone = null;
        target.layout = null;

        this.target = null;
    }
}
