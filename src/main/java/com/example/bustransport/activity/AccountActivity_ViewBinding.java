/*
 * Connects AccountActivity's six view fields (toolbar, data layout, spinner, refresh layout and
 * list) to views looked up by id in the source view. unbind sets them back to null and releases
 * the target, after which the binding cannot be used again.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  public AccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws, and the quoted
    // field name appears in the message.
    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbar_back_img'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.slayout = Utils.findRequiredViewAsType(source, R.id.slayout, "field 'slayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.data_layout = null;
    target.avi = null;
    target.slayout = null;
    target.listview = null;

    this.target = null;
  }
}
