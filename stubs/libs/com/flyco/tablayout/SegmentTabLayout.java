// Stand-in for com.flyco.tablayout:FlycoTabLayout_Lib (not served by any registry): a segmented
// control, a rounded outlined row of equal title tabs with the current one filled. A tap selects a
// tab and reports it to the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {
    /**
     * The outline, fill and text colours are fixed here and the AttributeSet is only passed to
     * FrameLayout, whereas FlycoTabLayout's SegmentTabLayout reads such colours from its tl_ XML
     * attributes, for example tl_indicator_color.
     */
    private static final int COLOR = 0xFF4889DB;
    private final LinearLayout tabs;
    private final float density;
    private OnTabSelectListener listener;
    private int current;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tabs = new LinearLayout(context);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(4 * density);
        outline.setStroke((int) Math.max(1, density), COLOR);
        tabs.setBackground(outline);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null titles array throws NullPointerException at titles.length and an empty one just
     * leaves no tabs, whereas the library's setTabData throws IllegalStateException for null or
     * empty titles.
     */
    public void setTabData(String[] titles) {
        tabs.removeAllViews();
        int pad = (int) (8 * density);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> {
                if (index == current) {
                    if (listener != null) {
                        listener.onTabReselect(index);
                    }
                } else {
                    setCurrentTab(index);
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(current, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        current = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == index;
            tab.setTextColor(selected ? 0xFFFFFFFF : COLOR);
            GradientDrawable fill = new GradientDrawable();
            fill.setCornerRadius(4 * density);
            fill.setColor(COLOR);
            tab.setBackground(selected ? fill : null);
        }
    }
}
