/*
 * Detail screen for one vehicle, built on the add-vehicle layout with the plate field locked.
 * initData reads the vehicle id and optional "type" extra, then runSelDetail fetches the record,
 * fills the text and image views and keeps the bean for the edit action. The toolbar's right text
 * opens AddVehicleActivity with that bean. The bottom button appears only when a type was passed:
 * "1" sends a bind request and "2" an unbind request, and either closes the screen once the server
 * reports status "0".
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.VehicleDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.OptionsApi;
import com.facebook.drawee.view.SimpleDraweeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆详情页面
 */
public class VehicleDetailsActivity extends BaseActivity {
    /**
     * Assigned by VehicleDetailsActivity_ViewBinding; null before binding and after unbinding.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView color;//车牌颜色
    EditText cph_et;//车牌号
    TextView models_text;//车辆类型
    SimpleDraweeView affiliation_icon;//到轮证
    SimpleDraweeView xsz_icon;//行驶证
    SimpleDraweeView yyz_icon;//营业证
    SimpleDraweeView relation_icon;//挂靠证原
    SimpleDraweeView rchz_icon;//人车合证
    LinearLayout add_vehicle_zjwucl;
    ImageView zjwucl_img;
    LinearLayout add_vehicle_zjcl;
    ImageView zjycl_img;
    Button but2;
    /**
     * type is set only when the intent carries a "type" extra; userid comes from stored
     * preferences.
     */
    private String userid, vehicleInfoid, type;
    /**
     * Stays null until the detail response arrives with data; the edit action checks it.
     */
    private VehicleDetailBean vehicleDetailBean;

