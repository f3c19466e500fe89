/*
 * Lists the logged-in user's drivers page by page, with pull-to-refresh and load-more, and leads
 * to search, driver detail and add-driver screens. All loads append into one shared list,
 * driverBeans, which the adapter displays. A refresh, a resume or an EventBus MessageEvent empties
 * the list, resets pageNo to 1 and calls runApi; load-more bumps pageNo and calls runMoreApi. Each
 * runApi call takes a new requestGen value, and both request kinds drop replies whose generation
 * is no longer current, so overlapping refreshes cannot append the same page twice. The add-driver
 * button first checks the user's verification state through runFindInfo.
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
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.DriverBean;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;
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

/**
 *  司机管理页
 */

public class DriverManageActivity extends BaseActivity implements CarrierListAdapter.AdapterClickListener {


    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView ssIv;
    LinearLayout query;
    ListView cyLv;
    SmartRefreshLayout goodsRefresh;
    LinearLayout query1;
    AVLoadingIndicatorView avi;
    RelativeLayout zwsjLayout;
    /**
     * Row positions passed to click() index straight into this list.
     */
    private List<DriverBean> driverBeans = new ArrayList<>();//页面显示的司机数据集合
    /**
     * Holds only the most recent page received, not the whole list.
     */
    private ArrayList<DriverBean> data;
    private CarrierListAdapter carrierListAdapter;
    private String userid;
    /**
     * Page of the last request; load-more increments it before sending and moves it back after a
     * failure that is still current.
     */
    int pageNo = 1;
    /**
     * Generation counter: each runApi call bumps it and each request keeps a copy, so a callback
     * can tell whether a newer refresh has started since it was sent.
     */
    private int requestGen;
    private PromptDialog dialog;

    private int userAuth;//用户认证信息
    private String type;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_driver_manage;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener set in initData, so this also performs the first
        // load. Returning from the search screen can trigger it together with onEvent, and
        // requestGen then keeps only the later reply.
        goodsRefresh.autoRefresh();//每次回到页面时自动刷新
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("司机管理");
        toolbarRightTv.setText("添加司机");
        // Must be matched by the unregister in onDestroy, or EventBus keeps a reference to this
        // activity and keeps delivering to it after it is destroyed.
        EventBus.getDefault().register(this);//注册事件接收


        userid = App.SP.getString("loginUserid", "");//读取登录用户id
        type = App.SP.getString("type", "");
        // Hidden again by the first callback of either request kind, including a stale runApi
        // reply; only a stale runApi failure skips the hide.
        avi.show();
        carrierListAdapter = new CarrierListAdapter(this, driverBeans, this);
        carrierListAdapter.setData(driverBeans);
        cyLv.setAdapter(carrierListAdapter);


        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list and the adapter are emptied before the request, so old rows vanish at
                // once rather than when the new page arrives.
                driverBeans.clear();
                carrierListAdapter.setData(driverBeans);
                pageNo = 1;
                runApi(userid, pageNo);

