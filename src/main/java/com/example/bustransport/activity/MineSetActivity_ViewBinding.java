/*
 * Wires the settings screen's views into a MineSetActivity instance and clears them again. The
 * constructor looks up each view by its layout id inside source and assigns it to the matching
 * field of target, and unbind sets those same fields back to null. Utils.findRequiredView and
 * findRequiredViewAsType fail when an id is absent or the view has another class, so the layout
 * must contain every id listed here with the stated widget types.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class MineSetActivity_ViewBinding<T extends MineSetActivity> implements Unbinder {
  protected T target;

  /**
   * The target's view fields hold real views only between this constructor and unbind, so activity
   * code that reads them has to run in that window.
   */
  public MineSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", RelativeLayout.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    target.clauseIcon = Utils.findRequiredViewAsType(source, R.id.clause_icon, "field 'clauseIcon'", RelativeLayout.class);
    target.clearIcon = Utils.findRequiredViewAsType(source, R.id.clear_icon, "field 'clearIcon'", RelativeLayout.class);
    target.privacyIcon = Utils.findRequiredViewAsType(source, R.id.privacy_icon, "field 'privacyIcon'", RelativeLayout.class);
    // complaintsIcon is bound as an ImageView, while the other rows are RelativeLayouts, so the
    // view with this id in the layout must be an ImageView or construction fails.
    target.complaintsIcon = Utils.findRequiredViewAsType(source, R.id.complaints_icon, "field 'complaintsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, this check turns a second unbind on the same
    // binding into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.accountNumber = null;
    target.aboutUs = null;
    target.clauseIcon = null;
    target.clearIcon = null;
    target.privacyIcon = null;
    target.complaintsIcon = null;

    this.target = null;
  }
}
