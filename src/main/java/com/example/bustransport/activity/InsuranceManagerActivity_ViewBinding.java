/*
 * Copies five views from a layout into InsuranceManagerActivity's fields and later clears them.
 * ButterKnife's Utils throws if a view is missing or, for typed lookups, has the wrong type.
 * unbind() nulls the same five fields and drops target, so a second call throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class InsuranceManagerActivity_ViewBinding<T extends InsuranceManagerActivity> implements Unbinder {
  protected T target;

  public InsuranceManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView has no class argument because the field is a plain View, so any view type
    // with this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;

    // Setting target to null last makes the guard above catch any repeat call.
    this.target = null;
  }
}
