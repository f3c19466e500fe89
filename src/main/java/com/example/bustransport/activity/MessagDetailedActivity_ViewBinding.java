/*
 * Binds MessagDetailedActivity's four view fields by id from the source view through required,
 * type-checked lookups. unbind nulls those fields and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class MessagDetailedActivity_ViewBinding <T extends MessagDetailedActivity> implements Unbinder {
  protected T target;

  public MessagDetailedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.mDetailed_time = Utils.findRequiredViewAsType(source, R.id.mDetailed_time, "field 'mDetailed_time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.mDetailed_time = null;
    target.content = null;

    this.target = null;
  }
}
