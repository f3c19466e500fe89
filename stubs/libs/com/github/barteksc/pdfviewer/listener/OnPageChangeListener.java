// Stand-in for the URL-loading fork of barteksc's AndroidPdfViewer (not served by any registry):
// called when another page becomes the first one shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
