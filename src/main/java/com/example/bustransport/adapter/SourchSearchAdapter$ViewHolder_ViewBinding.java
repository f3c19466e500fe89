/*
 * Binds the eight text views and the button of a sourch_item row to the fields of a
 * SourchSearchAdapter.ViewHolder, and sets them to null again in unbind. ButterKnife.bind finds
 * this class through the holder's binary name with _ViewBinding appended, so the dollar sign in
 * the name is needed.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class SourchSearchAdapter$ViewHolder_ViewBinding<T extends SourchSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SourchSearchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws during binding, and
    // the quoted field name appears in the message.
    target.hwdhTv = Utils.findRequiredViewAsType(source, R.id.hwdh_tv, "field 'hwdhTv'", TextView.class);
    target.hwmcTv = Utils.findRequiredViewAsType(source, R.id.hwmc_tv, "field 'hwmcTv'", TextView.class);
    target.hwzlTv = Utils.findRequiredViewAsType(source, R.id.hwzl_tv, "field 'hwzlTv'", TextView.class);
    target.hwylTv = Utils.findRequiredViewAsType(source, R.id.hwyl_tv, "field 'hwylTv'", TextView.class);
    target.hwkdTv = Utils.findRequiredViewAsType(source, R.id.hwkd_tv, "field 'hwkdTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.ysjgTv = Utils.findRequiredViewAsType(source, R.id.ysjg_tv, "field 'ysjgTv'", TextView.class);
    target.fbrqTv = Utils.findRequiredViewAsType(source, R.id.fbrq_tv, "field 'fbrqTv'", TextView.class);
    target.fhBtn = Utils.findRequiredViewAsType(source, R.id.fh_btn, "field 'fhBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hwdhTv = null;
    target.hwmcTv = null;
    target.hwzlTv = null;
    target.hwylTv = null;
    target.hwkdTv = null;
    target.ysjlTv = null;
    target.ysjgTv = null;
    target.fbrqTv = null;
    target.fhBtn = null;

    this.target = null;
  }
}
