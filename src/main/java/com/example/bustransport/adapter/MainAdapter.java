/*
 * Fragment pager adapter with no titles: passing null makes getPageTitle return null for every
 * page.
 */
package com.example.bustransport.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 首页各标签页的分页适配器，页面没有标题
 */
public class MainAdapter extends FragmentsAdapter {

    public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
