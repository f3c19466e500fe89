/*
 * Connects CarrierMessageFragment's annotated views and badge buttons to an inflated layout, and
 * clears them on unbind. The constructor resolves each id against the source view with a type
 * check. unbind nulls those fields and then forgets the fragment, so it can run only once.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * Keeps the fragment between binding and unbind.
 */
public class CarrierMessageFragment_ViewBinding<T extends CarrierMessageFragment> implements Unbinder {
  protected T target;

  public CarrierMessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type fails at bind time, naming the field given in quotes.
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.system_message = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'system_message'", LinearLayout.class);
    target.activity_message = Utils.findRequiredViewAsType(source, R.id.activity_message, "field 'activity_message'", LinearLayout.class);
    target.notred_system_num = Utils.findRequiredViewAsType(source, R.id.notred_system_num, "field 'notred_system_num'", Button.class);
    target.notred_act__num = Utils.findRequiredViewAsType(source, R.id.notred_act__num, "field 'notred_act__num'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.system_message = null;
    target.activity_message = null;
    target.notred_system_num = null;
    target.notred_act__num = null;

    // Dropping the target is what the check above relies on.
    this.target = null;
  }
}
