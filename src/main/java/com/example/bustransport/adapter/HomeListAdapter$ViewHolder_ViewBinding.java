/*
 * Connects the waybill row holder to its views. The constructor finds eleven TextViews by id in
 * the row and assigns them to the holder, and unbind nulls them along with the stored holder.
 * Construction comes first, and unbind is allowed once.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class HomeListAdapter$ViewHolder_ViewBinding<T extends HomeListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and null afterwards.
   */
  protected T target;

  public HomeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw an exception naming the field,
    // so every id must exist in the row layout.
    target.provenance = Utils.findRequiredViewAsType(source, R.id.provenance, "field 'provenance'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", TextView.class);
    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.mines = Utils.findRequiredViewAsType(source, R.id.mines, "field 'mines'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throwing here makes a repeated unbind visible instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.provenance = null;
    target.destination = null;
    target.orderno = null;
    target.waybill = null;
    target.name = null;
    target.weight = null;
    target.mines = null;
    target.distance = null;
    target.price = null;
    target.time = null;
    target.type = null;

    this.target = null;
  }
}
