/*
 * Binds the three views of a system message row to AlreadAdapter.ViewHolder fields by resource id,
 * and clears them on unbind. The constructor looks up and casts each view; unbind nulls the fields
 * and the target, so a second unbind throws.
 */
package com.example.bustransport.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class AlreadAdapter$ViewHolder_ViewBinding<T extends AlreadAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AlreadAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or its view has the wrong type, naming the field in the
    // message.
    target.message_time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'message_time'", TextView.class);
    target.message_context = Utils.findRequiredViewAsType(source, R.id.message_context, "field 'message_context'", TextView.class);
    target.message_cardview = Utils.findRequiredViewAsType(source, R.id.message_cardview, "field 'message_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message_time = null;
    target.message_context = null;
    target.message_cardview = null;

    this.target = null;
  }
}
