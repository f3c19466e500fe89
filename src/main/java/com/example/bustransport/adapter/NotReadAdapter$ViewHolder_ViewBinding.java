/*
 * Fills the four view fields of a NotReadAdapter.ViewHolder from an inflated row and clears them
 * again later. The constructor looks up each view in the source row by id and expected type.
 * unbind may run only once: it drops the held holder first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.example.bustransport.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class NotReadAdapter$ViewHolder_ViewBinding<T extends NotReadAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound, non-null from construction until unbind, when it is set to null before the
   * fields are cleared.
   */
  protected T target;

  @UiThread
  public NotReadAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.message_time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'message_time'", TextView.class);
    target.message_context = Utils.findRequiredViewAsType(source, R.id.message_context, "field 'message_context'", TextView.class);
    target.message_look = Utils.findRequiredViewAsType(source, R.id.message_look, "field 'message_look'", TextView.class);
    target.message_cardview = Utils.findRequiredViewAsType(source, R.id.message_cardview, "field 'message_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_time = null;
    target.message_context = null;
    target.message_look = null;
    target.message_cardview = null;
  }
}
