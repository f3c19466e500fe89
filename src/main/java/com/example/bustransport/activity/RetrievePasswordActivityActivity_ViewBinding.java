/*
 * Butter Knife binding for the password-reset screen. The constructor finds each view by id in the
 * inflated source view and writes it into the activity's matching field, and unbind nulls those
 * fields again. It must run before the activity's listener and data setup use these fields, since
 * that code dereferences them without null checks.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class RetrievePasswordActivityActivity_ViewBinding<T extends RetrievePasswordActivityActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. A missing id, or a view of another class than requested, throws
   * IllegalStateException carrying the field description. Layout changes must therefore be
   * mirrored here and in the activity's fields.
   */
  public RetrievePasswordActivityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView skips the type check, so any kind of view may stand under fake_status_bar.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.forgetPhoneImg = Utils.findRequiredViewAsType(source, R.id.forget_phone_img, "field 'forgetPhoneImg'", ImageView.class);
    target.forgetPhoneEdt = Utils.findRequiredViewAsType(source, R.id.forget_phone_edt, "field 'forgetPhoneEdt'", EditText.class);
    target.forgetCodeImg = Utils.findRequiredViewAsType(source, R.id.forget_code_img, "field 'forgetCodeImg'", ImageView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // These ids must match the cases in the activity's progressClick switch, or their clicks go
    // unhandled.
    target.yzmBtn = Utils.findRequiredViewAsType(source, R.id.yzm_btn, "field 'yzmBtn'", Button.class);
    target.newUsernameImg = Utils.findRequiredViewAsType(source, R.id.new_username_img, "field 'newUsernameImg'", ImageView.class);
    target.newPasswordEdt = Utils.findRequiredViewAsType(source, R.id.new_password_edt, "field 'newPasswordEdt'", EditText.class);
    target.affirmImg = Utils.findRequiredViewAsType(source, R.id.affirm_img, "field 'affirmImg'", ImageView.class);
    target.affirmEdt = Utils.findRequiredViewAsType(source, R.id.affirm_edt, "field 'affirmEdt'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.retrieveLoginTv = Utils.findRequiredViewAsType(source, R.id.retrieve_login_tv, "field 'retrieveLoginTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling releases the view references; the activity must not touch these fields afterwards.
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.forgetPhoneImg = null;
    target.forgetPhoneEdt = null;
    target.forgetCodeImg = null;
    target.codeEdt = null;
    target.yzmBtn = null;
    target.newUsernameImg = null;
    target.newPasswordEdt = null;
    target.affirmImg = null;
    target.affirmEdt = null;
    target.nextBtn = null;
    target.retrieveLoginTv = null;

    this.target = null;
  }
}