                // The refresh header closes right away, before the response arrives, so it does
                // not track the request.
                refreshLayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                pageNo++;
                runMoreApi(userid, pageNo);
                // Also closed immediately, whatever the request's outcome.
                refreshLayout.finishLoadmore();
            }
        });

    }

    //获取司机信息
    private void runApi(String userId, int pageNo) {
        // The pre-increment claims a fresh generation. Two refreshes started back to back get 1
        // and 2; when reply 1 arrives, requestGen is already 2, so it is dropped instead of
        // appending page 1 a second time.
        final int gen = ++requestGen;
        Call<Result<ArrayList<DriverBean>>> getDriver = RetrofitCompat.buildApi(this, OptionsApi.class).getDriver(userId, pageNo, "");
        getDriver.enqueue(new Callback<Result<ArrayList<DriverBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<DriverBean>>> call, Response<Result<ArrayList<DriverBean>>> response) {
                try {
                    // Runs before the stale check, so even a dropped reply hides the loader.
                    avi.hide();
                    Result<ArrayList<DriverBean>> rs = response.body();
                    if (rs != null && gen == requestGen) {
                        data = rs.getData();
                        // An empty first page shows the no-data layout; the caller has already
                        // cleared the list, so no rows are shown.
                        if (data == null || data.size() == 0) {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        } else {
                            driverBeans.addAll(data);
                            zwsjLayout.setVisibility(View.GONE);
                        }
                        DriverManageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                carrierListAdapter.setData(driverBeans);

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Result<ArrayList<DriverBean>>> call, Throwable t) {
                // A stale failure is ignored entirely so it cannot overwrite the state left by a
                // newer refresh.
                if (gen != requestGen) return;
                avi.hide();
                carrierListAdapter.setData(driverBeans);
                // The list was cleared before this request, so the adapter shows no rows and the
                // no-data layout takes their place.
                zwsjLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    //获取更多司机信息
    private void runMoreApi(String userId, int pageNo) {
        // Reads the counter without incrementing it, so a load-more belongs to the refresh that
        // was current when it was sent. If a refresh starts while the request is in flight, its
        // page is discarded rather than appended to the new list.
        final int gen = requestGen;
        Call<Result<ArrayList<DriverBean>>> getMoreDriver = RetrofitCompat.buildApi(this, OptionsApi.class).getDriver(userId, pageNo, "");
        getMoreDriver.enqueue(new Callback<Result<ArrayList<DriverBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<DriverBean>>> call, Response<Result<ArrayList<DriverBean>>> response) {
                try {
                    avi.hide();
                    Result<ArrayList<DriverBean>> rs = response.body();
                    if (rs != null && gen == requestGen) {
                        data = rs.getData();
                        avi.hide();
                        // An empty page appends nothing and keeps the rows already shown; pageNo
                        // is not rolled back on this path.
                        if (data == null || data.size() == 0) {

                        } else {
                            driverBeans.addAll(data);
                            zwsjLayout.setVisibility(View.GONE);
                        }
                        DriverManageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                carrierListAdapter.setData(driverBeans);

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<DriverBean>>> call, Throwable t) {
                // Rolls back the increment so the next load-more retries the same page: pageNo
                // goes from 2 to 3 on send, returns to 2 here, and the next pull asks for 3 again.
                // A stale failure leaves pageNo alone, since a newer refresh has already reset it.
                if (gen == requestGen) DriverManageActivity.this.pageNo--;
            }
        });
    }

    //查询用户信息
    private void runFindInfo(String userId) {
        // Branches on the returned userAuth. A value of 0 offers to open registration, 1 goes
        // straight to DriverRegisteredActivity, and 2 or 3 shows an information dialog; any other
        // value, a null body and a failure do nothing.
        Call<Result<FindinfoBean>> getFindinfo = RetrofitCompat.buildApi(this, LoginApi.class).getFindinfo(userId);
        try {
            getFindinfo.enqueue(new Callback<Result<FindinfoBean>>() {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response) {
                    Result<FindinfoBean> rs = response.body();
                    if (rs != null) {
                        FindinfoBean findinfoBean = rs.getData();
                        if (findinfoBean != null) {
                            userAuth = findinfoBean.getUserAuth();
                            if (userAuth == 0) {
                                // Not cancelable, so the dialog closes only through its own
                                // buttons.
                                dialog = new PromptDialog(DriverManageActivity.this, 0);
                                dialog.setContentText("当前用户信息未认证，是否前往认证？");
                                dialog.setTitleText("身份认证");
                                dialog.setCancelable(false);
                                dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        Intent registeredInfoIntent = new Intent(DriverManageActivity.this, RegisterInfoActivity.class);
                                        // Forwards the type string read from preferences in
                                        // initData.
                                        registeredInfoIntent.putExtra("type", type);
                                        startActivity(registeredInfoIntent);
                                        dialog.dismiss();

                                    }
                                });
                                dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if (userAuth == 1) {
                                // Only this state opens the add-driver screen directly.
                                Intent registeredIntent = new Intent(DriverManageActivity.this, DriverRegisteredActivity.class);
                                startActivity(registeredIntent);
                            } else if (userAuth == 2) {
                                dialog = new PromptDialog(DriverManageActivity.this, 0);
                                dialog.setTitleText("当前用户信息认证审核中……");
                                dialog.setCancelable(false);
                                dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if (userAuth == 3) {
                                dialog = new PromptDialog(DriverManageActivity.this, 0);
                                dialog.setTitleText("当前用户信息无法认证，请联系客服");
                                dialog.setCancelable(false);
                                dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                }

                // Failures are swallowed with no message, so the add-driver button then shows no
                // reaction.
                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);
        query.setOnClickListener(this);
        query1.setOnClickListener(this);

    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.query:
                // Both query entries open the same search screen and differ only in the int extra
                // type: 1 here, 2 for query1.
                Intent intent = new Intent(DriverManageActivity.this, CarrierSearchActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.query1:
                Intent intent1 = new Intent(DriverManageActivity.this, CarrierSearchActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // Adding a driver goes through the verification check instead of opening a screen
                // directly.
                runFindInfo(userid);
                break;
        }
    }

    @Override
    public void click(View v) {
        // The cast requires the row view's tag to hold an Integer position into driverBeans; a
        // null tag would throw when unboxed.
        int p = (int) v.getTag();
        switch (v.getId()) {
            case R.id.main_ll:
                Intent intent1 = new Intent(this, CarrierParticularsActivity.class);
                intent1.putExtra("DriversId", driverBeans.get(p).getDriversId());
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//注销事件接收
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {//收到事件后刷新数据
        // Any MessageEvent triggers this, including the empty one DriverBindingSeActivity posts
        // when closed. It performs the same reset as onRefresh but without the refresh animation.
        driverBeans.clear();
        carrierListAdapter.setData(driverBeans);
        pageNo = 1;
        runApi(userid, 1);
    }


}
