// Stand-in for wanglu1209's BannerLibrary (not served by any registry): the pages of a Banner,
// one per data item, each view made by the subclass's setView and reporting clicks by position.
package com.github.wanglu1209.bannerlibrary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BannerPagerAdapter extends PagerAdapter {
    private final List<?> data;
    onItemClickListener listener; // set by Banner.setOnItemClickListener

    public interface onItemClickListener {
        void onClick(int position);
    }

    public BannerPagerAdapter(Context context, List<?> data) {
        this.data = data;
    }

    public abstract View setView(int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = setView(position);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
