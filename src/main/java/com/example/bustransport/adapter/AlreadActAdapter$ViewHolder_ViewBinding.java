/*
 * Binds the four views of an activity list row to AlreadActAdapter.ViewHolder fields by resource
 * id, and clears them on unbind. The constructor looks up and casts each view; unbind nulls the
 * fields and the target, so a second unbind throws.
 */
package com.example.bustransport.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class AlreadActAdapter$ViewHolder_ViewBinding<T extends AlreadActAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AlreadActAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing from the row or its view is not a TextView; the quoted field
    // name appears in that error.
    target.act_time = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'act_time'", TextView.class);
    target.act_title = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'act_title'", TextView.class);
    target.act_context = Utils.findRequiredViewAsType(source, R.id.act_context, "field 'act_context'", TextView.class);
    target.message_cardview = Utils.findRequiredViewAsType(source, R.id.message_cardview, "field 'message_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_time = null;
    target.act_title = null;
    target.act_context = null;
    target.message_cardview = null;

    this.target = null;
  }
}
