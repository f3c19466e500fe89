/*
 * Wires the password-unbinding screen's nine view fields to views found by id in a source view,
 * and clears them again on unbind. The constructor must run before unbind, and unbind works once:
 * a second call throws because target has been nulled.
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

public class UnBindPwdActivity_ViewBinding<T extends UnBindPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from source
   * or the view is not of the given class, so the layout must hold all nine ids.
   */
  public UnBindPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.oldPhoneTv = Utils.findRequiredViewAsType(source, R.id.old_phone_tv, "field 'oldPhoneTv'", EditText.class);
    target.yzmTv = Utils.findRequiredViewAsType(source, R.id.yzm_tv, "field 'yzmTv'", TextView.class);
    target.phoneCodeEt = Utils.findRequiredViewAsType(source, R.id.phone_code_et, "field 'phoneCodeEt'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.phoneNextBtn = Utils.findRequiredViewAsType(source, R.id.phone_next_btn, "field 'phoneNextBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.oldPhoneTv = null;
    target.yzmTv = null;
    target.phoneCodeEt = null;
    target.codeTv = null;
    target.phoneNextBtn = null;

    // Dropping the reference ends this binding's hold on the activity.
    this.target = null;
  }
}
