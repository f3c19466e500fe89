/*
 * Shows the logged-in user's vehicles as a paged list with pull-to-refresh and load-more, and
 * sends toolbar and row taps to other screens. A page-1 reload (runApi) clears and refills the
 * shared list that the adapter displays. It runs on each resume and on any MessageEvent posted on
 * EventBus. Load-more (runMoreApi) appends later pages to that same list. reloadGeneration ties
 * the two together, so a load-more answer that arrives after a newer reload is dropped. The
 * add-vehicle button first fetches the user's verification status, then opens a screen or a dialog
 * depending on it.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.VehicleListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.bean.VehicleBean;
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
 * Implements the adapter's click callback, so taps on a row come back to click(View) with the row
 * position in the view's tag.
 */
public class CarsManageActivity extends BaseActivity implements VehicleListAdapter.AdapterClickListener {
    /**
     * Butterknife fills these fields from CarsManageActivity_ViewBinding by direct assignment, so
     * they have to stay non-private.
     */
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
    @BindView(R.id.waybill_layout)
    RelativeLayout waybillLayout;
    @BindView(R.id.ybdcl_tv)
    RelativeLayout ybdclTv;
    @BindView(R.id.Wbdcl_tv)
    RelativeLayout wbdclTv;
    @BindView(R.id.ss_iv)
    ImageView ssIv;
    @BindView(R.id.wbdss_iv)
    ImageView wbdssIv;
    @BindView(R.id.query)
    LinearLayout query;
    @BindView(R.id.cy_lv)
    ListView cyLv;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    private VehicleListAdapter vehicleListAdapter;
    /**
     * Last page requested. Page-1 reloads set it back to 1, load-more raises it before its
     * request, and a failed load-more may lower it again.
     */
    int pageNo = 1;
    /**
     * Raised by each page-1 reload (runApi); a load-more answer from before it is stale.
     */
    private int reloadGeneration;
    private String type;
    private String loginUserid;
    private int userAuth;
    private PromptDialog dialog;
    /**
     * The page most recently received by either request; overwritten by each response that has a
     * body.
     */
    private ArrayList<VehicleBean> data;
    /**
     * Rows shared with vehicleListAdapter and indexed by click(). Reloads clear it, and pages are
     * appended in the order their responses arrive.
     */
    private List<VehicleBean> list = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, and onStart runs again after
        // every stop, so registration is checked first. It lasts until onDestroy, so events also
        // arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to the screen, for example after adding a vehicle,
        // through the refresh listener set in initData.
        goodsRefresh.autoRefresh();
    }

    @Override
    protected void initData() {
        // Both values come from App.SP with an empty default. The user id goes into every list
        // request, and type is passed on to the verification screen.
        loginUserid = App.SP.getString("loginUserid", "");
        type = App.SP.getString("type", "");

        // The indicator stays until the first list response of either kind arrives; failed calls
        // do not hide it.
        avi.show();
        toolbarTitleTv.setText("车辆管理");
        toolbarRightTv.setText("添加车辆");
        // The adapter gets the same list instance that the callbacks fill, so it shows whatever
        // they add.
        vehicleListAdapter = new VehicleListAdapter(this, list, this);
        vehicleListAdapter.setList(list);
        cyLv.setAdapter(vehicleListAdapter);
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                runApi(loginUserid, pageNo);
                // The refresh header closes right after the request is queued; runApi's progress
                // dialog covers the wait for data.
                refreshLayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {//上拉加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number advances before the request. Going from 1 to 2, for example,
                // appends page 2's rows to the list; an empty page past the end changes nothing.
                pageNo++;
                runMoreApi(loginUserid, pageNo);
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void runMoreApi(String userId, int pageNo) {
        // Snapshot of the reload counter at request time. Both callbacks compare it with the field
        // to detect a reload that started in between.
        final int generation = reloadGeneration;
        OptionsApi optionsApi = RetrofitCompat.buildApi(this, OptionsApi.class);
        // The page sent here is the parameter, not the field, so the callbacks see the page that
        // was asked for even if the field moves on.
        Call<Result<ArrayList<VehicleBean>>> vehicle = optionsApi.getVehicle(userId,pageNo, "", "");
        vehicle.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                // Hidden before the staleness check, so even a dropped answer ends the loading
                // indicator.
                avi.hide();
                try {
                    // A refresh since this request was made has reloaded the list; ignore it.
                    if (generation != reloadGeneration) {
                        return;
                    }
                    Result<ArrayList<VehicleBean>> body = response.body();
                    if (body != null){
                        // Clears only when this request was for page 1, so an appended page never
                        // wipes the earlier rows.
                        if (pageNo == 1){
                            list.clear();
                        }
                        data = body.getData();
                        // A null or empty page leaves the list and the adapter as they are.
                        if (data != null && data.size() != 0){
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
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {
                // Rolls the counter back only if no reload happened and no later load-more has
                // moved it. Example: page 3 fails while the field is still 3, so the field becomes
                // 3 - 1 = 2 and the next load-more asks for page 3 again. If the field is already
                // 4, it is left alone.
                if (generation == reloadGeneration && pageNo == CarsManageActivity.this.pageNo) {
                    CarsManageActivity.this.pageNo--;
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog, then loads one page. A page with data is appended and shows
     * waybillLayout, hiding ywcLayout. A null or empty page, whether first or later, shows
     * ywcLayout and hides waybillLayout.
     */
    private void runApi(String userId, int pageNo) {
        // Raising the counter first makes any load-more still in flight stale, so its rows cannot
        // be appended to the reloaded list.
        reloadGeneration++;
        CustomProgressDialog.show(this, "请稍后...", false);
        OptionsApi optionsApi = RetrofitCompat.buildApi(this, OptionsApi.class);
        Call<Result<ArrayList<VehicleBean>>> vehicle = optionsApi.getVehicle(userId,pageNo, "", "");
        vehicle.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    // The dialog is stopped before anything here can throw, so a bad response does
                    // not leave the screen blocked.
                    CustomProgressDialog.stop();
                    Result<ArrayList<VehicleBean>> body = response.body();
                    avi.hide();
                    // A response without a body leaves the list, the adapter and both layouts
                    // unchanged.
                    if (body != null){
                        if (pageNo == 1){
                            // Old rows are cleared only after a body has arrived, so a reload that
                            // fails keeps showing them.
                            list.clear();
                        }
                        data = body.getData();
                        if (data != null && data.size() != 0){
                            list.addAll(data);
                            ywcLayout.setVisibility(View.GONE);
                            waybillLayout.setVisibility(View.VISIBLE);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    vehicleListAdapter.setList(list);
                                }
                            });
                        } else {
                            // Reached both for a null data list and for an empty one.
                            ywcLayout.setVisibility(View.VISIBLE);
                            waybillLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {
                CustomProgressDialog.stop();
                // After a failure the list and pageNo stay as they were.
                Toast.makeText(CarsManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches the user's verification status and acts on userAuth. A value of 0 offers to open
     * RegisterInfoActivity with the stored type, 1 opens AddVehicleActivity, and 2 and 3 each show
     * a dialog with a single dismiss button. Any other value, a missing body or data, or a failed
     * call does nothing.
     */
    private void runFindInfo(String userId) {
        LoginApi loginApi = RetrofitCompat.buildApi(this, LoginApi.class);
        final Call<Result<FindinfoBean>> call = loginApi.getFindinfo(userId);
        try {
            call.enqueue(new Callback<Result<FindinfoBean>>() {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response) {
                    Result<FindinfoBean> body = response.body();
                    if (body != null) {
                        FindinfoBean data = body.getData();
                        if (data != null) {
                            userAuth = data.getUserAuth();
                            if (userAuth == 0) {//未认证
                                dialog = new PromptDialog(CarsManageActivity.this, 0);
                                dialog.setContentText("当前用户信息未认证，是否前往认证？");
                                dialog.setTitleText("身份认证");
                                dialog.setCancelable(false);
                                dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        Intent intent = new Intent(CarsManageActivity.this, RegisterInfoActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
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
                            } else if (userAuth == 1) {//认证
                                startActivity(new Intent(CarsManageActivity.this, AddVehicleActivity.class));
                            } else if (userAuth == 2) {//认证审核中
                                dialog = new PromptDialog(CarsManageActivity.this, 0);
                                dialog.setTitleText("当前用户信息认证审核中……");
                                dialog.setCancelable(false);
                                dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if (userAuth == 3) {//认证失败
                                dialog = new PromptDialog(CarsManageActivity.this, 0);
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

                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_cars_manage;
    }

    @Override
    protected void initListener() {
        // The activity itself is the click listener for these four views, and progressClick sorts
        // the taps by view id.
        toolbarBackImg.setOnClickListener(this);
        ybdclTv.setOnClickListener(this);
        wbdclTv.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.ybdcl_tv:
                // Both plate entries open the same screen and differ only in the type extra: this
                // one sends "2" and the other sends "1".
                Intent intent = new Intent(this, NumberPlateActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.toolbar_right_tv:
                // Adding a vehicle goes through the verification check in runFindInfo first.
                runFindInfo(loginUserid);
                break;
            case R.id.Wbdcl_tv:
                Intent intent1 = new Intent(this, NumberPlateActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void click(View view) {
        // The adapter stores the row position as the view's tag. The tag must be an Integer, and
        // because it indexes the shared list it must be within the rows held at the time of the
        // tap.
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.main_ll:
                Intent intent = new Intent(CarsManageActivity.this, VehicleDetailsActivity.class);
                // Only the vehicle id is passed; the details screen works from that id alone.
                intent.putExtra("vehicleInfoid", list.get(position).getVehicleInfoid());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onStart, so events stop reaching the
        // activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event){
        // Any MessageEvent, whatever its content, empties the list and redraws before reloading
        // page 1, so the old rows disappear even if the reload fails.
        list.clear();
        pageNo = 1;
        vehicleListAdapter.notifyDataSetChanged();
        runApi(loginUserid, pageNo);
    }
}
