/*
 * Prepares a local image for upload in one pass: it reads the image size, decodes it subsampled,
 * turns it upright from its EXIF orientation, and writes a JPEG into a "compress" folder under the
 * app cache. After the null check, every failure hands back the input path instead of a new one.
 */
package com.example.bustransport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：上传前把本地图片缩小并转成 JPEG
 */
public class BitmapUtil {

    /**
     * 压缩后长边不超过的像素数
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG 压缩质量
     */
    private static final int QUALITY = 80;
    /**
     * 压缩图片所在的缓存子目录
     */
    private static final String DIR_NAME = "compress";

    /**
     * This counter is shared by all calls and appended to file names, so two images written in the
     * same millisecond still get different names.
     */
    private static int sequence;

    /**
     * 按采样率缩小本地图片（长边不超过 1280），按拍摄方向摆正后压成 JPEG 存到应用缓存目录，
     * 返回新文件的路径；读不出图片或写不了文件时返回原路径
     */
    public static String revitionLocalImage(Context context, String path) {
        // A null path gives an empty string, unlike the other failures, which give back the path
        // itself.
        if (path == null) {
            return "";
        }
        if (!new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        // Example: a 4000×3000 photo gives a sample size of 4, so it decodes at about 1000×750.
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return path;
        }
        if (bitmap == null) {
            return path;
        }
        bitmap = rotate(bitmap, readDegree(path));

        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        // DataCleanManager.clearAllCache can remove this folder along with the rest of the cache,
        // so it is recreated here when missing.
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return path;
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + nextSequence() + ".jpg");
        boolean saved = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            os.flush();
        } catch (IOException e) {
            // An IO failure during writing or closing marks the save as failed. The bitmap is
            // recycled in every case, since only the JPEG is kept.
            saved = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    saved = false;
                }
            }
            bitmap.recycle();
        }
        if (!saved) {
            out.delete();
            return path;
        }
        return out.getAbsolutePath();
    }

    /**
     * 2 的幂次采样率，使长边缩到 MAX_SIDE 以内
     */
    private static int calculateInSampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int inSampleSize = 1;
        // Doubles the sample size until the long side divided by it fits; an image of 1280 px or
        // less keeps 1.
        while (longSide / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 读取照片 EXIF 中的旋转角度，读不到时为 0
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing orientation tag reads as normal, and mirrored orientations fall to the
            // default, so both give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source itself, which must not be recycled then;
            // otherwise the source is freed right away.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (OutOfMemoryError e) {
            // When there is no memory for the rotated copy, the image is saved unrotated.
            return bitmap;
        }
    }

    private static synchronized int nextSequence() {
        return ++sequence;
    }
}
