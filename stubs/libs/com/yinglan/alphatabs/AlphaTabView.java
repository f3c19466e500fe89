// Stand-in for com.yinglan.alphatabs:library (not served by any registry): one tab of an
// AlphaTabsIndicator. It draws its label (android:contentDescription) in the accent colour when
// selected, grey otherwise, and a red badge with the number given to showNumber (none for 0).
package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Takes its label from contentDescription and draws no icon; the library reads its text and its
 * normal and selected icons from its own attributes, which this stub ignores, and fades between
 * the icons.
 */
public class AlphaTabView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int number;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        badgePaint.setTextAlign(Paint.Align.CENTER);
        badgePaint.setTextSize(10 * density);
    }

    public void showNumber(int number) {
        this.number = number;
        invalidate();
    }

    private String label() {
        CharSequence text = getContentDescription();
        return text == null ? "" : text.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (textPaint.measureText(label()) + 24 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        textPaint.setColor(isSelected() ? 0xFF4889DB : 0xFF999999);
        textPaint.setFakeBoldText(isSelected());
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(label(), cx, baseline, textPaint);
        if (number > 0) {
            String text = number > 99 ? "99+" : String.valueOf(number);
            float radius = 8 * density;
            float bx = Math.min(cx + textPaint.measureText(label()) / 2 + radius, getWidth() - radius);
            float by = baseline + textPaint.ascent() - radius / 2;
            badgePaint.setColor(0xFFFF3B30);
            canvas.drawCircle(bx, Math.max(by, radius), radius, badgePaint);
            badgePaint.setColor(0xFFFFFFFF);
            canvas.drawText(text, bx, Math.max(by, radius) - (badgePaint.descent() + badgePaint.ascent()) / 2, badgePaint);
        }
    }
}
