/*
 * Connects MoreActivity's toolbar and its four option rows to the views of the inflated layout,
 * and detaches them again. Each lookup fails during construction when the id is missing or the
 * view is not of the requested class, so the layout must provide fake_status_bar, the four toolbar
 * ids and the four row ids with these types. unbind nulls the same fields and then its own target
 * reference, so a second call throws IllegalStateException.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  public MoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // These four rows get click listeners in MoreActivity.initListener, so they must be bound
    // before that method runs.
    target.updateVersion = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'updateVersion'", RelativeLayout.class);
    target.shareFrind = Utils.findRequiredViewAsType(source, R.id.share_frind, "field 'shareFrind'", RelativeLayout.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", RelativeLayout.class);
    target.complaints = Utils.findRequiredViewAsType(source, R.id.complaints, "field 'complaints'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.updateVersion = null;
    target.shareFrind = null;
    target.question = null;
    target.complaints = null;

    this.target = null;
  }
}
