/*
 * Builds a dialog from the dialog_prompt layout. The constructor looks up the title, the content
 * and the three buttons once and colours the title by type. Callers then set the texts and, for
 * each button they want, a label and a callback through the three setters. All three setters go
 * through the private show helper, which makes the button visible and wires a click that passes
 * this dialog back. Buttons that are never set keep the visibility the layout gives them. A click
 * only calls the callback, so the callback must call dismiss itself if the dialog should close.
 */
package com.example.bustransport.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.bustransport.R;

/**
 * 提示弹窗：标题、内容，以及按需显示的确定、取消和知道了按钮
 */
public class PromptDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(PromptDialog dialog);
    }

    public interface OnOkListener {
        void onClick(PromptDialog dialog);
    }

    /**
     * 0 普通提示，1 警告，其它为成功提示；决定标题的颜色
     */
    private static final int[] TYPE_COLORS = {Color.rgb(33, 111, 219), Color.rgb(230, 120, 20), Color.rgb(40, 160, 70)};

    private final TextView titleTv;
    private final TextView contentTv;
    private final Button positiveBtn;
    private final Button negativeBtn;
    private final Button okBtn;

    /**
     * setContentView has to run before the findViewById calls, because those lookups search the
     * content view. That order is why the final fields are bound here rather than in onCreate.
     */
    public PromptDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_prompt);
        titleTv = findViewById(R.id.prompt_title);
        contentTv = findViewById(R.id.prompt_content);
        positiveBtn = findViewById(R.id.prompt_positive);
        negativeBtn = findViewById(R.id.prompt_negative);
        okBtn = findViewById(R.id.prompt_ok);
        setDialogType(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first shown, after the constructor has already set the layout
        // and bound the views.
        getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    public void setDialogType(int type) {
        // Clamps any int into 0..2, so no type can index outside the array: -5 uses index 0 and 7
        // uses index 2.
        titleTv.setTextColor(TYPE_COLORS[Math.min(Math.max(type, 0), TYPE_COLORS.length - 1)]);
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
        // A null or empty title hides the title view, so no blank line is left above the content.
        titleTv.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setContentText(String content) {
        contentTv.setText(content);
    }

    /**
     * The listener must be non-null, because the click lambda calls it without a check.
     */
    public void setPositiveListener(String text, final OnPositiveListener listener) {
        show(positiveBtn, text, v -> listener.onClick(this));
    }

    public void setNegativeListener(String text, final OnNegativeListener listener) {
        show(negativeBtn, text, v -> listener.onClick(this));
    }

    public void setOnListener(String text, final OnOkListener listener) {
        show(okBtn, text, v -> listener.onClick(this));
    }

    private void show(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }
}
