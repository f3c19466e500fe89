// Stand-in for the URL-loading fork of barteksc's AndroidPdfViewer (not served by any registry):
// called once the document is open, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
