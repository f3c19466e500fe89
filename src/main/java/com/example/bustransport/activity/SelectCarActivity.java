/*
 * Shows the logged-in user's vehicles from OptionsApi.getNewVehicle in a paged list and lets the
 * user pick one. initData requests page one through runApi2 and attaches a SelectCarAdapter to the
 * shared vehicleBeans list. Pull-to-refresh clears the list, increments listVersion and reloads
 * page one, while load-more advances pageNo and calls runMoreApi. listVersion lets load-more
 * responses that started before a refresh be dropped. Tapping an item posts a SelectcarEvent on
 * the default EventBus and closes the screen, while the query view opens SelectCarSeActivity
 * instead.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.SelectCarAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.SelectcarEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.VehicleBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCarActivity extends BaseActivity implements SelectCarAdapter.AdapterClickListener {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.ywc_layout)
    RelativeLayout ywcLayout;
    @BindView(R.id.ss_iv)
    ImageView ssIv;
    @BindView(R.id.query)
    LinearLayout query;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.cl_lv)
    ListView clLv;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;
    @BindView(R.id.waybill_layout)
    RelativeLayout waybillLayout;
    private String type, loginUserid;
    private SelectCarAdapter selectCarAdapter;
    private ArrayList<VehicleBean> vehicleBeans = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Incremented on each refresh. Each load-more request captures it, and a response or failure
     * whose captured value no longer matches is ignored.
     */
    private int listVersion = 0;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_select_car;
    }

    @Override
    protected void initData() {
        loginUserid = App.SP.getString("loginUserid", "");

        type = App.SP.getString("type", "");
        avi.show();
        toolbarTitleTv.setText("车辆管理");
        runApi2(loginUserid, pageNo);
        vehicleBeans.clear();
        selectCarAdapter = new SelectCarAdapter(this, vehicleBeans, this);
        selectCarAdapter.setList(vehicleBeans);
        clLv.setAdapter(selectCarAdapter);
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vehicleBeans.clear();
                // The adapter is given the emptied list straight away, so old rows disappear
                // before page one returns.
                selectCarAdapter.setList(vehicleBeans);
                // Incrementing the version before the reload marks every load-more still in flight
                // as stale. For example, page 2 is requested at version 0 and the user then
                // refreshes to version 1. When page 2 arrives, 0 != 1, so its rows are not added
                // to the new list.
                listVersion++;
                pageNo = 1;
                runApi2(loginUserid, pageNo);
                refreshLayout.finishRefresh();
            }
        });

        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // There is no end-of-data check here: every load-more advances pageNo, and an
                // empty page leaves the list unchanged while pageNo stays advanced.
                pageNo++;
                runMoreApi(loginUserid, pageNo);
                refreshLayout.finishLoadmore();

            }
        });

    }

    private void runMoreApi(String loginUserid, final int pageNo) {
        final int version = listVersion;
        RetrofitCompat.buildApi(this, OptionsApi.class)
                .getNewVehicle(loginUserid, pageNo, "", "", "2")
                .enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                        try {
                            Result<ArrayList<VehicleBean>> body = response.body();
                            if (body != null) {
                                ArrayList<VehicleBean> vehicle = body.getData();
                                // Rows are added only when the list has not been refreshed since
                                // this request began and the page is non-empty; runApi2 makes no
                                // such version check.
                                if (version == listVersion && vehicle != null && vehicle.size() > 0) {
                                    vehicleBeans.addAll(vehicle);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            selectCarAdapter.setList(vehicleBeans);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions while handling the body are only printed, and the list
                            // keeps what it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {
                        // On failure, pageNo goes back by one only if no refresh came in between
                        // and no later load-more has advanced it, so the next load-more retries
                        // the failed page. For example, page 3 failing while pageNo is still 3
                        // sets it to 2. No toast is shown here, unlike runApi2.
                        if (version == listVersion && SelectCarActivity.this.pageNo == pageNo) {
                            SelectCarActivity.this.pageNo--;
                        }
                    }
                });
    }

    private void runApi2(String loginUserid, int page) {
        RetrofitCompat.buildApi(this, OptionsApi.class)
                .getNewVehicle(loginUserid, page, "", "", "2")
                .enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                        // The loading indicator is hidden on every response, before the body is
                        // examined.
                        avi.hide();
                        try {
                            Result<ArrayList<VehicleBean>> body = response.body();
                            if (body != null) {
                                ArrayList<VehicleBean> vehicle = body.getData();
                                // A null or empty first page only shows a toast; vehicleBeans
                                // stays as the refresh left it.
                                if (vehicle == null || vehicle.size() <= 0) {
                                    CommonUtils.showToast("暂无数据");

                                } else {
                                    vehicleBeans.addAll(vehicle);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            selectCarAdapter.setList(vehicleBeans);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {
                        avi.hide();
                        CommonUtils.showToast("加载失败");
                    }
                });
    }


    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        query.setOnClickListener(this);
    }


    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.query:
                // The search screen replaces this one, since finish() closes this activity right
                // after starting it.
                startActivity(new Intent(SelectCarActivity.this, SelectCarSeActivity.class));
                finish();
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }


    @Override
    public void click(View v) {
        // The tag must hold an Integer position into vehicleBeans.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.main_ll:
                String vehicleInfoid = vehicleBeans.get(position).getVehicleInfoid();
                String carNo = vehicleBeans.get(position).getCarNo();
                SelectcarEvent selectcarEvent = new SelectcarEvent(vehicleInfoid,carNo);
                // The chosen vehicle's id and carNo reach subscribers through the default EventBus
                // before the screen closes; nothing is returned as an activity result.
                EventBus.getDefault().post(selectcarEvent);
                finish();
                break;
        }
    }


}
