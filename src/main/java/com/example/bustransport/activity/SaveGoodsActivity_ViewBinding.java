/*
 * Butter Knife binding for SaveGoodsActivity. The constructor finds text and fahuo in the source
 * view, throwing IllegalStateException if either id is missing or of another class. unbind nulls
 * both fields, and a second unbind throws.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class SaveGoodsActivity_ViewBinding<T extends SaveGoodsActivity> implements Unbinder {
  protected T target;

  public SaveGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.fahuo = Utils.findRequiredViewAsType(source, R.id.fahuo, "field 'fahuo'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.fahuo = null;

    this.target = null;
  }
}
