/*
 * Shows one waybill's details, fetched by id, and offers actions on it. initData reads the waybill
 * id and contract address from the starting Intent and the user id from App.SP, then
 * runWaybillDetail sends an asynchronous WaybillApi request. When a body with data arrives, the
 * bean is kept in data and copied into the bound views, and the two image views get click handlers
 * that open the image pager. progressClick handles the toolbar, contract, map, service and dial
 * taps, and the map screen receives the same data bean.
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

/**
 * 已完成
 */
public class CompletedActivity extends BaseActivity {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView hdh;
    TextView ydh;
    SimpleDraweeView zcImg;
    TextView zczlEt;
    TextView zcsjEt;
    SimpleDraweeView xcImg;
    TextView xczlEt;
    TextView xcsjEt;
    TextView lxrTv;
    TextView lxrPhoneTv;
    TextView lxrTv2;
    TextView qydPhoneTv;
    TextView qydLxrTv;
    TextView lxrPhoneTv2;
    TextView mddPhoneTv;
    TextView mddLxrTv;
    TextView ysjlTv;
    TextView kdTv;
    TextView jjfsTv;
    TextView cphTv;
    TextView zzzcsjTv;
    TextView zwzcsjTv;
    TextView hwmxTv;
    TextView lhzlTv;
    TextView lhdjTv;
    TextView xxfTv;
    TextView ywlxTv;
    TextView qymcTv;
    TextView sjdzTv;
    TextView jsTv;
    TextView dhsjTv;
    TextView yklxTv;
    TextView ykkhTv;
    TextView ykdkjTv;
    ImageView dialingIcon;
    ImageView dialingIcon2;
    RelativeLayout look_ageement;
    TextView ztgzBtn;
    Button kfBtn;
    /**
     * actualPayAmt holds the raw settlement string from the last response; userid is the stored
     * login id, empty when none is saved.
     */
    private String userid, actualPayAmt;
    /**
     * Bean from the last successful response; it stays null until onResponse sets it, and both the
     * image handlers and the map intent read it.
     */
    private WaybillDetailBean data;
    /**
     * Contract location passed in by the caller; it is null when the Intent had no such extra, and
     * then the contract tap shows a toast instead.
     */
    private String contractaddress;
    /**
     * One reusable list for the image pager; each image tap clears it and adds a single URI, so
     * the viewer always gets exactly one picture.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_completed;
    }

    /**
     * Registers this activity for the six tappable views whose ids progressClick switches on; the
     * two image views are wired later, in onResponse, so tapping them does nothing before data
     * arrives.
     */
    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        ztgzBtn.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        // Falls back to an empty string when no login id was saved, and that empty id is still
        // sent with the request.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        String id = intent.getStringExtra("waybillId");
        contractaddress = intent.getStringExtra("contractaddress");
        // The request starts at once; every view keeps its layout content until the response fills
        // it.
        runWaybillDetail(userid, id);
    }

    private void runWaybillDetail(String userId, String waybillId) {
        // The dialog shown here is stopped first thing in both callbacks, so it closes on success,
        // on an empty body and on failure alike.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, WaybillApi.class).getSelWaybillOne(userId, waybillId)
                .enqueue(new Callback<Result<WaybillDetailBean>>() {
                    @Override
                    public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("请求失败");

                    }

                    @Override
                    public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                        CustomProgressDialog.stop();
                        Result<WaybillDetailBean> result = response.body();
                        // A missing body, as with an HTTP error status, or a body without data
                        // leaves every view untouched and shows no message.
                        if (result != null && result.getData() != null) {
                            data = result.getData();
                            hdh.setText(data.getShippinglistId());
                            ydh.setText(data.getWaybillId());
                            zczlEt.setText(data.getLoadingweight());
                            // SimpleDraweeView loads the picture from the URI string the server
                            // sent.
                            zcImg.setImageURI(data.getLoadingimage());
                            zcImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing first keeps the shared list at one entry, however
                                    // many taps came before.
                                    list.clear();
                                    list.add(data.getLoadingimage());
                                    PictureConfig config = new PictureConfig.Builder()
                                            .setListData(list)//图片数据List<String> list
                                            .setPosition(0)//图片下标（从第position张图片开始浏览）
                                            .setDownloadPath("pictureviewer")//图片下载目录
                                            .setIsShowNumber(true)//是否显示数字下标
                                            .needDownload(true)//是否需要开启下载图片功能，不调用默认为不显示下载按钮
                                            .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                                            .build();

                                    // Position 0 with a one-item list opens that picture alone.
                                    ImagePagerActivity.startActivity(CompletedActivity.this, config);
                                }
                            });
                            zcsjEt.setText(data.getLoadTime());
                            xczlEt.setText(data.getActualweight());
                            xcImg.setImageURI(data.getLandedimage());
                            xcImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    list.clear();
                                    list.add(data.getLandedimage());
                                    PictureConfig config = new PictureConfig.Builder()
                                            .setListData(list)//图片数据List<String> list
                                            .setPosition(0)//图片下标（从第position张图片开始浏览）
                                            .setDownloadPath("pictureviewer")//图片下载目录
                                            .setIsShowNumber(true)//是否显示数字下标
                                            .needDownload(true)//是否需要开启下载图片功能，不调用默认为不显示下载按钮
                                            .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                                            .build();

                                    ImagePagerActivity.startActivity(CompletedActivity.this, config);
                                }
                            });
                            xcsjEt.setText(data.getActualweightTime());
                            lxrTv.setText(data.getRealName());
                            lxrPhoneTv.setText(data.getUserMp());
                            lxrTv2.setText(data.getPlace());
                            qydLxrTv.setText(data.getSLinkname());
                            qydPhoneTv.setText(data.getSMp());
                            lxrPhoneTv2.setText(data.getDestination());
                            mddLxrTv.setText(data.getDLinkname());
                            mddPhoneTv.setText(data.getDMp());

                            // A null or empty distance shows 无 rather than a bare unit; a value of
                            // "12" becomes "12公里".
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
                            // Same fallback as for distance: a null or empty business type shows
                            // 无.
                            if (data.getBusinesstypename() != null && !data.getBusinesstypename().equals("")) {
                                ywlxTv.setText(data.getBusinesstypename());
                            } else {
                                ywlxTv.setText("无");
                            }
                            qymcTv.setText(data.getEnterpriseName());
                            // Kept in a field, though it is only read within this callback.
                            actualPayAmt = data.getActualPayAmt();
                            // This shows the text before the first '=' followed by 元, so "350=..."
                            // gives "350元". The value must be non-null; text without '=' is shown
                            // whole.
                            int eqIndex = actualPayAmt.indexOf("=");
                            sjdzTv.setText((eqIndex >= 0 ? actualPayAmt.substring(0, eqIndex) : actualPayAmt) + "元");
                            // The full string, including anything after '=', goes to this view.
                            jsTv.setText(actualPayAmt);
                            dhsjTv.setText(data.getArrivalTime());
                            // Fixed text, not taken from the response.
                            yklxTv.setText("中国石化");
                            ykkhTv.setText(data.getOilcardid());
                            // The unit is appended to the raw value with no empty check, unlike
                            // distance.
                            ykdkjTv.setText(data.getOilcardAment() + "元");
                        }
                    }
                });
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.look_ageement:
                // Only null is tested, so an empty string still opens the PDF screen.
                if (contractaddress != null) {
                    Intent intent = new Intent(this, PDFViewActivity.class);
                    intent.putExtra("contractaddress", contractaddress);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast("暂无合同");
                }
                break;
            case R.id.ztgz_btn:
                Intent intent = new Intent(this, MapActivity.class);
                // Passes the bean stored by onResponse on to MapActivity.
                intent.putExtra("ydDetail", data);
                intent.putExtra("type", "2");//跟踪位置
                startActivity(intent);
                break;
            case R.id.kf_btn:
                // Dials the fixed service number held in App, not a number from the waybill.
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.toolbar_back_img:
                finish();
                break;

            case R.id.dialing_icon:
                // Reads back the number shown in qydPhoneTv, which onResponse set from getSMp;
                // when the view is empty, no call is placed.
                String phone = String.valueOf(qydPhoneTv.getText());
                if (!TextUtils.isEmpty(phone)) {
                    CommonUtils.callPhone(phone);
                }
                break;
            case R.id.dialing_icon2:
                // Same as the dial above, for the number that onResponse set from getDMp into
                // mddPhoneTv.
                String phone2 = String.valueOf(mddPhoneTv.getText());
                if (!TextUtils.isEmpty(phone2)) {
                    CommonUtils.callPhone(phone2);
                }
                break;
        }
    }
}
