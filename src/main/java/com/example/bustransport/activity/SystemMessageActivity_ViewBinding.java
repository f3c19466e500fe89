/*
 * Copies four views from the SystemMessageActivity layout into that activity's fields, and clears
 * them again on unbind. The constructor looks up each id under source and casts the view to the
 * field's type. ButterKnife's findRequiredViewAsType throws if a view is missing, and it names the
 * field using the description string. unbind nulls every field and the stored target.
 */
package com.example.bustransport.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  public SystemMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.messge_tlayout = Utils.findRequiredViewAsType(source, R.id.messge_tlayout, "field 'messge_tlayout'", TabLayout.class);
    target.message_pager = Utils.findRequiredViewAsType(source, R.id.message_pager, "field 'message_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call fails here instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.messge_tlayout = null;
    target.message_pager = null;

    this.target = null;
  }
}
