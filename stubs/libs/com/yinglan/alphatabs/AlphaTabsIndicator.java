// Stand-in for com.yinglan.alphatabs:library (not served by any registry): a horizontal bar whose
// AlphaTabView children are the tabs. A tab click switches the ViewPager, page changes move the
// selection, and the selected tab is marked through View.setSelected.
package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AlphaTabsIndicator extends LinearLayout {
    private ViewPager viewPager;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private List<AlphaTabView> tabs() {
        List<AlphaTabView> tabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                tabs.add((AlphaTabView) child);
            }
        }
        return tabs;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        List<AlphaTabView> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            tabs.get(i).setOnClickListener(v -> setTabCurrenItem(index));
        }
        // addOnPageChangeListener, not setOnPageChangeListener, so the app's own listener set with
        // the latter does not replace this one.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public AlphaTabView getTabView(int index) {
        return tabs().get(index);
    }

    public void setTabCurrenItem(int index) {
        select(index);
        if (viewPager != null && viewPager.getAdapter() != null
                && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void select(int index) {
        List<AlphaTabView> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
    }
}
