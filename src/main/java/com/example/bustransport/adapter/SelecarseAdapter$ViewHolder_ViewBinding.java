/*
 * Looks up the five view fields of a SelecarseAdapter.ViewHolder in an inflated vehicle row by id
 * and type, and clears them on unbind. A missing or wrongly typed view makes the lookup fail, with
 * the field named in the message. unbind runs once, since it nulls target first and a later call
 * throws IllegalStateException.
 */
package com.example.bustransport.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class SelecarseAdapter$ViewHolder_ViewBinding<T extends SelecarseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelecarseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.ccdTv = Utils.findRequiredViewAsType(source, R.id.ccd_tv, "field 'ccdTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.shztTv = Utils.findRequiredViewAsType(source, R.id.shzt_tv, "field 'shztTv'", TextView.class);
    // mainLl is the row container that SelecarseAdapter makes clickable.
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.ccdTv = null;
    target.typeTv = null;
    target.shztTv = null;
    target.mainLl = null;
  }
}
