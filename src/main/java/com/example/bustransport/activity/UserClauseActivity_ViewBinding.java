/*
 * Connects a UserClauseActivity to its back button, title and WebView, then releases them. The
 * constructor looks up each id inside source and assigns the typed view to target. unbind nulls
 * those fields and the target, so it works only once per binding.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class UserClauseActivity_ViewBinding<T extends UserClauseActivity> implements Unbinder {
  protected T target;

  public UserClauseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.clause_webview, "field 'myWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call sees the cleared target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.myWebView = null;

    this.target = null;
  }
}
