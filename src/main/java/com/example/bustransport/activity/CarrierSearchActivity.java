/*
 * Searches drivers by keyword for the user id stored under "loginUserid" and lists the results
 * page by page. The intent extra "type" fixes the mode. Mode 1 uses CarrierListAdapter and
 * getDriver, and mode 2 uses DriverBindingAdapter and getSelecthxdrivers. A search tap stores the
 * keyword and starts a refresh, which resets pageNo to 1. Load-more increments pageNo, and a
 * failed load-more rolls it back. A page-1 response clears the mode's list before appending, while
 * later pages only append. Tapping a row opens CarrierParticularsActivity with the driver id and
 * the type, then closes this screen.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.CarrierListAdapter;
import com.example.bustransport.adapter.DriverBindingAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.DriverBean;
import com.example.librarycore.bean.DriverBindingBean;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing CarrierListAdapter.AdapterClickListener lets mode-1 rows call back into
 * click(View). Mode 2 uses its own anonymous listener instead.
 */
public class CarrierSearchActivity extends BaseActivity implements CarrierListAdapter.AdapterClickListener{
    /**
     * The view fields have no access modifier, so they are package-visible and
     * CarrierSearchActivity_ViewBinding can assign them.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    private CarrierListAdapter carrierListAdapter;
    private DriverBindingAdapter driverBindingAdapter;
    ListView cyLv;
    EditText importEt;
    ImageView ssIv;
    RelativeLayout ssRl;
    LinearLayout query;
    /**
     * Holds the last page received in mode 1 and is overwritten on every successful response.
     */
    private ArrayList<DriverBean> data;
    /**
     * Accumulates mode-1 rows across pages. It is the list handed to the adapter, and click(View)
     * indexes into it by row position.
     */
    private List<DriverBean> driverBeans=new ArrayList<>();
    SmartRefreshLayout goodsRefresh;
    /**
     * The 1-based page that was last requested. Refresh sets it to 1, load-more adds 1, and a
     * failed load-more subtracts 1.
     */
    int pageNo=1;
    AVLoadingIndicatorView avi;
    /**
     * The keyword from the last search tap, sent with every page request so load-more continues
     * the same query. It stays null until the first search tap, so a pull or load-more before that
     * sends null.
     */
    private String content;
    private String userid;
    /**
     * Read from the intent, -1 when absent. Only 1 and 2 get an adapter and send requests; any
     * other value leaves the list empty.
     */
    private int type;
    /**
     * The mode-2 counterpart of driverBeans, kept across pages and handed to DriverBindingAdapter.
     */
    private ArrayList<DriverBindingBean.HxDriversBean> driversBeanList=new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_carrier_search;


    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("司机搜索");
        userid = App.SP.getString("loginUserid", "");
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            carrierListAdapter=new CarrierListAdapter(this,driverBeans,this);
            carrierListAdapter.setData(driverBeans);
            cyLv.setAdapter(carrierListAdapter);
        } else if (type == 2) {
            driverBindingAdapter = new DriverBindingAdapter(this, driversBeanList, new DriverBindingAdapter.AdapterClickListener() {
                @Override
                public void click(int position) {
                    // position is used as an index into driversBeanList, the list given to the
                    // adapter.
                    String driversId = driversBeanList.get(position).getDriversId();
                    Intent intent = new Intent(CarrierSearchActivity.this, CarrierParticularsActivity.class);
                    intent.putExtra("DriversId", driversId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    // finish() removes this screen, so going back from the details screen does not
                    // return to these results.
                    finish();
                }
            });
            driverBindingAdapter.setData(driversBeanList);
            cyLv.setAdapter(driverBindingAdapter);
        }


        // Runs on a pull-down and also when progressClick calls autoRefresh after a search tap.
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                avi.show();
                // Resetting to 1 makes the response handler clear the earlier rows before it
                // appends the new ones.
                pageNo=1;
               if(type == 1) {
                    runApi(userid, pageNo, content);
                }else if(type == 2) {
                    runApi2(userid, pageNo, content);
                }
                // This runs right after the request is queued, not when it returns. The header
                // closes while avi (and the dialog in mode 1) shows that the request is still in
                // progress.
                refreshlayout.finishRefresh();

            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request is sent. For example, with pages 1
                // and 2 loaded, pageNo goes from 2 to 3; if page 3 fails, onFailure puts it back
                // to 2, so the next load-more asks for page 3 again.
                pageNo++;
                if(type == 1) {
                    runApi(userid, pageNo, content);
                }else if(type == 2) {
                    runApi2(userid, pageNo, content);
                }
                refreshlayout.finishLoadmore();

            }
        });
    }

    /**
     * Mode-1 request. The parameters shadow the fields, so the callbacks see the page and keyword
     * this request was sent with, not later changes to the fields.
     */
    private void runApi(String userid, int pageNo, String content) {
        // Only mode 1 shows this dialog; runApi2 relies on avi alone.
        CustomProgressDialog.show(CarrierSearchActivity.this, "请稍后...", false);
        RetrofitCompat.buildApi(this, OptionsApi.class).getDriver(userid, pageNo, content).enqueue(new Callback<Result<ArrayList<DriverBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<DriverBean>>> call, Response<Result<ArrayList<DriverBean>>> response) {
                avi.hide();
                try {
                    Result<ArrayList<DriverBean>> body = response.body();
                    // The dialog is stopped here on a response and in onFailure on a failure.
                    CustomProgressDialog.stop();
                    // A null body, as Retrofit returns for a non-2xx response, ends here with only
                    // the indicators hidden and no message.
                    if (body != null) {
                        // Status "0" is handled as success, and any other status toasts the
                        // server's message. A null status throws here and lands in the catch,
                        // which only logs it.
                        if (body.getStatus().equals("0")) {
                            // The captured parameter is tested, so only the response to a page-1
                            // request clears the list.
                            if (pageNo == 1) {
                                driverBeans.clear();
                                carrierListAdapter.setData(driverBeans);
                            }
                            data = body.getData();
                            // An empty or null page only toasts. On page 1 the list was cleared and the
                            // adapter notified above; an empty later page leaves the rows as they were.
                            if (data != null && data.size() != 0) {
                                driverBeans.addAll(data);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        carrierListAdapter.setData(driverBeans);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("暂未查到该司机");
                                    }
                                });
                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(body.getMsg());
                                }
                            });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<DriverBean>>> call, Throwable t) {
                avi.hide();
                CustomProgressDialog.stop();
                // The rollback happens only for a load-more (page above 1) and only if the field
                // still equals this request's page. A newer refresh or load-more that already
                // changed pageNo is left alone.
                if (pageNo > 1 && CarrierSearchActivity.this.pageNo == pageNo) {
                    CarrierSearchActivity.this.pageNo--;
                }
                CommonUtils.showToast("网络请求失败");
            }
        });

    }



    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ssRl.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.ss_rl:
                // The text is trimmed, so input that is only spaces counts as empty and shows the
                // prompt toast instead of searching.
                content = importEt.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    CommonUtils.showToast("请输入搜索内容");

                }else{
                    // This starts the refresh listener, which resets to page 1 and sends the
                    // request for the current mode.
                    goodsRefresh.autoRefresh();

                }
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    public void click(View v) {
        // The tag must hold an Integer row position, which indexes driverBeans; a missing tag
        // fails the unboxing cast. Only clicks on main_ll act.
        int position = (int) v.getTag();
        int id = v.getId();
        if(id == R.id.main_ll){
            Intent intent=new Intent(this,CarrierParticularsActivity.class);
            intent.putExtra("DriversId",driverBeans.get(position).getDriversId());
            intent.putExtra("type",type);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Mode-2 request. The response wraps the rows in a DriverBindingBean, and no progress dialog
     * is shown.
     */
    private void runApi2(String userid, int pageNo, String content) {
        Call<Result<DriverBindingBean>> selecthxdrivers = RetrofitCompat.buildApi(this, OptionsApi.class).getSelecthxdrivers(userid,pageNo,content);
        try {
            selecthxdrivers.enqueue(new Callback<Result<DriverBindingBean>>() {
                @Override
                public void onResponse(Call<Result<DriverBindingBean>> call, Response<Result<DriverBindingBean>> response) {
                    avi.hide();
                    Result<DriverBindingBean> body = response.body();
                    // As in runApi, a null body only hides avi.
                    if (body != null) {
                        DriverBindingBean data = body.getData();
                        if (body.getStatus().equals("0")) {
                            if (pageNo == 1) {
                                driversBeanList.clear();
                                driverBindingAdapter.setData(driversBeanList);
                            }
                            // Unlike mode 1, an empty or null page here shows no toast; on page 1
                            // the list is simply left empty.
                            if (data != null) {
                                List<DriverBindingBean.HxDriversBean> hxDrivers = data.getHxDrivers();
                                if (hxDrivers != null && hxDrivers.size() > 0) {
                                    driversBeanList.addAll(hxDrivers);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            driverBindingAdapter.setData(driversBeanList);
                                        }
                                    });
                                }
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(body.getMsg());
                                }
                            });
                        }
                    }

                }

                @Override
                public void onFailure(Call<Result<DriverBindingBean>> call, Throwable t) {
                    avi.hide();
                    // Same rollback rule as in runApi: only a failed load-more whose page is still
                    // the current pageNo is undone.
                    if (pageNo > 1 && CarrierSearchActivity.this.pageNo == pageNo) {
                        CarrierSearchActivity.this.pageNo--;
                    }
                    CommonUtils.showToast("网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
