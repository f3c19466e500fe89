/*
 * Lists the user's waybills from WaybillApi.getSelWaybill, using the status argument "4" and the
 * user id from App.SP, with pull-to-refresh and load-more. initData binds the adapter to dataList
 * and calls autoRefresh, whose listener loads page 1 through runWaybillApi. Load-more calls the
 * same method with pageNo+1. The response callback decides whether to clear, append, advance
 * pageNo or show the empty layout ywcLayout.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.WaybillItemAdapter;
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

public class CompletedFragment extends BaseFragment {

    @BindView(R.id.im)
    ImageView im;

    @BindView(R.id.ywc_layout)
    RelativeLayout ywcLayout;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.ywc_list)
    ListView ywcList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String userid;

    private WaybillItemAdapter waybillItemAdapter;
    /**
     * Accumulated rows; the adapter is given this same list, and each response appends to it or
     * clears it.
     */
    private ArrayList<WaybillBean> dataList=new ArrayList<>();

    /**
     * Holds only the most recent response page and is overwritten on every call; it is not the
     * displayed list.
     */
    private ArrayList<WaybillBean> data=new ArrayList<>();

    /**
     * Highest page that has returned rows. Only a non-empty response moves it, so load-more keeps
     * asking for the page after it.
     */
    int pageNo=1;

    @Override
    protected int getLayoutID() {
        return R.layout.completed_fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initData() {
        userid= App.SP.getString("loginUserid","");

        dataList.clear();
        waybillItemAdapter=new WaybillItemAdapter(getActivity(),dataList);
        waybillItemAdapter.setList(dataList);
        ywcList.setAdapter(waybillItemAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty layout is hidden and the indicator shown before the request; both
                // response callbacks hide the indicator again.
                ywcLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                pageNo=1;
                runWaybillApi(userid,pageNo);
                // Called at once, so the header closes without waiting for runWaybillApi's
                // response.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                ywcLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Advanced only once the response brings rows, so an empty or failed page is
                // requested again.
                runWaybillApi(userid,pageNo+1);
                refreshLayout.finishLoadmore();
            }
        });

        // Starts the refresh header, which fires the listener above and so makes the first page-1
        // request; initData does not call runWaybillApi itself.
        refreshLayout.autoRefresh();

    }

    /**
     * Rows are cleared only when page 1 comes back, so the list is not blanked while the request
     * is in flight. An empty page 1 clears the old rows and shows ywcLayout; a later one shows it
     * only when no rows are held. A failure hides the indicator and shows ywcLayout when no rows
     * are held.
     */
    private void runWaybillApi(String userid, int num){
        WaybillApi waybillApi= com.example.librarycore.okface.RetrofitCompat.buildApi(getActivity(),WaybillApi.class);
        Call<Result<ArrayList<WaybillBean>>> call=waybillApi.getSelWaybill(userid,"4",num);
        call.enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                if (getActivity()==null) return;
                avi.hide();
                avi.setVisibility(View.GONE);
                Result<ArrayList<WaybillBean>> result=response.body();
                if (result!=null){
                    data=result.getData();
                    if (data==null||data.size()==0){
                        if (num==1){
                            dataList.clear();
                            waybillItemAdapter.setList(dataList);
                        }
                        if (num==1||dataList.isEmpty()) ywcLayout.setVisibility(View.VISIBLE);
                    }else {
                        if (num==1)
                            dataList.clear();
                        dataList.addAll(data);
                        // Worked case: pageNo is 2 and load-more asks for 3. If rows come back,
                        // pageNo becomes 3. If the page is empty, pageNo stays 2 and the next
                        // load-more asks for 3 again.
                        pageNo=num;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ywcLayout.setVisibility(View.GONE);
                                waybillItemAdapter.setList(dataList);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {
                if (getActivity()==null) return;
                avi.hide();
                avi.setVisibility(View.GONE);
                if (dataList.isEmpty()) ywcLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends only non-empty pages, and the indicator is hidden only then. pageNo and ywcLayout
     * are left unchanged, and a failed request changes nothing.
     */
    private void runWaybillMoreApi(String userid, int num){
        WaybillApi waybillApi= com.example.librarycore.okface.RetrofitCompat.buildApi(getActivity(),WaybillApi.class);
        Call<Result<ArrayList<WaybillBean>>> call=waybillApi.getSelWaybill(userid,"4",num);
        call.enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                Result<ArrayList<WaybillBean>> result=response.body();
                if (result!=null){
                    data=result.getData();
                    if (data!=null&&data.size()!=0){
                        avi.hide();
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                waybillItemAdapter.setList(dataList);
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
