/*
 * Fills the nine view fields of TransCodeActivity from its layout and clears them on unbind. Each
 * lookup finds the id under source and casts the view to the field's type. ButterKnife throws if a
 * view is missing, and it names the field using the description string. unbind nulls the same
 * fields and the stored target, so the binding no longer holds the views.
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

public class TransCodeActivity_ViewBinding<T extends TransCodeActivity> implements Unbinder {
  protected T target;

  public TransCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails the whole binding here in the constructor,
    // before the activity uses any field.
    target.mToolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'mToolbarInperentTv'", TextView.class);
    target.mToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'mToolbarBackImg'", LinearLayout.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mOldPhoneTv = Utils.findRequiredViewAsType(source, R.id.old_phone_tv, "field 'mOldPhoneTv'", EditText.class);
    target.mYzmTv = Utils.findRequiredViewAsType(source, R.id.yzm_tv, "field 'mYzmTv'", TextView.class);
    target.mPhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.phone_code_et, "field 'mPhoneCodeEt'", EditText.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    target.mPhoneNextBtn = Utils.findRequiredViewAsType(source, R.id.phone_next_btn, "field 'mPhoneNextBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarInperentTv = null;
    target.mToolbarBackImg = null;
    target.mToolbarTitleTv = null;
    target.mToolbarRightTv = null;
    target.mOldPhoneTv = null;
    target.mYzmTv = null;
    target.mPhoneCodeEt = null;
    target.mCodeTv = null;
    target.mPhoneNextBtn = null;

    this.target = null;
  }
}
