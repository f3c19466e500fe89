/*
 * Drives the legacy android.hardware.Camera through the surface callbacks. surfaceCreated picks
 * and opens a camera and attaches the holder. surfaceChanged stops any preview, fits the preview
 * size, picture size and rotation to the new surface, then restarts the preview with one
 * autofocus. surfaceDestroyed releases the camera. The camera and cameraId fields are shared by
 * all of these; camera is null after a failed open or after release, and surfaceChanged, focus and
 * takePhoto return at once in that case.
 */
package com.example.bustransport.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览：界面创建时打开后置相机，尺寸确定后开始预览，销毁时释放；focus 对焦，takePhoto 拍照
 */
public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CustomCameraPreview";
    /**
     * 拍照尺寸的长边上限，避免解码原图时内存不足
     */
    private static final int MAX_PICTURE_SIDE = 2560;

    /**
     * Null until surfaceCreated opens a camera, and null again after releaseCamera.
     */
    private Camera camera;
    /**
     * Set in surfaceCreated and read by getCameraRotation. It is -1 when the device has no camera,
     * and then camera stays null.
     */
    private int cameraId;

    public CustomCameraPreview(Context context) {
        super(context);
        init();
    }

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Registers this view for its own surface lifecycle; no camera is opened until the surface
        // exists.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraId = findBackCameraId();
        if (cameraId < 0) {
            Log.e(TAG, "no camera");
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or access is denied.
            // That case leaves camera null, so the later callbacks do nothing.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            camera = null;
        }
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e(TAG, "set preview display failed", e);
            // If the holder cannot be attached, the camera is released at once instead of being
            // left open.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        try {
            // Stopped first so that the new preview size and orientation can be applied.
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // 还没开始预览
        }
        try {
            int degrees = getCameraRotation();
            camera.setDisplayOrientation(degrees);
            Camera.Parameters parameters = camera.getParameters();
            // 预览方向转 90/270 度时，预览框的宽高与相机尺寸的宽高相反
            boolean swap = degrees == 90 || degrees == 270;
            // Example: a portrait surface of 1080x1920 at 90 degrees gives a ratio of 1920/1080,
            // about 1.78. That matches camera sizes such as 1920x1080, which are reported in
            // landscape.
            float ratio = swap ? (float) height / width : (float) width / height;
            Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes(), ratio, Integer.MAX_VALUE);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            // Picture sizes are capped at MAX_PICTURE_SIDE, while preview sizes have no cap.
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes(), ratio, MAX_PICTURE_SIDE);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
            // setRotation asks the camera to rotate the JPEG, or tag its EXIF, by the same angle
            // the preview uses.
            parameters.setRotation(degrees);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(TAG, "set camera parameters failed", e);
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // focus runs right after startPreview because autoFocus needs a running preview.
            focus();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 自动对焦一次
     */
    public void focus() {
        if (camera == null) {
            return;
        }
        try {
            // Any focus cycle still in progress is cancelled before a new one starts. The callback
            // ignores the outcome.
            camera.cancelAutoFocus();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (RuntimeException e) {
            // 预览未开始或相机不支持对焦
            Log.w(TAG, "auto focus failed", e);
        }
    }

    /**
     * 拍照，JPEG 数据交给 callback；相机未打开时不拍
     */
    public void takePhoto(Camera.PictureCallback callback) {
        if (camera == null) {
            return;
        }
        try {
            // Only the JPEG callback is passed; the shutter and raw callbacks are null.
            camera.takePicture(null, null, callback);
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture failed", e);
        }
    }

    /**
     * Stops the preview, ignoring any failure, then releases the camera and clears the field so
     * that the next surfaceCreated can open a camera again.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * 后置相机的编号；没有后置相机时用第一个相机，一个相机都没有时为 -1
     */
    private static int findBackCameraId() {
        // Example: with camera 0 facing front and camera 1 facing back, this returns 1. With a
        // single front camera, it returns 0.
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /**
     * 按屏幕方向和后置相机的安装角度算出预览需要旋转的角度
     */
    private int getCameraRotation() {
        // Combines the sensor mounting angle, info.orientation, with the screen rotation. Example:
        // a back sensor mounted at 90 with a portrait screen gives (90 - 0 + 360) % 360 = 90. The
        // same phone turned to ROTATION_90 gives 0.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
        if (display != null) {
            switch (display.getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // 前置相机预览是镜像的
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 选宽高比最接近 ratio 的尺寸，比例相同时取长边不超过 maxSide 的最大尺寸
     */
    private static Camera.Size chooseSize(List<Camera.Size> sizes, float ratio, int maxSide) {
        // Returns null only for a null or empty list, and callers then keep the camera's current
        // size.
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (Math.max(size.width, size.height) > maxSide) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            // Differences within 0.01 of the best count as a tie, and the larger area wins the
            // tie. Example: with a ratio of 1.78, both 1280x720 and 1920x1080 differ by about
            // 0.0022, and 1920x1080 is taken.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                // bestDiff keeps the smallest difference seen so far, so replacing best on a tie
                // never widens the tie window.
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        if (best == null) {
            // 所有尺寸都超过上限时取最小的
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height < best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }
}
