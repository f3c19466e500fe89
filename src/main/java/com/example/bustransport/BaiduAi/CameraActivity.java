/*
 * Captures one still photo from the back camera, writes it upright as a JPEG to the path the
 * caller supplied, and finishes with the caller's content type as the result. The camera opens
 * only when the surface exists and the permission check passes. For that reason surfaceCreated,
 * onResume and the permission callback each try openCamera, and they share the hasSurface flag. A
 * shutter press sets taking, and the picture bytes are decoded, rotated and saved on a worker
 * thread. onSaved then runs on the UI thread and either finishes the page or makes capture
 * available again.
 */
package com.example.bustransport.BaiduAi;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 识别用的拍照页面（身份证正反面、银行卡）。调用方传入 "outputFilePath"（照片保存路径）和 "contentType"
 * （"IDCardFront"、"IDCardBack" 或 "bankCard"）；拍照后把摆正的 JPEG 写到 outputFilePath，
 * 再把 contentType 原样放进结果 Intent 返回（RESULT_OK）。返回键取消，结果为 RESULT_CANCELED。
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * The output path must be supplied for takePhoto to shoot, while the content type only picks
     * the hint text and is echoed back unchanged.
     */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    /**
     * These three views are filled in by CameraActivity_ViewBinding, which throws if any id is
     * missing from the layout.
     */
    SurfaceView previewSv;
    TextView hintTv;
    Button takeBtn;

    private String outputFilePath;
    private String contentType;
    /**
     * Non-null only while a camera is open; openCamera uses it to avoid opening twice and
     * closeCamera sets it back to null.
     */
    private Camera camera;
    private int cameraId;
    /**
     * 照片要顺时针转多少度才是正的（竖屏）
     */
    private int rotation;
    /**
     * True between surfaceCreated and surfaceDestroyed; the preview needs a live surface, so
     * onResume and the permission result open the camera only while it is set.
     */
    private boolean hasSurface;
    /**
     * True from the shutter press until onSaved or closeCamera runs; it blocks a second
     * takePicture and tap-to-focus during a capture.
     */
    private boolean taking;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_baidu_camera;
    }

    @Override
    protected void initData() {
        outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        // Any other value, including a missing extra, shows the ID-card portrait-side hint.
        if ("bankCard".equals(contentType)) {
            hintTv.setText("请将银行卡正面置于画面中央，保持清晰");
        } else if ("IDCardBack".equals(contentType)) {
            hintTv.setText("请将身份证国徽面置于画面中央，保持清晰");
        } else {
            hintTv.setText("请将身份证人像面置于画面中央，保持清晰");
        }
        // Registering the callback is what later triggers surfaceCreated and so the first
        // openCamera call.
        previewSv.getHolder().addCallback(this);
        // When the check fails, the collected lacked permissions are handed to setListPermission;
        // the camera is opened later from onRequestPermissionsResult.
        if (!hasCameraPermission()) {
            setListPermission(lackedPermission);
        }
    }

    @Override
    protected void initListener() {
        takeBtn.setOnClickListener(this);
        previewSv.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.camera_take_btn:
                takePhoto();
                break;
            case R.id.camera_preview_sv:
                autoFocus();
                break;
        }
    }

    private boolean hasCameraPermission() {
        // The list is cleared first so each check starts from an empty list.
        lackedPermission.clear();
        return checkAndRequestPermission(Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // isPermission is read after the base class has handled the result; if the surface is not
        // ready yet, surfaceCreated opens the camera instead.
        if (isPermission && hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from the background the surface may still exist and surfaceCreated will
        // not fire again, so the camera is reopened here.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so the camera is not held in the background; closeCamera
        // also clears taking and re-enables the shutter.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before closing so a later onResume does not try to open a camera without a
        // display.
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null || !hasCameraPermission()) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            CommonUtils.showToast("未找到可用的相机");
            return;
        }
        try {
            // Starts from camera 0 and switches to the first back-facing camera found, so a device
            // with only a front camera uses camera 0.
            cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            // Read again for the chosen id because, when no back camera exists, the loop leaves
            // info holding the last camera examined.
            Camera.getCameraInfo(cameraId, info);
            //页面固定竖屏，后置相机的画面和照片都要按传感器方向转正
            rotation = info.orientation;
            camera = Camera.open(cameraId);
            // The sensor orientation is applied to the preview here, and save rotates the decoded
            // JPEG by the same number of degrees.
            camera.setDisplayOrientation(rotation);
            Camera.Parameters parameters = camera.getParameters();
            // The preview uses the largest supported size with a long side of at most 1920, and
            // the picture the largest with a long side of at most 2560; a null result keeps the
            // camera's default.
            Camera.Size preview = largest(parameters.getSupportedPreviewSizes(), 1920);
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = largest(parameters.getSupportedPictureSizes(), 2560);
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
            // Prefers continuous focus, falls back to auto, and otherwise leaves the default mode.
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(previewSv.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or configuring releases what was opened, so camera is null
            // again and a later resume or surface creation can retry.
            e.printStackTrace();
            closeCamera();
            CommonUtils.showToast("相机打开失败，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Reset even when no camera was open, so the shutter is usable again after any close.
        taking = false;
        takeBtn.setEnabled(true);
    }

    private void autoFocus() {
        if (camera == null || taking) {
            return;
        }
        try {
            // A null callback requests focus without waiting for the outcome.
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            //不支持对焦时忽略
        }
    }

    /**
     * 长边不超过 maxSide 的最大尺寸；都超过时取最小的
     */
    private static Camera.Size largest(List<Camera.Size> sizes, int maxSide) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Example: for 1920x1080, 1280x720 and 3264x2448 with maxSide 1920, 3264x2448 is skipped
        // and 1920x1080 wins as the largest fitting area; with maxSide 1000 nothing fits and the
        // smallest area, 1280x720, is returned.
        Camera.Size best = null;
        Camera.Size smallest = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (s.width * s.height < smallest.width * smallest.height) {
                smallest = s;
            }
            if (Math.max(s.width, s.height) <= maxSide
                    && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best != null ? best : smallest;
    }

    private void takePhoto() {
        if (camera == null) {
            CommonUtils.showToast("相机未打开");
            return;
        }
        if (taking) {
            return;
        }
        if (TextUtils.isEmpty(outputFilePath)) {
            CommonUtils.showToast("保存路径为空");
            return;
        }
        // Set before the asynchronous takePicture so further taps are ignored until onSaved or
        // closeCamera clears it.
        taking = true;
        takeBtn.setEnabled(false);
        try {
            // Only the JPEG callback is given; the shutter and raw callbacks are null.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera camera) {
                    //解码、旋转、保存放在子线程
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final boolean saved = save(data);
                            // Posted back to the UI thread because onSaved touches views and
                            // finishes the activity.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onSaved(saved);
                                }
                            });
                        }
                    }).start();
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
            // If takePicture throws, this is treated like a failed save: the button is reset and
            // the preview is restarted.
            onSaved(false);
        }
    }

    /**
     * 把相机给的 JPEG 转正后写到 outputFilePath
     */
    private boolean save(byte[] data) {
        // Every failure, whether null bytes, an undecodable image, an exception or running out of
        // memory, becomes false, so the caller only sees success or failure.
        if (data == null) {
            return false;
        }
        Bitmap bitmap = null;
        Bitmap rotated = null;
        FileOutputStream out = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                return false;
            }
            rotated = bitmap;
            // Example: with rotation 90, a 2560x1920 landscape bitmap becomes 1920x2560 portrait;
            // with 0, the decoded bitmap is written as is and rotated is the same object.
            if (rotation % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File file = new File(outputFilePath);
            File parent = file.getParentFile();
            // If the parent directories cannot be created, opening the stream throws and the
            // method returns false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            // Re-encodes at JPEG quality 90 and returns compress's own success flag.
            return rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        } finally {
            // On every path the stream is closed and both bitmaps are recycled; rotated is
            // recycled on its own only when it is a separate bitmap, so one object is not recycled
            // twice.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (rotated != null && rotated != bitmap) {
                rotated.recycle();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    private void onSaved(boolean saved) {
        // taking is cleared first, so the shutter works again after either outcome.
        taking = false;
        takeBtn.setEnabled(true);
        if (!saved) {
            CommonUtils.showToast("拍照失败，请重试");
            // The preview is restarted because takePicture stops it; errors during the restart are
            // ignored.
            if (camera != null) {
                try {
                    camera.startPreview();
                } catch (RuntimeException ignored) {
                }
            }
            return;
        }
        // The photo is already on disk at outputFilePath, so the result carries only the content
        // type, which tells the caller which image it asked for.
        Intent intent = new Intent();
        intent.putExtra(KEY_CONTENT_TYPE, contentType);
        setResult(RESULT_OK, intent);
        finish();
    }
}
