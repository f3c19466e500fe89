/*
 * A scanner overlay. onSizeChanged computes a centred square frame, and onDraw paints a dim mask
 * outside it, a thin border, eight corner bars and a moving laser line. Each onDraw advances
 * laserOffset by one step and schedules the next redraw of the frame area only, so the animation
 * keeps running as long as the view is drawn. All sizes are derived from screen density in the
 * constructor.
 */
package com.example.bustransport.zing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.example.bustransport.R;

/**
 * 扫码取景框：居中的方形扫描框，框外半透明遮罩，四角描边，框内一条上下移动的扫描线
 */
public class ViewfinderView extends View {

    /**
     * 扫描框边长占短边的比例
     */
    private static final float FRAME_RATIO = 0.65f;
    /**
     * 扫描线刷新间隔（毫秒）
     */
    private static final long ANIMATION_DELAY = 16L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int maskColor = 0x60000000;
    private final int cornerColor;
    private final int borderColor = 0x80FFFFFF;
    private final int cornerLength;
    private final int cornerWidth;
    private final int laserHeight;
    private final int laserStep;
    /**
     * 扫描线当前的纵坐标，相对扫描框顶部
     */
    private int laserOffset;

    public ViewfinderView(Context context) {
        // Delegates to the two-argument constructor so that both paths set the final fields.
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cornerColor = ContextCompat.getColor(context, R.color.bule);
        // Sizes are given in dp and converted to pixels. At density 3, the corners are 60 px long
        // and 12 px wide, and the laser is 6 px high and moves 9 px per frame.
        cornerLength = (int) (20 * density);
        cornerWidth = (int) (4 * density);
        // Laser height and step are at least 1 px, so the laser still shows and moves on very low
        // densities.
        laserHeight = Math.max(1, (int) (2 * density));
        laserStep = Math.max(1, (int) (3 * density));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080x1920 view gives side 702, left 189 and top 609.
        int side = (int) (Math.min(w, h) * FRAME_RATIO);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        // Restarting the laser at the top keeps it inside a frame that may have shrunk.
        laserOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Until onSizeChanged has run, the frame is empty, so nothing is drawn and no further
        // redraw is scheduled.
        if (frame.isEmpty()) {
            return;
        }

        // 框外遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // The four mask rectangles tile the view around the frame without overlapping, so the
        // dimming is even.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 细边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(borderColor);
        canvas.drawRect(frame, paint);

        // 四角
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        int l = frame.left;
        int t = frame.top;
        int r = frame.right;
        int b = frame.bottom;
        // Each corner is made of two bars, one horizontal and one vertical, that share the corner
        // point.
        canvas.drawRect(l, t, l + cornerLength, t + cornerWidth, paint);
        canvas.drawRect(l, t, l + cornerWidth, t + cornerLength, paint);
        canvas.drawRect(r - cornerLength, t, r, t + cornerWidth, paint);
        canvas.drawRect(r - cornerWidth, t, r, t + cornerLength, paint);
        canvas.drawRect(l, b - cornerWidth, l + cornerLength, b, paint);
        canvas.drawRect(l, b - cornerLength, l + cornerWidth, b, paint);
        canvas.drawRect(r - cornerLength, b - cornerWidth, r, b, paint);
        canvas.drawRect(r - cornerWidth, b - cornerLength, r, b, paint);

        // 扫描线，走到底后回到顶部
        laserOffset += laserStep;
        // Wraps once the laser would pass the bottom edge. With side 702 and height 6, the offsets
        // run 9, 18, and so on up to 693, and the next step returns to 0.
        if (laserOffset > frame.height() - laserHeight) {
            laserOffset = 0;
        }
        int laserTop = frame.top + laserOffset;
        // The laser reuses the corner colour at alpha 200.
        paint.setColor(Color.argb(200, Color.red(cornerColor), Color.green(cornerColor), Color.blue(cornerColor)));
        // Inset by cornerWidth so the laser stays between the corner bars. postInvalidateDelayed
        // then requests the frame area again in 16 ms, about 60 frames a second.
        canvas.drawRect(l + cornerWidth, laserTop, r - cornerWidth, laserTop + laserHeight, paint);

        // 只刷新扫描框区域
        postInvalidateDelayed(ANIMATION_DELAY, l, t, r, b);
    }
}
