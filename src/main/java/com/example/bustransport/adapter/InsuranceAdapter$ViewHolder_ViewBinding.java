/*
 * Binds the insurance row holder to its views. The constructor finds twelve TextViews, a Button
 * and a RelativeLayout by id in the row and stores them in the holder. Unbind clears all fourteen
 * fields and the stored holder. The constructor runs first, then unbind at most once.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class InsuranceAdapter$ViewHolder_ViewBinding<T extends InsuranceAdapter.ViewHolder> implements Unbinder {
  /**
   * Null once unbind has run, and the check in unbind depends on that.
   */
  protected T target;

  public InsuranceAdapter$ViewHolder_ViewBinding(T target, View source) {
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
    // The class argument is checked too. If xz_btn is not a Button, or layout is not a
    // RelativeLayout, binding fails with an exception naming the field.
    target.xzBtn = Utils.findRequiredViewAsType(source, R.id.xz_btn, "field 'xzBtn'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws.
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
    target.layout = null;

    this.target = null;
  }
}
