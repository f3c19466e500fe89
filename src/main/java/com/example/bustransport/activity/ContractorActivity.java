/*
 * Hosts the carrier's main screen: four fragments sit in a ViewPager driven by an
 * AlphaTabsIndicator, and each tab's badge starts at zero. A back press exits the app only when it
 * is repeated within two seconds.
 */
package com.example.bustransport.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.MainAdapter;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.fragment.CarrierCommonFragment;
import com.example.bustransport.fragment.CarrierHomeFragment;
import com.example.bustransport.fragment.CarrierMessageFragment;
import com.example.bustransport.fragment.CarrierMineFragment;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;

/**
 * 承运方
 */
public class ContractorActivity extends BaseActivity {

    ViewPager vpHome;
    AlphaTabView tab1;
    AlphaTabView tab2;
    AlphaTabView tab3;
    AlphaTabView tab4;
    AlphaTabsIndicator alphaIndicator;
    /**
     * Page order is the tab order: indexes 0 through 3 match tab_1 through tab_4.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_contractor;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void progressClick(View v) {

    }

    @Override
    protected void initData() {
        mFragmentList.add(new CarrierHomeFragment()); //首页
        mFragmentList.add(new CarrierCommonFragment());
        mFragmentList.add(new CarrierMessageFragment()); //消息
        mFragmentList.add(new CarrierMineFragment()); //我的
        vpHome.setAdapter(new MainAdapter(getSupportFragmentManager(), mFragmentList));
        // A limit of 4 covers more than the three other pages, so every fragment stays alive while
        // swiping.
        vpHome.setOffscreenPageLimit(4);
        alphaIndicator.setViewPager(vpHome);
        // Every tab starts with a badge count of 0.
        alphaIndicator.getTabView(0).showNumber(0);
        alphaIndicator.getTabView(1).showNumber(0);
        alphaIndicator.getTabView(2).showNumber(0);
        alphaIndicator.getTabView(3).showNumber(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两秒内再按一次返回键退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With firstTime at 0, the first press always shows the hint; a second press 1500 ms
            // later exits, while one 2500 ms later shows the hint again and restarts the window.
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, R.string.exit_tv, Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit ends the whole process, not only this activity.
                System.exit(0);
            }
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
