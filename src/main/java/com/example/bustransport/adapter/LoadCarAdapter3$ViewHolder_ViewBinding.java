/*
 * Wires a LoadCarAdapter3.ViewHolder to the views of one inflated row and later detaches them. The
 * constructor looks up each holder field by its resource id inside the given row view and casts it
 * to the declared widget type. unbind then nulls those same fields and the stored target.
 * ButterKnife.bind, called from the holder's constructor, creates this binding, so the lookups run
 * once per inflated row.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class LoadCarAdapter3$ViewHolder_ViewBinding<T extends LoadCarAdapter3.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
   * source or the view is not of the stated class. The row layout must therefore contain all
   * fifteen ids with matching widget types.
   */
  public LoadCarAdapter3$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sfdTv = Utils.findRequiredViewAsType(source, R.id.sfd_tv, "field 'sfdTv'", TextView.class);
    target.mddTv = Utils.findRequiredViewAsType(source, R.id.mdd_tv, "field 'mddTv'", TextView.class);
    target.ydhTv = Utils.findRequiredViewAsType(source, R.id.ydh_tv, "field 'ydhTv'", TextView.class);
    target.hdhTv = Utils.findRequiredViewAsType(source, R.id.hdh_tv, "field 'hdhTv'", TextView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    target.jdsjTv = Utils.findRequiredViewAsType(source, R.id.jdsj_tv, "field 'jdsjTv'", TextView.class);
    target.djTv = Utils.findRequiredViewAsType(source, R.id.dj_tv, "field 'djTv'", TextView.class);
    target.bxType = Utils.findRequiredViewAsType(source, R.id.bx_type, "field 'bxType'", TextView.class);
    target.bxBdh = Utils.findRequiredViewAsType(source, R.id.bx_bdh, "field 'bxBdh'", TextView.class);
    target.bxNumber = Utils.findRequiredViewAsType(source, R.id.bx_number, "field 'bxNumber'", TextView.class);
    target.xzBtn = Utils.findRequiredViewAsType(source, R.id.xz_btn, "field 'xzBtn'", Button.class);
    target.stausTv = Utils.findRequiredViewAsType(source, R.id.staus_tv, "field 'stausTv'", TextView.class);
    target.itemClick = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'itemClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sfdTv = null;
    target.mddTv = null;
    target.ydhTv = null;
    target.hdhTv = null;
    target.cphTv = null;
    target.ysjlTv = null;
    target.lxfsTv = null;
    target.jdsjTv = null;
    target.djTv = null;
    target.bxType = null;
    target.bxBdh = null;
    target.bxNumber = null;
    target.xzBtn = null;
    target.stausTv = null;
    target.itemClick = null;

    // Dropping the target reference is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
