/*
 * Measures and empties the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. Sizes are summed recursively and then formatted with one decimal
 * place and a unit.
 */
package com.example.bustransport.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存管理：统计并清除应用的内部和外部缓存目录
 */
public class DataCleanManager {

    /**
     * 缓存总大小；没有缓存时返回 "0.0"，否则如 "512B"、"12.3KB"、"1.2MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            // getExternalCacheDir can still be null here; getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除内部和外部缓存目录里的全部内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (isExternalMounted()) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 递归删除目录下的文件和子目录
     */
    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied first because File.delete fails on a non-empty directory.
                deleteDirContent(child);
            }
            // A file that cannot be deleted is simply left in place.
            child.delete();
        }
    }

    /**
     * 目录（含子目录）中所有文件的字节数
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file that is passed in is counted by its own length.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小，保留一位小数
     */
    private static String getFormatSize(long size) {
        if (size <= 0) {
            // Zero has no unit: it returns "0.0" rather than "0B".
            return "0.0";
        }
        if (size < 1024) {
            return size + "B";
        }
        // Examples: 1536 bytes is 1.5, giving "1.5KB"; 1048576 bytes is exactly 1024 KB, so it
        // moves on to "1.0MB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return round(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return round(megaByte) + "MB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return round(gigaByte) + "GB";
        }
        return round(gigaByte / 1024) + "TB";
    }

    private static String round(double value) {
        // Rounds HALF_UP to one place, so 12.25 becomes "12.3"; toPlainString avoids exponent
        // notation.
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
