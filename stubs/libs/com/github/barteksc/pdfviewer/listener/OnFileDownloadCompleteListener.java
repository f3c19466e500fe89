// Stand-in for the URL-loading fork of barteksc's AndroidPdfViewer (not served by any registry):
// called when the document has been downloaded to a local file.
package com.github.barteksc.pdfviewer.listener;

import java.io.File;

public interface OnFileDownloadCompleteListener {
    void onDownloadComplete(File source);
}
