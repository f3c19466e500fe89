/*
 * Connects the waybill list screen's toolbar, list, refresh layout, summary rows, email button and
 * popup parent layout to the matching fields of the activity, and nulls them on unbind. All
 * lookups run in the constructor, so every id must exist in the layout with the expected view
 * class before the activity uses these fields.
 */
package com.example.bustransport.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * T is bound to the list activity type; target is kept only between construction and unbind.
 */
public class WailListActivity_ViewBinding<T extends WailListActivity> implements Unbinder {
  protected T target;

  public WailListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.ywcLayout = Utils.findRequiredViewAsType(source, R.id.ywc_layout, "field 'ywcLayout'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.sftjDetailList = Utils.findRequiredViewAsType(source, R.id.sftj_detail_list, "field 'sftjDetailList'", RecyclerView.class);
    // The field slayout is bound to the view with id refreshLayout, so renaming either side must
    // keep this mapping; the activity attaches its refresh and load-more listeners to this view.
    target.slayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'slayout'", SmartRefreshLayout.class);
    target.waybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybillLayout'", RelativeLayout.class);
    target.sfu_layout = Utils.findRequiredViewAsType(source, R.id.sfu_layout, "field 'sfu_layout'", LinearLayout.class);
    target.sfa_layout = Utils.findRequiredViewAsType(source, R.id.sfa_layout, "field 'sfa_layout'", LinearLayout.class);
    // send_email is the button whose enabled state the activity toggles as waybills are ticked.
    target.send_email = Utils.findRequiredViewAsType(source, R.id.send_email, "field 'send_email'", Button.class);
    target.ydjb_tv = Utils.findRequiredViewAsType(source, R.id.ydjb_tv, "field 'ydjb_tv'", TextView.class);
    target.sf_tv = Utils.findRequiredViewAsType(source, R.id.sf_tv, "field 'sf_tv'", TextView.class);
    target.shifa_tv = Utils.findRequiredViewAsType(source, R.id.shifa_tv, "field 'shifa_tv'", TextView.class);
    // big_layout is the parent the email popup is anchored to when shown centered.
    target.big_layout = Utils.findRequiredViewAsType(source, R.id.big_layout, "field 'big_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.im = null;
    target.ywcLayout = null;
    target.avi = null;
    target.sftjDetailList = null;
    target.slayout = null;
    target.waybillLayout = null;
    target.sfu_layout = null;
    target.sfa_layout = null;
    target.send_email = null;
    target.ydjb_tv = null;
    target.sf_tv = null;
    target.shifa_tv = null;
    target.big_layout = null;

    // Released last so that the check above catches any later call.
    this.target = null;
  }
}
