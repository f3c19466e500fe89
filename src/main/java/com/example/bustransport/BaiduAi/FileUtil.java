package com.example.bustransport.BaiduAi;

import android.content.Context;

import java.io.File;

/**
 * 百度 OCR 拍照的图片文件：存在应用的文件目录
 */
public class FileUtil {

    /**
     * 默认的拍照文件 pic.jpg
     */
    public static File getSaveFile(Context context) {
        return getSaveFile(context, "pic");
    }

    /**
     * 名为 name + ".jpg" 的拍照文件，如 picz.jpg（身份证正面）、picf.jpg（反面）
     */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name + ".jpg");
    }
}
