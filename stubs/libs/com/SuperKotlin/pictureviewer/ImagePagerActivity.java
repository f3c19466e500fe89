// Stand-in for the SuperKotlin PictureViewer library (not served by any registry): a full-screen
// Activity paging through the pictures of a PictureConfig (Fresco SimpleDraweeViews in a
// ViewPager), with an "n/total" index and a button saving the current picture to the app's
// external Pictures/<downloadPath> folder. Must be declared in the app's manifest.
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImagePagerActivity extends Activity {
    private static final String EXTRA_LIST = "pictureviewer.list";
    private static final String EXTRA_POSITION = "pictureviewer.position";
    private static final String EXTRA_PATH = "pictureviewer.path";
    private static final String EXTRA_NUMBER = "pictureviewer.number";
    private static final String EXTRA_DOWNLOAD = "pictureviewer.download";
    private static final String EXTRA_PLACEHOLDER = "pictureviewer.placeholder";

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class)
                .putStringArrayListExtra(EXTRA_LIST, config.list)
                .putExtra(EXTRA_POSITION, config.position)
                .putExtra(EXTRA_PATH, config.downloadPath)
                .putExtra(EXTRA_NUMBER, config.showNumber)
                .putExtra(EXTRA_DOWNLOAD, config.needDownload)
                .putExtra(EXTRA_PLACEHOLDER, config.placeholder);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra(EXTRA_LIST);
        final ArrayList<String> urls = list != null ? list : new ArrayList<>();
        final int placeholder = intent.getIntExtra(EXTRA_PLACEHOLDER, 0);
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                if (placeholder != 0) {
                    image.getHierarchy().setPlaceholderImage(placeholder);
                }
                image.setImageURI(urls.get(position));
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);

        final TextView index = new TextView(this);
        index.setTextColor(0xFFFFFFFF);
        index.setTextSize(16);
        FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = (int) (24 * density);
        root.addView(index, top);
        index.setVisibility(intent.getBooleanExtra(EXTRA_NUMBER, false) ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + urls.size());
            }
        });

        if (intent.getBooleanExtra(EXTRA_DOWNLOAD, false)) {
            TextView save = new TextView(this);
            save.setText("保存");
            save.setTextColor(0xFFFFFFFF);
            save.setTextSize(16);
            int pad = (int) (16 * density);
            save.setPadding(pad, pad, pad, pad);
            String folder = intent.getStringExtra(EXTRA_PATH);
            save.setOnClickListener(v -> download(urls.get(pager.getCurrentItem()), folder));
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        int position = Math.max(0, Math.min(intent.getIntExtra(EXTRA_POSITION, 0), urls.size() - 1));
        pager.setCurrentItem(position, false);
        index.setText((position + 1) + "/" + urls.size());
    }

    private void download(String url, String folder) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Toast.makeText(this, "只能保存网络图片", Toast.LENGTH_SHORT).show();
            return;
        }
        final File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                folder == null ? "pictureviewer" : folder);
        String name = url.substring(url.lastIndexOf('/') + 1);
        final File file = new File(dir, name.isEmpty() ? System.currentTimeMillis() + ".jpg" : name);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null || (!dir.isDirectory() && !dir.mkdirs())) {
                        toast("保存失败");
                        return;
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(r.body().bytes());
                    }
                    toast("已保存到 " + file.getAbsolutePath());
                }
            }
        });
    }

    private void toast(String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }
}
