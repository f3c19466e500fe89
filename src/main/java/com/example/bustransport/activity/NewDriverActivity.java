/*
 * Lists drivers for the logged-in user in a ListView with pull-to-refresh and load-more. Tapping a
 * row posts that driver's name and id through EventBus as a DriverEvent, then closes the screen.
 * initData builds the CarrierListAdapter once over driverBeans and starts the first request; each
 * later answer appends into that same list and hands it to the adapter again. The first page and
 * refreshes go through getzpDriver, while load-more pages go through getDriver with different
 * arguments, and both share pageNo. The query button opens NewDriverSeActivity and closes this
 * screen.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.CarrierListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.DriverEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.DriverBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDriverActivity extends BaseActivity implements CarrierListAdapter.AdapterClickListener {

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView ssIv;
    LinearLayout query;
    ImageView im;
    ListView cyrLv;
    SmartRefreshLayout goodsRefresh;
    AVLoadingIndicatorView avi;
    /**
     * Last page requested. It is 1 at start, rises per load-more, and is lowered when that
     * load-more fails.
     */
    private int pageNo = 1;
    private String loginUserid;
    private String type;
    RelativeLayout ywcLayout;
    RelativeLayout waybillLayout;
    /**
     * Shared by the adapter and click, so an adapter position is an index into this list.
     */
    private List<DriverBean> driverBeans = new ArrayList<>();
    private CarrierListAdapter carrierListAdapter;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_new_driver;
    }

    @Override
    protected void initData() {
        loginUserid = App.SP.getString("loginUserid", "");
        type = App.SP.getString("type", "");
        // The first-page request in runApi hides this indicator, on an answer or a failure.
        // Load-more never touches it.
        avi.show();
        toolbarTitleTv.setText("司机管理");
        // Cleared before the adapter is built, so the first page appends into an empty list.
        driverBeans.clear();
        carrierListAdapter = new CarrierListAdapter(this,driverBeans,this);
        carrierListAdapter.setData(driverBeans);
        cyrLv.setAdapter(carrierListAdapter);

        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the shown rows at once and restarts from page 1; the loading
                // indicator is not shown again for it.
                driverBeans.clear();
                carrierListAdapter.setData(driverBeans);
                pageNo = 1;
                runApi(loginUserid, pageNo);
                // The refresh spinner closes straight away, before the answer arrives.
                refreshLayout.finishRefresh();
            }
        });

        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with pageNo at 1, load-more asks getDriver for page 2; if that call
                // fails while pageNo is still 2, it drops back to 1.
                pageNo++;
                runMoreApi(loginUserid, pageNo);
                refreshLayout.finishLoadmore();
            }
        });

        // Runs after both listeners are set, with pageNo still 1.
        runApi(loginUserid, pageNo);
    }

    private void runApi(String loginUserid, int pageNo) {
        Call<Result<ArrayList<DriverBean>>> call = RetrofitCompat.buildApi(this, OptionsApi.class).getzpDriver(loginUserid, pageNo, "","0","1");
        // The try covers only the enqueue call; exceptions thrown inside the callbacks are not
        // caught here.
        try {
            call.enqueue(new Callback<Result<ArrayList<DriverBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<DriverBean>>> call, Response<Result<ArrayList<DriverBean>>> response) {
                    Result<ArrayList<DriverBean>> ok = response.body();
                    avi.hide();
                    // A missing body (error status) shows a message and stops here; otherwise
                    // getData is called on the body.
                    if (ok == null) {
                        CommonUtils.showToast("获取司机数据失败");
                        return;
                    }
                    ArrayList<DriverBean> data = ok.getData();
                    // A page with rows is appended, and the adapter is refreshed on the UI thread.
                    // An empty or missing page only shows a toast and leaves the list as it was.
                    if(data != null && data.size() > 0){
                        driverBeans.addAll(data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                carrierListAdapter.setData(driverBeans);
                            }
                        });
                    }else{
                        CommonUtils.showToast("暂无司机数据");
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<DriverBean>>> call, Throwable t) {
                    avi.hide();
                    CommonUtils.showToast("网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runMoreApi(String loginUserid, int pageNo) {
        Call<Result<ArrayList<DriverBean>>> call = RetrofitCompat.buildApi(this, OptionsApi.class).getDriver(loginUserid, pageNo, "");
        // Captured so a failure can tell whether pageNo has moved on since this request was made.
        final int requestedPage = pageNo;
        try {
            call.enqueue(new Callback<Result<ArrayList<DriverBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<DriverBean>>> call, Response<Result<ArrayList<DriverBean>>> response) {
                    Result<ArrayList<DriverBean>> ok = response.body();
                    // A missing body ends the callback silently and pageNo is not rolled back.
                    // Example: if page 3 returns no body, pageNo stays 3, so the next load-more
                    // asks for 4.
                    if (ok == null) {
                        return;
                    }
                    ArrayList<DriverBean> data = ok.getData();
                    if(data != null && data.size() > 0){
                        driverBeans.addAll(data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                carrierListAdapter.setData(driverBeans);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<DriverBean>>> call, Throwable t) {
                    // Rolls back only when no later load-more has raised pageNo. If page 3 fails
                    // after another load-more has already set pageNo to 4, it stays at 4.
                    if (NewDriverActivity.this.pageNo == requestedPage) {
                        NewDriverActivity.this.pageNo--;
                    }
                    CommonUtils.showToast("网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        query.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.query:
                Intent intent = new Intent(NewDriverActivity.this, NewDriverSeActivity.class);
                startActivity(intent);
                // This screen finishes after starting the search screen, so it leaves the back
                // stack.
                finish();
                break;
        }
    }

    @Override
    public void click(View v) {
        // The adapter must set the row position as an Integer tag on the view; it is cast here
        // before the id is checked and then used to index driverBeans.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.main_ll:
                String realName = driverBeans.get(position).getRealName();
                String driversId = driverBeans.get(position).getDriversId();
                // Only main_ll clicks do anything; the receiver gets the tapped driver's name and
                // id.
                EventBus.getDefault().post(new DriverEvent(realName,driversId));
                finish();
                break;
        }
    }
}
