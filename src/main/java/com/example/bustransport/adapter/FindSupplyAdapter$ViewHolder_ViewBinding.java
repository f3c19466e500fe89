/*
 * Binds the eleven views of a FindSupplyAdapter row holder, ten text views and one Button, by
 * looking each up by id in the inflated row and assigning it to the matching holder field. unbind
 * nulls the same eleven fields and drops the target, so the holder stops referring to the row's
 * views, and a second call throws.
 */
package com.example.bustransport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class FindSupplyAdapter$ViewHolder_ViewBinding<T extends FindSupplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindSupplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a row layout missing any of these ids, or holding a view of
    // another class there, throws at bind time.
    target.qdTv = Utils.findRequiredViewAsType(source, R.id.qd_tv, "field 'qdTv'", TextView.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    target.hwdhTv = Utils.findRequiredViewAsType(source, R.id.hwdh_tv, "field 'hwdhTv'", TextView.class);
    target.hwmcTv = Utils.findRequiredViewAsType(source, R.id.hwmc_tv, "field 'hwmcTv'", TextView.class);
    target.hwzlTv = Utils.findRequiredViewAsType(source, R.id.hwzl_tv, "field 'hwzlTv'", TextView.class);
    target.hwylTv = Utils.findRequiredViewAsType(source, R.id.hwyl_tv, "field 'hwylTv'", TextView.class);
    target.hwkdTv = Utils.findRequiredViewAsType(source, R.id.hwkd_tv, "field 'hwkdTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.ysjgTv = Utils.findRequiredViewAsType(source, R.id.ysjg_tv, "field 'ysjgTv'", TextView.class);
    target.fbrqTv = Utils.findRequiredViewAsType(source, R.id.fbrq_tv, "field 'fbrqTv'", TextView.class);
    // The Button is the row's only tap target; the adapter tags it with the row position and
    // listens on it.
    target.fhBtn = Utils.findRequiredViewAsType(source, R.id.fh_btn, "field 'fhBtn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind cannot run twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qdTv = null;
    target.zdTv = null;
    target.hwdhTv = null;
    target.hwmcTv = null;
    target.hwzlTv = null;
    target.hwylTv = null;
    target.hwkdTv = null;
    target.ysjlTv = null;
    target.ysjgTv = null;
    target.fbrqTv = null;
    // Every field set in the constructor is cleared here, so a field added to the holder needs a
    // line in both places.
    target.fhBtn = null;

    this.target = null;
  }
}
