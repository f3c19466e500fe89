/*
 * Binds the single PDFView of PDFViewActivity from the source view by its pdfView id and clears it
 * on unbind.
 */
package com.example.bustransport.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFViewActivity_ViewBinding<T extends PDFViewActivity> implements Unbinder {
  protected T target;

  /**
   * Throws with the field name if R.id.pdfView is missing from source or is not a PDFView.
   */
  public PDFViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  /**
   * A second call throws IllegalStateException because target is nulled at the end.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.pdfView = null;

    this.target = null;
  }
}
