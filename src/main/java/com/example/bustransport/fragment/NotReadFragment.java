package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.activity.MessagDetailedActivity;
import com.example.bustransport.adapter.NotReadAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.SystemMessageBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotReadFragment extends BaseFragment implements NotReadAdapter.AdapterClickListener {

    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout slayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private NotReadAdapter notReadAdapter;
    private String loginUserid;
    private List<SystemMessageBean.WaybillBean> datas = new ArrayList<>();
    private int pageNo = 1;
    private int totalPages;
    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        loginUserid = App.SP.getString("loginUserid", null);

        avi.show();
        datas.clear();
        getIntData(1);
        notReadAdapter = new NotReadAdapter(getActivity(), datas, this);
        listview.setAdapter(notReadAdapter);

        //实现下拉刷新
        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                datas.clear();
                notReadAdapter.setData(datas);
                pageNo=1;
                getIntData(pageNo);
                refreshLayout.finishRefresh();
            }
        });

        //在刷新中实现加载更多
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo++;
                if (pageNo > totalPages) {
                    refreshLayout.finishLoadmore();
                } else {
                    getIntData(pageNo);
                    refreshLayout.finishLoadmore();
                }

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_not_read;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void click(View view) {
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.message_cardview:
                Intent intent = new Intent(getActivity(), MessagDetailedActivity.class);
                intent.putExtra("MessageId",datas.get(position).getSystemMessageId());
                startActivity(intent);
                break;
            case R.id.message_look:
                Intent intent1 = new Intent(getActivity(), MessagDetailedActivity.class);
                intent1.putExtra("MessageId",datas.get(position).getSystemMessageId());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //得到状态为0的系统消息
    public void getIntData(final int pageNo) {
        CustomProgressDialog.show(getActivity(), "请稍后...", false);
        Call<Result<SystemMessageBean>> call = RetrofitCompat.buildApi(getActivity(), BankCardApi.class).
                getSystemList(loginUserid, pageNo + "", "0");
        call.enqueue(new Callback<Result<SystemMessageBean>>() {
            @Override
            public void onResponse(Call<Result<SystemMessageBean>> call, Response<Result<SystemMessageBean>> response) {
                avi.hide();
                CustomProgressDialog.stop();
                Result<SystemMessageBean> body = response.body();
                if (body != null && body.getStatus().equals("0")) {
                    SystemMessageBean data = body.getData();
                    if (data != null) {
                        totalPages = data.getTotalPages();
                        List<SystemMessageBean.WaybillBean> datas1 = data.getWaybill();
                        if (datas1 != null && datas1.size() > 0) {
                            zwsjLayout.setVisibility(View.GONE);
                            datas.addAll(datas1);
                            notReadAdapter.setData(datas);
                        } else {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<Result<SystemMessageBean>> call, Throwable t) {
                avi.hide();
                CustomProgressDialog.stop();
                if (NotReadFragment.this.pageNo == pageNo) NotReadFragment.this.pageNo--;
            }
        });
    }

    Boolean up=false;
    @Override
    public void onPause() {
        super.onPause();
        up=true;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (up){
            datas.clear();
            notReadAdapter.setData(datas);
            pageNo=1;
            getIntData(1);
            up=false;
        }
    }
}
