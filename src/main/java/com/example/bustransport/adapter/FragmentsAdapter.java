/*
 * Serves a list of fragments to a ViewPager by position, with optional page titles.
 */
package com.example.bustransport.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按列表依次显示 Fragment 的分页适配器，titles 为各页标题
 */
public class FragmentsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // The list is kept by reference, so getCount follows later changes to it.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With null titles every page title is null; otherwise titles needs an entry for each
        // fragment position, or this throws.
        return titles == null ? null : titles[position];
    }
}
