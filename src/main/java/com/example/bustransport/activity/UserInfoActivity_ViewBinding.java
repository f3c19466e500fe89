/*
 * Connects UserInfoActivity's view fields to the views in its layout. The constructor looks up
 * each view by id in source and assigns it to the matching field, and unbind sets every one back
 * to null. The type parameter lets the same binding serve any subclass of UserInfoActivity.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Held only from construction until unbind, which nulls it.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has another type.
   * The quoted field name is what its error message reports.
   */
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.uesrHead = Utils.findRequiredViewAsType(source, R.id.uesr_head, "field 'uesrHead'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", TextView.class);
    target.userCardZ = Utils.findRequiredViewAsType(source, R.id.user_card_z, "field 'userCardZ'", SimpleDraweeView.class);
    target.userCardF = Utils.findRequiredViewAsType(source, R.id.user_card_f, "field 'userCardF'", SimpleDraweeView.class);
    target.userQymc = Utils.findRequiredViewAsType(source, R.id.user_qymc, "field 'userQymc'", TextView.class);
    target.userQyfr = Utils.findRequiredViewAsType(source, R.id.user_qyfr, "field 'userQyfr'", TextView.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.yyzz, "field 'yyzz'", SimpleDraweeView.class);
    target.yezzLayout = Utils.findRequiredViewAsType(source, R.id.yezz_layout, "field 'yezzLayout'", RelativeLayout.class);
    target.dlysxkz = Utils.findRequiredViewAsType(source, R.id.dlysxkz, "field 'dlysxkz'", SimpleDraweeView.class);
    target.userXkzh = Utils.findRequiredViewAsType(source, R.id.user_xkzh, "field 'userXkzh'", TextView.class);
    target.userAdre = Utils.findRequiredViewAsType(source, R.id.user_adre, "field 'userAdre'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.uesrHead = null;
    target.userName = null;
    target.userCard = null;
    target.userCardZ = null;
    target.userCardF = null;
    target.userQymc = null;
    target.userQyfr = null;
    target.yyzz = null;
    target.yezzLayout = null;
    target.dlysxkz = null;
    target.userXkzh = null;
    target.userAdre = null;

    // Clearing target drops the reference to the activity and arms the check above for any later
    // call.
    this.target = null;
  }
}
