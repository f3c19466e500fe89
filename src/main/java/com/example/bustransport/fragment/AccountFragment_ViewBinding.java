/*
 * Binds AccountFragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up six ids in source with Utils.findRequiredViewAsType, which throws if a view
 * is missing or has another type, and stores the views directly in the target's package-private
 * fields. unbind nulls the same fields, so the fragment must not use them afterwards.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  public AccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.money_list = Utils.findRequiredViewAsType(source, R.id.money_list, "field 'money_list'", LinearLayout.class);
    target.bankcard_manage = Utils.findRequiredViewAsType(source, R.id.bankcard_manage, "field 'bankcard_manage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.money_list = null;
    target.bankcard_manage = null;

    this.target = null;
  }
}
