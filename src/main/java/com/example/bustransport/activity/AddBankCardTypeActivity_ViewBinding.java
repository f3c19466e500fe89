/*
 * Connects the view fields of an AddBankCardTypeActivity to views in a given hierarchy and later
 * clears them. The constructor looks up each field's view by id, casts it to the field's type and
 * stores it on the target. unbind then sets every one of those fields to null and drops the
 * target.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class AddBankCardTypeActivity_ViewBinding<T extends AddBankCardTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is missing from
   * source or the view has another type. The description string names the field in that error.
   */
  public AddBankCardTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbar_back_img'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.cardtype_layout = Utils.findRequiredViewAsType(source, R.id.cardtype_layout, "field 'cardtype_layout'", LinearLayout.class);
    target.bank_card_type = Utils.findRequiredViewAsType(source, R.id.bank_card_type, "field 'bank_card_type'", TextView.class);
    target.cardname_layout = Utils.findRequiredViewAsType(source, R.id.cardname_layout, "field 'cardname_layout'", LinearLayout.class);
    target.bank_card_name = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bank_card_name'", TextView.class);
    target.bank_card_num = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bank_card_num'", EditText.class);
    target.cardnameAdressLayout = Utils.findRequiredViewAsType(source, R.id.cardname_adress_layout, "field 'cardnameAdressLayout'", LinearLayout.class);
    target.bankAdressName = Utils.findRequiredViewAsType(source, R.id.bank_adress_name, "field 'bankAdressName'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'adressTv'", EditText.class);
    target.bank_usernext = Utils.findRequiredViewAsType(source, R.id.bank_usernext, "field 'bank_usernext'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here rather than quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.cardtype_layout = null;
    target.bank_card_type = null;
    target.cardname_layout = null;
    target.bank_card_name = null;
    target.bank_card_num = null;
    target.cardnameAdressLayout = null;
    target.bankAdressName = null;
    target.adressTv = null;
    target.bank_usernext = null;

    // Dropping the reference means this binder no longer holds the activity.
    this.target = null;
  }
}
