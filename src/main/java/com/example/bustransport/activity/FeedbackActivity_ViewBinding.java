/*
 * Binds FeedbackActivity's toolbar, input fields and submit button to views of an inflated layout
 * by resource id, and releases them in unbind. Each lookup is required and typed, so a missing or
 * mismatched view throws during construction. unbind nulls every field it set and then its target,
 * so only the first call succeeds.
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

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  public FeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Unlike the other toolbar screens, no fake_status_bar view is bound here, so this layout need
    // not contain one.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.infoEdt = Utils.findRequiredViewAsType(source, R.id.info_edt, "field 'infoEdt'", EditText.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.fkBtn = Utils.findRequiredViewAsType(source, R.id.fk_btn, "field 'fkBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.infoEdt = null;
    target.tishi = null;
    target.phoneEdt = null;
    target.fkBtn = null;

    // Clearing target lets the guard in unbind reject a repeated call.
    this.target = null;
  }
}
