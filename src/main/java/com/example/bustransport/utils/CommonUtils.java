/*
 * Small helpers on the application context: short toasts, opening the dialler with a number filled
 * in, and web-address checks.
 */
package com.example.bustransport.utils;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

import com.example.bustransport.application.App;

/**
 * 常用工具：提示、拨打电话、网址校验
 */
public class CommonUtils {

    public static void showToast(String text) {
        Toast.makeText(App.application, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // This flag is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.application.startActivity(intent);
    }

    public static boolean isTrueURL(String url) {
        // Null gives false; the whole string must match the pattern, not just part of it.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
