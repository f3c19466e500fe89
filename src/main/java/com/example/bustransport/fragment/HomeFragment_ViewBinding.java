/*
 * Connects HomeFragment's four view fields to the views of an inflated layout, and disconnects
 * them again. The constructor looks up each required view by ID in source and casts it to the
 * field's type, throwing if a view is missing. unbind nulls the four fields and then the target
 * reference.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.github.wanglu1209.bannerlibrary.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.czImg = Utils.findRequiredViewAsType(source, R.id.cz_img, "field 'czImg'", ImageView.class);
    target.czTv = Utils.findRequiredViewAsType(source, R.id.cz_tv, "field 'czTv'", TextView.class);
    target.czhyLayout = Utils.findRequiredViewAsType(source, R.id.czhy_layout, "field 'czhyLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.czImg = null;
    target.czTv = null;
    target.czhyLayout = null;

    this.target = null;
  }
}
