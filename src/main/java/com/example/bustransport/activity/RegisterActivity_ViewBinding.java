/*
 * Binds RegisterActivity's view fields: the constructor looks up each id in the source view,
 * checks its class and assigns it to the matching field on the activity. unbind() sets every one
 * of them back to null and then drops the activity. It must be called once, after construction.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * A missing id or a view of the wrong class throws during this constructor, so the activity
   * never sees some fields set while others are left unbound.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns an untyped View, so only the id's presence is checked.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.registerUsernameImg = Utils.findRequiredViewAsType(source, R.id.register_username_img, "field 'registerUsernameImg'", ImageView.class);
    target.registerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", EditText.class);
    target.registerCodeImg = Utils.findRequiredViewAsType(source, R.id.register_code_img, "field 'registerCodeImg'", ImageView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    target.yzmBtn = Utils.findRequiredViewAsType(source, R.id.yzm_btn, "field 'yzmBtn'", Button.class);
    target.loginPasswordImg = Utils.findRequiredViewAsType(source, R.id.login_password_img, "field 'loginPasswordImg'", ImageView.class);
    target.loginPasswordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'loginPasswordEdt'", EditText.class);
    target.qrPasswordImg = Utils.findRequiredViewAsType(source, R.id.qr_password_img, "field 'qrPasswordImg'", ImageView.class);
    target.qrPasswordEdt = Utils.findRequiredViewAsType(source, R.id.qr_password_edt, "field 'qrPasswordEdt'", EditText.class);
    // The checkbox's class is checked here; the activity reads it later through isChecked() before
    // registering.
    target.gxCheck = Utils.findRequiredViewAsType(source, R.id.gx_check, "field 'gxCheck'", CheckBox.class);
    target.registerXyTv = Utils.findRequiredViewAsType(source, R.id.register_xy_tv, "field 'registerXyTv'", TextView.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws IllegalStateException, because target was already
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls each field bound in the constructor so the activity stops referencing this layout's
    // views.
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.registerUsernameImg = null;
    target.registerPhoneEdt = null;
    target.registerCodeImg = null;
    target.codeEdt = null;
    target.yzmBtn = null;
    target.loginPasswordImg = null;
    target.loginPasswordEdt = null;
    target.qrPasswordImg = null;
    target.qrPasswordEdt = null;
    target.gxCheck = null;
    target.registerXyTv = null;
    target.btRegister = null;

    // Dropping the activity reference last is what the null check above relies on for later calls.
    this.target = null;
  }
}
