/*
 * Binds a NewDriverAdapter.ViewHolder to one driver row. The constructor finds three text views
 * and the main layout by id in source and stores them in the holder. unbind clears those four
 * fields and the target, and it throws if it is called again.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class NewDriverAdapter$ViewHolder_ViewBinding<T extends NewDriverAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewDriverAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.name is missing or is not a TextView; the string gives the field name used in
    // that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.phone = null;
    target.type = null;
    target.mainLl = null;

    this.target = null;
  }
}
