/*
 * Binds a NotReadActAdapter.ViewHolder to one activity row. The constructor finds four text views
 * and a CardView by id in source and assigns them to the holder's fields. unbind nulls those five
 * fields and the target, and a second call throws.
 */
package com.example.bustransport.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class NotReadActAdapter$ViewHolder_ViewBinding<T extends NotReadActAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NotReadActAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.act_time is absent or not a TextView, naming field 'act_time' in the error;
    // the next four lookups work the same way.
    target.act_time = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'act_time'", TextView.class);
    target.act_title = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'act_title'", TextView.class);
    target.act_context = Utils.findRequiredViewAsType(source, R.id.act_context, "field 'act_context'", TextView.class);
    target.act_look = Utils.findRequiredViewAsType(source, R.id.act_look, "field 'act_look'", TextView.class);
    target.message_cardview = Utils.findRequiredViewAsType(source, R.id.message_cardview, "field 'message_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_time = null;
    target.act_title = null;
    target.act_context = null;
    target.act_look = null;
    target.message_cardview = null;

    this.target = null;
  }
}
