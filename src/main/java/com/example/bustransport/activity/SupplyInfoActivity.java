/*
 * Shows the details of one supply order and lets the user act on it. initData reads the logged-in
 * user id from App.SP and the order id plus two extra strings from the launching Intent, then
 * runApi fetches the order through SupplyApi and, on success, copies each value of
 * SupplyItemInfoBean both into a TextView and into a matching private field. progressClick later
 * reads those private fields and TextViews to dial a phone number, open the contract PDF or start
 * DesignateWaybillActivity, so a click handled before the response arrives sees null for every
 * response-derived field.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.SupplyItemInfoBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.SupplyApi;

import retrofit2.Call;
import retrofit2.Response;

public class SupplyInfoActivity extends BaseActivity {


    /**
     * These view fields are package-visible because SupplyInfoActivity_ViewBinding assigns them
     * directly; they stay null until that binding's constructor has run.
     */
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView qydTv;
    ImageView dialingIcon;
    TextView qydLxrTv;
    TextView lxrPhoneTv2;
    ImageView dialingIcon2;
    TextView mddPhoneTv;
    TextView mddLxrTv;
    TextView ysjlTv;
    TextView hwmxTv;
    TextView kdTv;
    TextView jjfsTv;
    TextView lhzlTv;
    TextView lhdjTv;
    TextView xxfTv;
    TextView cxTv;
    TextView ccTv;
    TextView zzzcsjTv;
    TextView zwzcsjTv;
    TextView dhsjTv;
    TextView yfbjTv;
    TextView lxrTv;
    TextView lxrsjTv;
    TextView fsTv;
    TextView hzqimcTv;
    CheckBox gxCheck;
    Button fhBtn;
    TextView zzlTv;
    TextView qydPhoneTv;
    TextView htTv;
    /**
     * userid comes from App.SP, supplyid, supplyzz and supplyyz from the Intent, and the other
     * String fields plus freightType are set only in runApi's success path.
     */
    private String supplyid;
    private String userid;
    private String contractaddress;
    private String linkman2;
    private String contactTel2;
    private String destination;
    private String sDistance;
    private String platformFreight;
    private String linkman01;
    private String linkmanMp;
    private String hzid;
    private String supplyzz;
    private String supplyyz;
    private String earliestTime;
    private String latestTime;
    private String arrivalTime;
    private String consumptionAmount;
    private String consumptionWeight;
    private String enterpriseName;
    private int freightType;
    private int totalQuantity;
    private String mineral;
    private String goodsName;
    private String vehicleLenName;
    private String thronheim;
    private String carttypeName;
    private String feeInfo;
    private String linkman;
    private String remarks;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_supply_info;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("货单详情");
        // An absent login id falls back to the empty string, which is passed to the request
        // unchanged.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra; for supplyzz and supplyyz, string
        // concatenation then shows the text null in zzlTv.
        supplyid = intent.getStringExtra("supplyid");
        supplyzz = intent.getStringExtra("supplyzz");
        supplyyz = intent.getStringExtra("supplyyz");
        runApi(userid, supplyid);
    }

    /**
     * Retrofit runs the request off the main thread and, on Android, delivers both callbacks on
     * the main thread, so they can update views directly. Both onResponse and onFailure stop the
     * progress dialog, so it closes whichever way the call ends. The try block covers only enqueue
     * itself, because exceptions inside the callbacks occur later, outside it.
     */
    private void runApi(String userid, String supplyid) {
        CustomProgressDialog.show(this, "请稍后...", false);
        Call<Result<SupplyItemInfoBean>>  getSupplyiteminfo = RetrofitCompat.buildApi(this, SupplyApi.class).getSupplyiteminfo(userid, supplyid);
        try {
            getSupplyiteminfo.enqueue(new retrofit2.Callback<Result<SupplyItemInfoBean>>() {
                @Override
                public void onResponse(Call<Result<SupplyItemInfoBean>> call, Response<Result<SupplyItemInfoBean>> response) {
                    // body() is null for a non-success HTTP status; in that case, and when the
                    // payload's data is null, only the dialog is stopped.
                    Result<SupplyItemInfoBean> result = response.body();
                    CustomProgressDialog.stop();
                    if (result != null) {
                        SupplyItemInfoBean infoBean = result.getData();
                        if (infoBean!=null){
                            // Joins the two Intent extras with a slash; for example, supplyzz 10
                            // and supplyyz 20 display as 10/20.
                            zzlTv.setText(supplyzz +"/"+supplyyz);
                            //企业点
                            thronheim = infoBean.getThronheim();
                            qydTv.setText(thronheim);
                            linkman2 = infoBean.getLinkman2();
                            qydLxrTv.setText(linkman2);
                            contactTel2 = infoBean.getContactTel2();
                            qydPhoneTv.setText(contactTel2);
                            //目的地
                            linkman = infoBean.getLinkman();
                            mddLxrTv.setText(linkman);
                            String contactTel = infoBean.getContactTel();
                            mddPhoneTv.setText(contactTel);
                            destination = infoBean.getDestination();
                            lxrPhoneTv2.setText(destination);
                            sDistance = infoBean.getSDistance();
                            // The distance string gets a kilometre suffix; for example, 35
                            // displays as 35公里.
                            ysjlTv.setText(sDistance+"公里");
                            goodsName = infoBean.getGoodsName();
                            hwmxTv.setText(goodsName);

                            mineral = infoBean.getMineral();
                            kdTv.setText(mineral);
                            //平台运费
                            platformFreight = infoBean.getPlatformFreight();
                            jjfsTv.setText(platformFreight);
                            consumptionWeight = infoBean.getConsumptionWeight();
                            lhzlTv.setText(consumptionWeight);
                            consumptionAmount = infoBean.getConsumptionAmount();
                            lhdjTv.setText(consumptionAmount);
                            feeInfo = infoBean.getFeeInfo();
                            xxfTv.setText(feeInfo);
                            carttypeName = infoBean.getCarttypeName();
                            cxTv.setText(carttypeName);
                            vehicleLenName = infoBean.getVehicleLenName();
                            ccTv.setText(vehicleLenName);
                            earliestTime = infoBean.getEarliestTime();
                            zzzcsjTv.setText(earliestTime);
                            latestTime = infoBean.getLatestTime();
                            zwzcsjTv.setText(latestTime);
                            arrivalTime = infoBean.getArrivalTime();
                            dhsjTv.setText(arrivalTime);
                            freightType = infoBean.getFreightType();
                            // freightType 0 labels the freight as a whole-vehicle price (包车价); any
                            // other value labels it a unit price (单价).
                            if (freightType==0){
                                yfbjTv.setText("包车价");
                            }else {
                                yfbjTv.setText("单价");
                            }
                            linkman01 = infoBean.getLinkman01();
                            lxrTv.setText(linkman01);
                            linkmanMp = infoBean.getLinkmanMp();
                            lxrsjTv.setText(linkmanMp);
                            enterpriseName = infoBean.getEnterpriseName();
                            hzqimcTv.setText(enterpriseName);
                            remarks = infoBean.getRemarks();
                            // A null or empty remark is replaced by 无 (none), so the row is never
                            // blank.
                            if (remarks == null ||remarks .equals("")){
                                fsTv.setText("无");
                            }else {
                                fsTv.setText(remarks);
                            }
                            hzid = infoBean.getUserid();
                            // The cast requires the bean's value to be a String or null; any other
                            // type throws ClassCastException here.
                            contractaddress = (String) infoBean.getContractaddress();

                        }

                    }
                }

                @Override
                public void onFailure(Call<Result<SupplyItemInfoBean>> call, Throwable t) {
                    CustomProgressDialog.stop();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // progressClick below has a case for each of these five ids.
        toolbarBackImg.setOnClickListener(this);
        fhBtn.setOnClickListener(this);
        htTv.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.dialing_icon2:
                // From API 23, CALL_PHONE is a runtime permission, so the call is placed only if
                // the check passes; otherwise lackedPermission is handed to setListPermission.
                // Earlier versions grant the permission at install time and dial directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否已有电话权限
                    if (checkAndRequestPermission()) {
                        CommonUtils.callPhone(mddPhoneTv.getText().toString());
                    } else {
                        //申请电话权限
                        setListPermission(lackedPermission);
                    }
                } else {
                    CommonUtils.callPhone(mddPhoneTv.getText().toString());
                }
                break;
            case R.id.dialing_icon:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否已有电话权限
                    if (checkAndRequestPermission("android.permission.CALL_PHONE")) {
                        // qydPhoneTv holds contactTel2 from the response, so this dials that
                        // number.
                        CommonUtils.callPhone(qydPhoneTv.getText().toString());
                    } else {
                        //申请电话权限
                        setListPermission(lackedPermission);
                    }

                } else {
                    CommonUtils.callPhone(qydPhoneTv.getText().toString());
                }
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.fh_btn:
                // Forwards the order data to DesignateWaybillActivity under short extra keys, read
                // from the fields set in initData and runApi.
                Intent fhIntent = new Intent(this, DesignateWaybillActivity.class);
                fhIntent.putExtra("qyd",thronheim);
                fhIntent.putExtra("mdd",destination);
                fhIntent.putExtra("hwdh",supplyid);
                fhIntent.putExtra("hwmc",goodsName);
                fhIntent.putExtra("hwzl",totalQuantity);
                fhIntent.putExtra("hwkd",mineral);
                fhIntent.putExtra("ysjl",sDistance);
                fhIntent.putExtra("ysjg",platformFreight);
                fhIntent.putExtra("hwzz",supplyzz);
                fhIntent.putExtra("hwyz",supplyyz);
                fhIntent.putExtra("hzid",hzid);
                startActivity(fhIntent);
                break;
            case R.id.ht_tv:
                // Only a null address counts as missing and shows the toast 暂无合同 (no contract
                // yet); any other value is passed to PDFViewActivity.
                if (contractaddress==null){
                    CommonUtils.showToast("暂无合同");
                }else {
                    Intent contractIntent = new Intent(this, PDFViewActivity.class);
                    contractIntent.putExtra("contractaddress",contractaddress);
                    startActivity(contractIntent);
                }
                break;
        }
    }
}
