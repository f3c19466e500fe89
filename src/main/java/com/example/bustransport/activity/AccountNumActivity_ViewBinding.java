/*
 * Connects AccountNumActivity's toolbar views and its three row layouts to views found by id in
 * the source view. On unbind it nulls each of them so the activity no longer references them.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class AccountNumActivity_ViewBinding<T extends AccountNumActivity> implements Unbinder {
  protected T target;

  public AccountNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not the
    // requested class. The quoted string names the field in that error.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.sjhRl = Utils.findRequiredViewAsType(source, R.id.sjh_rl, "field 'sjhRl'", RelativeLayout.class);
    target.dlmmRl = Utils.findRequiredViewAsType(source, R.id.dlmm_rl, "field 'dlmmRl'", RelativeLayout.class);
    target.jymmRl = Utils.findRequiredViewAsType(source, R.id.jymm_rl, "field 'jymmRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.sjhRl = null;
    target.dlmmRl = null;
    target.jymmRl = null;

    this.target = null;
  }
}
