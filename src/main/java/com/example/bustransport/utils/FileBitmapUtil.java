/*
 * Saves one camera picture as a fixed-name JPEG in the app's files folder, preferring external
 * storage. Each save replaces the previous file, and getImgPath gives that same location so other
 * code can read it.
 */
package com.example.bustransport.utils;

import android.graphics.Bitmap;

import com.example.bustransport.application.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 自定义相机拍照后的图片保存：固定存成应用文件目录下的一张 JPEG，后拍的覆盖先拍的
 */
public class FileBitmapUtil {

    private static final String IMG_NAME = "way_custom.jpg";
    private static final int QUALITY = 90;

    /**
     * 把图片压成 JPEG 写入 getImgPath() 所指的文件
     */
    public static void saveBitmap(Bitmap bitmap) {
        File file = getImgFile();
        File dir = file.getParentFile();
        // The result of mkdirs is not checked; if the folder is still missing, opening the stream
        // throws an IOException below and the save is abandoned.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream os = null;
        boolean saved = false;
        try {
            os = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            os.flush();
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            if (!saved) {
                // A failed save removes the file, so getImgPath then points to no file rather than
                // to a partial or older image.
                file.delete();
            }
        }
    }

    /**
     * 保存图片的完整路径
     */
    public static String getImgPath() {
        return getImgFile().getAbsolutePath();
    }

    /**
     * 优先放在外部存储的应用文件目录，取不到时放在内部文件目录
     */
    private static File getImgFile() {
        File dir = App.application.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available.
        if (dir == null) {
            dir = App.application.getFilesDir();
        }
        return new File(dir, IMG_NAME);
    }
}
