/*
 * A confirm dialog whose view is built in code. Builder collects the title, message, button text,
 * listener and cancel flag; create then lays out a vertical panel with an optional title, the
 * message, a divider and a button row, and show displays it. Each show call builds a new dialog
 * from the current settings, and the positive listener receives that dialog so it can close it.
 */
package com.example.bustransport.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;

/**
 * 自定义提示弹窗：标题、内容、确定按钮，以及可以去掉的取消按钮；由 Builder 设置并显示
 */
public class CustomizeDialog extends Dialog {

    public CustomizeDialog(Context context) {
        super(context);
        // This has to be requested before setContentView, which create calls later, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * true 时不显示取消按钮，弹窗也不能用返回键或点外面关闭，只能点确定
         */
        private boolean negativeUnable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButtonUnable(boolean negativeUnable) {
            this.negativeUnable = negativeUnable;
            return this;
        }

        /**
         * 确定按钮的文字和点击回调；回调里自行关闭弹窗，不设回调时点击直接关闭
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 按当前设置创建弹窗并显示
         */
        public Builder show() {
            // Returns the builder, not the dialog, so outside code reaches the dialog only through
            // the positive listener's DialogInterface argument.
            create().show();
            return this;
        }

        private CustomizeDialog create() {
            final CustomizeDialog dialog = new CustomizeDialog(context);
            int textDark = ContextCompat.getColor(context, R.color.text_dark);
            // R.color.bule colours the positive button; text_dark is used for the title, the
            // message and the cancel button.
            int blue = ContextCompat.getColor(context, R.color.bule);
            int divider = ContextCompat.getColor(context, R.color.divider);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // Example: at a density of 2.0, dp(280) gives a minimum width of 560 px.
            root.setMinimumWidth(dp(280));

            // An empty or null title adds no title view, so the message sits at the top.
            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = new TextView(context);
                titleTv.setText(title);
                titleTv.setTextColor(textDark);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                titleTv.setGravity(Gravity.CENTER);
                titleTv.setPadding(dp(16), dp(18), dp(16), 0);
                root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            TextView messageTv = new TextView(context);
            messageTv.setText(message);
            messageTv.setTextColor(textDark);
            messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageTv.setGravity(Gravity.CENTER);
            messageTv.setPadding(dp(16), dp(16), dp(16), dp(18));
            root.addView(messageTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(divider);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

            if (!negativeUnable) {
                // Cancel only dismisses the dialog; it calls no listener.
                TextView negativeBtn = button("取消", textDark);
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Width 0 with weight 1 makes cancel and the positive button share the row
                // equally, with a 1px divider view between them.
                buttons.addView(negativeBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                View split = new View(context);
                split.setBackgroundColor(divider);
                buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // An empty or null positive text falls back to the default label.
            TextView positiveBtn = button(TextUtils.isEmpty(positiveText) ? "确定" : positiveText, blue);
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the click does not dismiss the dialog; the listener
                    // must call dismiss itself.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(positiveBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            dialog.setContentView(root);
            // With negativeUnable, the back key and outside taps are both disabled, so the
            // positive button is the only on-screen way out.
            dialog.setCancelable(!negativeUnable);
            dialog.setCanceledOnTouchOutside(!negativeUnable);
            return dialog;
        }

        private TextView button(String text, int color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setClickable(true);
            return button;
        }

        private int dp(float value) {
            // Adding 0.5 before truncating rounds to the nearest pixel; at density 1.5, dp(48) is
            // 72 px and dp(18) is 27 px.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
