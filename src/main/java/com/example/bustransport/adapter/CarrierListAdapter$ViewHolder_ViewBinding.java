/*
 * Binds a CarrierListAdapter row holder's name, phone and state text views and its main
 * LinearLayout, each found by id in the inflated row. unbind clears the four fields and then drops
 * the target, so the same binding cannot be released twice.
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

public class CarrierListAdapter$ViewHolder_ViewBinding<T extends CarrierListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarrierListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // mainLl is the view the adapter tags with the position and uses as the tap target.
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.phone = null;
    target.type = null;
    target.mainLl = null;

    this.target = null;
  }
}
