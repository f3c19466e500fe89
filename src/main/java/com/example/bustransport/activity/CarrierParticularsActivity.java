/*
 * Displays a driver's full profile and, depending on how it was opened, binds or unbinds that
 * driver for the logged-in user. initData reads the driver id and an optional mode from the intent
 * and the user id from App.SP, then runApi loads the profile asynchronously and copies it into the
 * text and image views. The toolbar edit button opens AddCarrierActivity for the same driver,
 * while the bottom button calls runApi2 to unbind (mode 1) or runApi3 to bind (mode 2); both go to
 * DriverManageActivity on success. userid and driversId are shared by all three requests, so
 * initData must set them before any click.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.DriverDetailsBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.facebook.drawee.view.SimpleDraweeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierParticularsActivity extends BaseActivity {
    SimpleDraweeView driver;
    TextView gsnameEdt;
    TextView djtypeTv;
    TextView hytypeTv;
    TextView zgTv;
    TextView nsrTypeTv;
    TextView contactName;
    TextView nsrnameEdt;
    TextView nsrnumberEdt;
    SimpleDraweeView certificateIm;
    TextView cyzgStartTv;
    TextView cyzgEndTv;
    TextView jiazhaoStartTv;
    TextView jszQfnameTv;
    TextView jszyxsjTv;
    SimpleDraweeView driverImg;
    TextView name;
    TextView identityName;
    TextView juzAddress;
    TextView sexName;
    TextView address;
    TextView birthName;
    SimpleDraweeView cardIm;
    SimpleDraweeView cardIm2;
    TextView card;
    TextView driveName;
    TextView cVehicleEdt;
    TextView certificate;
    TextView sfzStartTv;
    TextView sfzEndTv;
    Button buttom_partc;
    View fakeStatusBar;

    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;

    private String userid;
    private String driversId;
    /**
     * Holds the last loaded profile; it stays null until runApi gets a successful response with
     * data.
     */
    DriverDetailsBean driverDetailsBean;
    /**
     * Mode from the intent extra: 1 means unbind, 2 means bind; it stays 0 when the extra is
     * absent.
     */
    private int type;

    @Override
    protected void initData() {
        toolbarTitleTv.setText("司机详情");
        toolbarRightTv.setText("编辑");
        driversId = getIntent().getStringExtra("DriversId");
        // An empty string, not null, is the default when no login id is saved, and it is sent
        // as-is in every request.
        userid = App.SP.getString("loginUserid", "");
        // -1 marks a missing extra, so the button is only shown and labelled when a mode was
        // passed; without one its visibility stays as the layout sets it and type keeps 0.
        if (getIntent().getIntExtra("type", -1) != -1){
            type = getIntent().getIntExtra("type", -1);
            buttom_partc.setVisibility(View.VISIBLE);
            if (type == 1){
                buttom_partc.setText("解除绑定");
            }else{
                buttom_partc.setText("绑定司机");
            }
        }
        runApi();
    }

    private void runApi() {
        RetrofitCompat.buildApi(this, OptionsApi.class).getDriverDetails(userid, driversId).enqueue(new Callback<Result<DriverDetailsBean>>() {
            @Override
            public void onResponse(Call<Result<DriverDetailsBean>> call, Response<Result<DriverDetailsBean>> response) {
                // The try block catches exceptions thrown while filling the views, such as a null
                // view field or a failing getter, and only prints them, so a partial fill can
                // remain on screen.
                try {
                    Result<DriverDetailsBean> result = response.body();
                    if (result != null) {
                        // Only status "0" fills the views; any other status shows the server's
                        // message, and a null body does nothing.
                        if (result.getStatus().equals("0")) {
                            driverDetailsBean = result.getData();
                            if (driverDetailsBean != null){
                                //基本信息
                                name.setText(driverDetailsBean.getRealName());
                                sexName.setText(driverDetailsBean.getSex());//性别
                                birthName.setText(driverDetailsBean.getChushengTime());//出生时间
                                identityName.setText(driverDetailsBean.getIdNumber());//身份证号
                                cardIm.setImageURI(driverDetailsBean.getIdPositive());//身份证图片
                                cardIm2.setImageURI(driverDetailsBean.getIdOpposite());//身份证图片
                                card.setText(driverDetailsBean.getIdNumber());//身份证号码
                                driveName.setText(driverDetailsBean.getDriversLicenseNo());//驾驶证号码
                                cVehicleEdt.setText(driverDetailsBean.getVechilecType());//准驾车型
                                contactName.setText(driverDetailsBean.getUserMp());//联系方式
                                driver.setImageURI(driverDetailsBean.getDriversLicense());//驾照图片
                                driverImg.setImageURI(driverDetailsBean.getPractitionersImage());//从业人员资格证图片
                                certificate.setText(driverDetailsBean.getPractitionersNo());//从业人员资格证编号
                                //公司
                                gsnameEdt.setText(driverDetailsBean.getCorporatename());//公司名称
                                nsrnameEdt.setText(driverDetailsBean.getNameoftaxpayer());//公司纳税人名称
                                nsrnumberEdt.setText(driverDetailsBean.getTaxpayeridentificationnumber());//公司纳税人识别号
                                // The qualification text is set only for "Y" or "N"; null or any
                                // other value keeps the layout text.
                                if (driverDetailsBean.getQualification() != null) {
                                    if (driverDetailsBean.getQualification().equals("Y")) {
                                        zgTv.setText("有代开资格");
                                    } else if (driverDetailsBean.getQualification().equals("N")) {
                                        zgTv.setText("没有代开资格");
                                    }
                                }
                                hytypeTv.setText(driverDetailsBean.getIndustrytype());//所属行业
                                djtypeTv.setText(driverDetailsBean.getRegistrationclassification());//登记类型
                                jiazhaoStartTv.setText(driverDetailsBean.getLicenseissued());//驾照发证日期
                                jszyxsjTv.setText(driverDetailsBean.getLicensedeadline());//驾驶证有效期
                                sfzStartTv.setText(driverDetailsBean.getStartingtimeofidcard());//身份证起始日期
                                sfzEndTv.setText(driverDetailsBean.getDeadlineofidcard());//身份证失效日期
                                // Taxpayer status 0 or 1 picks the label; any other number leaves
                                // nsrTypeTv unchanged.
                                if(driverDetailsBean.getTaxpayerstatus() == 0){
                                    nsrTypeTv.setText("国税");
                                }else if(driverDetailsBean.getTaxpayerstatus() == 1){
                                    nsrTypeTv.setText("非国税");
                                }
                                cyzgStartTv.setText(driverDetailsBean.getQualificationcertificatestarttime());//从业资格起始时间
                                cyzgEndTv.setText(driverDetailsBean.getQualificationcertificateendtime());//从业资格失效时间
                                jszQfnameTv.setText(driverDetailsBean.getIssuingauthority());//驾驶证签发机关
                                //地址
                                address.setText(driverDetailsBean.getAddress());
                                juzAddress.setText(driverDetailsBean.getJzdAddress());//居住地址


                            }
                        } else {
                            CommonUtils.showToast(result.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure shows a toast, and the screen keeps its layout text.
            @Override
            public void onFailure(Call<Result<DriverDetailsBean>> call, Throwable throwable) {
                CommonUtils.showToast("请求失败");

            }
        });

    }


    /**
     * 用于解绑
     */
    private void runApi2() {
        // The call is built before the try, so only enqueue itself is guarded; exceptions raised
        // later inside the callbacks are not caught here.
        Call<Result> call = RetrofitCompat.buildApi(this, OptionsApi.class).unbundlingDriver(userid, driversId);
        try {
            call.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    Result result = response.body();
                    if (result != null) {
                        // On success the driver list screen is started before finish, so the user
                        // lands on DriverManageActivity; an error status shows the message and
                        // just closes this screen, and a null body leaves it open without
                        // feedback.
                        if (result.getStatus().equals("0")) {
                            CommonUtils.showToast("解绑成功");
                            Intent intent = new Intent(CarrierParticularsActivity.this,DriverManageActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            CommonUtils.showToast(result.getMsg());
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable throwable) {
                    // A network failure keeps this screen open so the user can press the button
                    // again.
                    CommonUtils.showToast("请求失败");
                }

            });


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 绑定司机
     */
    private void runApi3() {
        // Mirrors runApi2 but calls the binding endpoint with the same two ids, and its callbacks
        // use the same success, error and failure handling.
        Call<Result> call = RetrofitCompat.buildApi(this, OptionsApi.class).getDriver03(userid, driversId);
        try {
            call.enqueue(new Callback<Result>() {

                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    Result result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("0")) {
                            CommonUtils.showToast("绑定成功");
                            Intent intent = new Intent(CarrierParticularsActivity.this,DriverManageActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            CommonUtils.showToast(result.getMsg());
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable throwable) {
                    CommonUtils.showToast("请求失败");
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
        buttom_partc.setOnClickListener(this);

    }

    @Override
    protected void progressClick(View v) {
        // Back closes the screen; the three ids match the listeners set in initListener.
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // The edit screen gets the string "1" under "type" and the id under the lower-case
                // key "driversId", unlike the "DriversId" key this screen reads; this screen stays
                // open underneath.
                Intent intent = new Intent(CarrierParticularsActivity.this, AddCarrierActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("driversId",driversId);
                startActivity(intent);
                break;
            case R.id.buttom_partc:
                //解除绑定或是绑定
               if (type == 1){
                   runApi2();
               }else if (type == 2){
                   runApi3();
               }

               break;
        }

    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_carrier_particulars;
    }
}
