/*
 * Connects an UpdateTransactionActivity to the views of its inflated layout and later releases
 * them. The constructor finds each view by id inside source and stores it in the matching field of
 * target. unbind sets those fields and the stored target back to null, so each binding can be
 * unbound only once.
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

public class UpdateTransactionActivity_ViewBinding<T extends UpdateTransactionActivity> implements Unbinder {
  protected T target;

  public UpdateTransactionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    // The submit button is looked up under its own id, transaction_pwd_btn. A missing or wrongly
    // typed view makes this lookup throw, naming the quoted field.
    target.transactionPwdBtn = Utils.findRequiredViewAsType(source, R.id.transaction_pwd_btn, "field 'transactionPwdBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after target was cleared throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.newPwdEt = null;
    target.confirmPwdEt = null;
    target.transactionPwdBtn = null;

    this.target = null;
  }
}
