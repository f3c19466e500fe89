/*
 * Binds the four views of a cancelled waybill group row to CancelWailAdapter.ViewHolder fields by
 * resource id, including the inner NoScrollListView, and clears them on unbind. The constructor
 * looks up and casts each view; unbind nulls the fields and the target, so a second unbind throws.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.example.bustransport.view.NoScrollListView;

public class CancelWailAdapter$ViewHolder_ViewBinding<T extends CancelWailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CancelWailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The layout id cancel_date maps to the field cancelDate; the quoted name is the field's, used
    // in the lookup error.
    target.cancelDate = Utils.findRequiredViewAsType(source, R.id.cancel_date, "field 'cancelDate'", TextView.class);
    target.cancelNum = Utils.findRequiredViewAsType(source, R.id.cancel_num, "field 'cancelNum'", TextView.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.cancelDate = null;
    target.cancelNum = null;
    target.myList = null;

    this.target = null;
  }
}
