/*
 * Lists the logged-in user's vehicles page by page from the getVehicle04 endpoint and lets the
 * user pick one. Page 1 is requested at start and on pull-to-refresh, and load-more requests the
 * next page. Every response is appended to one shared list that the adapter also holds, so changes
 * to that list show once setList is called. Tapping a row's main_ll posts a DeriderEvent with that
 * vehicle's id, relation and car number on EventBus and closes the screen.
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
import com.example.bustransport.adapter.NewCarsAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.DeriderEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.VehicleDetailBean;
import com.example.librarycore.bean.ZhiPaiBean;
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

public class NewCarsActivity extends BaseActivity implements NewCarsAdapter.AdapterClickListener {

    // Views are bound by NewCarsActivity_ViewBinding
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView im;
    RelativeLayout ywcLayout;
    ImageView ssIv;
    LinearLayout query;
    AVLoadingIndicatorView avi;
    ListView cyLv;
    SmartRefreshLayout goodsRefresh;
    RelativeLayout waybillLayout;
    private String loginUserid;
    private String type;
    /**
     * Holds every row loaded so far across pages; the same instance is given to the adapter, so it
     * is cleared in place rather than replaced.
     */
    private List<ZhiPaiBean> list = new ArrayList<>();
    private ArrayList<ZhiPaiBean> data;
    private PromptDialog dialog;
    private NewCarsAdapter vehicleListAdapter;
    /**
     * Last page requested; starts at 1, is raised before each load-more and lowered again only
     * when that request fails.
     */
    private int pageNo = 1;
    private VehicleDetailBean data1;
    private int userAuth;

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        query.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.query:
                Intent intent = new Intent(this, NewCarsSearchActivity.class);
                startActivity(intent);
                // Finishing after starting the search screen removes this list from the back
                // stack, so going back from search does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // User id saved in App.SP under loginUserid; an empty string is sent when nothing is
        // stored.
        loginUserid = App.SP.getString("loginUserid", "");
        type = App.SP.getString("type", "");
        avi.show();

        toolbarTitleTv.setText("车辆管理");
        runApi(loginUserid, pageNo);
        list.clear();
        vehicleListAdapter = new NewCarsAdapter(this, list, this);
        vehicleListAdapter.setList(list);
        cyLv.setAdapter(vehicleListAdapter);
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh discards all loaded pages and starts over: after pages 1 to 3 were
                // loaded, pageNo goes from 3 back to 1 and only page 1's rows are fetched again.
                list.clear();
                vehicleListAdapter.setList(list);
                pageNo = 1;
                runApi(loginUserid, pageNo);
                // The refresh indicator closes as soon as the request is queued, not when the
                // response arrives.
                refreshlayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so from pageNo 2 this asks for page 3;
                // runMoreApi lowers it back if that call fails.
                pageNo++;
                runMoreApi(loginUserid, pageNo);
                refreshlayout.finishLoadmore();
            }
        });
    }


    /**
     * Fetches one further page and appends it to list; the final parameter pageNo records which
     * page was asked for and shadows the field, and the failure handler compares the two.
     */
    private void runMoreApi(String loginUserid, final int pageNo) {
        RetrofitCompat.buildApi(this, OptionsApi.class).getVehicle04(loginUserid, pageNo, "").enqueue(new Callback<Result<ArrayList<ZhiPaiBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<ZhiPaiBean>>> call, Response<Result<ArrayList<ZhiPaiBean>>> response) {
                try {
                    Result<ArrayList<ZhiPaiBean>> result = response.body();
                    avi.hide();
                    if (result != null) {
                        data = result.getData();
                        // An empty or missing page adds nothing and shows no message, and pageNo
                        // keeps its raised value.
                        if (data == null || data.size() == 0) {

                        } else {


                            list.addAll(data);
                            // The adapter is refreshed through runOnUiThread so setList runs on
                            // the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    vehicleListAdapter.setList(list);

                                }
                            });


                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading the response is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<ZhiPaiBean>>> call, Throwable t) {
                // Rolls back only if no other load-more has moved the counter meanwhile: page 3
                // failing with pageNo still 3 sets it to 2 so the next load-more retries page 3,
                // while a pageNo already at 4 is left alone.
                if (NewCarsActivity.this.pageNo == pageNo) {
                    NewCarsActivity.this.pageNo--;
                }
            }
        });
    }


    /**
     * Loads the first page at start and on refresh; unlike runMoreApi it tells the user about an
     * empty result and about failures.
     */
    private void runApi(String loginUserid, int pageNo) {
        RetrofitCompat.buildApi(this, OptionsApi.class).getVehicle04(loginUserid, pageNo, "").enqueue(new Callback<Result<ArrayList<ZhiPaiBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<ZhiPaiBean>>> call, Response<Result<ArrayList<ZhiPaiBean>>> response) {
                try {
                    Result<ArrayList<ZhiPaiBean>> result = response.body();
                    avi.hide();
                    if (result != null) {

                        data = result.getData();
                        if (data == null || data.size() == 0) {
                            // With no vehicles, a toast asks the user to add one and the ywcLayout
                            // panel replaces waybillLayout.
                            CommonUtils.showToast("暂无可用车辆，请去添加新车辆");
                            ywcLayout.setVisibility(View.VISIBLE);
                            waybillLayout.setVisibility(View.GONE);
                        } else {


                            list.addAll(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    vehicleListAdapter.setList(list);

                                }
                            });


                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<ZhiPaiBean>>> call, Throwable t) {
                // The spinner is hidden and a retry toast shown; pageNo is not changed here.
                avi.hide();
                CommonUtils.showToast("加载失败，请稍后重试");
            }
        });
    }

    @Override
    public void click(View view) {
        // The adapter must tag each clicked view with its row position as an Integer, which
        // indexes list directly.
        int position = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.main_ll:
                String vehicleInfoid = list.get(position).getVehicleInfoid();
                String cysVehicleRelation = list.get(position).getCysVehicleRelation();
                String carNo = list.get(position).getCarNo();
                EventBus.getDefault().post(new DeriderEvent(vehicleInfoid, cysVehicleRelation, carNo));

                finish();
                break;


        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_new_cars;
    }
}
