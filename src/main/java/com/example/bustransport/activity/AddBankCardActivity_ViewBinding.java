/*
 * Finds the six widgets of the add-card form in the root view, assigns them to the activity's
 * fields, and nulls them again on unbind, which works only once.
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

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * A missing view, or one of the wrong class, makes ButterKnife throw with the quoted field named
   * in the message.
   */
  public AddBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbar_back_img'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.bank_username = Utils.findRequiredViewAsType(source, R.id.bank_username, "field 'bank_username'", EditText.class);
    target.bank_usernumber = Utils.findRequiredViewAsType(source, R.id.bank_usernumber, "field 'bank_usernumber'", EditText.class);
    target.bank_userpass = Utils.findRequiredViewAsType(source, R.id.bank_userpass, "field 'bank_userpass'", EditText.class);
    target.bank_usernext = Utils.findRequiredViewAsType(source, R.id.bank_usernext, "field 'bank_usernext'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.bank_username = null;
    target.bank_usernumber = null;
    target.bank_userpass = null;
    target.bank_usernext = null;

    // Set last so the check above catches any later unbind.
    this.target = null;
  }
}
