/*
 * Binds the five views of a select_car_item_layout row to the fields of a
 * SelectCarAdapter.ViewHolder, and clears them again in unbind. ButterKnife.bind finds this class
 * from the holder's binary name plus _ViewBinding, which is why the name contains a dollar sign.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class SelectCarAdapter$ViewHolder_ViewBinding<T extends SelectCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectCarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws while binding, and
    // the error names the quoted field.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.ccdTv = Utils.findRequiredViewAsType(source, R.id.ccd_tv, "field 'ccdTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.shztTv = Utils.findRequiredViewAsType(source, R.id.shzt_tv, "field 'shztTv'", TextView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numberTv = null;
    target.ccdTv = null;
    target.typeTv = null;
    target.shztTv = null;
    target.mainLl = null;

    this.target = null;
  }
}
