/*
 * Finds each widget of the add-bank screen in the given root view and stores it in the matching
 * field of the target activity, then nulls those fields again on unbind. The constructor must run
 * before the activity reads any of these fields. unbind works once per binding, since a second
 * call finds target already null and throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * The type parameter accepts AddBankActivity or any subclass, and its fields are assigned
 * directly, so they cannot be private.
 */
public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Every lookup is required: if source has no view with that id, or the view is not of the
   * requested class, ButterKnife throws, and the quoted field text appears in its error message.
   */
  public AddBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'mToolbarInperentTv'", TextView.class);
    target.mToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'mToolbarBackImg'", LinearLayout.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mScanningImg = Utils.findRequiredViewAsType(source, R.id.scanning_img, "field 'mScanningImg'", ImageView.class);
    target.mCardtypeLayout = Utils.findRequiredViewAsType(source, R.id.cardtype_layout, "field 'mCardtypeLayout'", LinearLayout.class);
    target.mCardnameLayout = Utils.findRequiredViewAsType(source, R.id.cardname_layout, "field 'mCardnameLayout'", LinearLayout.class);
    target.mCardnameAdressLayout = Utils.findRequiredViewAsType(source, R.id.cardname_adress_layout, "field 'mCardnameAdressLayout'", LinearLayout.class);
    target.mBankUsernext = Utils.findRequiredViewAsType(source, R.id.bank_usernext, "field 'mBankUsernext'", Button.class);
      // Lookups run in the order written, so a failed lookup stops the constructor and leaves the
      // later fields unset.
      target.layoutbank_name=Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'layoutbank_name'", RelativeLayout.class);
    target.bankname_edt=Utils.findRequiredViewAsType(source, R.id.bank_name_edt, "field 'bankname_edt'", TextView.class);
    target.mBankUsername = Utils.findRequiredViewAsType(source, R.id.bank_username, "field 'mBankUsername'", EditText.class);
      target.yhh_edt=Utils.findRequiredViewAsType(source, R.id.yh_h_edt, "field 'yhh_edt'", EditText.class);
    target.mBankUsernumber = Utils.findRequiredViewAsType(source, R.id.bank_usernumber, "field 'mBankUsernumber'", TextView.class);
      target.bankphone_edt=Utils.findRequiredViewAsType(source, R.id.bank_phone_edt, "field 'bankphone_edt'", TextView.class);
    target.mBankUserpass = Utils.findRequiredViewAsType(source, R.id.bank_userpass, "field 'mBankUserpass'", EditText.class);

    target.mBankCardType = Utils.findRequiredViewAsType(source, R.id.bank_card_type, "field 'mBankCardType'", TextView.class);
    target.mBankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'mBankCardName'", TextView.class);
    target.mBankAdressName = Utils.findRequiredViewAsType(source, R.id.bank_adress_name, "field 'mBankAdressName'", TextView.class);
    target.mAdressTv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'mAdressTv'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call reaches this point with target null, so unbinding twice throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to the view tree once unbinding
    // runs.
    target.mToolbarInperentTv = null;
    target.mToolbarBackImg = null;
    target.mToolbarTitleTv = null;
    target.mToolbarRightTv = null;
    target.mScanningImg = null;
    target.mCardtypeLayout = null;
    target.mCardnameLayout = null;
    target.mCardnameAdressLayout = null;
    target.mBankUsernext = null;
    target.layoutbank_name=null;
    target.bankname_edt=null;
    target.mBankUsername = null;
    target.yhh_edt=null;
    target.mBankUsernumber = null;
    target.bankphone_edt=null;
    target.mBankUserpass = null;

    target.mBankCardType = null;
    target.mBankCardName = null;
    target.mBankAdressName = null;
    target.mAdressTv = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
