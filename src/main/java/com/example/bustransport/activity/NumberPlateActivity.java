/*
 * Plate search screen with two search boxes that share one ListView. The first box sends its
 * keyword to the vehicle lookup and fills list through VehicleListAdapter; the second sends a
 * plate to the binding lookup and fills vehicleBindingList through VehicleBindingAdapter. Each
 * search puts a fresh adapter on ssLv before its request is sent, and the Retrofit callback later
 * adds results to the list that adapter holds. The type extra read at start decides whether
 * wbdclxx or ybdclxx is hidden, and it is passed on with the tapped row's id to
 * VehicleDetailsActivity.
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
import com.example.bustransport.adapter.VehicleBindingAdapter;
import com.example.bustransport.adapter.VehicleListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.VehicleBean;
import com.example.librarycore.bean.VehicleBindingBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NumberPlateActivity extends BaseActivity implements VehicleListAdapter.AdapterClickListener, VehicleBindingAdapter.AdapterClickListener {
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    EditText importEt;
    ImageView ssIv;
    EditText wimportEt;
    ImageView wssIv;
    LinearLayout query;
    ListView ssLv;
    SmartRefreshLayout goodsRefresh;
    RelativeLayout ssRl;
    RelativeLayout wssRl;
    RelativeLayout wbdclxx;
    RelativeLayout ybdclxx;
    /**
     * imEt and wimEt keep the trimmed text of the last search from each box, userid is sent with
     * every request, and type is forwarded to the details screen.
     */
    private String imEt, wimEt, userid, type;
    private VehicleListAdapter vehicleListAdapter;
    private VehicleBindingAdapter vehicleBindingAdapter;
    private PromptDialog dialog;
    /**
     * The same list instance is handed to every new VehicleListAdapter, so clearing it or adding
     * to it changes what that adapter shows; click() also reads rows from it by position.
     */
    private List<VehicleBean> list = new ArrayList<>();
    /**
     * Backs VehicleBindingAdapter the same way and is indexed by position in click() for binlayout
     * rows.
     */
    private ArrayList<VehicleBindingBean.WehicleInfoBean> vehicleBindingList = new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_number_plate;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("车牌搜索");
        // Read from App.SP under "loginUserid", falling back to an empty string, which is then
        // sent as is.
        userid = App.SP.getString("loginUserid", "");
        type = getIntent().getStringExtra("type");
        // Calls equals on the extra directly, so the launching intent must supply "type"; "1"
        // hides ybdclxx, "2" hides wbdclxx, and any other value leaves both shown.
        if (type.equals("1")) {
            ybdclxx.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            wbdclxx.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ssRl.setOnClickListener(this);
        wssRl.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.ss_rl:
                // Blank or whitespace-only input only shows a toast and sends no request.
                imEt = importEt.getText().toString().trim();
                if (TextUtils.isEmpty(imEt)) {
                    CommonUtils.showToast("请输入内容");
                } else {
                    // Clearing first and binding a new adapter empties the list view right away,
                    // so rows from an earlier search of either kind disappear before the new
                    // results arrive.
                    list.clear();
                    vehicleListAdapter = new VehicleListAdapter(this, list, this);
                    ssLv.requestLayout();
                    vehicleListAdapter.setList(list);
                    ssLv.setAdapter(vehicleListAdapter);
                    // Runs after vehicleListAdapter is assigned, because the response callback
                    // calls setList on that field.
                    runApi(imEt);
                }
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.wss_rl:
                wimEt = wimportEt.getText().toString().trim();
                if (TextUtils.isEmpty(wimEt)) {
                    CommonUtils.showToast("请输入内容");
                } else {
                    vehicleBindingList.clear();
                    vehicleBindingAdapter = new VehicleBindingAdapter(this, vehicleBindingList, this);
                    ssLv.requestLayout();
                    vehicleBindingAdapter.setData(vehicleBindingList);
                    ssLv.setAdapter(vehicleBindingAdapter);
                    runBindApi(wimEt);
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then queries getVehicle with the user id, 1, the
     * keyword and an empty string. A response with data adds it to list; null or empty data shows
     * a "no vehicle" toast; a null body shows a retry toast. Any exception inside onResponse is
     * caught and printed.
     */
    private void runApi(String keyword) {
        CustomProgressDialog.show(this, "请稍后...", false);
        Call<Result<ArrayList<VehicleBean>>> call = RetrofitCompat.buildApi(this, OptionsApi.class).
                getVehicle(userid, 1, keyword, "");
        call.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, final Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    Result<ArrayList<VehicleBean>> body = response.body();
                    // The dialog is stopped before the body is checked, so it closes on every
                    // response path, including a null body.
                    CustomProgressDialog.stop();
                    if (body != null) {
                            ArrayList<VehicleBean> data = body.getData();
                            if (data != null && data.size() != 0) {
                                // Results are added to list rather than replacing it; the list was
                                // already cleared when the search was tapped.
                                list.addAll(data);
                                vehicleListAdapter.setList(list);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("暂无该车辆信息");
                                    }
                                });
                            }
                    } else {
                        CommonUtils.showToast("请求失败，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Same pattern as runApi, but it calls getVehicleBinding(userid, 1, numberplate) and reads the
     * WehicleInfo list from the returned bean. If the body or its data is null, the dialog just
     * closes and nothing else is shown.
     */
    private void runBindApi(String numberplate) {
        CustomProgressDialog.show(this, "请稍后...", false);
        Call<Result<VehicleBindingBean>> call = RetrofitCompat.buildApi(this, OptionsApi.class).
                getVehicleBinding(userid, 1, numberplate);
        // This try wraps only the enqueue call; the callback bodies run later, outside it.
        try {
            call.enqueue(new Callback<Result<VehicleBindingBean>>() {
                @Override
                public void onResponse(Call<Result<VehicleBindingBean>> call, final Response<Result<VehicleBindingBean>> response) {
                    CustomProgressDialog.stop();
                    Result<VehicleBindingBean> body = response.body();
                    if (body != null) {
                        VehicleBindingBean data = body.getData();
                        if (data != null) {
                            List<VehicleBindingBean.WehicleInfoBean> wehicleInfo = data.getWehicleInfo();
                            if (wehicleInfo != null && wehicleInfo.size() > 0) {
                                // Cleared again before filling, so each successful response
                                // replaces the rows instead of adding to them.
                                vehicleBindingList.clear();
                                vehicleBindingList.addAll(wehicleInfo);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        vehicleBindingAdapter.setData(vehicleBindingList);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("暂无该车辆信息");
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<VehicleBindingBean>> call, Throwable t) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("网络异常，请稍后重试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles row taps from both adapters. main_ll rows index list and binlayout rows index
     * vehicleBindingList, using the position stored in the row's tag. Both open
     * VehicleDetailsActivity with vehicleInfoid and type, then finish this screen, so going back
     * from the details screen skips the search.
     */
    @Override
    public void click(View view) {
        // Unboxing the tag means every view routed here must carry a non-null Integer tag.
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.main_ll:
                Intent intent = new Intent(this, VehicleDetailsActivity.class);
                intent.putExtra("vehicleInfoid", list.get(position).getVehicleInfoid());
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
                break;
            case R.id.binlayout:
                Intent intent2 = new Intent(this, VehicleDetailsActivity.class);
                intent2.putExtra("vehicleInfoid", vehicleBindingList.get(position).getVehicleInfoid());
                intent2.putExtra("type", type);
                startActivity(intent2);
                finish();
                break;
        }

    }
}
