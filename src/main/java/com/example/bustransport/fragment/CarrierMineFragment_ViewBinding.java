/*
 * Links CarrierMineFragment's @BindView fields to views in an inflated layout and unlinks them
 * again. The constructor looks up each id in source and fails if a view is missing or of the wrong
 * type. unbind sets the same ten fields to null and then clears the target, so a second call
 * throws.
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

public class CarrierMineFragment_ViewBinding<T extends CarrierMineFragment> implements Unbinder {
  /**
   * Held so that unbind can reach the fragment; null means the bindings are already cleared.
   */
  protected T target;

  public CarrierMineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only feeds the error message that names the field when the view is missing
    // or has the wrong type.
    target.mineSetImg = Utils.findRequiredViewAsType(source, R.id.mine_set_img, "field 'mineSetImg'", ImageView.class);
    target.uesrHead = Utils.findRequiredViewAsType(source, R.id.uesr_head, "field 'uesrHead'", SimpleDraweeView.class);
    target.rzType = Utils.findRequiredViewAsType(source, R.id.rz_type, "field 'rzType'", TextView.class);
    target.rzLayout = Utils.findRequiredViewAsType(source, R.id.rz_layout, "field 'rzLayout'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userMpTv = Utils.findRequiredViewAsType(source, R.id.user_mp_tv, "field 'userMpTv'", TextView.class);
    target.zhuyeLayoutLv = Utils.findRequiredViewAsType(source, R.id.zhuye_layout_lv, "field 'zhuyeLayoutLv'", NoScrollListView.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view_layout, "field 'scrollViewLayout'", ScrollView.class);
    target.btEsc = Utils.findRequiredViewAsType(source, R.id.bt_esc, "field 'btEsc'", Button.class);
    target.swichBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'swichBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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
    target.swichBtn = null;

    this.target = null;
  }
}
