/*
 * An image picker built on BaseActivity. initData reads the limit, sets up the grid, and either
 * loads images or requests the read permission; a granted permission also leads to loadImages.
 * loadImages queries MediaStore file paths on a background thread and swaps them into paths on the
 * UI thread. onItemClick toggles entries in selected, the ordered list that the adapter reads to
 * tick boxes, and confirm turns that list into the result. paths and selected are only changed on
 * the UI thread, and the adapter reads both directly.
 */
package com.example.bustransport.view;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：列出手机相册（MediaStore）里的图片，最多选 "selnum" 张，点确定返回 RESULT_OK。
 * 结果 Intent 的 extras 里有 "imgselect"（ArrayList&lt;ImageModel&gt;，按选择顺序，path 为本地文件路径）、
 * "imgnum"（选中的张数）和 "op"（true 表示是点确定返回的）。拍照由调用方自己的弹窗处理，这里不提供。
 */
public class ImgSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra keys shared with callers. KEY_SELNUM is read from the launching intent, and the
     * other three are written into the result.
     */
    public static final String KEY_SELNUM = "selnum";
    public static final String KEY_IMGSELECT = "imgselect";
    public static final String KEY_OP = "op";
    public static final String KEY_IMGNUM = "imgnum";

    /**
     * These view fields are filled by ImgSelectActivity_ViewBinding, so they must stay non-private
     * and keep these names.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    GridView imgGv;
    TextView emptyTv;
    TextView numTv;
    Button okBtn;

    /**
     * 最多可选张数，至少 1
     */
    private int selnum;
    /**
     * All image file paths from the last load, newest first. The whole list is replaced on each
     * load.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * 已选路径，按选择顺序
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImgAdapter adapter;
    /**
     * The grid cell height in pixels, which is also used as the thumbnail decode size.
     */
    private int itemSize;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_img_select;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("选择图片");
        // Values below 1 become 1, so 0 or -3 gives 1, while 9 stays 9.
        selnum = Math.max(1, getIntent().getIntExtra(KEY_SELNUM, 1));
        // A third of the screen width: a 1080-pixel-wide screen gives 360-pixel cells.
        itemSize = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new ImgAdapter();
        imgGv.setAdapter(adapter);
        // Shows the zero count before any images arrive.
        updateNum();
        if (hasReadPermission()) {
            loadImages();
        } else {
            setListPermission(lackedPermission);
        }
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        imgGv.setOnItemClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.img_select_ok_btn:
                confirm();
                break;
        }
    }

    /**
     * Android 13 起读相册要 READ_MEDIA_IMAGES，之前是 READ_EXTERNAL_STORAGE
     */
    private boolean hasReadPermission() {
        // Cleared first so that a repeated check does not carry stale entries.
        lackedPermission.clear();
        if (Build.VERSION.SDK_INT >= 33) {
            return checkAndRequestPermission(Manifest.permission.READ_MEDIA_IMAGES);
        }
        return checkAndRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Runs after the super call, which hands the result to BaseActivity. isPermission, a
        // BaseActivity field, then decides between loading images and showing the no-permission
        // text.
        if (isPermission) {
            loadImages();
        } else {
            emptyTv.setText("没有读取相册的权限");
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在子线程查询相册，按添加时间倒序
     */
    private void loadImages() {
        // A plain thread that is never cancelled. If the activity finishes during the query, the
        // result is simply dropped by the isFinishing check below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Only the DATA column, the file path, is requested; rows with an empty path
                    // are skipped.
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA},
                            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (cursor != null) {
                        int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(column);
                            if (!TextUtils.isEmpty(path)) {
                                found.add(path);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips updating the views of an activity that is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        // The list is swapped in one step on the UI thread, so the adapter never
                        // sees a partly filled list.
                        paths.clear();
                        paths.addAll(found);
                        adapter.notifyDataSetChanged();
                        emptyTv.setText("没有找到图片");
                        // The empty text shows only when the query returned no paths.
                        emptyTv.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is by path, so the same file listed twice would tick both of its cells
        // together.
        String path = paths.get(position);
        // The branches are checked in order. Tapping a selected image unselects it. With selnum 1,
        // a tap on another image replaces the choice. At the limit, a toast refuses the tap.
        // Otherwise the path is appended. Example with selnum 3 and two images chosen: a third tap
        // adds one, and a fourth is refused.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selnum == 1) {
            //只能选一张时，点别的图直接换掉
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= selnum) {
            CommonUtils.showToast("最多只能选择" + selnum + "张图片");
            return;
        } else {
            selected.add(path);
        }
        // The whole grid is refreshed so that every checkbox follows selected.
        adapter.notifyDataSetChanged();
        updateNum();
    }

    private void updateNum() {
        numTv.setText("已选 " + selected.size() + "/" + selnum);
    }

    private void confirm() {
        // Leaving with back sets no result, and confirm requires at least one image.
        if (selected.isEmpty()) {
            CommonUtils.showToast("请选择图片");
            return;
        }
        ArrayList<ImageModel> models = new ArrayList<>();
        // The models follow selection order, not grid order.
        for (String path : selected) {
            ImageModel model = new ImageModel();
            model.setPath(path);
            models.add(model);
        }
        Bundle bundle = new Bundle();
        // ArrayList is Serializable and ImageModel implements Serializable, so the whole list
        // travels in the bundle.
        bundle.putSerializable(KEY_IMGSELECT, models);
        bundle.putBoolean(KEY_OP, true);
        bundle.putInt(KEY_IMGNUM, models.size());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads paths and selected straight from the activity, so every change to either list needs
     * notifyDataSetChanged.
     */
    private class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ImgSelectActivity.this).inflate(R.layout.item_img_select, parent, false);
                // Fixes each cell's height to itemSize, while the width comes from the grid
                // column.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
                holder = new ViewHolder();
                holder.img = convertView.findViewById(R.id.img_select_item_img);
                holder.cb = convertView.findViewById(R.id.img_select_item_cb);
                holder.img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = paths.get(position);
            // holder.path remembers which image a recycled cell shows, so scrolling or a
            // notifyDataSetChanged reloads the image only when the path changes. Passing the old
            // controller lets Fresco reuse it for this view. The checkbox is still refreshed on
            // every call.
            if (!path.equals(holder.path)) {
                holder.path = path;
                //按格子大小解码缩略图，避免整张大图进内存
                holder.img.setController(Fresco.newDraweeControllerBuilder()
                        .setOldController(holder.img.getController())
                        .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
                                .setResizeOptions(new ResizeOptions(itemSize, itemSize))
                                .build())
                        .build());
            }
            holder.cb.setChecked(selected.contains(path));
            return convertView;
        }
    }

    /**
     * A per-cell cache holding the two views and the path last loaded into them.
     */
    private static class ViewHolder {
        SimpleDraweeView img;
        CheckBox cb;
        String path;
    }
}
