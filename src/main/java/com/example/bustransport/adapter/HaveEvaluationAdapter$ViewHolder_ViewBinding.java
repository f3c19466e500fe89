/*
 * Wires the row widgets of the evaluated-list holder. The constructor looks up eleven views by id
 * in the row and stores them in the holder's fields, and unbind clears those fields and the stored
 * holder. The constructor must run before any field is read, and unbind may run only once.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class HaveEvaluationAdapter$ViewHolder_ViewBinding<T extends HaveEvaluationAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. Unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  public HaveEvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the layout must contain all eleven views.
    target.qdTv = Utils.findRequiredViewAsType(source, R.id.qd_tv, "field 'qdTv'", TextView.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    target.ydhTv = Utils.findRequiredViewAsType(source, R.id.ydh_tv, "field 'ydhTv'", TextView.class);
    target.hwmcTv = Utils.findRequiredViewAsType(source, R.id.hwmc_tv, "field 'hwmcTv'", TextView.class);
    target.mRatingBarw = Utils.findRequiredViewAsType(source, R.id.mRatingBarw, "field 'mRatingBarw'", RatingBar.class);
    target.qdTv2 = Utils.findRequiredViewAsType(source, R.id.qd_tv2, "field 'qdTv2'", TextView.class);
    target.zdTv2 = Utils.findRequiredViewAsType(source, R.id.zd_tv2, "field 'zdTv2'", TextView.class);
    target.ydhTv2 = Utils.findRequiredViewAsType(source, R.id.ydh_tv2, "field 'ydhTv2'", TextView.class);
    target.hwmcTv2 = Utils.findRequiredViewAsType(source, R.id.hwmc_tv2, "field 'hwmcTv2'", TextView.class);
    target.mRatingBarw2 = Utils.findRequiredViewAsType(source, R.id.mRatingBarw2, "field 'mRatingBarw2'", RatingBar.class);
    target.shop_num = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shop_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qdTv = null;
    target.zdTv = null;
    target.ydhTv = null;
    target.hwmcTv = null;
    target.mRatingBarw = null;
    target.qdTv2 = null;
    target.zdTv2 = null;
    target.ydhTv2 = null;
    target.hwmcTv2 = null;
    target.mRatingBarw2 = null;
    target.shop_num = null;

    this.target = null;
  }
}
