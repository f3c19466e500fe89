/*
 * Connects the views of activity_set_trans_pwd to the fields of a SetTransPwdActivity by id, and
 * unbind clears them again. A missing view, or one of the wrong type, makes the constructor fail
 * with a message naming the field. After unbind the target is null, so a second call throws.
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

public class SetTransPwdActivity_ViewBinding<T extends SetTransPwdActivity> implements Unbinder {
  protected T target;

  public SetTransPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'mToolbarInperentTv'", TextView.class);
    target.mToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'mToolbarBackImg'", LinearLayout.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    // progressClick reads both password inputs, mTransPwdEt and mTransPwdEts, and compares them.
    target.mTransPwdEt = Utils.findRequiredViewAsType(source, R.id.trans_pwd_et, "field 'mTransPwdEt'", EditText.class);
    target.mTransPwdEts = Utils.findRequiredViewAsType(source, R.id.trans_pwd_ets, "field 'mTransPwdEts'", EditText.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarInperentTv = null;
    target.mToolbarBackImg = null;
    target.mToolbarTitleTv = null;
    target.mToolbarRightTv = null;
    target.mTransPwdEt = null;
    target.mTransPwdEts = null;
    target.mNextBtn = null;

    this.target = null;
  }
}
