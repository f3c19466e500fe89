/*
 * Scans a QR code from the back camera's live preview and returns its text to the caller. The
 * camera opens only when the surface exists and the permission check passes, so surfaceCreated,
 * onResume and the permission callback each attempt openCamera. Frames are pulled one at a time
 * with a one-shot preview callback, and each frame is posted to a decode HandlerThread that lives
 * from onResume to onPause. The outcome comes back on the UI thread: a miss requests the next
 * frame and a hit calls onScanned. The volatile done flag is set once a code is found, and after
 * that no more frames are decoded, the camera is not reopened, and no further result is delivered.
 */
package com.example.bustransport.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.zing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫：相机预览画在 scannerView 上，预览帧交给 zxing 识别二维码。
 * 识别成功后把文字放进 "qr_scan_result" 返回（RESULT_OK）并关闭页面；返回键或左上角返回直接关闭。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * 返回结果的 key，调用方用 data.getExtras().getString("qr_scan_result") 读取
     */
    public static final String QR_SCAN_RESULT = "qr_scan_result";

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    SurfaceView scannerView;
    ViewfinderView viewfinderContent;

    /**
     * Non-null only while open; closeCamera detaches the frame callback before releasing it.
     */
    private Camera camera;
    private boolean hasSurface;
    /**
     * 识别在这个线程上进行，避免卡住界面
     */
    private HandlerThread decodeThread;
    /**
     * Recreated on every resume and set to null on pause; onPreviewFrame treats null as having no
     * decoder and just requests another frame.
     */
    private Handler decodeHandler;
    /**
     * Configured once in initData, used from the decode thread, and reset after every frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * 拿到结果后置为 true，之后的预览帧不再识别
     */
    private volatile boolean done;
    /**
     * Read back from the parameters actually applied, because decode needs the real frame
     * dimensions to index the NV21 bytes.
     */
    private int previewWidth, previewHeight;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("扫一扫");
        // Restricting to QR_CODE keeps the reader from trying other formats on every frame, and
        // the text is decoded as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        scannerView.getHolder().addCallback(this);

        if (!hasCameraPermission()) {
            setListPermission(lackedPermission);
        }
    }

    private boolean hasCameraPermission() {
        lackedPermission.clear();
        return checkAndRequestPermission(Manifest.permission.CAMERA);
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        scannerView.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.scanner_view:
                //点击预览重新对焦
                autoFocus();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread is made on each resume because onPause quits the previous one, and a quit
        // HandlerThread cannot be started again.
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // 从后台回来时 surface 可能还在，这时不会再收到 surfaceCreated
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed before the decode thread quits; quitting drops any frames still
        // queued, and the null handler stops new posts.
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // The camera opens here only if the surface already exists; otherwise surfaceCreated opens
        // it.
        if (isPermission && hasSurface) {
            openCamera();
        }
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
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // done keeps the camera closed after a code was found, for example if the surface is
        // recreated before the activity has finished.
        if (camera != null || done || !hasCameraPermission()) {
            return;
        }
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none.
            camera = Camera.open();
            if (camera == null) {
                CommonUtils.showToast("未找到可用的相机");
                return;
            }
            //页面固定竖屏，后置相机的画面要转 90 度
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            Camera.Size preview = camera.getParameters().getPreviewSize();
            previewWidth = preview.width;
            previewHeight = preview.height;
            camera.setPreviewDisplay(scannerView.getHolder());
            camera.startPreview();
            // The first focus and the first frame request start the scan loop; every later frame
            // is requested after the previous one is decoded.
            autoFocus();
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the camera is released, so a later resume or surface creation can retry.
            closeCamera();
            CommonUtils.showToast("相机打开失败，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The pending one-shot callback is removed first so no frame is delivered for a
            // released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void autoFocus() {
        if (camera == null) {
            return;
        }
        try {
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            //连续对焦或不支持对焦的相机会抛异常，忽略即可
        }
    }

    /**
     * 预览尺寸取不超过 1920x1080、且宽高比最接近屏幕（横向）的一个
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        // Example: on a 1080x2340 screen the ratio is about 2.17; 1920x1080 and 1280x720 both
        // differ by about 0.39, so the larger 1920x1080 wins the tie, while 2560x1440 is skipped
        // for exceeding 1920x1080.
        float screenRatio = (float) Math.max(screenW, screenH) / Math.min(screenW, screenH);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            if (s.width > 1920 || s.height > 1080) {
                continue;
            }
            float diff = Math.abs((float) s.width / s.height - screenRatio);
            // A size replaces the best one when its ratio is more than 0.01 closer, or when it is
            // within 0.01 of the best and has a larger area.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        // If every size exceeds the limit, the first listed size is used.
        return best != null ? best : sizes.get(0);
    }

    /**
     * 只要下一帧；识别完一帧再要下一帧，识别线程不会积压
     */
    private void requestFrame() {
        if (camera != null && !done) {
            // One-shot delivery means at most one frame is waiting for the decoder at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Handler handler = decodeHandler;
        // A frame that cannot be handled now is skipped but a new one is still requested;
        // requestFrame itself does nothing once done is set or the camera is closed.
        if (data == null || handler == null || done) {
            requestFrame();
            return;
        }
        // Copied into locals so the decode task does not read the fields from another thread.
        final int width = previewWidth;
        final int height = previewHeight;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // decode runs on the decode thread; the outcome is posted back because onScanned
                // and requestFrame use the camera on the UI thread.
                final String text = decode(data, width, height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            onScanned(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * 在预览帧（NV21，亮度在前 width*height 字节）中间的方形区域里找二维码；二维码不分方向，不必先旋转
     */
    private String decode(byte[] data, int width, int height) {
        // Example: for a 1920x1080 frame, side is 810, left is 555 and top is 135, so only the
        // centred 810x810 square is scanned.
        int side = Math.min(width, height) * 3 / 4;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, side, side, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            // A ReaderException means this frame holds no readable code, and an
            // IllegalArgumentException covers a crop that does not fit the data; in both cases
            // null makes the caller request the next frame.
            return null;
        } finally {
            // The reader is reset after every frame, successful or not, so no state from
            // decodeWithState carries into the next frame.
            reader.reset();
        }
    }

    private void onScanned(String text) {
        // Guards against a second result arriving from a frame that was already in flight.
        if (done) {
            return;
        }
        done = true;
        // Released at once so no more frames arrive while the activity finishes.
        closeCamera();
        Intent intent = new Intent();
        intent.putExtra(QR_SCAN_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
