/*
 * Binds the bank-card unbinding screen's seven view fields to views found by id in a source view,
 * and nulls them on unbind; unbind works only once, since a second call finds target null and
 * throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UnbindBankCardActivity_ViewBinding<T extends UnbindBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any of these ids or holding a view of another
   * class makes construction throw, leaving the fields assigned before it set.
   */
  public UnbindBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbar_back_img'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", SimpleDraweeView.class);
    target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bankCardName'", TextView.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", TextView.class);
    target.unbindCard = Utils.findRequiredViewAsType(source, R.id.unbind_card, "field 'unbindCard'", TextView.class);
    target.bankPhoneNumber = Utils.findRequiredViewAsType(source, R.id.bank_phoneNumber, "field 'bankPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.bankIcon = null;
    target.bankCardName = null;
    target.bankCardNum = null;
    target.unbindCard = null;
    target.bankPhoneNumber = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
