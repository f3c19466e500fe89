// Stand-in for wanglu1209's BannerLibrary (not served by any registry): a ViewPager of the
// adapter's pages with a row of dots (the two drawables given to setDot) over its bottom edge;
// startAutoPlay moves to the next page every few seconds, wrapping at the end.
package com.github.wanglu1209.bannerlibrary;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Banner extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private BannerPagerAdapter adapter;
    private BannerPagerAdapter.onItemClickListener listener;
    private int dotNormal;
    private int dotSelected;
    private boolean autoPlay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int page = pager.getCurrentItem() + 1;
                pager.setCurrentItem(page % count, page < count);
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setDotGravity(Gravity.CENTER_HORIZONTAL);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public Banner setDot(int normalRes, int selectedRes) {
        dotNormal = normalRes;
        dotSelected = selectedRes;
        updateDots();
        return this;
    }

    /** Where the row of dots sits along the bottom edge (a horizontal Gravity). */
    public Banner setDotGravity(int gravity) {
        dots.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return this;
    }

    public Banner setAdapter(BannerPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.listener = listener;
        pager.setAdapter(adapter);
        dots.removeAllViews();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dots.addView(new ImageView(getContext()), lp);
        }
        updateDots();
        return this;
    }

    public Banner setOnItemClickListener(BannerPagerAdapter.onItemClickListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.listener = listener;
        }
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(next);
        postDelayed(next, AUTO_PLAY_DELAY);
    }

    private void updateDots() {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = i == pager.getCurrentItem() ? dotSelected : dotNormal;
            if (res != 0) {
                ((ImageView) dots.getChildAt(i)).setImageResource(res);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(next);
            postDelayed(next, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
