/*
 * A key pad view that lays out the labels from setKeyboardKeys three per row as weighted
 * TextViews, with 1px gaps that show the divider-coloured background as grid lines. Each key click
 * passes the key's index and label to the listener. The listener is looked up at click time, so it
 * can be set before or after the keys.
 */
package com.example.bustransport.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;

/**
 * 数字键盘：按 setKeyboardKeys 给的键面文字排成每行 3 个的按键，点击时回调按键位置和文字
 */
public class Keyboard extends LinearLayout {

    /**
     * 每行按键数
     */
    private static final int COLUMNS = 3;

    /**
     * Starts empty so that createKey can check keys.length before any keys are set.
     */
    private String[] keys = new String[0];
    private OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 按键之间留 1px 缝，露出的背景就是分隔线
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
    }

    /**
     * 设置键面文字并重新排列按键；位置从 0 开始，按行从左到右
     */
    public void setKeyboardKeys(String[] keys) {
        // A null array clears the pad: no rows are added.
        this.keys = keys == null ? new String[0] : keys;
        // Removing the old rows makes a second call rebuild the pad instead of appending to it.
        removeAllViews();
        // Ceiling division: 10 keys give (10 + 2) / 3 = 4 rows, or 12 slots, and slots 10 and 11
        // become blank keys.
        int rows = (this.keys.length + COLUMNS - 1) / COLUMNS;
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
            // The 1px top margin on every row, the first included, leaves a divider line above it.
            rowParams.topMargin = 1;
            addView(rowLayout, rowParams);
            for (int column = 0; column < COLUMNS; column++) {
                // Positions run row by row: row 1, column 2 is position 5.
                int position = row * COLUMNS + column;
                LayoutParams keyParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                if (column > 0) {
                    keyParams.leftMargin = 1;
                }
                rowLayout.addView(createKey(position), keyParams);
            }
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    /**
     * 一个按键；超出键数的位置是空白占位
     */
    private View createKey(final int position) {
        TextView key = new TextView(getContext());
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        key.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        // Blank slots get the page background, no text and no click listener, so they never report
        // a click.
        if (position >= keys.length) {
            key.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.page_bg));
            return key;
        }
        // The label is captured when the key is built, so later changes to the array do not change
        // it.
        final String value = keys[position];
        key.setText(value);
        StateListDrawable background = new StateListDrawable();
        // Pressed keys show the divider colour. The empty state set is the fallback and must be
        // added after the pressed one, since the first matching state wins.
        background.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.divider)));
        background.addState(new int[]{},
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
        key.setBackground(background);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickKeyboardListener != null) {
                    onClickKeyboardListener.onKeyClick(position, value);
                }
            }
        });
        return key;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
