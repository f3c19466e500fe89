/*
 * Looks up each view that BindBankCardCodeActivity uses by resource id, stores it in the matching
 * package-private field, and sets those fields back to null on unbind.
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

public class BindBankCardCodeActivity_ViewBinding<T extends BindBankCardCodeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each lookup requires the view to exist in source with the stated class; the quoted field name
   * only labels the error raised when it does not.
   */
  public BindBankCardCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbar_back_img'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.bankcard_phone = Utils.findRequiredViewAsType(source, R.id.bankcard_phone, "field 'bankcard_phone'", TextView.class);
    target.bankcard_phone_code = Utils.findRequiredViewAsType(source, R.id.bankcard_phone_code, "field 'bankcard_phone_code'", EditText.class);
    target.bank_usernext = Utils.findRequiredViewAsType(source, R.id.bank_usernext, "field 'bank_usernext'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is treated as misuse and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.bankcard_phone = null;
    target.bankcard_phone_code = null;
    target.bank_usernext = null;

    this.target = null;
  }
}
