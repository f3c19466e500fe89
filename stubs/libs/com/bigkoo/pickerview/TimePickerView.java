// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry): a
// bottom dialog with the platform DatePicker and/or TimePicker (as setType asks) and
// cancel/confirm buttons; confirm reports the chosen date and time.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Confirm dismisses the dialog and rebuilds the date from a copy of the start date (setDate, else
 * now), taking each field from the pickers only where setType marks it and clearing the
 * milliseconds.
 */
public class TimePickerView {
    private final Dialog dialog;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private int titleSize = 18;
        private String title = "";
        private boolean outSideCancelable = true;
        private int titleColor = 0xFF000000;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = 0xFFFFFFFF;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which of year, month, day, hour, minute, second are picked; the others are reset (there
         * is no seconds picker: a picked second keeps the one of setDate).
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /** The platform pickers size their own text, so this has nothing to apply to. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** The platform pickers decide their own wrapping, so this has nothing to apply to. */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Either bound may be null, leaving that side open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The platform pickers show their own units, so there is nowhere to put these labels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    @SuppressWarnings("deprecation")
    private TimePickerView(Builder b) {
        Context context = b.context;
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        final Calendar initial = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label(context, b.cancelText, b.cancelColor, 16, pad);
        TextView title = label(context, b.title, b.titleColor, b.titleSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = label(context, b.submitText, b.submitColor, 16, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.setGravity(Gravity.CENTER_HORIZONTAL);
        final boolean pickDate = b.type[0] || b.type[1] || b.type[2];
        final boolean pickTime = b.type[3] || b.type[4];
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));
        if (b.startDate != null) {
            datePicker.setMinDate(b.startDate.getTimeInMillis());
        }
        if (b.endDate != null) {
            datePicker.setMaxDate(b.endDate.getTimeInMillis());
        }
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        if (pickDate) {
            pickers.addView(datePicker);
        }
        if (pickTime) {
            pickers.addView(timePicker);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pickers);
        root.addView(scroll);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(b.bgColor));
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            Calendar picked = (Calendar) initial.clone();
            picked.set(Calendar.MILLISECOND, 0);
            picked.set(Calendar.YEAR, b.type[0] ? datePicker.getYear() : picked.get(Calendar.YEAR));
            // Unpicked fields fall back to January, day 1 and 00:00:00, and the year to the start
            // date's, so type {true,false,false,false,false,false} gives 1 January 00:00:00 of the
            // picked year; the library instead reads every wheel, hidden ones included, which keep
            // the start date's values.
            picked.set(Calendar.MONTH, b.type[1] ? datePicker.getMonth() : 0);
            picked.set(Calendar.DAY_OF_MONTH, b.type[2] ? datePicker.getDayOfMonth() : 1);
            picked.set(Calendar.HOUR_OF_DAY, b.type[3] ? timePicker.getCurrentHour() : 0);
            picked.set(Calendar.MINUTE, b.type[4] ? timePicker.getCurrentMinute() : 0);
            picked.set(Calendar.SECOND, b.type[5] ? initial.get(Calendar.SECOND) : 0);
            if (b.listener != null) {
                // The view passed here is the confirm button, whereas the library passes the view
                // given to show(View), or null after a plain show().
                b.listener.onTimeSelect(picked.getTime(), v);
            }
        });
    }

    private static TextView label(Context context, String text, int color, int size, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void show() {
        dialog.show();
    }
}
