/*
 * Shows a PDF fetched from the URL in the contractaddress extra, using the PDFView loader. The
 * activity registers itself for load-complete, page-change and download-complete events, but its
 * handlers for those events are empty, and the screen has no clickable views of its own.
 */
package com.example.bustransport.activity;

import android.view.View;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnFileDownloadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

public class PDFViewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnFileDownloadCompleteListener {
    PDFView pdfView;

    private String contractaddress;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_pdfview;
    }
    @Override
    protected void initListener() {
    }

    @Override
    protected void progressClick(View view) {
    }

    @Override
    protected void initData() {
        // The extra is passed straight to fromUrl; the document opens on page index 0, scrolls
        // vertically because horizontal swipe is off, and is drawn with antialiasing.
        contractaddress=getIntent().getStringExtra("contractaddress");
        pdfView.fromUrl(contractaddress)
                .enableSwipe(true)
                .defaultPage(0)//设置默认显示第1页
                .onLoad(this)//设置加载监听
                .onPageChange(this)//设置页面切换监听
                .swipeHorizontal(false)
                .enableAntialiasing(true)
                .onFileDownload(this)
                .loadFromUrl();
    }

    /**
     * Receives the total page count once loading completes; it is not used.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Receives the downloaded file; it is not kept.
     */
    @Override
    public void onDownloadComplete(File source) {

    }
}
