/*
 * Shows a three-page waybill screen whose pages switch through a segmented tab strip kept in step
 * with a ViewPager, and lets the user pick a start and a stop time. initData fills the fragment
 * list and wires the tabs and the pager. initListener registers the activity for clicks, and
 * progressClick routes those clicks by view id to closing the screen or opening one of the two
 * time pickers. The pickers store full timestamps in two string fields. Choosing the stop time
 * posts both values together on the default EventBus, so picking the start first is what gives the
 * event a start value.
 */
package com.example.bustransport.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.fragment.CancelWailFragment;
import com.example.bustransport.fragment.PaidStatisticsFragment;
import com.example.bustransport.fragment.RealStatisticsFragment;
import com.example.bustransport.view.MessageBean;
import com.example.bustransport.view.ViewFindUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public  class WaybillManageActivity extends BaseActivity {

    /**
     * These view fields are filled by WaybillManageActivity_ViewBinding and must stay non-private
     * so it can assign them.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    SegmentTabLayout tl3;
    ViewPager vp2;
    TextView start_time;
    TextView stop_time;
    /**
     * Looked up again from the window's decor view by the id tl_3, the same id bound to tl3.
     */
    private SegmentTabLayout mTabLayout_3;

    /**
     * Pages in display order. The adapter reports the list size as the page count, and each index
     * must line up with the title at the same index in mTitles_3.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles_3 = {"实发统计","实收统计", "取消运单"};
    private View mDecorView;
    /**
     * Full 'yyyy-MM-dd HH:mm:ss' text of the last chosen start and stop times. Both stay null
     * until the matching picker is confirmed.
     */
    private String time_data01;
    private String time_data02;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_waybill_manage;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("全部运单");
        mFragments.add(new RealStatisticsFragment());
        mFragments.add(new PaidStatisticsFragment());
        mFragments.add(new CancelWailFragment());
        mDecorView = getWindow().getDecorView();
        mTabLayout_3 = (SegmentTabLayout) ViewFindUtils.find(mDecorView, R.id.tl_3);
        // Must run after mFragments is filled and mTabLayout_3 is found, because tl_3 builds the
        // adapter over that list and calls the tab layout directly.
        tl_3();
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        start_time.setOnClickListener(this);
        stop_time.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                WaybillManageActivity.this.finish();
                break;
            case R.id.start_time:
                setTime();
                break;
            case R.id.stop_time:
                setTime02();
                break;
        }
    }

    /**
     * Listeners go both ways: a tab tap moves the pager, and a swipe sets the tab, so either
     * control leaves the other on the same index.
     */
    private void tl_3() {
        final ViewPager vp_3 = (ViewPager) ViewFindUtils.find(mDecorView, R.id.vp_2);
        vp_3.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout_3.setTabData(mTitles_3);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_3.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_3.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_3.setCurrentItem(0);
    }

    /**
     * Returns the fragments already held in mFragments rather than creating new ones per position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles_3[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Opens a date-time wheel preset to now, with no range limit. Confirming stores the start time
     * but posts nothing, so a later stop-time choice is needed to send it.
     */
    private void setTime() {
        TimePickerView.Builder builder = new TimePickerView.Builder(WaybillManageActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String getTime = sdf.format(date);
                time_data01 = sdf.format(date);
                // The format is applied with the default locale and time zone. Splitting on the
                // single space in the pattern gives two parts: parts[0] is the yyyy-MM-dd date
                // shown on screen, and the time part is kept only in the stored string.
                String[] parts = getTime.split(" ");
                start_time.setText(parts[0]);
            }
        });
        builder.setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#4889DB"))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(Calendar.getInstance())
                .setRangDate(null, null)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show();
    }

    /**
     * Works like setTime, but confirming it also posts a MessageBean holding the current start and
     * stop strings. If no start has been picked yet, the first value is null.
     */
    private void setTime02() {
        TimePickerView.Builder builder = new TimePickerView.Builder(WaybillManageActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String getTime = sdf.format(date);
                time_data02 = sdf.format(date);
                String[] parts = getTime.split(" ");
                stop_time.setText(parts[0]);
                // This is the only place the chosen range leaves the activity. It fires on every
                // stop confirmation, reusing whatever start value is stored.
                EventBus.getDefault().post(new MessageBean(time_data01,time_data02));
            }
        });
        builder.setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#4889DB"))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(Calendar.getInstance())
                .setRangDate(null, null)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
