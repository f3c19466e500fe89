/*
 * Shows the details of one vehicle and lets the user confirm it as the assigned vehicle. initData
 * reads the vehicle id and relation from the launching intent and the user id from App.SP, then
 * requests the details from getSelVehDetail, whose response fills the text and image views.
 * Pressing but2 after a successful load posts a DeriderEvent with the vehicle id, the relation and
 * the car number on EventBus and closes the screen.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.DeriderEvent;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.VehicleDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCarsDetailsActivity extends BaseActivity {

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    SimpleDraweeView clzpImg;
    TextView cphTv;
    TextView cxTv;
    TextView ccTv;
    TextView zdczTv;
    SimpleDraweeView xszImg;
    SimpleDraweeView yyzImg;
    TextView jqxTv;
    TextView pzlxTv;
    TextView cpysTv;
    TextView mzczlTv;
    TextView dlyszTv;
    TextView ckTv;
    TextView rwztTv;
    SimpleDraweeView rczpTv;
    TextView clppTv;
    TextView clzlTv;
    TextView gcdjrqTv;
    TextView dlysxkzsxrqTv;
    TextView jyxkzsxrqTv;
    TextView yyzhTv;
    TextView ssdTv;
    Button but2;
    /**
     * Detail returned by the server; stays null until a response with data arrives, and but2
     * checks it before posting.
     */
    private VehicleDetailBean data;
    private String userid;
    private String vehicleInfoid;
    private String vehicleWidth;
    private String vehiclebrand;
    private String networkaccesstatusornot;
    private String peopleandvehicles;
    private String vehicleweight;
    private String registrationdate;
    private String expirationdateofroadtransportpermit;
    private String expirationdateofbusinesslicense;
    private String businesslicenseNo;
    private String territory;
    private String cysVehicleRelation;


    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        but2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.but2:
                // Pressing but2 before the detail loads, or after a load that returned no data,
                // does nothing.
                if (data == null) {
                    break;
                }
                // The id and car number come from the loaded detail, while the relation is the
                // value passed in the intent.
                EventBus.getDefault().post(new DeriderEvent(data.getVehicleInfoid(),cysVehicleRelation,data.getCarNo()));
                finish();

                break;

        }
    }

    @Override
    protected void initData() {
        // The title is set before the request so it shows while loading.
        toolbarTitleTv.setText("指派车辆");
        getIntent();
        userid = App.SP.getString("loginUserid", "");
        // Either extra is null if the caller did not supply it; the values are used as they are.
        vehicleInfoid = getIntent().getStringExtra("vehicleInfoid");
        cysVehicleRelation = getIntent().getStringExtra("cysVehicleRelation");
        runSelDetail(userid, vehicleInfoid);

    }

    private void runSelDetail(String userid, String vehicleInfoid) {
        // A progress dialog is shown here and stopped first thing in both callbacks.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, AddBusApi.class).getSelVehDetail(userid, vehicleInfoid).enqueue(new Callback<Result<VehicleDetailBean>>() {
            @Override
            public void onResponse(Call<Result<VehicleDetailBean>> call, Response<Result<VehicleDetailBean>> response) {
                CustomProgressDialog.stop();
                Result<VehicleDetailBean> result = response.body();
                // A missing body, or a body without data, leaves every view as inflated and data
                // null.
                if (result != null) {
                    data = result.getData();
                    if (data != null) {
                        // Image fields are URL strings handed to Fresco's SimpleDraweeView, which
                        // loads them itself.
                        clzpImg.setImageURI(data.getCarImage());
                        cphTv.setText(data.getCarNo());
                        cxTv.setText(data.getCarttypeName());
                        ccTv.setText(data.getVehicleLenName());
                        zdczTv.setText(data.getMaxLoad());

                        xszImg.setImageURI(data.getDrivingLicense());
                        yyzImg.setImageURI(data.getTaxiLicense());
                        jqxTv.setText(data.getInsurancedate());
                        pzlxTv.setText(data.getLicenseplatetypecode());
                        cpysTv.setText(data.getVehiclelicenseplatecolor());
                        mzczlTv.setText(data.getVehicleladenweight());
                        dlyszTv.setText(data.getPermitNumber());
                        // From here each value is both stored in its field and shown.
                        vehicleWidth = data.getVehicleWidth();
                        ckTv.setText(vehicleWidth);
                        vehiclebrand = data.getVehiclebrand();
                        clppTv.setText(vehiclebrand);
                        networkaccesstatusornot = data.getNetworkaccesstatusornot();
                        rwztTv.setText(networkaccesstatusornot);
                        peopleandvehicles = data.getPeopleandvehicles();
                        // The people-and-vehicle value is loaded as an image URI, not shown as
                        // text.
                        rczpTv.setImageURI(peopleandvehicles);
                        vehicleweight = data.getVehicleweight();
                        clzlTv.setText(vehicleweight);
                        registrationdate = data.getRegistrationdate();
                        gcdjrqTv.setText(registrationdate);
                        expirationdateofroadtransportpermit = data.getExpirationdateofroadtransportpermit();
                        dlysxkzsxrqTv.setText(expirationdateofroadtransportpermit);
                        expirationdateofbusinesslicense = data.getExpirationdateofbusinesslicense();
                        jyxkzsxrqTv.setText(expirationdateofbusinesslicense);
                        businesslicenseNo = data.getBusinesslicenseNo();
                        yyzhTv.setText(businesslicenseNo);
                        territory = data.getTerritory();
                        ssdTv.setText(territory);

                    }
                }

            }

            @Override
            public void onFailure(Call<Result<VehicleDetailBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                // On failure only a toast is shown; data stays null, so but2 remains inactive.
                Toast.makeText(NewCarsDetailsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int initLayoutResId() {
        // Layout resource this screen uses, returned to BaseActivity.
        return R.layout.activity_new_cars_details;
    }


}
