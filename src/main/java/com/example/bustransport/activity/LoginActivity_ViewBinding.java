/*
 * Connects the view fields of LoginActivity to the inflated layout and later releases them. The
 * constructor looks up each id in the source view, checks its type and assigns the view to the
 * matching field on the target. unbind nulls those same fields and drops the target, so each
 * binding can be released once.
 */
package com.example.bustransport.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if an id is missing from the layout or names a
    // view of another type; the string argument is the field description used in that error.
    target.usernameImg = Utils.findRequiredViewAsType(source, R.id.username_img, "field 'usernameImg'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.passwordImg = Utils.findRequiredViewAsType(source, R.id.password_img, "field 'passwordImg'", ImageView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.newRegisterTv = Utils.findRequiredViewAsType(source, R.id.new_register_tv, "field 'newRegisterTv'", TextView.class);
    target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
    target.cysRudiobtn = Utils.findRequiredViewAsType(source, R.id.cys_rudiobtn, "field 'cysRudiobtn'", RadioButton.class);
    target.cyrRudiobtn = Utils.findRequiredViewAsType(source, R.id.cyr_rudiobtn, "field 'cyrRudiobtn'", RadioButton.class);
    target.shipmasterTv = Utils.findRequiredViewAsType(source, R.id.shipmaster_tv, "field 'shipmasterTv'", TextView.class);
    target.typeRedio = Utils.findRequiredViewAsType(source, R.id.type_redio, "field 'typeRedio'", RadioGroup.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameImg = null;
    target.phoneEdt = null;
    target.passwordImg = null;
    target.passwordEdt = null;
    target.btLogin = null;
    target.newRegisterTv = null;
    target.forgetPasswordTv = null;
    target.cysRudiobtn = null;
    target.cyrRudiobtn = null;
    target.shipmasterTv = null;
    target.typeRedio = null;
    target.checkBox1 = null;

    // Clearing target last is what makes the null check above recognise a finished unbind.
    this.target = null;
  }
}
