/*
 * Binds the checkbox, the row layout and eleven text views of a usermoney_mx row to the fields of
 * a UserMoneyMXAdapter.ViewHolder, and clears them in unbind. ButterKnife.bind finds this class
 * from the holder's binary name plus _ViewBinding, which explains the dollar sign. The constructor
 * runs once for each inflated row, when the adapter creates a new holder.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class UserMoneyMXAdapter$ViewHolder_ViewBinding<T extends UserMoneyMXAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public UserMoneyMXAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All lookups are required: a missing id or a view of another type throws while binding, with
    // the quoted field name in the message. So the layout must contain every one of these ids.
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
    target.yklx = Utils.findRequiredViewAsType(source, R.id.yklx, "field 'yklx'", TextView.class);
    target.ykkh = Utils.findRequiredViewAsType(source, R.id.ykkh, "field 'ykkh'", TextView.class);
    target.ykdkj = Utils.findRequiredViewAsType(source, R.id.ykdkj, "field 'ykdkj'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null stops the holder from referencing the row's views after unbind.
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
    target.yklx = null;
    target.ykkh = null;
    target.ykdkj = null;

    this.target = null;
  }
}
