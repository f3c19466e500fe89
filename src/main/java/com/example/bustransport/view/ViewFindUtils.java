package com.example.bustransport.view;

import android.view.View;

/**
 * 查找控件
 */
public class ViewFindUtils {

    /**
     * 在 view 及其子控件中按 id 查找，找不到时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
