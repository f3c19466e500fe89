/*
 * Shows the logged-in user's waybills as a paged list that supports pull-to-refresh and load-more.
 * initData reads the user id, attaches LoadCarAdapter1 to the shared dataList and registers both
 * listeners, then calls autoRefresh to load the first page. Each listener hides the empty-state
 * layout, shows the loading indicator, sets pageNo and calls runWaybillApi. That method's callback
 * hides the indicator and then either replaces or extends dataList, or shows the empty-state
 * layout. The pageNo field is shared between the listeners and the callbacks, and a failed
 * load-more rolls it back.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.LoadCarAdapter1;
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

public class EnroutFragment extends BaseFragment {
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.zt_layout)
    RelativeLayout ztLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.zt_list)
    ListView ztList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String userid;
    private LoadCarAdapter1 loadCarAdapter;
    /**
     * The page number last requested: refresh sets it to 1 and load-more adds 1 to it.
     */
    int pageNo = 1;
    /**
     * The rows the adapter shows, accumulated across pages; this same instance is handed to the
     * adapter, so it is cleared and appended in place and never replaced.
     */
    private ArrayList<WaybillBean> dataList = new ArrayList<WaybillBean>();
    /**
     * Holds the most recent page from the server; each response overwrites it.
     */
    private ArrayList<WaybillBean> data = new ArrayList<WaybillBean>();

    @Override
    protected int getLayoutID() {
        return R.layout.enrout_fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        // Falls back to an empty string when no user id is stored, and that value is sent with the
        // request as it is.
        userid = App.SP.getString("loginUserid", "");
        dataList.clear();
        loadCarAdapter = new LoadCarAdapter1(getActivity(), dataList);
        loadCarAdapter.setList(dataList);
        ztList.setAdapter(loadCarAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ztLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Going back to page 1 makes the callback clear the earlier rows before it adds
                // the new ones.
                pageNo = 1;
                runWaybillApi(userid, pageNo);
                // The refresh header closes as soon as the request is enqueued, without waiting
                // for the response; the avi indicator stays visible until the callback hides it.
                refreshlayout.finishRefresh();
            }

        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ztLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // For example, after pages 1 and 2 have loaded, this asks for page 3; if that
                // request fails, onFailure sets pageNo back to 2, so the next load-more asks for
                // page 3 again.
                pageNo++;
                runWaybillApi(userid, pageNo);
                refreshlayout.finishLoadmore();
            }
        });
        // Starts a refresh, which runs the onRefresh listener above and loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * The final pageNo parameter shadows the field and is captured by the callbacks; they reach
     * the live field as EnroutFragment.this.pageNo.
     */
    private void runWaybillApi(String userid, final int pageNo) {
        Call<Result<ArrayList<WaybillBean>>> byOdId= RetrofitCompat.buildApi(getActivity(), WaybillApi.class).getSelWaybill(userid, "1", pageNo);
        byOdId.enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                // The indicator is hidden for every response, even one with no body.
                avi.hide();
                avi.setVisibility(View.GONE);
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();
                    // A null or empty page shows the empty-state layout when it is page 1 or no rows
                    // are held; on page 1 it also clears the earlier rows.
                    if (data != null && data.size() != 0) {
                        if (pageNo == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        // When the fragment is detached, the UI update is skipped, but dataList
                        // already holds the new rows.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ztLayout.setVisibility(View.GONE);
                                loadCarAdapter.setList(dataList);
                            }
                        });
                    } else if (pageNo == 1 || dataList.isEmpty()) {
                        // An empty later page while rows are held matches neither branch, so the
                        // list and pageNo stay as they are.
                        if (pageNo == 1) {
                            dataList.clear();
                            loadCarAdapter.setList(dataList);
                        }
                        ztLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {
                avi.hide();
                avi.setVisibility(View.GONE);
                // Rolls back only a failed later page that is still the current one. If a refresh
                // has meanwhile reset the field to 1, the values differ and the field is left
                // alone.
                if (pageNo > 1 && EnroutFragment.this.pageNo == pageNo) {
                    EnroutFragment.this.pageNo = pageNo - 1;
                }
            }
        });
    }

    /**
     * Appends the fetched page to dataList without clearing it, and hides the indicator only when
     * rows arrive; a failure has no effect.
     */
    private void runWaybillMoreApi(String userid, final int pageNo) {
        Call<Result<ArrayList<WaybillBean>>> byOdId= RetrofitCompat.buildApi(getActivity(), WaybillApi.class).getSelWaybill(userid, "1", pageNo);
        byOdId.enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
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
}
