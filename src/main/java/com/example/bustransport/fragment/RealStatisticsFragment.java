/*
 * Shows the logged-in user's unfinished waybills (isFinish "0") in a paged list with
 * pull-to-refresh and load-more, using the date range sent by MessageBean events on EventBus.
 * runApi shows a progress dialog, fetches a page and replaces beanList's contents. runMoreApi
 * fetches the next page without a dialog, appends it and advances pageNo only when rows arrive.
 * beanList is the same list the adapter holds, so each callback refills it and then passes it to
 * setData.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.adapter.RealWailAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.MessageBean;
import com.example.librarycore.bean.WaybilManagerBean;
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

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealStatisticsFragment extends BaseFragment {

    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.ywc_layout)
    RelativeLayout ywcLayout;
    @BindView(R.id.sftj_list)
    ListView sftjList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout slayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.waybill_layout)
    RelativeLayout waybillLayout;
    private RealWailAdapter realWailAdapter;
    /**
     * Both stay null until the first MessageBean arrives; later refreshes and load-mores reuse
     * whichever range was set last.
     */
    private String userid, statTime, stopTime;
    private List<WaybilManagerBean.ListAllBean> beanList = new ArrayList<>();
    /**
     * The last page that returned rows, starting at 1.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutID() {
        // Registers before onResume runs; the isRegistered check in onResume keeps it from
        // registering a second time.
        EventBus.getDefault().register(this);
        return R.layout.fragment_real_statistics;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
        setUserVisibleHint(false);

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void initData() {
        // Empty string when no login user id is stored in the preferences.
        userid = App.SP.getString("loginUserid", "");
        beanList.clear();
        // The request is only queued here, so the adapter exists by the time its callback runs.
        runApi(userid, pageNo, statTime, stopTime);
        realWailAdapter = new RealWailAdapter(getActivity(), beanList);
        realWailAdapter.setData(beanList);
        sftjList.setAdapter(realWailAdapter);

        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beanList.clear();
                pageNo = 1;
                runApi(userid, pageNo, statTime, stopTime);
                // The refresh indicator closes right away, without waiting for the request to
                // finish.
                refreshLayout.finishRefresh();
            }
        });

        //加载更多
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: pageNo 1 asks for page 2, and pageNo becomes 2 only if page 2 has rows,
                // so an empty or failed page is requested again next time.
                runMoreApi(userid, pageNo + 1, statTime, stopTime);
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * On status "0" with non-null data, the rows replace beanList's contents, or the ywcLayout
     * placeholder is shown when there are none. Any other outcome only closes the dialog.
     */
    public void runApi(String userid, int page, String statTime, String stopTime) {
        /**
         * userid:(必填)用户的id
         * startTime:开始时间戳
         * endTime:结束时间戳
         * isFinish :1.已完成；0.未完成
         * page :分页页码
         * response(int status描述 status=0数据成功;
         * 得到某用户未完成运单 数据：WaybilManager)
         */
        CustomProgressDialog.show(getActivity(), "请稍后...", false);
        Call<Result<WaybilManagerBean>> call = RetrofitCompat.buildApi(getActivity(), BankCardApi.class).
                getWaybilManagerList(userid, statTime, stopTime, "0", page + "");
        call.enqueue(new Callback<Result<WaybilManagerBean>>() {
            @Override
            public void onResponse(Call<Result<WaybilManagerBean>> call, Response<Result<WaybilManagerBean>> response) {
                CustomProgressDialog.stop();
                Result<WaybilManagerBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {//网络请求成功

                        WaybilManagerBean data = body.getData();
                        if (data != null) {
                            List<WaybilManagerBean.ListAllBean> datas = data.getListAll();
                            // Clearing again makes the latest response to arrive decide the list,
                            // whatever was added before it.
                            beanList.clear();
                            if (datas != null && datas.size() > 0) {
                                ywcLayout.setVisibility(View.GONE);
                                beanList.addAll(datas);
                                // setData runs once directly and, if the fragment still has an
                                // activity, again through runOnUiThread; with no activity the
                                // callback returns after the first call.
                                realWailAdapter.setData(beanList);
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        realWailAdapter.setData(beanList);
                                    }
                                });

                            } else {
                                ywcLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<WaybilManagerBean>> call, Throwable t) {
                CustomProgressDialog.stop();
            }
        });
    }

    /**
     * page is final so the callback can store it in pageNo; rows are appended after earlier pages
     * and no progress dialog is shown.
     */
    public void runMoreApi(String userid, final int page, String statTime, String stopTime) {

        Call<Result<WaybilManagerBean>> call = RetrofitCompat.buildApi(getActivity(), BankCardApi.class).
                getWaybilManagerList(userid, statTime, stopTime, "0", page + "");
        call.enqueue(new Callback<Result<WaybilManagerBean>>() {
            @Override
            public void onResponse(Call<Result<WaybilManagerBean>> call, Response<Result<WaybilManagerBean>> response) {
                Result<WaybilManagerBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {//网络请求成功

                        WaybilManagerBean data = body.getData();
                        if (data != null) {
                            List<WaybilManagerBean.ListAllBean> datas = data.getListAll();

                            if (datas != null && datas.size() > 0) {
                                // Only here does pageNo move forward, to the page that just
                                // returned rows.
                                pageNo = page;
                                beanList.addAll(datas);
                                realWailAdapter.setData(beanList);
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        realWailAdapter.setData(beanList);
                                    }
                                });

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<WaybilManagerBean>> call, Throwable t) {

            }
        });
    }

    /*
  在fragment中接收事件*/
    @Subscribe
    public void onEvent(MessageBean message) {
        // The new range replaces the old one for this and all later requests. Paging restarts at
        // 1, and the view is emptied until page 1 returns.
        statTime = message.getStatTime();
        stopTime = message.getStopTime();
        beanList.clear();
        pageNo = 1;
        runApi(userid, pageNo, statTime, stopTime);
        realWailAdapter.setData(beanList);

    }

    /*
      解除注册
     * */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*
  解除注册
 * */
    @Override
    public void onPause() {
        // While paused, MessageBean events are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
