/*
 * Driver search screen: the user types a keyword and taps the search area, and the activity
 * requests matching drivers for the logged-in user from OptionsApi.getDriver while a progress
 * dialog is shown. Results are collected in driverBeans, the list the CarrierListAdapter displays.
 * Each new search empties that list and installs a fresh adapter before sending the request.
 * Tapping a row's main_ll posts a DriverEvent carrying that driver's real name and id on the
 * default EventBus, then closes the screen so a subscriber elsewhere receives the pick. The view
 * fields are filled by NewDriverSeActivity_ViewBinding.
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
import com.example.bustransport.adapter.CarrierListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.DriverEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.DriverBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * :司机搜索页面
 */
public class NewDriverSeActivity extends BaseActivity implements CarrierListAdapter.AdapterClickListener{

    LinearLayout toolbarBackImg;
    EditText importEt;
    ImageView ssIv;
    RelativeLayout ssRl;
    ListView ssLv;
    /**
     * pageNo is sent with every request but nothing here changes it, so every search asks for page
     * 1.
     */
    int pageNo = 1;
    SmartRefreshLayout goodsRefresh;
    private String userid;
    TextView toolbarRightTv;
    LinearLayout query;
    TextView toolbarInperentTv;
    TextView toolbarTitleTv;
    View fakeStatusBar;
    /**
     * data holds only the latest response's list, while driverBeans is the accumulated list the
     * adapter shows.
     */
    private ArrayList<DriverBean> data;
    private CarrierListAdapter carrierListAdapter;

    /**
     * The same list instance is cleared and refilled rather than reassigned, so the adapter and
     * the click handler index into identical contents.
     */
    private List<DriverBean> driverBeans = new ArrayList<DriverBean>();

    private String content;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_new_driver_se;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("司机搜索");
        // The id falls back to an empty string when no loginUserid is stored, and that value is
        // sent as-is with each request.
        userid = App.SP.getString("loginUserid", "");
    }
    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ssRl.setOnClickListener(this);
    }

    private void runApi(String keyword) {
        // The dialog is stopped in both onResponse and onFailure, so every request path closes it.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, OptionsApi.class)
                .getDriver(userid, pageNo, keyword)
                .enqueue(new Callback<Result<ArrayList<DriverBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<DriverBean>>> call, Response<Result<ArrayList<DriverBean>>> response) {
                        try {
                            Result<ArrayList<DriverBean>> body = response.body();
                            // The dialog is stopped before the body is examined, so it closes even
                            // when the body is null.
                            CustomProgressDialog.stop();
                            if (body != null) {
                                data = body.getData();
                                // A null or empty page adds nothing and shows the server's
                                // message. Because the list was cleared before the request, the
                                // list then stays empty.
                                if (data != null && data.size() != 0) {
                                    driverBeans.addAll(data);
                                } else {
                                    CommonUtils.showToast(body.getMsg());
                                }
                                // The adapter receives the whole list even when nothing was added,
                                // which refreshes it to the empty state.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        carrierListAdapter.setData(driverBeans);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response is only printed, so the
                            // user sees no error for it.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<DriverBean>>> call, Throwable t) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("网络请求失败，请稍后重试");

                    }
                });
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.ss_rl:
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                content = importEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CommonUtils.showToast("请输入搜索内容");
                    return;
                }
                // The list is cleared and a new adapter is built before runApi. A response can
                // only append to driverBeans, so without the clear, results from the previous
                // search would remain.
                driverBeans.clear();
                carrierListAdapter = new CarrierListAdapter(this, driverBeans,this);
                carrierListAdapter.setData(driverBeans);
                ssLv.setAdapter(carrierListAdapter);
                runApi(content);
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    public void click(View view) {
        // The adapter is expected to store the row position as an Integer tag on the clicked view.
        // The cast and unboxing fail if the tag is missing or of another type.
        int pos=(int)view.getTag();
        int id= view.getId();
        switch (id){
            case R.id.main_ll:
                // pos indexes driverBeans directly, so it must match the list the adapter was
                // given.
                String realName = driverBeans.get(pos).getRealName();
                String driversId = driverBeans.get(pos).getDriversId();
                DriverEvent driverEvent=new DriverEvent(realName,driversId);
                // The event is posted before finish(), so subscribers receive the selected driver
                // while this screen closes.
                EventBus.getDefault().post(driverEvent);
                finish();
                break;
        }
    }
}
