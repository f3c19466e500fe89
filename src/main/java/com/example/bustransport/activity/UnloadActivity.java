/*
 * Shows the details of one waybill whose id arrives in the intent, fetched for the stored login
 * user id. initData starts the request; when a response carries data, every detail view is filled
 * from it, the two weighing photos become tappable to open a full-screen viewer, and the data
 * object is kept for the map button. Other buttons dial the service line or the displayed contact
 * numbers, and open the contract from the intent's contractaddress extra when one was given.
 * Failures show a toast; empty responses leave the screen unfilled.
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

public class UnloadActivity extends BaseActivity {

    LinearLayout toolbarBackImg;
    TextView toolbarInperentTv;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;

    TextView dhsjTv;
    TextView hdh, ydh, zczlEt, zcsjEt, xczlEt, xcsjEt;
    /**
     * Shared by both photo listeners; each click clears it and puts in a single URL, so the viewer
     * opens on that one image.
     */
    private ArrayList<String> list = new ArrayList<>();
    TextView lxrTv, lxrPhoneTv, lxrTv2, lxrPhoneTv2, qydLxrTv, qydPhoneTv, mddLxrTv, mddPhoneTv;
    TextView ysjlTv;
    TextView kdTv;
    TextView jjfsTv;
    TextView cphTv;
    TextView zzzcsjTv, zwzcsjTv;
    TextView hwmxTv, lhzlTv, lhdjTv;
    TextView ywlxTv;
    TextView qymcTv;
    TextView xxfTv;
    SimpleDraweeView zcImg, xcImg;
    RelativeLayout look_ageement;
    TextView ht_tv;
    Button kfBtn;
    TextView ztgzBtn;
    ImageView dialingIcon, dialingIcon2;
    String userid;
    /**
     * Stays null until a response with data arrives; then the map button passes it along and the
     * photo listeners read image URLs from it.
     */
    private WaybillDetailBean data;
    /**
     * Taken from the intent extra; null means no contract, and the agreement row then shows a
     * toast instead of opening the PDF viewer.
     */
    private String contractaddress;

    @Override
    protected void initListener() {
        // The photo views get their listeners later, inside the detail response, rather than here.
        toolbarBackImg.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        ztgzBtn.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        ht_tv.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.kf_btn:
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.ztgz_btn:
                // MapActivity receives the whole detail object under "ydDetail" and the type
                // string "2".
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("ydDetail", data);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.dialing_icon:
                // The number is read from the view as displayed, so a tap before the response
                // fills it, or an empty value, dials nothing.
                String phone = String.valueOf(qydPhoneTv.getText());
                if (!TextUtils.isEmpty(phone))
                    CommonUtils.callPhone(phone);
                break;
            case R.id.dialing_icon2:
                // Same rule for the destination contact number.
                String phone2 = String.valueOf(mddPhoneTv.getText());
                if (!TextUtils.isEmpty(phone2))
                    CommonUtils.callPhone(phone2);
                break;
            case R.id.look_ageement:
                if (contractaddress != null) {
                    Intent intent_pdfview = new Intent(this, PDFViewActivity.class);
                    intent_pdfview.putExtra("contractaddress", contractaddress);
                    startActivity(intent_pdfview);
                } else {
                    CommonUtils.showToast("暂无合同");
                }
                break;
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_unload;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        // Defaults to an empty string when no user id is stored.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        contractaddress = intent.getStringExtra("contractaddress");
        String waybillId = intent.getStringExtra("waybillId");
        // waybillId is null if the extra is absent; it is passed through unchanged to the request.
        runWaybillDetail(userid, waybillId);
    }


    private void runWaybillDetail(String userId, String waybill_id) {
        // The progress dialog is shown before the call and stopped in both callbacks.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, WaybillApi.class).getSelWaybillOne(userId, waybill_id).enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                // The dialog is stopped first so it closes on every response path, including the
                // early returns below.
                CustomProgressDialog.stop();
                Result<WaybillDetailBean> body = response.body();
                // A missing body or missing data returns quietly, leaving all detail views as they
                // were.
                if (body == null) {
                    return;
                }
                data = body.getData();
                if (data == null) {
                    return;
                }
                //货单号
                hdh.setText(data.getShippinglistId());
                //运单号
                ydh.setText(data.getWaybillId());

                //装车称重重量
                zczlEt.setText(data.getLoadingweight());
                //装车称重图片
                zcImg.setImageURI(data.getLoadingimage());
                // The listener reads data when tapped, not when set, so it uses whichever detail
                // object the field holds at that moment.
                zcImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        list.clear();
                        list.add(data.getLoadingimage());
                        // Position 0 opens the only image in the list; downloads go to the
                        // pictureviewer folder.
                        PictureConfig loadImgConfig = new PictureConfig.Builder()
                                .setListData(list)//图片数据List<String> [必填]
                                .setPosition(0)//图片下标（从第position张图片开始浏览）[必填]
                                .setDownloadPath("pictureviewer")//图片下载文件夹地址[选填]
                                .setIsShowNumber(true)//是否显示数字下标[选填]
                                .needDownload(true)//是否支持图片下载[选填]
                                .setPlacrHolder(R.mipmap.ic_launcher)//占位图[必填]
                                .build();
                        ImagePagerActivity.startActivity(UnloadActivity.this, loadImgConfig);
                    }
                });

                //装车时间
                zcsjEt.setText(data.getLoadTime());
                //实发净重重量
                xczlEt.setText(data.getActualweight());
                //实发净重图片
                xcImg.setImageURI(data.getLandedimage());
                // Same viewer setup as the loading photo, but for the landed image URL.
                xcImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        list.clear();
                        list.add(data.getLandedimage());
                        PictureConfig loadImgConfig = new PictureConfig.Builder()
                                .setListData(list)//图片数据List<String> [必填]
                                .setPosition(0)//图片下标（从第position张图片开始浏览）[必填]
                                .setDownloadPath("pictureviewer")//图片下载文件夹地址[选填]
                                .setIsShowNumber(true)//是否显示数字下标[选填]
                                .needDownload(true)//是否支持图片下载[选填]
                                .setPlacrHolder(R.mipmap.ic_launcher)//占位图[必填]
                                .build();
                        ImagePagerActivity.startActivity(UnloadActivity.this, loadImgConfig);

                    }
                });
                //卸车时间
                xcsjEt.setText(data.getActualweightTime());

                //物流公司联系人
                lxrTv.setText(data.getRealName());
                //物流公司联系人电话
                lxrPhoneTv.setText(data.getUserMp());

                //发货地
                lxrTv2.setText(data.getPlace());
                //发货地联系人
                qydLxrTv.setText(data.getSLinkname());

                //发货地联系人电话
                qydPhoneTv.setText(data.getSMp());
                //目的地
                lxrPhoneTv2.setText(data.getDestination());

                //目的地联系人
                mddLxrTv.setText(data.getDLinkname());
                //目的地电话
                mddPhoneTv.setText(data.getDMp());

                //预算距离
                String distance = data.getDistance();
                // Worked example: a distance of "12" shows "12公里"; null or an empty string shows
                // "无".
                if (distance != null && !distance.equals("")) {
                    ysjlTv.setText(data.getDistance() + "公里");
                } else {
                    ysjlTv.setText("无");
                }
                //矿点
                kdTv.setText(data.getMineral());
                //计价方式
                jjfsTv.setText(data.getUnitPrice());
                //车牌号
                cphTv.setText(data.getCarNo());
                //最早装车时间
                zzzcsjTv.setText(data.getEarliestTime());
                //最晚装车时间
                zwzcsjTv.setText(data.getLatestTime());
                //货物名称
                hwmxTv.setText(data.getMing());
                //路耗重量
                lhzlTv.setText(data.getConsumptionWeight());
                //路耗金额
                lhdjTv.setText(data.getConsumptionAmount());
                //信息费
                xxfTv.setText(data.getFeeInfo());

                // Business type follows the same rule: null or empty shows "无", otherwise the name
                // itself.
                String businesstypename = data.getBusinesstypename();
                if (businesstypename != null && !businesstypename.equals("")) {
                    //业务类型
                    ywlxTv.setText(data.getBusinesstypename());
                } else {
                    ywlxTv.setText("无");
                }
                //企业名称
                qymcTv.setText(data.getEnterpriseName());
                //到货时间
                dhsjTv.setText(data.getArrivalTime());
            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                // Failures also stop the dialog, then show a retry toast; views keep whatever they
                // held.
                CustomProgressDialog.stop();
                CommonUtils.showToast("加载失败，请稍后重试");

            }
        });
    }
}
