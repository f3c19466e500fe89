/*
 * Wires the six view fields of a RealWailAdapter.ViewHolder to an inflated group row and clears
 * them on unbind. The fields include the NoScrollListView myList that holds the nested route list.
 * Each lookup requires a view of the stated class at the given id. unbind works once: it sets
 * target to null before clearing the fields, so a second call throws.
 */
package com.example.bustransport.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.example.bustransport.view.NoScrollListView;

public class RealWailAdapter$ViewHolder_ViewBinding<T extends RealWailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RealWailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.realDate = Utils.findRequiredViewAsType(source, R.id.real_date, "field 'realDate'", TextView.class);
    target.realNum = Utils.findRequiredViewAsType(source, R.id.real_num, "field 'realNum'", TextView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", TextView.class);
    target.realWeight = Utils.findRequiredViewAsType(source, R.id.real_weight, "field 'realWeight'", TextView.class);
    // The view at this id must be a NoScrollListView, the type the holder declares for myList.
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.realDate = null;
    target.realNum = null;
    target.realPrice = null;
    target.realWeight = null;
    target.myList = null;
  }
}
