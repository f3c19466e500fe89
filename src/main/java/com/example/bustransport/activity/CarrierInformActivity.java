/*
 * Shows one carrier's details and lets the logged-in user unbind from that carrier. initData reads
 * the carrier id from the launching intent and the user's own id from App.SP, then getData fetches
 * the details asynchronously and fills the text views in its callback. The back, phone and remove
 * views route their clicks through the activity, and remove sends the unbind request with both
 * ids; a successful unbind closes the screen. The view fields are assigned by
 * CarrierInformActivity_ViewBinding.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.CarrierDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierInformActivity extends BaseActivity {

    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView carrier_name;
    LinearLayout carrier_call;
    TextView carrier_iphone;
    TextView carrier_capName;
    TextView carrier_address;
    TextView carrier_addDetail;
    TextView carrier_permit;
    TextView carrier_papers;
    ImageView callPhone;
    TextView carrier_cars;
    TextView carrier_cartype;
    Button carrier_remove;
    private String userid;
    private String loginUserid;
    private String types;

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        carrier_remove.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        // Clicks from the three views registered in initListener are told apart by id; any other
        // id falls through and does nothing.
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.call_phone:
                //点击电话拨打电话
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.carrier_remove:
                // userid is the carrier shown on this screen and loginUserid is passed as the
                // brokerId; if no login id was saved, null is sent.
                UbindCarrier(userid, loginUserid);
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("承运商详情");
        userid = getIntent().getStringExtra("userid");

        //loginUserid自己的id
        loginUserid = App.SP.getString("loginUserid", null);
        // The request starts as soon as the ids are read, so getData runs with whatever the intent
        // carried, null included when the extra is missing.
        getData(userid);
    }

    public void getData(String shipperUserId) {

        RetrofitCompat.buildApi(this, BankCardApi.class).getCarrierDetail(shipperUserId).enqueue(new Callback<Result<CarrierDetailBean>>() {
            @Override
            public void onResponse(Call<Result<CarrierDetailBean>> call, Response<Result<CarrierDetailBean>> response) {
                Result<CarrierDetailBean> result = response.body();
                if (result != null) {
                    // Only status "0" counts as success; any other status, a null body or null
                    // data leaves the views untouched.
                    if (result.getStatus().equals("0")) {
                        CarrierDetailBean data = result.getData();
                        if (data != null) {

                            carrier_name.setText(data.getRealName());
                            carrier_iphone.setText(data.getUserMp());
                            carrier_capName.setText(data.getRealName());
                            // The three region names are joined with no separator, e.g. province
                            // "A", city "B" and area "C" show as "ABC".
                            carrier_address.setText(data.getProvincename() + data.getCityname() + data.getAreanoname());
                            carrier_addDetail.setText(data.getAddress());
                            // 1未认证 2认证完成 其他为拒绝
                            if (data.getUserAuth() == 1) {
                                carrier_permit.setText("未认证");
                                carrier_papers.setText("未认证");
                            } else if (data.getUserAuth() == 2) {
                                carrier_permit.setText("认证完成");
                                carrier_papers.setText("认证完成");
                            } else {
                                carrier_permit.setText("拒绝");
                                carrier_papers.setText("拒绝");
                            }

                            // Shows the count with the vehicle unit suffix, e.g. size 3 becomes
                            // "3辆".
                            carrier_cars.setText(data.getSize() + "辆");
                            if (data.getList() != null && data.getList().size() > 0) {
                                // Only the first entry of the list is shown; an empty or null list
                                // shows "无" instead.
                                carrier_cartype.setText(data.getList().get(0));
                            } else {
                                carrier_cartype.setText("无");
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<Result<CarrierDetailBean>> call, Throwable t) {

            }
        });

    }

    public void UbindCarrier(String userid, String brokerId) {
        RetrofitCompat.buildApi(this, BankCardApi.class).getUnbindCarrier(userid, brokerId).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                if (result != null) {
                    // Success shows the server message and closes the screen; a non-"0" status or
                    // an empty body gives no feedback, and only a network failure shows the fixed
                    // failure toast.
                    if (result.getStatus().equals("0")) {
                        Toast.makeText(CarrierInformActivity.this, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Toast.makeText(CarrierInformActivity.this, "解绑失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_carrier_inform;
    }
}
