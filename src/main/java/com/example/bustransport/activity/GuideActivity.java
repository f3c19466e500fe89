/*
 * Builds the guide screen's pages in code: one inflated page per title, coloured and filled from
 * parallel arrays, handed to a ViewPager through GuidePageAdapter. Only the last page's start
 * button is shown and wired to this activity, and progressClick turns that tap into the move to
 * LoginActivity.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.GuidePageAdapter;
import com.example.bustransport.base.BaseActivity;

import java.util.ArrayList;

/**
 * 引导页：首次启动时展示，最后一页进入登录
 */
public class GuideActivity extends BaseActivity {

    /**
     * The three arrays are read by the same index, so TEXTS and COLORS need at least as many
     * entries as TITLES.
     */
    private static final String[] TITLES = {"找货源", "发布车源", "运单管理"};
    private static final String[] TEXTS = {"海量货源实时更新，随时随地接单", "发布空车信息，让货主主动找上门", "装车、在途、卸货全程跟踪，运费一目了然"};
    private static final int[] COLORS = {Color.rgb(47, 111, 214), Color.rgb(36, 150, 110), Color.rgb(226, 128, 38)};

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            View page = getLayoutInflater().inflate(R.layout.guide_page, null);
            page.setBackgroundColor(COLORS[i]);
            ((TextView) page.findViewById(R.id.guide_title)).setText(TITLES[i]);
            ((TextView) page.findViewById(R.id.guide_text)).setText(TEXTS[i]);
            pages.add(page);
        }
        // Only the last page's start button is made visible and given a listener here.
        View start = pages.get(pages.size() - 1).findViewById(R.id.guide_start_btn);
        start.setVisibility(View.VISIBLE);
        start.setOnClickListener(this);
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePageAdapter(pages));
    }

    /**
     * Empty because the only listener is set in initData, once the pages exist.
     */
    @Override
    protected void initListener() {
    }

    @Override
    protected void progressClick(View view) {
        if (view.getId() == R.id.guide_start_btn) {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes the guide from the back stack, so Back from login does not return
            // here.
            finish();
        }
    }
}
