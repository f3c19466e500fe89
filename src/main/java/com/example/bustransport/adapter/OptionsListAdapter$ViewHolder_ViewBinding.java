/*
 * Connects the nine view fields of an OptionsListAdapter.ViewHolder to the views of an inflated
 * options row and disconnects them again. Each lookup in the constructor must find a view with the
 * given id and type, and the quoted field name is what a failed lookup reports. unbind may run
 * once: it nulls target before clearing the fields, so a second call finds null and throws.
 */
package com.example.bustransport.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class OptionsListAdapter$ViewHolder_ViewBinding<T extends OptionsListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  @UiThread
  public OptionsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.provenance = Utils.findRequiredViewAsType(source, R.id.provenance, "field 'provenance'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.xqLl = Utils.findRequiredViewAsType(source, R.id.xq_ll, "field 'xqLl'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.longs = Utils.findRequiredViewAsType(source, R.id.longs, "field 'longs'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // type2 is the view that OptionsListAdapter makes clickable and tags with the row position.
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provenance = null;
    target.destination = null;
    target.xqLl = null;
    target.type = null;
    target.longs = null;
    target.weight = null;
    target.phone = null;
    target.time = null;
    target.type2 = null;
  }
}
