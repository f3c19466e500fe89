/*
 * Shows a landscape camera preview with a fixed crop frame over it, and on capture decodes the
 * picture bytes, cuts out the part under the frame, saves it and returns its path as the activity
 * result. initData sizes the preview and frame from the screen. A tap on the surface refocuses,
 * the close button finishes, and the shutter starts takePhoto, whose callback decodes and crops on
 * a new thread before finishing.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.FileBitmapUtil;
import com.example.bustransport.view.CustomCameraPreview;

public class WayCustomActivity extends BaseActivity {

    public static final int REQUEST_CODE = 19;

    ImageView cameraClose;
    ImageView cameraTake;
    ImageView cameraCrop;
    LinearLayout cameraCropContainer;
    CustomCameraPreview cameraSurface;
    LinearLayout cameraOption;

    @Override
    protected int initLayoutResId() {
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_way_custom;
    }

    @Override
    protected void initData() {
        //底层相机16:9 布局控件100%
        int minSize = Math.min(getResources().getDisplayMetrics().widthPixels, //屏幕像素宽
                getResources().getDisplayMetrics().heightPixels);//屏幕像素高
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                (int) ((float) minSize / (float) 9 * (float) 16), minSize);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraSurface.setLayoutParams(relativeParams);

        //镂空框高 y 取父布局高的 0.75，宽 x = y * 75 / 47
        //y稍微小一点，避免拍摄时手抖，不易找到合适的位置
        float y = (int) (minSize * 0.75);
        float x = (int) (75 * y / 47);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) x, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) x, (int) y);
        cameraCropContainer.setLayoutParams(linearParams);
        cameraCrop.setLayoutParams(imageParams);
        cameraCrop.setImageResource(R.mipmap.camera_front);
        cameraSurface.setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        cameraSurface.setOnClickListener(this);
        cameraClose.setOnClickListener(this);
        cameraTake.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.camera_close:
                finish();
                break;
            case R.id.camera_surface:
                cameraSurface.focus();
                break;
            case R.id.camera_take:
                takePhoto();
                break;
        }
    }

    private void takePhoto() {
        // Hiding the options and disabling the surface stop further shutter or focus taps while a
        // capture is in progress.
        cameraOption.setVisibility(View.GONE);
        cameraSurface.setEnabled(false);
        //拍照
        cameraSurface.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                //在子线程中执行图片切图及保存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap photoScreenInput = null;
                        if (data != null) {
                            //解码得到的原图bitmap
                            photoScreenInput = BitmapFactory.decodeByteArray(data, 0, data.length);
                            camera.stopPreview();
                        }
                        Bitmap photoOutput = null;
                        if (photoScreenInput != null) {
                            //镂空框容器相对预览的左坐标/预览宽
                            float leftFactor = ((float) cameraCropContainer.getLeft() - cameraSurface.getLeft()) / cameraSurface.getWidth();
                            //镂空框上坐标/预览高
                            float topFactor = (float) cameraCrop.getTop() / cameraSurface.getHeight();
                            //镂空框容器右坐标/预览宽
                            float rightFactor = ((float) cameraCropContainer.getRight() - cameraSurface.getLeft()) / cameraSurface.getWidth();
                            //镂空框下坐标/预览高
                            float bottomFactor = (float) cameraCrop.getBottom() / cameraSurface.getHeight();
                            //计算剪切后的宽度
                            float widthPhoto = (rightFactor - leftFactor) * photoScreenInput.getWidth();
                            //计算剪切后的高度
                            float heightPhoto = (bottomFactor - topFactor) * photoScreenInput.getHeight();
                            //计算剪切后的原图的左上角横坐标
                            float leftOffset = leftFactor * photoScreenInput.getWidth();
                            //计算剪切后的原图的左上角纵坐标
                            float topOffset = topFactor * photoScreenInput.getHeight();
                            // Bitmap.createBitmap throws if the truncated rectangle reaches past
                            // the decoded photo, so the factors must stay within 0 to 1.
                            photoOutput = Bitmap.createBitmap(photoScreenInput, (int) leftOffset, (int) topOffset, (int) widthPhoto, (int) heightPhoto);
                        }
                        // When the picture bytes are null or do not decode, nothing is saved, no
                        // result is set and the activity stays open with its options hidden.
                        if (photoOutput != null) {
                            //保存最终的bitmap
                            FileBitmapUtil.saveBitmap(photoOutput);
                            //若bitmap没有被回收，就回收
                            if (!photoScreenInput.isRecycled())
                                photoScreenInput.recycle();
                            // createBitmap can return the source bitmap itself when the region
                            // covers all of it, which is why photoOutput is checked again after
                            // photoScreenInput has been recycled.
                            if (!photoOutput.isRecycled())
                                photoOutput.recycle();
                            //返回图片路径
                            Intent intent = new Intent();
                            // The saved file's path is returned under the key result with
                            // RESULT_OK before the activity closes.
                            intent.putExtra("result",FileBitmapUtil.getImgPath());
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                }).start();

            }
        });
    }

}
