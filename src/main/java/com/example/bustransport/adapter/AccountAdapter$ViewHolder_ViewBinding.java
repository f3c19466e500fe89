/*
 * Binds the seven row views of an account list item to the fields of AccountAdapter.ViewHolder by
 * resource id, and clears them again. The constructor looks up each id in the row view and casts
 * it to the field's type; unbind nulls those fields and drops the target, so a second unbind
 * throws.
 */
package com.example.bustransport.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountAdapter$ViewHolder_ViewBinding<T extends AccountAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AccountAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or its view has another type; the quoted
    // field name is used in that error message.
    target.bank_icon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bank_icon'", SimpleDraweeView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_type = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bank_type'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.bank_rbtn = Utils.findRequiredViewAsType(source, R.id.bank_rbtn, "field 'bank_rbtn'", RadioButton.class);
    target.bank_rbtn_text = Utils.findRequiredViewAsType(source, R.id.bank_rbtn_text, "field 'bank_rbtn_text'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bank_icon = null;
    target.bank_name = null;
    target.bank_type = null;
    target.bank_num = null;
    target.bank_rbtn = null;
    target.bank_rbtn_text = null;
    target.cardView = null;

    // Releasing the holder reference lets it and its views be garbage collected.
    this.target = null;
  }
}
