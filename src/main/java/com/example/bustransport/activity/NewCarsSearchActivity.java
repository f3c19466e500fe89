/*
 * Lets the user type text, query OptionsApi.getVehicle04 with the stored login user id, a page
 * number and that text, and show the matching ZhiPaiBean rows in a ListView that supports
 * pull-to-refresh and load-more. Every request appends into the single list field, and that list
 * is handed to the adapter again after each answer. pageNo tracks the last page asked for, and
 * imEt holds the last submitted text. Tapping a row posts a DeriderEvent with that row's values
 * through EventBus and closes the screen. The adapter is created only by a search tap, so a
 * refresh or load-more before the first search finds it null and updates no rows.
 */
package com.example.bustransport.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.NewCarsSearchListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.DeriderEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.ZhiPaiBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCarsSearchActivity extends BaseActivity implements NewCarsSearchListAdapter.AdapterClickListener {

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    EditText importEt;
    ImageView ssIv;
    RelativeLayout ssRl;
    LinearLayout query;
    SmartRefreshLayout goodsRefresh;
    ListView ssLv;
    /**
     * Last trimmed search text; refresh and load-more reuse it. It stays null until the first
     * search tap.
     */
    private String imEt;

    private String userid;
    /**
     * Page most recently requested. It starts at 1, rises by one per load-more, and drops back by
     * one when a load-more fails.
     */
    private int pageNo = 1;
    private NewCarsSearchListAdapter vehicleListAdapter;

    /**
     * The backing list shared with the adapter and read by click, so adapter row positions index
     * into it.
     */
    private List<ZhiPaiBean> list = new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_new_cars_search;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ssRl.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.ss_rl:
                imEt = importEt.getText().toString().trim();
                // Blank or whitespace-only input only shows a toast; no request is made and the
                // current rows stay.
                if (TextUtils.isEmpty(imEt)) {
                    CommonUtils.showToast("请输入内容");
                } else {
                    // Each search clears the rows and builds a new adapter over the list. pageNo
                    // is reset to 1, so the request starts from the first page.
                    list.clear();
                    pageNo = 1;
                    vehicleListAdapter = new NewCarsSearchListAdapter(NewCarsSearchActivity.this, list, NewCarsSearchActivity.this);
                    ssLv.requestLayout();
                    vehicleListAdapter.setList(list);
                    ssLv.setAdapter(vehicleListAdapter);
                    // Uses the trimmed text just stored in imEt, so later refreshes and load-mores
                    // search the same text.
                    runApi(userid, pageNo, imEt);
                }
                break;
        }
    }


    @Override
    protected void initData() {
        toolbarTitleTv.setText("车牌搜索");

        userid = App.SP.getString("loginUserid", "");

        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the shown rows at once, then asks for page 1 again with the last
                // search text.
                list.clear();
                if (vehicleListAdapter != null) {
                    vehicleListAdapter.setList(list);
                }
                pageNo = 1;
                runApi(userid, pageNo, imEt);
                // The refresh spinner closes right away rather than when the answer arrives; the
                // progress dialog in runApi covers the wait.
                refreshLayout.finishRefresh();
            }
        });

        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the call, and runMoreApi's failure path undoes it. Example: after
                // page 2, load-more asks for 3; if that fails, pageNo returns to 2, so the next
                // load-more asks for 3 again.
                pageNo++;
                runMoreApi(userid, pageNo, imEt);
                refreshLayout.finishLoadmore();
            }
        });

    }

    private void runApi(String userids, int pageNo, String importEt) {
        // The dialog is stopped when a response or a failure arrives.
        CustomProgressDialog.show(NewCarsSearchActivity.this, "请稍后...", false);
        RetrofitCompat.buildApi(NewCarsSearchActivity.this, OptionsApi.class).getVehicle04(userids, pageNo, importEt).enqueue(new Callback<Result<ArrayList<ZhiPaiBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<ZhiPaiBean>>> call, Response<Result<ArrayList<ZhiPaiBean>>> response) {
                try {
                    Result<ArrayList<ZhiPaiBean>> ok = response.body();
                    CustomProgressDialog.stop();
                    if (ok != null) {
                        ArrayList<ZhiPaiBean> data = ok.getData();
                        // A missing or empty data array only shows a toast. The list keeps what it
                        // held, which is nothing right after a search or refresh.
                        if (data == null || data.size() == 0) {
                            CommonUtils.showToast("没有查到该车辆信息");
                        } else {
                            list.addAll(data);
                        }
                        // The adapter is handed the list even when nothing was added, posted to
                        // the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (vehicleListAdapter != null) {
                                    vehicleListAdapter.setList(list);
                                }
                            }
                        });
                    } else {
                        CommonUtils.showToast("请求失败，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<ZhiPaiBean>>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    private void runMoreApi(String userids, int pageNo, String importEt) {
        CustomProgressDialog.show(NewCarsSearchActivity.this, "请稍后...", false);
        RetrofitCompat.buildApi(NewCarsSearchActivity.this, OptionsApi.class).getVehicle04(userids, pageNo, importEt).enqueue(new Callback<Result<ArrayList<ZhiPaiBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<ZhiPaiBean>>> call, Response<Result<ArrayList<ZhiPaiBean>>> response) {
                try {
                    Result<ArrayList<ZhiPaiBean>> ok = response.body();
                    if (ok != null) {
                        CustomProgressDialog.stop();
                        ArrayList<ZhiPaiBean> data = ok.getData();
                        // An empty or missing page adds nothing and shows no message; the adapter
                        // still receives the list.
                        if (data != null && data.size() != 0) {
                            list.addAll(data);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (vehicleListAdapter != null) {
                                    vehicleListAdapter.setList(list);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<ZhiPaiBean>>> call, Throwable t) {
                CustomProgressDialog.stop();
                // The parameter named pageNo shadows the field, so the outer instance is named to
                // roll back the field and not the local copy.
                NewCarsSearchActivity.this.pageNo--;
                CommonUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void click(View v) {
        // The adapter must have stored the row position as an Integer tag on the clicked view. It
        // is unboxed here and used as an index into list.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.main_ll:
                String vehicleInfoid = list.get(position).getVehicleInfoid();
                String cysVehicleRelation = list.get(position).getCysVehicleRelation();
                String carNo = list.get(position).getCarNo();
                // The receiver gets the tapped row's vehicle id, relation value and car number,
                // and then this screen closes.
                EventBus.getDefault().post(new DeriderEvent(vehicleInfoid, cysVehicleRelation, carNo));
                finish();
                break;
        }
    }
}
