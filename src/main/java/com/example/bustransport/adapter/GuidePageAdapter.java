/*
 * Pages through a fixed list of prebuilt views, adding a page's view to the ViewPager when it is
 * created and removing that same view when it is destroyed.
 */
package com.example.bustransport.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 引导页适配器
 */
public class GuidePageAdapter extends PagerAdapter {
    private ArrayList<View> items;

    public GuidePageAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView(items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // Inserted at index 0 of the parent; the pager positions pages itself, so child order does
        // not decide which page shows.
        parent.addView(items.get(position), 0);
        // Returning the view itself as the page key is what lets isViewFromObject match by
        // identity.
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
