/*
 * Shows a paged list of waybills for the logged-in user, fetched through WaybillApi.getSelWaybill
 * with the fixed argument "7" and drawn by WaybillItemAdapter1. initData reads the user id, binds
 * the adapter to the shared dataList, registers pull-to-refresh and load-more handlers, and calls
 * autoRefresh for the first load. Both handlers set pageNo and call runWaybillApi. Its callback
 * replaces or extends dataList and switches between the spinner, the list and the empty-state
 * layout dzfLayout. Unlike UnLoadFragment, a failed request here shows no message.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.adapter.WaybillItemAdapter1;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.CommonUtils;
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

public class UnpaidFragment extends BaseFragment {

    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.dzf_layout)
    RelativeLayout dzfLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.dzf_list)
    ListView dzfList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from App.SP under loginUserid in initData and sent with every request.
     */
    private String userid;
    private WaybillItemAdapter1 waybillItemAdapter;
    /**
     * Next page to request. Refresh sets it to 1 and each load-more raises it by 1 (a failed
     * request lowers it again), so after a refresh and one load-more it is 2.
     */
    int pageNo = 1;
    /**
     * The same list object the adapter was built on; it is cleared and appended in place, never
     * reassigned.
     */
    private ArrayList<WaybillBean> dataList = new ArrayList<>();
    /**
     * Last page received, overwritten by each response.
     */
    private ArrayList<WaybillBean> data = new ArrayList<>();


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.unpaid_fragment;
    }

    @Override
    public void initData() {
        userid = App.SP.getString("loginUserid", "");
        // Removes rows from an earlier run of initData before a new adapter is built over the
        // list.
        dataList.clear();
        waybillItemAdapter = new WaybillItemAdapter1(getActivity(), dataList);
        waybillItemAdapter.setList(dataList);
        dzfList.setAdapter(waybillItemAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty-state layout stays hidden while the spinner runs; the response
                // callback shows whichever fits.
                dzfLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                pageNo = 1;
                runWaybillApi(userid, pageNo);
                // Closes the header straight away, not when data arrives, leaving the spinner to
                // show that the request is pending.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                dzfLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Moves to the next page before the call, e.g. from 1 to 2 on the first load-more
                // after a refresh.
                pageNo++;
                runWaybillApi(userid, pageNo);
                refreshLayout.finishLoadmore();
            }
        });
        // Calls onRefresh above, so the first load asks for page 1.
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
        // The pageNo parameter shadows the field; the callbacks compare this request's page with
        // the field's current value.
        WaybillApi mLoginApi = RetrofitCompat.buildApi(getActivity(), WaybillApi.class);
        mLoginApi.getSelWaybill(userid, "7", pageNo).enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                // Returns when the fragment is detached, since its views and activity may no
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

                        // Page 1 replaces the rows and later pages extend them: 8 rows plus a page
                        // of 4 gives 12.
                        if (pageNo == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                dzfLayout.setVisibility(View.GONE);
                                waybillItemAdapter.setList(dataList);
                            }
                        });
                    } else if (pageNo == 1 || dataList.isEmpty()) {
                        if (pageNo == 1) {
                            dataList.clear();
                            waybillItemAdapter.setList(dataList);
                        }
                        dzfLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {
                // Runs before the detached check, so the page count is corrected even without an
                // activity. For example, page 2 failing while pageNo is 2 resets it to 1, and a
                // page-1 failure changes nothing.
                if (pageNo > 1 && UnpaidFragment.this.pageNo == pageNo) {
                    UnpaidFragment.this.pageNo--;
                }
                if (getActivity() == null) {
                    return;
                }
                // The spinner is only hidden while the fragment is still attached.
                avi.hide();
                avi.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends one page for the argument "3", not the "7" used above, without clearing rows or
     * touching dzfLayout; a failure leaves everything as it was.
     */
    private void runWaybillMoreApi(String userid, int page) {
        WaybillApi mLoginApi = RetrofitCompat.buildApi(getActivity(), WaybillApi.class);
        mLoginApi.getSelWaybill(userid, "3", page).enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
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
                                waybillItemAdapter.setList(dataList);
                            }
                        });
                    } else {
                        // An empty or null page shows a toast instead of changing the list.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                CommonUtils.showToast("已加载全部数据");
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
