/*
 * Paged, pull-to-refresh list of the logged-in user's entries from BankCardApi.getCancelWailList,
 * filtered by a start and stop time that arrive as MessageBean events over EventBus. runApi
 * fetches one page and appends it to beanList, which CancelWailAdapter displays, and pageNo moves
 * forward only when a page comes back non-empty. A filter event or a refresh clears the list and
 * reloads page 1. Events are received from the getLayoutID registration until onPause, and again
 * after each onResume.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.activity.WailListActivity;
import com.example.bustransport.adapter.CancelWailAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.MessageBean;
import com.example.librarycore.bean.CancelWailBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelWailFragment extends BaseFragment implements CancelWailAdapter.AdapterClickListener {
    ImageView im;
    RelativeLayout ywcLayout;
    AVLoadingIndicatorView avi;
    ListView cancelList;
    SmartRefreshLayout slayout;
    RelativeLayout waybillLayout;
    /**
     * This list is shared with CancelWailAdapter through setData. runApi appends to it, and a
     * refresh or a filter event clears it.
     */
    private List<CancelWailBean.ListAllBean> beanList=new ArrayList<>();
    private CancelWailAdapter cancelWailAdapter;
    /**
     * Highest page that has returned rows; load-more requests the one after it.
     */
    private int pageNo=1;
    private String userid;
    /**
     * Time filter sent with every request. Both values are null until the first MessageBean event
     * arrives.
     */
    private String statTime;
    private String stopTime;

    @Override
    protected int getLayoutID() {
        // The fragment becomes a subscriber whenever its layout id is requested, which is why
        // onResume checks isRegistered before registering.
        EventBus.getDefault().register(this);
        return R.layout.fragment_cancel_wail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
        setUserVisibleHint(false);
    }

    @Override
    protected void processClick(View v) {

    }
    @Override
    public void initData() {
        userid = App.SP.getString("loginUserid", "");
        beanList.clear();
        // The request is queued before the adapter is created, and its callback arrives later on
        // the main thread, once cancelWailAdapter is set.
        runApi(userid,pageNo);
        cancelWailAdapter = new CancelWailAdapter(getActivity(),beanList);
        cancelList.setAdapter(cancelWailAdapter);

        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beanList.clear();
                cancelWailAdapter.setData(beanList);
                pageNo=1;
                runApi(userid,pageNo);
                refreshLayout.finishRefresh();
            }
        });
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A list size that is not a multiple of 5 counts as a short last page. 12 rows
                // gives 2, so a toast reports that all data is loaded. 10 rows, or 0, gives 0, so
                // page pageNo+1 is requested.
                if (beanList.size()%5 <5&&beanList.size()%5 >0){
                    CommonUtils.showToast("已加载全部数据");
                    refreshlayout.finishLoadmore();
                }else {
                    // The page number is passed but not stored. The field advances only in
                    // onResponse when that page returns rows, so an empty or failed page is asked
                    // for again next time.
                    runApi(userid,pageNo+1);
                    refreshlayout.finishLoadmore();
                }

                refreshlayout.finishLoadmore();
            }
        });
    }

    public void runApi(String userid, final int pageNo) {
        BankCardApi api= RetrofitCompat.buildApi(getActivity(),BankCardApi.class);
        api.getCancelWailList(userid,statTime,stopTime,"2",pageNo+"").enqueue(new Callback<Result<CancelWailBean>>() {
            @Override
            public void onResponse(Call<Result<CancelWailBean>> call, Response<Result<CancelWailBean>> response) {
                Result<CancelWailBean> body = response.body();
                if (body!=null){
                    if (body.getStatus().equals("0")){
                        CancelWailBean data = body.getData();
                        if (data!=null){
                            List<CancelWailBean.ListAllBean> list = data.getListAll();
                            if (list!=null&&list.size()>0){
                                CancelWailFragment.this.pageNo=pageNo;
                                beanList.addAll(list);
                                ywcLayout.setVisibility(View.GONE);
                                // The adapter update is posted to the UI thread and skipped when
                                // there is no activity, while the ywcLayout change above runs
                                // directly in the callback.
                                if (getActivity()!=null) getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelWailAdapter.setData(beanList);
                                    }
                                });
                            }else {
                                // An empty page shows ywcLayout only when no earlier page
                                // filled the list.
                                if (beanList.isEmpty()) ywcLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<CancelWailBean>> call, Throwable t) {
                if (beanList.isEmpty()) ywcLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void click(View view) {
        // The tag is the row position. It indexes beanList and also that row's getListAll2() list,
        // so the inner list needs more than tag entries.
        int  tag = (int) view.getTag();
        switch (view.getId()) {  //得到当前Id查询位置携带的数据
            case R.id.layout:
                Intent intent=new Intent(getActivity(), WailListActivity.class);
                intent.putExtra("CountNumber",beanList.get(tag).getCountNumber());
                intent.putExtra("startTime",beanList.get(tag).getTime());
                intent.putExtra("areanon",beanList.get(tag).getListAll2().get(tag).getSArean());
                intent.putExtra("dAreanon",beanList.get(tag).getListAll2().get(tag).getDArean());
                startActivity(intent);
                break;
        }
    }

    /**
     * Applies a new time filter. The list is cleared and pageNo reset before the request, so the
     * response appends to an empty list, and setData with the cleared list empties the view until
     * the response returns.
     */
    @Subscribe//订阅
    public void onEvent(MessageBean bean) {
        statTime = bean.getStatTime();
        stopTime = bean.getStopTime();
        beanList.clear();
        pageNo=1;
        runApi(userid,pageNo);
        cancelWailAdapter.setData(beanList);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * After this, MessageBean events are not received until onResume registers again.
     */
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when the same subscriber registers twice, and the getLayoutID
        // registration may still be active here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
