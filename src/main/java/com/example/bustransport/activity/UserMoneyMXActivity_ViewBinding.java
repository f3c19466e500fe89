/*
 * Looks up nine required views in a given root view and stores each in the matching field of the
 * target activity, then sets those fields back to null on unbind. The constructor must run after a
 * layout containing all nine ids is in place. Unbind may run only once, because a second call
 * finds the target already null and throws.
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

public class UserMoneyMXActivity_ViewBinding<T extends UserMoneyMXActivity> implements Unbinder {
  protected T target;

  /**
   * Each Utils.findRequiredViewAsType call fails right here if its id is absent or the view is not
   * the named class. The quoted text names the field in that failure message.
   */
  public UserMoneyMXActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbar_back_img'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.slayout = Utils.findRequiredViewAsType(source, R.id.slayout, "field 'slayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.rela_layout = Utils.findRequiredViewAsType(source, R.id.rela_layout, "field 'rela_layout'", RelativeLayout.class);
    target.zt_layout = Utils.findRequiredViewAsType(source, R.id.zt_layout, "field 'zt_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.data_layout = null;
    target.avi = null;
    target.slayout = null;
    target.listview = null;
    target.total_money = null;
    target.rela_layout = null;
    target.zt_layout = null;

    // Dropping the reference last lets the activity be collected and arms the check above for any
    // later call.
    this.target = null;
  }
}
