/*
 * Hides the soft keyboard for each given view's window through the input method service, skipping
 * a null list and null entries.
 */
package com.example.bustransport.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 软键盘工具
 */
public class KeyUtils {

    /**
     * 收起这些控件弹出的软键盘
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        if (viewList == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (View view : viewList) {
            if (view == null) {
                continue;
            }
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open with SHOW_FORCED still
            // showing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
