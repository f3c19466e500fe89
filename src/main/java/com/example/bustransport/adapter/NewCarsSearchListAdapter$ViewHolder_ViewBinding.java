/*
 * Binds a NewCarsSearchListAdapter.ViewHolder to one row. The constructor finds the image view,
 * four text views and the main layout by id in source and writes them into the holder. unbind
 * nulls the same six fields and drops the target so the holder stops referencing the row's views.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewCarsSearchListAdapter$ViewHolder_ViewBinding<T extends NewCarsSearchListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewCarsSearchListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if R.id.head_img is absent or is not a SimpleDraweeView, and it names
    // field 'headImg' in the message; the five lookups below behave the same way.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", SimpleDraweeView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.ccdTv = Utils.findRequiredViewAsType(source, R.id.ccd_tv, "field 'ccdTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.shztTv = Utils.findRequiredViewAsType(source, R.id.shzt_tv, "field 'shztTv'", TextView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.numberTv = null;
    target.ccdTv = null;
    target.typeTv = null;
    target.shztTv = null;
    target.mainLl = null;

    this.target = null;
  }
}