    @Override
    protected int initLayoutResId() {
        // Reuses the add-vehicle layout, so the button and fields the detail view does not need
        // are hidden or disabled in initData.
        return R.layout.activity_add_vehicle;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("车辆详情");
        toolbarRightTv.setText("编辑");
        getIntent();
        userid = App.SP.getString("loginUserid", "");
        // The button starts hidden and is shown only when a type is passed, so with no type it
        // cannot be tapped.
        but2.setVisibility(View.GONE);
        // The plate can be viewed but not typed into here.
        cph_et.setEnabled(false);
        vehicleInfoid = getIntent().getStringExtra("vehicleInfoid");
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            // A type other than "1" or "2" still shows the button with its layout text, but a tap
            // then matches no branch in progressClick and does nothing.
            if (type.equals("1")) {
                but2.setText("绑定车辆");
            } else if (type.equals("2")) {
                but2.setText("解除绑定");
            }
            but2.setVisibility(View.VISIBLE);

        }
        // Sent once per initData with the possibly empty stored user id and the extra's vehicle
        // id, which is null when the extra is absent.
        runSelDetail(userid, vehicleInfoid);
    }

    private void runSelDetail(String userid, String vehicleInfoid) {
        Call<Result<VehicleDetailBean>> selVehDetail = RetrofitCompat.buildApi(this, AddBusApi.class).getSelVehDetail(userid, vehicleInfoid);
        selVehDetail.enqueue(new Callback<Result<VehicleDetailBean>>() {
            @Override
            public void onResponse(Call<Result<VehicleDetailBean>> call, Response<Result<VehicleDetailBean>> response) {
                Result<VehicleDetailBean> body = response.body();
                if (body != null) {
                    // Stored even when null, so a reply without data leaves the edit action
                    // showing its toast.
                    vehicleDetailBean = body.getData();
                    if (vehicleDetailBean != null) {
                        vehicleDetailBean.getVehicleInfoid();
                        String vehiclelicenseplatecolor = vehicleDetailBean.getVehiclelicenseplatecolor();
                        color.setText(vehiclelicenseplatecolor);//车牌颜色
                        String carNo = vehicleDetailBean.getCarNo();
                        cph_et.setText(carNo);//车牌号
                        String carttypeName = vehicleDetailBean.getCarttypeName();
                        models_text.setText(carttypeName);//车证类型
                        String daoluzhengImage = vehicleDetailBean.getDaoluzhengImage();//到轮证
                        String drivingLicense = vehicleDetailBean.getDrivingLicense();//行驶证
                        String drivinglicenseFan = vehicleDetailBean.getDrivinglicenseFan();//营业证
                        String affiliationagreement = vehicleDetailBean.getAffiliationagreement();//挂靠证原
                        String peopleandvehicles = vehicleDetailBean.getPeopleandvehicles();//人车合证

                        // Each image view loads the address string returned for its document, in
                        // the order the field comments list.
                        affiliation_icon.setImageURI(daoluzhengImage);
                        xsz_icon.setImageURI(drivingLicense);
                        yyz_icon.setImageURI(drivinglicenseFan);
                        relation_icon.setImageURI(affiliationagreement);
                        rchz_icon.setImageURI(peopleandvehicles);

                        vehicleDetailBean.getVehicleproperties();//车辆属性
                        String vehiclepropertiesGoods = vehicleDetailBean.getVehiclepropertiesGoods();
                        // "0" marks the first option as chosen and the second as not; any other
                        // non-null value reverses that, so "1" marks the second option. A null
                        // value leaves both images as the layout sets them.
                        if (vehiclepropertiesGoods != null) {
                            if (vehiclepropertiesGoods.equals("0")) {
                                zjwucl_img.setImageResource(R.drawable.what_choice_on_img);
                                zjycl_img.setImageResource(R.drawable.what_choice_img);
                            } else {
                                zjwucl_img.setImageResource(R.drawable.what_choice_img);
                                zjycl_img.setImageResource(R.drawable.what_choice_on_img);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<VehicleDetailBean>> call, Throwable t) {
                // Only a toast appears on failure; the views keep their layout contents.
                CommonUtils.showToast("网络错误");
            }
        });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);

        but2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img://返回
                finish();
                break;
            case R.id.toolbar_right_tv:
                // Until the detail response has filled the bean, tapping edit shows a toast
                // instead of opening the editor.
                if (vehicleDetailBean != null) {
                    Bundle bundle = new Bundle();
                    // The bean travels as a Serializable under "carDetail", and "type" is sent
                    // here as the int 1, unlike the String "type" this screen reads.
                    bundle.putSerializable("carDetail", vehicleDetailBean);
                    bundle.putInt("type", 1);
                    Intent intent = new Intent(this, AddVehicleActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else CommonUtils.showToast("网络延迟");
                break;
            case R.id.but2:
                // type is non-null here because the button is visible only when the extra was
                // present.
                if (type.equals("1")) {
                    Bindin();
                } else if (type.equals("2")) {
                    unBindCars(userid, vehicleInfoid);
                }

                break;
        }
    }

    /**
     * Status "0" is reported as bound and closes the screen; any other status shows the server
     * message and keeps the screen open.
     */
    public void Bindin() {
        CustomProgressDialog.show(this, "请稍后...", false);
        // Sends the same user id, empty string and vehicle id as the bind button on the search
        // screen.
        Call<Result> updatestate = RetrofitCompat.buildApi(this, OptionsApi.class).getUpdatestate(userid, "", vehicleInfoid);
        try {
            updatestate.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    CustomProgressDialog.stop();
                    Result body = response.body();
                    if (body != null) {
                        // A non-null body is expected to carry a status; finishing returns the
                        // user to the previous screen.
                        if (body.getStatus().equals("0")) {
                            CommonUtils.showToast("绑定成功");
                            finish();
                        } else {
                            CommonUtils.showToast(body.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("网络错误");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解除绑定
    public void unBindCars(String userid, String vehicleInfoid) {
        CustomProgressDialog.show(this, "请稍后...", false);
        // The unbind request sends only the user id and vehicle id; the progress dialog stops in
        // both callbacks, whatever the outcome.
        Call<Result> getUnbingCars = RetrofitCompat.buildApi(this, OptionsApi.class).getUnbingCars(userid, vehicleInfoid);
        getUnbingCars.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CustomProgressDialog.stop();
                Result body = response.body();
                if (body != null) {
                    String status = body.getStatus();
                    // Status "0" toasts and closes the screen; anything else shows the server
                    // message and leaves the screen open for another try.
                    if (status.equals("0")) {
                        CommonUtils.showToast("解绑成功");
                        finish();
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
            public void onFailure(Call<Result> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("网络错误");
            }
        });
    }
}
