/*
 * Binds and later releases the five view fields of a RealWailAdapte02.ViewHolder: the layout_02
 * container and the four route text views. The constructor finds each view by id and expected type
 * in the source row. unbind clears them once and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.example.bustransport.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class RealWailAdapte02$ViewHolder_ViewBinding<T extends RealWailAdapte02.ViewHolder> implements Unbinder {
  /**
   * Set to null before the fields are cleared, so a repeated unbind is caught by the null check.
   */
  protected T target;

  @UiThread
  public RealWailAdapte02$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_02 = Utils.findRequiredViewAsType(source, R.id.layout_02, "field 'layout_02'", LinearLayout.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
    target.realNumTv = Utils.findRequiredViewAsType(source, R.id.real_num_tv, "field 'realNumTv'", TextView.class);
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
    target.realWeightTv = Utils.findRequiredViewAsType(source, R.id.real_weight_tv, "field 'realWeightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_02 = null;
    target.realNameTv = null;
    target.realNumTv = null;
    target.realPriceTv = null;
    target.realWeightTv = null;
  }
}
