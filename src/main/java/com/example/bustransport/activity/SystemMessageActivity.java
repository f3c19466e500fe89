/*
 * Shows system messages on two swipeable pages, unread and read, with a TabLayout above a
 * ViewPager. initData creates one tab per entry of list_Title, adds NotReadFragment and
 * AlreadyFragment in that order, and connects the pager through MyPagerAdapter. The adapter serves
 * fragments and titles by index from fragmentList and list_Title.
 */
package com.example.bustransport.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.fragment.AlreadyFragment;
import com.example.bustransport.fragment.NotReadFragment;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TabLayout messge_tlayout;
    ViewPager message_pager;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles are matched to fragments by index, so this array and fragmentList must keep the same
     * length and order: position 0 is unread and position 1 is read.
     */
    private String[] list_Title = {"未读", "已读"};

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("系统消息");
        for (int i = 0; i < list_Title.length; i++) {
            //添加到TabLayout的对应的Tab，传递的参数是tab的文字
            messge_tlayout.addTab(messge_tlayout.newTab());
            messge_tlayout.getTabAt(i).setText(list_Title[i]);
        }
        //添加到viewpager对应的fragment
        fragmentList.add(new NotReadFragment());
        fragmentList.add(new AlreadyFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        //设置适配器
        message_pager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tab text
        // shown comes from list_Title through MyPagerAdapter.
        messge_tlayout.setupWithViewPager(message_pager);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position that has none yet, so getItem hands out the stored instances instead of
     * building new ones.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title[position];
        }
    }
}
