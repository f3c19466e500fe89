/*
 * Binds EvaluateManagerActivity's toolbar, tab strip and pager fields from an inflated layout by
 * resource id, and loads its tab titles from a string-array resource. unbind clears only the view
 * fields and the stored target, so a second call throws.
 */
package com.example.bustransport.activity;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.flyco.tablayout.SlidingTabLayout;

public class EvaluateManagerActivity_ViewBinding<T extends EvaluateManagerActivity> implements Unbinder {
  protected T target;

  public EvaluateManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.tabbarLogin = Utils.findRequiredViewAsType(source, R.id.tabbar_login, "field 'tabbarLogin'", SlidingTabLayout.class);
    target.loginViewpager = Utils.findRequiredViewAsType(source, R.id.login_viewpager, "field 'loginViewpager'", ViewPager.class);

    // The resources come from source's context, so mtitles is resolved for the current
    // configuration, such as the device locale, instead of using the literal array declared in the
    // activity.
    Resources res = source.getResources();
    target.mtitles = res.getStringArray(R.array.evaluation_array);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // mtitles is not cleared here; it holds plain strings, not views, and keeps the values loaded
    // at bind time.
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.tabbarLogin = null;
    target.loginViewpager = null;

    this.target = null;
  }
}
