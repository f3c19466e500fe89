/*
 * Shows a screen with two swipeable pages, one for unevaluated items and one for evaluated items,
 * each a fragment, under a sliding tab strip. initData first wires two listeners that keep the tab
 * strip and the ViewPager on the same index. It then builds the fragment list and adapter and
 * restores the current page. The toolbar's back button closes the screen through progressClick.
 */
package com.example.bustransport.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.FragmentsAdapter;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.fragment.HaveEvaluationFragment;
import com.example.bustransport.fragment.NoEvaluationFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class EvaluateManagerActivity extends BaseActivity {




    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.tabbar_login)
    SlidingTabLayout tabbarLogin;
    @BindView(R.id.login_viewpager)
    ViewPager loginViewpager;


    /**
     * Titles are paired with fragments by index, so there must be one per fragment. The view
     * binding replaces this array with the evaluation_array resource when it runs.
     */
    String[] mtitles = {
            "未评价", "已评价"
    };
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void initData() {

        toolbarTitleTv.setText("评价管理");


        setupTabBar();
        // Clearing first keeps the list at two fragments if initData is called again.
        fragments.clear();
        fragments.add(new NoEvaluationFragment());
        fragments.add(new HaveEvaluationFragment());
        // Read before a new adapter is set, so the page shown before (0 on first entry) is
        // selected again in both the tab strip and the pager.
        int mcurrentIndex = loginViewpager.getCurrentItem();
        loginViewpager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments, mtitles));
        tabbarLogin.setViewPager(loginViewpager, mtitles);
        tabbarLogin.setCurrentTab(mcurrentIndex);
        loginViewpager.setCurrentItem(mcurrentIndex);

    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    private void setupTabBar() {

        tabbarLogin.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the smooth-scroll animation.
                loginViewpager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        loginViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back onto the tab strip, the reverse of onTabSelect above.
                tabbarLogin.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_evaluate_manager;
    }
}
