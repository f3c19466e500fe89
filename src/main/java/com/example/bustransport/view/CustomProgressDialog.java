/*
 * Holds at most one loading dialog in a static field. show first closes any existing dialog, then
 * builds a spinner-and-text layout in code and shows it. stop dismisses the dialog and forgets it.
 * Both methods touch views, so they belong on the UI thread, and show needs a context that can
 * host a dialog window.
 */
package com.example.bustransport.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局唯一的加载弹窗：show 显示带文字的转圈，stop 关闭
 */
public class CustomProgressDialog {

    private static Dialog dialog;

    public static void show(Context context, String message, boolean cancelable) {
        // Closing the previous dialog first means a second show replaces the first one instead of
        // stacking on top of it.
        stop();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void stop() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // 所在页面已经关闭
                }
            }
            // The field is cleared even when dismiss throws, so it stops referring to a dialog
            // whose page has closed.
            dialog = null;
        }
    }
}
