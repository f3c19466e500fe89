/*
 * Binds the authentication screen's view fields: the constructor looks up each id in the source
 * view and stores the result in the matching field of the target activity, and unbind() later sets
 * all those fields back to null. The two calls must come in that order, and unbind() works only
 * once. After it runs, the binding holds no reference to the activity.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonageAuthenticationActivity_ViewBinding<T extends PersonageAuthenticationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect a second call.
   */
  protected T target;

  /**
   * Each lookup throws at once if the id is missing from source or the view cannot be cast to the
   * requested class, so a layout lacking any of these ids fails at bind time, not on first use.
   * The quoted string only names the field in that error message.
   */
  public PersonageAuthenticationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Uses findRequiredView without a class, so the result is a plain View and no cast is checked.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.qyNameEdt = Utils.findRequiredViewAsType(source, R.id.qy_name_edt, "field 'qyNameEdt'", EditText.class);
    target.sqrTv = Utils.findRequiredViewAsType(source, R.id.sqr_tv, "field 'sqrTv'", TextView.class);
    // Checked against TextView, not EditText, so the declared field type must be TextView or a
    // supertype for this assignment to compile.
    target.sqrEdt = Utils.findRequiredViewAsType(source, R.id.sqr_edt, "field 'sqrEdt'", TextView.class);
    target.dlysTv = Utils.findRequiredViewAsType(source, R.id.dlys_tv, "field 'dlysTv'", TextView.class);
    target.dlysImg = Utils.findRequiredViewAsType(source, R.id.dlys_img, "field 'dlysImg'", SimpleDraweeView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.addAddressLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addAddressLayout'", LinearLayout.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.dlysxkzzhEdt = Utils.findRequiredViewAsType(source, R.id.dlysxkzzh_edt, "field 'dlysxkzzhEdt'", EditText.class);
    target.xxaddressLayout = Utils.findRequiredViewAsType(source, R.id.xxaddress_layout, "field 'xxaddressLayout'", RelativeLayout.class);
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.czLayouty = Utils.findRequiredViewAsType(source, R.id.cz_layouty, "field 'czLayouty'", RelativeLayout.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", LinearLayout.class);
    target.cyzgzTv = Utils.findRequiredViewAsType(source, R.id.cyzgz_tv, "field 'cyzgzTv'", TextView.class);
    target.cyzgzImg = Utils.findRequiredViewAsType(source, R.id.cyzgz_img, "field 'cyzgzImg'", SimpleDraweeView.class);
    target.xbTv = Utils.findRequiredViewAsType(source, R.id.xb_tv, "field 'xbTv'", TextView.class);
    target.xbXzTv = Utils.findRequiredViewAsType(source, R.id.xb_xz_tv, "field 'xbXzTv'", TextView.class);
    target.xbLayout = Utils.findRequiredViewAsType(source, R.id.xb_layout, "field 'xbLayout'", RelativeLayout.class);
    // These assignments follow the same pattern as the lines above; only their spacing differs.
    target.sfzimg=Utils.findRequiredViewAsType(source, R.id.sfz_img, "field 'sfzimg'", SimpleDraweeView.class);
    target.sfzfimg=Utils.findRequiredViewAsType(source, R.id.sfzf_img, "field 'sfzfimg'", SimpleDraweeView.class);
    target.xsimg=Utils.findRequiredViewAsType(source, R.id.xs_img, "field 'xsimg'", SimpleDraweeView.class);
    target.yunsimg=Utils.findRequiredViewAsType(source, R.id.yuns_img, "field 'yunsimg'", SimpleDraweeView.class);
    // The id is rc_hz_img while the field is rchz_img; the error text uses the field name, so a
    // failure here points to rchz_img.
    target.rchz_img=Utils.findRequiredViewAsType(source, R.id.rc_hz_img, "field 'rchz_img'", SimpleDraweeView.class);
    target.xyiimg=Utils.findRequiredViewAsType(source, R.id.xyi_img, "field 'xyiimg'", SimpleDraweeView.class);
    target.czlayouty_ju=Utils.findRequiredViewAsType(source, R.id.cz_layouty_ju, "field 'czlayouty_ju'", RelativeLayout.class);
    target.addtv_ju=Utils.findRequiredViewAsType(source, R.id.add_tv_ju, "field 'addtv_ju'", TextView.class);
  }

  /**
   * Clears every field set in the constructor, so the activity no longer references views from
   * this layout after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.nameTv = null;
    target.qyNameEdt = null;
    target.sqrTv = null;
    target.sqrEdt = null;
    target.dlysTv = null;
    target.dlysImg = null;
    target.addressTv = null;
    target.nextBtn = null;
    target.addAddressLayout = null;
    target.addTv = null;
    target.dlysxkzzhEdt = null;
    target.xxaddressLayout = null;
    target.name1Tv = null;
    target.czLayouty = null;
    target.personLayout = null;
    target.cyzgzTv = null;
    target.cyzgzImg = null;
    target.xbTv = null;
    target.xbXzTv = null;
    target.xbLayout = null;
    target.sfzimg = null;
    target.sfzfimg = null;
    target.xsimg = null;
    target.yunsimg = null;
    target.rchz_img = null;
    target.xyiimg = null;
    target.czlayouty_ju = null;
    target.addtv_ju = null;
    // Clearing the binding's own reference last is what makes the check above fire on any later
    // call.
    this.target = null;
  }
}
