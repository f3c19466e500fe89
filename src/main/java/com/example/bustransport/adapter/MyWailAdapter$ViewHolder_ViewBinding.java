/*
 * Links a MyWailAdapter.ViewHolder to the eleven views of one mywail_list_item row and clears them
 * on unbind. The constructor looks up each field by resource id and casts it to the declared
 * widget type; unbind nulls every field and then the target.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class MyWailAdapter$ViewHolder_ViewBinding<T extends MyWailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyWailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent or the widget type
    // differs.
    target.sfdTv = Utils.findRequiredViewAsType(source, R.id.sfd_tv, "field 'sfdTv'", TextView.class);
    target.mddTv = Utils.findRequiredViewAsType(source, R.id.mdd_tv, "field 'mddTv'", TextView.class);
    target.ydhTv = Utils.findRequiredViewAsType(source, R.id.ydh_tv, "field 'ydhTv'", TextView.class);
    target.hdhTv = Utils.findRequiredViewAsType(source, R.id.hdh_tv, "field 'hdhTv'", TextView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    target.jdsjTv = Utils.findRequiredViewAsType(source, R.id.jdsj_tv, "field 'jdsjTv'", TextView.class);
    // The field fbsj is filled from the view with id dj_tv, not fbsj_tv; the next line binds
    // fbsj_tv to fbsjTv.
    target.fbsj = Utils.findRequiredViewAsType(source, R.id.dj_tv, "field 'fbsj'", TextView.class);
    target.fbsjTv = Utils.findRequiredViewAsType(source, R.id.fbsj_tv, "field 'fbsjTv'", TextView.class);
    // type_btn is looked up as a TextView, matching its declared type in the holder.
    target.type_btn = Utils.findRequiredViewAsType(source, R.id.type_btn, "field 'type_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sfdTv = null;
    target.mddTv = null;
    target.ydhTv = null;
    target.hdhTv = null;
    target.cphTv = null;
    target.ysjlTv = null;
    target.lxfsTv = null;
    target.jdsjTv = null;
    target.fbsj = null;
    target.fbsjTv = null;
    target.type_btn = null;

    this.target = null;
  }
}
