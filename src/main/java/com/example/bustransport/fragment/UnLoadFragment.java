/*
 * Shows a paged list of waybills for the logged-in user, fetched through WaybillApi.getSelWaybill
 * with the fixed argument "2". initData reads the user id from App.SP, binds an adapter to the
 * shared dataList, registers pull-to-refresh and load-more handlers, then calls autoRefresh for
 * the first load. Both handlers set pageNo and call runWaybillApi. Its asynchronous callback
 * replaces or extends dataList and switches between the spinner, the list and the empty-state
 * layout yxhLayout. pageNo and dataList are the state that the handlers and callbacks share.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.LoadCarAdapter2;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.librarycore.bean.WaybillBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.WaybillApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnLoadFragment extends BaseFragment {


    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.yxh_layout)
    RelativeLayout yxhLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.yxh_list)
    ListView yxhList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String userid;
    /**
     * Next page to request: refresh sets it to 1, each load-more adds 1, and a failed load-more
     * takes it back.
     */
    int pageNo = 1;
    /**
     * The adapter is built on this same list object, so it is only cleared and appended, never
     * reassigned.
     */
    private ArrayList<WaybillBean> dataList = new ArrayList<>();
    /**
     * Holds the most recent page from any response and is overwritten by each one.
     */
    private ArrayList<WaybillBean> data = new ArrayList<>();
    private LoadCarAdapter2 loadCarAdapter;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.unload_fragment;
    }

    @Override
    public void initData() {
        userid = App.SP.getString("loginUserid", "");
        // Drops rows from an earlier run of initData before the adapter is created over the list.
        dataList.clear();
        loadCarAdapter = new LoadCarAdapter2(getActivity(), dataList);
        loadCarAdapter.setList(dataList);
        yxhList.setAdapter(loadCarAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty-state layout and shows the spinner; the response callback
                // decides which one ends up visible.
                yxhLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                pageNo = 1;
                runWaybillApi(userid, pageNo);
                // The header closes at once rather than when the response arrives; the spinner
                // stands in for the wait.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                yxhLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Raised before the call so the request asks for the next page, e.g. 1 becomes 2
                // on the first load-more.
                pageNo++;
                runWaybillApi(userid, pageNo);
                refreshLayout.finishLoadmore();
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * 获取运输货物信息的方法
     */
    private void runWaybillApi(String userid, int pageNo) {
        // The pageNo parameter shadows the field, so the callback works with the page this call
        // asked for even if the field has moved on.
        WaybillApi mLoginApi = RetrofitCompat.buildApi(getActivity(), WaybillApi.class);
        mLoginApi.getSelWaybill(userid, "2", pageNo).enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                // Nothing is touched once the fragment has no activity, since its views may no
                // longer be usable.
                if (getActivity() == null) {
                    return;
                }
                avi.hide();
                avi.setVisibility(View.GONE);
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();

                    // A null or empty page 1 clears the earlier rows and shows the empty-state
                    // layout; a later one shows it only when no rows are listed.
                    if (data != null && data.size() != 0) {
                        // Page 1 replaces the list and later pages extend it, e.g. 10 rows plus a
                        // page of 5 gives 15.
                        if (pageNo == 1) {
                            dataList.clear();
                        }

                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                yxhLayout.setVisibility(View.GONE);
                                loadCarAdapter.setList(dataList);
                            }
                        });
                    } else if (pageNo == 1 || dataList.isEmpty()) {
                        if (pageNo == 1) {
                            dataList.clear();
                            loadCarAdapter.setList(dataList);
                        }
                        yxhLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {
                avi.hide();
                avi.setVisibility(View.GONE);
                // Only a failed load-more that is still the latest request rolls pageNo back: page
                // 3 failing while pageNo is 3 sets it to 2, so the next load-more asks for 3
                // again.
                if (pageNo > 1 && UnLoadFragment.this.pageNo == pageNo) {
                    UnLoadFragment.this.pageNo--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Appends one page for the same argument "2" without clearing rows or touching the empty-state
     * layout; an empty page, a null body or a failure leaves the list unchanged.
     */
    private void runWaybillMoreApi(String userid, int page) {
        WaybillApi mLoginApi = RetrofitCompat.buildApi(getActivity(), WaybillApi.class);
        mLoginApi.getSelWaybill(userid, "2", page).enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();
                    if (data != null && data.size() != 0) {
                        avi.hide();
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                loadCarAdapter.setList(dataList);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {

            }
        });
    }

}
