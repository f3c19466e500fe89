/*
 * A six-box PIN display fed by an outside key pad: add appends characters, remove drops the last
 * one, and both redraw every box as a dot or a blank. The typed text is kept in password; when an
 * add call leaves it exactly full, the listener receives the plain text, and getText reads it at
 * any time.
 */
package com.example.bustransport.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;

/**
 * 6 位支付密码框：每格显示一个圆点，由外部键盘 add / remove 输入，输满 6 位时回调
 */
public class PayEditText extends LinearLayout {

    /**
     * 密码位数
     */
    private static final int LENGTH = 6;
    private static final String DOT = "●";

    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Never longer than LENGTH, because add stops appending once it is full.
     */
    private final StringBuilder password = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        int textDark = ContextCompat.getColor(context, R.color.text_dark);
        int border = ContextCompat.getColor(context, R.color.text_hint);
        int white = ContextCompat.getColor(context, R.color.white);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textDark);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable background = new GradientDrawable();
            background.setColor(white);
            // The 1px stroke width is what the -1 margin on later boxes relies on to overlap
            // exactly.
            background.setStroke(1, border);
            box.setBackground(background);
            // Width 0 with weight 1 gives the six boxes equal widths, each 44dp high.
            LayoutParams params = new LayoutParams(0, dp(44), 1);
            if (i > 0) {
                // 相邻格子共用一条边框
                params.leftMargin = -1;
            }
            addView(box, params);
            boxes[i] = box;
        }
    }

    /**
     * 追加输入；已满 6 位时忽略，正好输满时回调 onInputFinished
     */
    public void add(String value) {
        // Once the password is full, further input is ignored and the listener is not called again
        // until remove frees a place.
        if (value == null || password.length() >= LENGTH) {
            return;
        }
        // A multi-character value is appended one character at a time up to the limit: with 5
        // already typed, add("12") keeps only "1".
        for (int i = 0; i < value.length() && password.length() < LENGTH; i++) {
            password.append(value.charAt(i));
        }
        refresh();
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /**
     * 删掉最后一位
     */
    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            refresh();
        }
    }

    /**
     * 已输入的密码明文
     */
    public String getText() {
        return password.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // Only dots are shown, never the typed characters.
            boxes[i].setText(i < password.length() ? DOT : "");
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
