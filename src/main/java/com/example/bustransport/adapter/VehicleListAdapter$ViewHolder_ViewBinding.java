/*
 * Fills the five view fields of a VehicleListAdapter row holder from a row view, and clears them
 * again in unbind. The constructor finds each field by its id in the source view and checks the
 * view's type. unbind sets the same fields to null and then drops the target.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class VehicleListAdapter$ViewHolder_ViewBinding<T extends VehicleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VehicleListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so vehicle_lv_layout must contain all five ids with matching view
    // types.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.ccdTv = Utils.findRequiredViewAsType(source, R.id.ccd_tv, "field 'ccdTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.shztTv = Utils.findRequiredViewAsType(source, R.id.shzt_tv, "field 'shztTv'", TextView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numberTv = null;
    target.ccdTv = null;
    target.typeTv = null;
    target.shztTv = null;
    target.mainLl = null;

    this.target = null;
  }
}
