/*
 * Binds MineFragment's view fields to views in its layout and releases them on unbind. The fields
 * range from the settings icon and user head image to the two buttons and a status-bar
 * placeholder. The constructor looks up each id and casts the result to the field's type, failing
 * when a required view is missing. unbind nulls each field and then the target reference, after
 * which the binder cannot be used again.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.example.bustransport.view.NoScrollListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mineSetImg = Utils.findRequiredViewAsType(source, R.id.mine_set_img, "field 'mineSetImg'", ImageView.class);
    target.uesrHead = Utils.findRequiredViewAsType(source, R.id.uesr_head, "field 'uesrHead'", SimpleDraweeView.class);
    target.rzType = Utils.findRequiredViewAsType(source, R.id.rz_type, "field 'rzType'", TextView.class);
    target.rzLayout = Utils.findRequiredViewAsType(source, R.id.rz_layout, "field 'rzLayout'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userMpTv = Utils.findRequiredViewAsType(source, R.id.user_mp_tv, "field 'userMpTv'", TextView.class);
    // The list is cast to the project's NoScrollListView, so the layout must declare that type for
    // this id or the lookup fails.
    target.zhuyeLayoutLv = Utils.findRequiredViewAsType(source, R.id.zhuye_layout_lv, "field 'zhuyeLayoutLv'", NoScrollListView.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view_layout, "field 'scrollViewLayout'", ScrollView.class);
    target.btEsc = Utils.findRequiredViewAsType(source, R.id.bt_esc, "field 'btEsc'", Button.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Button.class);
    // Bound as a plain View, so no cast or type check is applied to this one.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineSetImg = null;
    target.uesrHead = null;
    target.rzType = null;
    target.rzLayout = null;
    target.userNameTv = null;
    target.userMpTv = null;
    target.zhuyeLayoutLv = null;
    target.scrollViewLayout = null;
    target.btEsc = null;
    target.switchBtn = null;
    target.fake_status_bar = null;

    this.target = null;
  }
}
