/*
 * Builds the carrier's waybill screen as seven tab pages, one fragment per waybill status, shown
 * in a ViewPager that is linked to a TabLayout.
 */
package com.example.bustransport.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.bustransport.R;
import com.example.bustransport.adapter.FragmentsAdapter;
import com.example.bustransport.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 承运商的运单标签页：按运单状态分页显示
 */
public class WaybillFragment extends BaseFragment {

    /**
     * Tab titles are matched to the fragments in initData by index, so both lists must keep the
     * same order and the same length of seven.
     */
    private static final String[] TITLES = {"待装车", "在途", "已卸货", "已完成", "未付款", "已取消", "已驳回"};

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_waybill;
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LoadCarFragment());
        fragments.add(new EnroutFragment());
        fragments.add(new UnLoadFragment());
        fragments.add(new CompletedFragment());
        fragments.add(new UnpaidFragment());
        fragments.add(new CanceledFragment());
        fragments.add(new RejectFragment());
        // getView() is only non-null once the fragment's view exists, so initData has to run after
        // the layout is inflated.
        ViewPager pager = getView().findViewById(R.id.waybill_pager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        pager.setAdapter(new FragmentsAdapter(getChildFragmentManager(), fragments, TITLES));
        TabLayout tabs = getView().findViewById(R.id.waybill_tabs);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void lazyLoad() {
    }
}
