/*
 * Shows a paged list of waybills fetched for the logged-in user with the fixed argument "5", with
 * pull-to-refresh and load-more. initData builds the adapter over dataList, registers both refresh
 * listeners and calls autoRefresh, so the first page arrives through the refresh path. Both
 * listeners call runWaybillApi. Its callback replaces dataList for page 1 and appends to it for
 * later pages. It shares the pageNo counter with the listeners, so a failed or empty load-more can
 * undo its increment. CanceledFragment_ViewBinding assigns the view fields.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.LoadCarAdapter3;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CanceledFragment extends BaseFragment{
    /**
     * Starts at 1. Refresh resets it to 1, and load-more increments it before requesting; a
     * load-more that fails or comes back empty steps it back to the last page that had rows.
     */
    int pageNo=1;
    /**
     * Built over dataList, and given dataList again through setList after each change to the rows.
     */
    private LoadCarAdapter3 loadCarAdapter;
    /**
     * Rows shown so far across pages; page 1 clears it and later pages append to it.
     */
    private ArrayList<WaybillBean> dataList = new ArrayList<WaybillBean>();
    /**
     * Holds only the page from the most recent response; it is reassigned from each body, so it
     * never accumulates rows.
     */
    private ArrayList<WaybillBean> data=new ArrayList<>();
    /**
     * The view fields are package-private so CanceledFragment_ViewBinding, in the same package,
     * can assign and clear them; yqxLayout is the empty-state layout and avi the loading
     * indicator.
     */
    ImageView im;
    RelativeLayout yqxLayout;
    AVLoadingIndicatorView avi;
    ListView yqxList;
    SmartRefreshLayout refreshLayout;
    private String userid;
    @Override
    protected int getLayoutID() {
        return R.layout.canceled_fragment;
    }

    @Override
    public void initData() {
        // An absent key yields an empty string; both listeners below reuse this value for every
        // request.
        userid = App.SP.getString("loginUserid", "");
        userid = App.SP.getString("loginUserid", "");
        // Cleared before the adapter is built, so running initData again starts from an empty
        // list.
        dataList.clear();
        loadCarAdapter = new LoadCarAdapter3(getActivity(),dataList);
        loadCarAdapter.setList(dataList);
        yqxList.setAdapter(loadCarAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty layout and shows the spinner until the callback hides it;
                // finishRefresh runs right after enqueueing, so the header closes before the
                // response arrives.
                yqxLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                pageNo=1;
                runWaybillApi(userid,pageNo);
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                yqxLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Incremented before the request, e.g. 2 to 3; the callback steps it back to 2 if
                // page 3 fails or comes back empty.
                pageNo++;
                runWaybillApi(userid,pageNo);
                refreshLayout.finishLoadmore();
            }
        });
        // Fires onRefresh above, which makes the first request for page 1.
        refreshLayout.autoRefresh();
    }
    /**
     * The pageNo parameter shadows the field, so the callbacks read the requested page as pageNo
     * and the shared counter as CanceledFragment.this.pageNo.
     */
    private void runWaybillApi(final String userId, final int pageNo){
        Call<Result<ArrayList<WaybillBean>>> waybill = RetrofitCompat.buildApi(getActivity(), WaybillApi.class).getSelWaybill(userId, "5", pageNo);
        waybill.enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                // A response that arrives after the fragment has left its activity is dropped
                // before any view is touched.
                if (getActivity() == null) {
                    return;
                }
                avi.hide();
                avi.setVisibility(View.GONE);
                // With a null body nothing else changes: the spinner is already hidden, and the
                // rows and the page counter stay as they are.
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();
                    if (data != null && data.size() != 0) {
                        // Page 1 replaces the earlier rows in dataList.
                        if(pageNo==1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                yqxLayout.setVisibility(View.GONE);
                                loadCarAdapter.setList(dataList);
                            }
                        });
                    }else if(pageNo==1){
                        // A null or empty page 1 empties the list and shows the empty layout.
                        dataList.clear();
                        loadCarAdapter.setList(dataList);
                        yqxLayout.setVisibility(View.VISIBLE);
                    }else if(CanceledFragment.this.pageNo==pageNo){
                        // A load-more past the last page keeps the rows and steps the page back.
                        CanceledFragment.this.pageNo--;
                    }
                }
            }
            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {
                // The counter is stepped back before the activity check, so it stays correct even
                // when the fragment is detached. Comparing with the captured page means only the
                // newest load-more undoes itself: a stale failure for page 3 after a refresh reset
                // the counter to 1 leaves it at 1. Page 1 never steps below 1.
                if (pageNo > 1 && CanceledFragment.this.pageNo == pageNo) {
                    CanceledFragment.this.pageNo--;
                }
                if (getActivity() == null) {
                    return;
                }
                avi.hide();
                avi.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends a non-empty page to dataList without clearing it. It leaves pageNo unchanged on
     * empty, null or failed results, and its failure callback does nothing.
     */
    private void runWaybillMoreApi(final String userId, final int pageNo){
        Call<Result<ArrayList<WaybillBean>>> waybill = RetrofitCompat.buildApi(getActivity(), WaybillApi.class).getSelWaybill(userId, "5", pageNo);
        waybill.enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();
                    if (data != null && data.size() != 0) {
                        avi.hide();
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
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
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

}
