/*
 * Search screen for vehicles the logged-in user can bind, looked up by plate number. initData
 * backs the list view with the shared vehicleBindingList, and clicks on the back and search views
 * are dispatched by id in progressClick. A search hides the keyboard, checks the trimmed plate
 * text and calls runApi, whose response replaces the list contents and hands them to the adapter.
 * Each row's bind button reaches click through the adapter callback, which looks the vehicle up in
 * the same list by position and sends a bind request whose outcome appears in a PromptDialog.
 */
package com.example.bustransport.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.VehicleBindingAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.VehicleBindingBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *绑定车辆搜索界面
 */
public class VehicleBindingSeActivity extends BaseActivity implements VehicleBindingAdapter.AdapterClickListener{



    /**
     * These views are assigned by VehicleBindingSeActivity_ViewBinding from the layout ids, so
     * they are null until that binding runs and again after it is unbound.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    EditText importClEt;
    RelativeLayout clSsRl;
    ListView clbdSsLv;
    SmartRefreshLayout goodsRefresh;

    private VehicleBindingAdapter vehicleBindingAdapter;
    private PromptDialog dialog;
    /**
     * userid is read once in initData; clSe holds the last non-empty, trimmed plate text that was
     * searched.
     */
    private String userid,clSe;
    /**
     * Sent unchanged with every search; nothing in this class changes it, so every request asks
     * for page 1.
     */
    private int pageNo = 1;

    /**
     * The one list instance shared with the adapter: runApi clears and refills it, and click
     * indexes into it by row position, so rows and list entries must stay in the same order.
     */
    private ArrayList<VehicleBindingBean.WehicleInfoBean> vehicleBindingList = new ArrayList<>();
    @Override
    protected int initLayoutResId() {
        return R.layout.activity_vehicle_binding_se;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("绑定车辆搜索");
        // Falls back to an empty string when no "loginUserid" is stored, and that empty id is then
        // sent with searches and bind requests.
        userid = App.SP.getString("loginUserid", "");
        vehicleBindingList.clear();
        // The adapter receives the same list both through its constructor and through setData, so
        // later changes to vehicleBindingList are what it displays.
        vehicleBindingAdapter = new VehicleBindingAdapter(this,vehicleBindingList,this);
        vehicleBindingAdapter.setData(vehicleBindingList);
        clbdSsLv.setAdapter(vehicleBindingAdapter);
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        clSsRl.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img://返回
                finish();
                break;
            case R.id.cl_ss_rl://查询车辆信息
                // The keyboard is hidden before validation, so it closes even when the empty-plate
                // toast follows.
                hideInput();
                clSe = importClEt.getText().toString().trim();
                // Whitespace-only input becomes empty after trim, so "  " shows the prompt and no
                // request is sent.
                if(TextUtil.isEmpty(clSe)){
                    CommonUtils.showToast("请输入车牌号");
                    return;
                }
                runApi(userid,pageNo,clSe);
                break;
        }
    }

    private void runApi(String userid, int pageNo, String clSe) {
        // Shown before the request and stopped at the start of both callbacks, so it closes
        // whether or not the body holds any vehicles.
        CustomProgressDialog.show(this, "请稍后...", false);
        Call<Result<VehicleBindingBean>> vehicleBinding = RetrofitCompat.buildApi(this, OptionsApi.class).getVehicleBinding(userid,pageNo,clSe);
        try {
            vehicleBinding.enqueue(new Callback<Result<VehicleBindingBean>>() {
                @Override
                public void onResponse(Call<Result<VehicleBindingBean>> call, Response<Result<VehicleBindingBean>> response) {
                    CustomProgressDialog.stop();
                    Result<VehicleBindingBean> body = response.body();
                    // A null body or null data stops the dialog and changes nothing else, so the
                    // previous results stay on screen.
                    if(body != null){
                        VehicleBindingBean data = body.getData();
                        if(data != null){
                            List<VehicleBindingBean.WehicleInfoBean> wehicleInfo = data.getWehicleInfo();
                            // Only a non-empty result replaces the list. If a search for "A" lists
                            // 3 vehicles and a search for "B" returns none, the toast shows the
                            // server message and the 3 rows for "A" remain.
                            if(wehicleInfo != null && wehicleInfo.size() > 0){
                                vehicleBindingList.clear();
                                vehicleBindingList.addAll(wehicleInfo);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The adapter gets the same list object again after its
                                        // contents changed, which is how it learns about the new
                                        // rows.
                                        vehicleBindingAdapter.setData(vehicleBindingList);
                                    }
                                });
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(body.getMsg());
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<VehicleBindingBean>> call, Throwable t) {
                    CustomProgressDialog.stop();
                    // Network or conversion failures get a fixed retry message rather than any
                    // server text.
                    CommonUtils.showToast("网络异常，请稍后重试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void click(View v) {
        // The tapped view's tag is unboxed as an Integer row index, so the adapter must tag each
        // button with its position in vehicleBindingList.
        int position = (int)v.getTag();
        switch (v.getId()){
            case R.id.bd_tv://绑定车辆
                String vehicleInfoid = vehicleBindingList.get(position).getVehicleInfoid();
                // The request carries the user id, an empty string as its second argument, and the
                // chosen row's vehicle id.
                Call<Result> updatestate = RetrofitCompat.buildApi(this, OptionsApi.class).getUpdatestate(userid, "", vehicleInfoid);
                try {
                    updatestate.enqueue(new Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            Result body = response.body();
                            if(body != null){
                                String status = body.getStatus();
                                // Status "0" shows a fixed success title; any other status shows
                                // the server message. Both dialogs are non-cancelable and close
                                // only through their ok button, and the dialog field keeps the
                                // latest one.
                                if(status.equals("0")){
                                    dialog = new PromptDialog(VehicleBindingSeActivity.this, 0);
                                    dialog.setTitleText("绑定成功");
                                    dialog.setCancelable(false);
                                    dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                                        @Override
                                        public void onClick(PromptDialog promptDialog) {
                                            promptDialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }else{
                                    dialog = new PromptDialog(VehicleBindingSeActivity.this, 0);
                                    dialog.setTitleText(body.getMsg());
                                    dialog.setCancelable(false);
                                    dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                                        @Override
                                        public void onClick(PromptDialog promptDialog) {
                                            promptDialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; the hide is then
        // skipped, since it needs that view's window token.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
