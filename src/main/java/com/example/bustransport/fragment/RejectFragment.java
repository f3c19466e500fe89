/*
 * Shows a list screen whose rows each open RejectActivity when tapped. initData hides the loading
 * spinner at once and attaches the tap handler. No request or adapter is set up here, and
 * initListener, lazyLoad and processClick do nothing.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.activity.RejectActivity;
import com.example.bustransport.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.BindView;

public class RejectFragment extends BaseFragment {


    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.ybh_layout)
    RelativeLayout ybhLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ybh_list)
    ListView ybhList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.waybill_layout)
    RelativeLayout waybillLayout;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.reject_fragment;
    }

    @Override
    public void initData() {
        // Hidden at the start because nothing in this class begins a load that would later hide
        // it.
        avi.hide();
        // Every row opens the same screen; position i and id l are ignored and the Intent carries
        // no extras.
        ybhList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), RejectActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {

    }
}
