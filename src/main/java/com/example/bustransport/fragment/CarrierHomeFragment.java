/*
 * Shows the carrier's waybill list with pull-to-refresh and paging, and reports location for a
 * shipping note on a repeating timer. initData reads the stored user id, wires the refresh and
 * load-more gestures to runApi and runMoreApi, and points a HomeListAdapter at the shared
 * shipperWaybillBeans list that those callbacks append to. setAuth authorizes the location SDK and
 * keeps the first returned note. If that note's interval is positive, schedule starts a Timer
 * whose task calls SdkSend. Each successful send stores the returned note, then restarts or
 * cancels the timer. A MessageEvent reloads page 1 and re-authorizes, and onDestroyView stops the
 * timer and unregisters from EventBus.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.bustransport.R;
import com.example.bustransport.activity.WaybillDetailActivity;
import com.example.bustransport.adapter.HomeListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.ShipperWaybillBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.CarrierApi;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.lzy.okgo.utils.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows report clicks back through click(View), which opens the detail screen for the tapped
 * waybill.
 */
public class CarrierHomeFragment extends BaseFragment implements HomeListAdapter.AdapterClickListener {

    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.cy_lv)
    ListView cyLv;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;
    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Built over the same list object the callbacks fill, so setData after each change is enough
     * to redraw.
     */
    private HomeListAdapter homeListAdapter;

    /**
     * Every loaded page is appended here. Refresh and MessageEvent clear it first, so page 1
     * replaces rather than duplicates.
     */
    private List<ShipperWaybillBean> shipperWaybillBeans = new ArrayList<>();
    Unbinder unbinder;
    /**
     * One-based page counter. Load-more increments it before requesting, and runMoreApi's failure
     * path can roll it back.
     */
    private int pageNo = 1;
    private String userid;
    /**
     * Set by the auth and send callbacks and read by the timer task each time it fires.
     */
    ShippingNoteInfo shippingNoteInfo;
    Timer timer;
    /**
     * Passed straight to Timer.schedule as milliseconds, and only a positive value starts or keeps
     * the timer.
     */
    long interval;
    String vehicleNumber;
    String driverName;

    @Override
    protected int getLayoutID() {
        // Registration happens when the layout id is requested, and onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return R.layout.fragment_carrier_home;
    }

    @Override
    public void initData() {
        toolbarTitleTv.setText("首页");
        toolbarBackImg.setVisibility(View.GONE);
        avi.show();
        // Falls back to an empty string when no login id was saved, and that value is still sent
        // in every request.
        userid = App.SP.getString("loginUserid", "");
        shipperWaybillBeans.clear();
        //下拉刷新
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and shown empty before page 1 is requested, so the response
                // repopulates it from scratch.
                shipperWaybillBeans.clear();
                homeListAdapter.setData(shipperWaybillBeans);
                pageNo = 1;
                //请求首页数据
                runApi(userid, pageNo);
                // Called right away rather than when the response arrives, so the refresh header
                // closes while the request is still pending.
                refreshlayout.finishRefresh();
            }
        });
        //加载更多
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: pageNo 2 becomes 3 and page 3 is requested. If that call fails while
                // pageNo is still 3, it drops back to 2.
                pageNo++;
                runMoreApi(userid, pageNo);
                refreshlayout.finishLoadmore();

            }
        });
        // The adapter is created before the first request so the response callback always has an
        // adapter to update.
        homeListAdapter = new HomeListAdapter(this.getContext(), shipperWaybillBeans, this);
        homeListAdapter.setData(shipperWaybillBeans);
        cyLv.setAdapter(homeListAdapter);
        //请求首页数据
        runApi(userid, 1);
        setAuth();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void lazyLoad() {

    }

    public void setAuth() {
        // Only the first note in the success list is used. An empty list leaves the previously
        // stored note and timer untouched.
        LocationOpenApi.auth(App.application, "com.example.bustransport", "YOUR_SECRET_KEY", "YOUR_SENDER_CODE", "release", new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                if (list.size() > 0) {
                    shippingNoteInfo = list.get(0);
                    shippingNoteInfo.getShippingNoteNumber();
                    vehicleNumber = shippingNoteInfo.getVehicleNumber();
                    driverName = shippingNoteInfo.getDriverName();

                    interval = shippingNoteInfo.getInterval();
                    // Scheduling needs the fragment's view to still exist, which keeps a late auth
                    // callback from starting a timer after the view is gone.
                    if (interval > 0 && getView() != null) {
                        schedule();
                    }
                }
            }

            @Override
            public void onFailure(String s, final String s1) {
                // The callback may arrive off the main thread, so the toast is posted to the UI
                // thread.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showToast(s1);
                    }
                });

            }
        });
    }

    private void runApi(String userid, int pageNo) {
        // runApi and runMoreApi build the same request for a given user and page, and they differ
        // only in how they treat an empty result.
        Call<Result<ArrayList<ShipperWaybillBean>>> waybill = RetrofitCompat.buildApi(getActivity(), CarrierApi.class).getWaybill(userid, "6", pageNo);
        try {
            waybill.enqueue(new Callback<Result<ArrayList<ShipperWaybillBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<ShipperWaybillBean>>> call, Response<Result<ArrayList<ShipperWaybillBean>>> response) {
                    avi.hide();
                    Result<ArrayList<ShipperWaybillBean>> body = response.body();
                    if (body != null) {
                        ArrayList<ShipperWaybillBean> data = body.getData();
                        // A null or empty page shows the no-data layout and appends nothing. The
                        // list is not cleared here, so callers clear it first.
                        if (data == null || data.size() == 0) {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        } else {
                            zwsjLayout.setVisibility(View.GONE);
                            shipperWaybillBeans.addAll(data);
                        }
                        // The adapter update is posted to the UI thread after the list has been
                        // mutated.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                              homeListAdapter.setData(shipperWaybillBeans);
                            }
                        });
                    }
                }

                // On failure the loading indicator hides and the empty-data layout is shown.
                @Override
                public void onFailure(Call<Result<ArrayList<ShipperWaybillBean>>> call, Throwable t) {
                    avi.hide();
                    zwsjLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runMoreApi(String userId, final int pageNo) {
        Call<Result<ArrayList<ShipperWaybillBean>>> waybill = RetrofitCompat.buildApi(getActivity(), CarrierApi.class).getWaybill(userId, "6", pageNo);
        try {
            waybill.enqueue(new Callback<Result<ArrayList<ShipperWaybillBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<ShipperWaybillBean>>> call, Response<Result<ArrayList<ShipperWaybillBean>>> response) {
                    avi.hide();
                    Result<ArrayList<ShipperWaybillBean>> body = response.body();
                    if (body != null) {
                        ArrayList<ShipperWaybillBean> data = body.getData();
                        // An empty load-more page is ignored: the no-data layout keeps its state
                        // and the list is unchanged.
                        if (data != null && data.size() != 0) {
                            zwsjLayout.setVisibility(View.GONE);
                            shipperWaybillBeans.addAll(data);
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                homeListAdapter.setData(shipperWaybillBeans);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<ShipperWaybillBean>>> call, Throwable t) {
                    // Rolls back only if no newer load-more has advanced the counter. With pageNo
                    // at 4 after a second gesture, a failed page 3 leaves it at 4.
                    if (CarrierHomeFragment.this.pageNo == pageNo) CarrierHomeFragment.this.pageNo--;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void click(View view) {
        // The clicked view's tag is cast to int and used as an index into shipperWaybillBeans, so
        // it must be a valid row position.
        int tag = (int) view.getTag();
        int id = view.getId();
        switch (id) {
            case R.id.type:
                Intent intent = new Intent(getActivity(), WaybillDetailActivity.class);
                // Only the text before the first "/" is passed on: "120/x" gives "120", and a
                // price with no "/" passes through whole.
                String[] split = shipperWaybillBeans.get(tag).getUnitPrice().split("/");
                intent.putExtra("WaybillId", shipperWaybillBeans.get(tag).getWaybillId());
                intent.putExtra("Waybillstate", shipperWaybillBeans.get(tag).getWaybillstate());
                intent.putExtra("contractaddress", shipperWaybillBeans.get(tag).getContractaddress());
                intent.putExtra("dunwei", split[0]);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The timer and task are cancelled and nulled before unregistering.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // The list is cleared and reloaded from page 1 with authorization redone, while pageNo
        // itself is left as it was.
        shipperWaybillBeans.clear();
        avi.show();
        homeListAdapter.setData(shipperWaybillBeans);
        runApi(userid, 1);
        setAuth();
    }


    TimerTask task;

    /**
     * Reports every interval from now on, on a new timer with a new task: a cancelled Timer and a
     * TimerTask once scheduled cannot be scheduled again. Each run reads the fields at that
     * moment, so it sends whatever the latest callback stored.
     */
    void schedule() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                //execute the task
                SdkSend(vehicleNumber, driverName, shippingNoteInfo);
            }
        };
        // The first send waits one full interval and then repeats. With interval 30000 the first
        // send is about 30 seconds after scheduling.
        timer.schedule(task, interval, interval);
    }

    /**
     * Called from the Timer's background thread. It sends the one stored note as a single-element
     * array with a fixed status string.
     */
    public void SdkSend(String vehicleNumber, String driverName, ShippingNoteInfo shippingNoteInfo) {

        LocationOpenApi.send(getActivity(), vehicleNumber, driverName, "途中", new ShippingNoteInfo[]{shippingNoteInfo}, new OnSendResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                if (list.size() > 0) {

                    // The returned note replaces the stored one, and its interval decides whether
                    // the timer keeps running.
                    CarrierHomeFragment.this.shippingNoteInfo = list.get(0);
                    interval = CarrierHomeFragment.this.shippingNoteInfo.getInterval();
                    if (interval > 0) {
                        // A restart happens only while a timer exists, so once onDestroyView has
                        // nulled it, a late success does not start a new one.
                        if (timer != null) {
                            schedule();
                        }
                    } else {
                        if (timer != null) {
                            // A non-positive interval stops sending but leaves the cancelled timer
                            // in the field until the next schedule or onDestroyView.
                            timer.cancel();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String s, final String s1, List<ShippingNoteInfo> list) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showToast(s1);
                    }
                });
            }


        });

    }

}
