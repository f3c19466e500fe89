/*
 * Binds the checkbox, the row layout and eight text views of a usermoney_mxs row to a
 * UserMoneyMXSAdapter.ViewHolder, and clears them in unbind. ButterKnife.bind finds this class
 * through the holder's binary name with _ViewBinding appended, hence the dollar sign.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class UserMoneyMXSAdapter$ViewHolder_ViewBinding<T extends UserMoneyMXSAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public UserMoneyMXSAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws while binding and names
    // the quoted field, so usermoney_mxs must contain all ten ids.
    target.isChoose = Utils.findRequiredViewAsType(source, R.id.isChoose, "field 'isChoose'", CheckBox.class);
    target.mx_start = Utils.findRequiredViewAsType(source, R.id.mx_start, "field 'mx_start'", TextView.class);
    target.mx_stop = Utils.findRequiredViewAsType(source, R.id.mx_stop, "field 'mx_stop'", TextView.class);
    target.mx_yNumber = Utils.findRequiredViewAsType(source, R.id.mx_yNumber, "field 'mx_yNumber'", TextView.class);
    target.mx_hNumber = Utils.findRequiredViewAsType(source, R.id.mx_hNumber, "field 'mx_hNumber'", TextView.class);
    target.mx_car = Utils.findRequiredViewAsType(source, R.id.mx_car, "field 'mx_car'", TextView.class);
    target.mx_weight = Utils.findRequiredViewAsType(source, R.id.mx_weight, "field 'mx_weight'", TextView.class);
    target.mx_phoneNumber = Utils.findRequiredViewAsType(source, R.id.mx_phoneNumber, "field 'mx_phoneNumber'", TextView.class);
    target.mx_sRmb = Utils.findRequiredViewAsType(source, R.id.mx_sRmb, "field 'mx_sRmb'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; the first call sets target to null, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to the row's views.
    target.isChoose = null;
    target.mx_start = null;
    target.mx_stop = null;
    target.mx_yNumber = null;
    target.mx_hNumber = null;
    target.mx_car = null;
    target.mx_weight = null;
    target.mx_phoneNumber = null;
    target.mx_sRmb = null;
    target.layout = null;

    this.target = null;
  }
}
