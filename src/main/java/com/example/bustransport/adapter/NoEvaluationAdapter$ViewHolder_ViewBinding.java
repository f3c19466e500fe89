/*
 * Binds a NoEvaluationAdapter.ViewHolder to one waybill row. The constructor finds ten text views
 * and one button by id in source and writes them into the holder's package-private fields. unbind
 * clears all eleven fields and then the target reference, so the holder no longer references the
 * row's views.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class NoEvaluationAdapter$ViewHolder_ViewBinding<T extends NoEvaluationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NoEvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from the row or has the wrong
    // widget type, and the quoted field name appears in that message. All eleven are required, so
    // the row layout must define every one of these ids.
    target.qdTv = Utils.findRequiredViewAsType(source, R.id.qd_tv, "field 'qdTv'", TextView.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    target.ydhTv = Utils.findRequiredViewAsType(source, R.id.ydh_tv, "field 'ydhTv'", TextView.class);
    target.hwmcTv = Utils.findRequiredViewAsType(source, R.id.hwmc_tv, "field 'hwmcTv'", TextView.class);
    target.hwzzTv = Utils.findRequiredViewAsType(source, R.id.hwzz_tv, "field 'hwzzTv'", TextView.class);
    target.hwylTv = Utils.findRequiredViewAsType(source, R.id.hwyl_tv, "field 'hwylTv'", TextView.class);
    target.hwkdTv = Utils.findRequiredViewAsType(source, R.id.hwkd_tv, "field 'hwkdTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.ysjgTv = Utils.findRequiredViewAsType(source, R.id.ysjg_tv, "field 'ysjgTv'", TextView.class);
    target.fbrqTv = Utils.findRequiredViewAsType(source, R.id.fbrq_tv, "field 'fbrqTv'", TextView.class);
    target.qpjBtn = Utils.findRequiredViewAsType(source, R.id.qpj_btn, "field 'qpjBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qdTv = null;
    target.zdTv = null;
    target.ydhTv = null;
    target.hwmcTv = null;
    target.hwzzTv = null;
    target.hwylTv = null;
    target.hwkdTv = null;
    target.ysjlTv = null;
    target.ysjgTv = null;
    target.fbrqTv = null;
    target.qpjBtn = null;

    // Dropping target here lets a later unbind detect the second call.
    this.target = null;
  }
}
