/*
 * Shows the full detail of one waybill. initData reads the logged-in user id from App.SP, and the
 * waybill id and contract address from the Intent. It then starts an asynchronous WaybillApi
 * request; its callback stores the result in data and copies its fields into the TextViews and two
 * image views. Clicks are routed by view id. One opens the contract PDF, and one opens MapActivity
 * with data. One dials the service line, and two dial the contact phones as shown on screen. data,
 * contractaddress and list are the state shared between the callback and these handlers.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.WaybillDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.WaybillApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformationActivity extends BaseActivity {

    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView ydh;
    TextView qymcTv;
    TextView zczlEt;
    TextView zcsjEt;
    TextView xczlEt;
    TextView xcsjEt;
    TextView zzzcsjTv;
    TextView zwzcsjTv;
    TextView hdh;
    TextView hwmxTv;
    TextView lhzlTv;
    TextView lhdjTv;
    TextView jjfsTv;
    TextView cphTv;
    TextView xxfTv;
    TextView lxrTv;
    TextView lxrPhoneTv;
    SimpleDraweeView zcImg;
    TextView lxrTv2;
    TextView lxrPhoneTv2;
    SimpleDraweeView xcImg;
    TextView qydLxrTv;
    TextView qydPhoneTv;
    ImageView dialingIcon;
    TextView mddLxrTv;
    TextView mddPhoneTv;
    ImageView dialingIcon2;
    TextView ysjlTv;
    TextView kdTv;
    TextView ywlxTv;
    TextView sjdzTv;
    TextView jsTv;
    TextView dhsjTv;
    TextView yklxTv;
    TextView ykkhTv;
    TextView ykdkjTv;
    TextView ztgzBtn;
    Button kfBtn;
    RelativeLayout look_ageement;
    /**
     * contractaddress comes only from the Intent and actualPayAmt only from the response; userid
     * and userType come from App.SP and default to "".
     */
    private String userid, userType, contractaddress, actualPayAmt;
    /**
     * Reused by both image click handlers; each clears it before adding one URL, so it never holds
     * more than one entry.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Null until a response with data arrives; the tracking button passes whatever this holds at
     * the moment of the click.
     */
    private WaybillDetailBean data;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initListener() {
        // Every listener is this activity, so each click reaches the id switch below.
        toolbarBackImg.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        ztgzBtn.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);

    }


    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.look_ageement:
                // Only null counts as no contract; an empty string from the Intent still opens
                // PDFViewActivity.
                if (contractaddress != null) {
                    Intent intent = new Intent(InformationActivity.this, PDFViewActivity.class);
                    intent.putExtra("contractaddress", contractaddress);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast("暂无合同");
                }

                break;
            case R.id.ztgz_btn:
                Intent intent = new Intent(InformationActivity.this, MapActivity.class);
                // data is passed as the "ydDetail" extra, together with the fixed string "2" under
                // "type".
                intent.putExtra("ydDetail", data);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.kf_btn:
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.dialing_icon2:
                // The number dialled is the text currently in the view, which the response
                // callback fills from getDMp(); before that, or when it is empty, nothing is
                // dialled.
                String jjPhone = String.valueOf(mddPhoneTv.getText());
                if (!TextUtils.isEmpty(jjPhone)) {
                    CommonUtils.callPhone(jjPhone);
                }
                break;
            case R.id.dialing_icon:
                String qydPhone = String.valueOf(qydPhoneTv.getText());
                if (!TextUtils.isEmpty(qydPhone)) {
                    CommonUtils.callPhone(qydPhone);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        userid = App.SP.getString("loginUserid", "");
        userType = App.SP.getString("userType", "");
        Intent intent = getIntent();
        String shipId = intent.getStringExtra("waybillId");
        // Read here once; the contract button later checks only this value, not anything from the
        // response.
        contractaddress = intent.getStringExtra("contractaddress");
        // shipId is null when the launching Intent has no "waybillId" extra, and is sent to the
        // request as is.
        runWaybillDetail(userid, shipId);


    }

    // 获取运单详情
    private void runWaybillDetail(String userId, String shipId) {
        // The dialog is stopped both in onResponse and in onFailure, so it closes whatever the
        // outcome of the call.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, WaybillApi.class)
                .getSelWaybillOne(userId, shipId).enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                CustomProgressDialog.stop();
                // Retrofit gives a null body for unsuccessful HTTP codes, so those responses take
                // the same no-data path below.
                Result<WaybillDetailBean> body = response.body();
                // A response without a body or without data leaves the views at their layout
                // defaults and data null.
                if (body != null && body.getData() != null) {
                    data = body.getData();
                    hdh.setText(data.getShippinglistId());
                    ydh.setText(data.getWaybillId());
                    zczlEt.setText(data.getLoadingweight());
                    zcImg.setImageURI(data.getLoadingimage());
                    // The image listeners are set only once data has arrived, so taps before that
                    // do nothing; each tap opens ImagePagerActivity with that one image at
                    // position 0.
                    zcImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.clear();
                            list.add(data.getLoadingimage());
                            PictureConfig pictureConfig = new PictureConfig.Builder()
                                    .setListData(list)
                                    .setPosition(0)
                                    .setDownloadPath("pictureviewer")
                                    .setIsShowNumber(true)
                                    .needDownload(true)
                                    .setPlacrHolder(R.mipmap.ic_launcher)
                                    .build();
                            ImagePagerActivity.startActivity(InformationActivity.this, pictureConfig);
                        }
                    });
                    // Null and empty times both show "无"; for example, a value of "" shows "无"
                    // rather than a blank line.
                    if (TextUtils.isEmpty(data.getLoadTime())) {
                        zcsjEt.setText("无");
                    } else {
                        zcsjEt.setText(data.getLoadTime());
                    }
                    xczlEt.setText(data.getActualweight());
                    xcImg.setImageURI(data.getLandedimage());
                    xcImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.clear();
                            list.add(data.getLandedimage());
                            PictureConfig pictureConfig = new PictureConfig.Builder()
                                    .setListData(list)
                                    .setPosition(0)
                                    .setDownloadPath("pictureviewer")
                                    .setIsShowNumber(true)
                                    .needDownload(true)
                                    .setPlacrHolder(R.mipmap.ic_launcher)
                                    .build();
                            ImagePagerActivity.startActivity(InformationActivity.this, pictureConfig);
                        }
                    });
                    if (TextUtils.isEmpty(data.getActualweightTime())) {
                        xcsjEt.setText("无");
                    } else {
                        xcsjEt.setText(data.getActualweightTime());
                    }
                    lxrTv.setText(data.getRealName());
                    lxrPhoneTv.setText(data.getUserMp());
                    // By the code, lxrTv2 receives the place and lxrPhoneTv2 the destination, not
                    // a second contact's name and phone.
                    lxrTv2.setText(data.getPlace());
                    qydLxrTv.setText(data.getSLinkname());
                    qydPhoneTv.setText(data.getSMp());
                    lxrPhoneTv2.setText(data.getDestination());
                    mddLxrTv.setText(data.getDLinkname());
                    mddPhoneTv.setText(data.getDMp());
                    // A distance of "120" shows "120公里"; null or "" shows "无".
                    if (data.getDistance() != null && !data.getDistance().equals("")) {
                        ysjlTv.setText(data.getDistance() + "公里");
                    } else {
                        ysjlTv.setText("无");
                    }
                    kdTv.setText(data.getMineral());
                    jjfsTv.setText(data.getUnitPrice());
                    cphTv.setText(data.getCarNo());
                    zzzcsjTv.setText(data.getEarliestTime());
                    zwzcsjTv.setText(data.getLatestTime());
                    hwmxTv.setText(data.getMing());
                    lhzlTv.setText(data.getConsumptionWeight());
                    lhdjTv.setText(data.getConsumptionAmount());
                    xxfTv.setText(data.getFeeInfo());
                    // The same null-or-empty rule applies here: a missing business type name shows
                    // "无".
                    if (data.getBusinesstypename() != null && !data.getBusinesstypename().equals("")) {
                        ywlxTv.setText(data.getBusinesstypename());
                    } else {

                        ywlxTv.setText("无");
                    }
                    qymcTv.setText(data.getEnterpriseName());
                    // Kept in a field as well as used immediately below.
                    actualPayAmt = data.getActualPayAmt();
                    // The part before the first "=" goes to sjdzTv with "元", and the full text
                    // goes to jsTv. For example, "350=400-50" shows "350元". Text without "="
                    // is shown whole.
                    if (actualPayAmt != null && !actualPayAmt.equals("")) {
                        int eqIndex = actualPayAmt.indexOf("=");
                        sjdzTv.setText((eqIndex >= 0 ? actualPayAmt.substring(0, eqIndex) : actualPayAmt) + "元");
                        jsTv.setText(actualPayAmt);
                    } else {
                        sjdzTv.setText("无");
                        jsTv.setText("无");
                    }

                    dhsjTv.setText(data.getArrivalTime());
                    // This text is fixed and does not depend on data.
                    yklxTv.setText("中国石化");
                    ykkhTv.setText(data.getOilcardid());
                    // The value is joined with "元" directly, with no "无" fallback like the fields
                    // above.
                    ykdkjTv.setText(data.getOilcardAment() + "元");
                }
            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                // On failure only the dialog is closed; the views keep their layout defaults, no
                // message is shown and data stays as it was.
                CustomProgressDialog.stop();
            }
        });
    }
}
