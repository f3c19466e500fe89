// Stand-in for the URL-loading fork of barteksc's AndroidPdfViewer (not served by any registry):
// fromUrl(...)...loadFromUrl() downloads the PDF with OkHttp into the cache directory, opens it
// with android.graphics.pdf.PdfRenderer (API 21+) and shows its pages in a RecyclerView, each page
// rendered to a bitmap as it scrolls into view, one below the other or side by side.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnFileDownloadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private final RecyclerView pages;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        pages.setBackgroundColor(Color.LTGRAY);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromUrl(String url) {
        return new Configurator(url);
    }

    public class Configurator {
        private final String url;
        private boolean swipe = true;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private boolean horizontal;
        private boolean antialiasing = true;
        private OnFileDownloadCompleteListener onFileDownload;

        private Configurator(String url) {
            this.url = url;
        }

        public Configurator enableSwipe(boolean swipe) {
            this.swipe = swipe;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator onFileDownload(OnFileDownloadCompleteListener listener) {
            onFileDownload = listener;
            return this;
        }

        public void loadFromUrl() {
            download(this);
        }
    }

    private void download(final Configurator config) {
        final Request request;
        try {
            request = new Request.Builder().url(config.url).build();
        } catch (RuntimeException e) {
            Log.e(TAG, "not a usable PDF URL: " + config.url, e);
            return;
        }
        final File file = new File(getContext().getCacheDir(), "pdf-" + Integer.toHexString(config.url.hashCode()) + ".pdf");
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + config.url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        Log.e(TAG, "download failed: HTTP " + r.code() + " " + config.url);
                        return;
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                post(() -> show(config, file));
            }
        });
    }

    private void show(final Configurator config, File file) {
        if (config.onFileDownload != null) {
            config.onFileDownload.onDownloadComplete(file);
        }
        // Below API 21 this stub renders nothing, and onLoad and onPageChange are never called,
        // whereas barteksc's AndroidPdfViewer draws pages with its bundled Pdfium library rather
        // than the platform PdfRenderer.
        if (Build.VERSION.SDK_INT < 21) {
            Log.e(TAG, "PdfRenderer needs API 21");
            return;
        }
        close();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + file, e);
            close();
            return;
        }
        final int count = renderer.getPageCount();
        final LinearLayoutManager layout = new LinearLayoutManager(getContext(),
                config.horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return config.swipe && super.canScrollHorizontally();
            }

            @Override
            public boolean canScrollVertically() {
                return config.swipe && super.canScrollVertically();
            }
        };
        pages.setLayoutManager(layout);
        if (config.horizontal) {
            new PagerSnapHelper().attachToRecyclerView(pages);
        }
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        config.horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageDrawable(render(position, config.antialiasing));
            }

            @Override
            public int getItemCount() {
                return renderer == null ? 0 : count;
            }
        });
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int page = layout.findFirstVisibleItemPosition();
                if (page != RecyclerView.NO_POSITION && page != currentPage) {
                    currentPage = page;
                    if (config.onPageChange != null) {
                        config.onPageChange.onPageChanged(page, count);
                    }
                }
            }
        });
        if (config.onLoad != null) {
            config.onLoad.loadComplete(count);
        }
        currentPage = Math.max(0, Math.min(config.defaultPage, count - 1));
        layout.scrollToPosition(currentPage);
        if (config.onPageChange != null && count > 0) {
            config.onPageChange.onPageChanged(currentPage, count);
        }
    }

    /** Renders one page, as wide as this view, on white. */
    private BitmapDrawable render(int index, boolean antialiasing) {
        if (renderer == null) {
            return null;
        }
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            // Each page is drawn once, at this view's width (or the screen width before layout),
            // and is never rendered again at a larger scale, whereas the library's PDFView
            // supports pinch and double-tap zoom.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setAntiAlias(antialiasing);
            drawable.setFilterBitmap(antialiasing);
            return drawable;
        }
    }

    private void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Nothing left to release.
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }
}
