/*
 * Binds the name, phone and state text views of a DriverBindingAdapter row holder by id lookups in
 * the inflated row, and unbind later sets those three fields back to null, once only.
 */
package com.example.bustransport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class DriverBindingAdapter$ViewHolder_ViewBinding<T extends DriverBindingAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DriverBindingAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        // bdTv is the view the adapter fills with the driver's state label.
        target.bdTv = Utils.findRequiredViewAsType(source, R.id.bd_tv, "field 'bdTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameTv = null;
        target.phoneTv = null;
        target.bdTv = null;

        this.target = null;
    }
}
