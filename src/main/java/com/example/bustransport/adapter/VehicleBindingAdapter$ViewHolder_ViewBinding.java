/*
 * Fills the five view fields of a VehicleBindingAdapter row holder from a row view, and clears
 * them again in unbind. The constructor finds each field by its id in the source view and checks
 * the view's type. unbind sets the same fields to null and then drops the target.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class VehicleBindingAdapter$ViewHolder_ViewBinding<T extends VehicleBindingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VehicleBindingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all five ids with matching view
    // types.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ccTv = Utils.findRequiredViewAsType(source, R.id.cc_tv, "field 'ccTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.bdTv = Utils.findRequiredViewAsType(source, R.id.bd_tv, "field 'bdTv'", TextView.class);
    target.binlayout = Utils.findRequiredViewAsType(source, R.id.binlayout, "field 'binlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.ccTv = null;
    target.typeTv = null;
    target.bdTv = null;
    target.binlayout = null;

    this.target = null;
  }
}
