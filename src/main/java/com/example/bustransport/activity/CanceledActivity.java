/*
 * Shows the details of one waybill fetched from the server and lets the user act on them. initData
 * reads the user id from preferences and the waybill id and contract address from the Intent.
 * runWaybillDetail then shows a progress dialog, requests the record, copies its fields into the
 * text views, and attaches an image viewer to the loading photo. progressClick works from what is
 * already on screen or stored in fields: the dial icons call whatever phone text the views hold,
 * and the agreement row opens PDFViewActivity only when a contract address was passed.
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

public class CanceledActivity extends BaseActivity {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView dialingIcon;
    ImageView dialingIcon2;
    private String userid;
    Button kfBtn;
    TextView hdh;
    TextView ydh;
    /**
     * Set only after a successful load; the photo click listener is attached in that same
     * callback, so it never sees null here.
     */
    private WaybillDetailBean data;
    SimpleDraweeView zcImg; //装车图片
    TextView zczlEt; //装车重量
    TextView zcsjEt; //装车时间

    TextView lxrTv;//发货联系人名称
    TextView lxrPhoneTv;//发货联系电话
    TextView lxrTv2; //发货地
    TextView qydLxrTv; //起运地联系人
    TextView qydPhoneTv; //起运地联系电话
    TextView lxrPhoneTv2; //目的地
    TextView mddPhoneTv; //收货人手机
    TextView mddLxrTv; //收货人联系人

    TextView ysjlTv; //运输距离
    TextView kdTv; //矿点
    TextView jjfsTv; //单价
    TextView cphTv; //车牌号
    TextView zzzcsjTv; //最早装车时间
    TextView zwzcsjTv;//最晚装车时间
    TextView dhsjTv; //到货时间
    TextView hwmxTv; //货物名称
    TextView lhzlTv;
    TextView lhdjTv;
    TextView xxfTv; //信息费
    TextView ywlxTv; //业务类别
    TextView qymcTv; //企业名称

    RelativeLayout look_ageement;
    /**
     * Reused on each image viewer launch; it is cleared first, so it holds exactly the one loading
     * image URL.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_canceled;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        // Defaults to an empty string when no user is stored, so the request is still sent, with
        // an empty id.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        String waybillId = intent.getStringExtra("waybillId");
        // Stored before the request so the agreement row works even if the detail load fails.
        contractaddress = intent.getStringExtra("contractaddress");
        runWaybillDetail(userid, waybillId);
    }


    /**
     * value is the waybill id. Both callbacks stop the progress dialog first, so it is dismissed
     * even when the body turns out to be empty.
     */
    private void runWaybillDetail(String userid, String value) {
        CustomProgressDialog.show(CanceledActivity.this, "请稍后...", false);
        WaybillApi instance = RetrofitCompat.buildApi(this, WaybillApi.class);
        Call<Result<WaybillDetailBean>> call = instance.getSelWaybillOne(userid, value);
        call.enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                CustomProgressDialog.stop();
                Result<WaybillDetailBean> result = response.body();
                // A missing body or missing data leaves the views unchanged and shows no message,
                // whereas a network failure does show a toast.
                if (result == null || result.getData() == null) {
                    return;
                }

                data = result.getData();

                hdh.setText(data.getShippinglistId());
                ydh.setText(data.getWaybillId()); //运单号
                zczlEt.setText(data.getLoadingweight());//装车重量

                // The tap listener is attached only here, once data is known, so tapping the photo
                // before a successful load does nothing.
                zcImg.setImageURI(data.getLoadingimage());
                zcImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.clear();
                        list.add(data.getLoadingimage());
                        PictureConfig config = new PictureConfig
                                .Builder()
                                .setListData(list) //数据集
                                .setPosition(0) //位置
                                .setDownloadPath("pictureviewer") //下载目录
                                .setIsShowNumber(true) //是否显示数字下标
                                .needDownload(true) //是否开启下载
                                .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                                .build();
                        ImagePagerActivity.startActivity(CanceledActivity.this, config);
                    }
                });


                zcsjEt.setText(data.getLoadTime());
                lxrTv.setText(data.getRealName());
                lxrPhoneTv.setText(data.getUserMp());

                lxrTv2.setText(data.getPlace());
                qydLxrTv.setText(data.getSLinkname());
                qydPhoneTv.setText(data.getSMp());
                // lxrPhoneTv2 holds the destination; qydPhoneTv and mddPhoneTv are the views the
                // dial icons read back from.
                lxrPhoneTv2.setText(data.getDestination());
                mddLxrTv.setText(data.getDLinkname());
                mddPhoneTv.setText(data.getDMp());


                // An empty or missing distance shows "无"; otherwise the unit is appended, so "35"
                // becomes "35公里".
                String distance = data.getDistance();
                if (distance == null || distance.equals("")) {
                    ysjlTv.setText("无");
                } else {
                    ysjlTv.setText(data.getDistance()+"公里");
                }

                kdTv.setText(data.getMineral());
                jjfsTv.setText(data.getUnitPrice());
                cphTv.setText(data.getCarNo());
                zzzcsjTv.setText(data.getEarliestTime());
                zwzcsjTv.setText(data.getLatestTime());

                dhsjTv.setText(data.getArrivalTime());
                hwmxTv.setText(data.getMing());
                lhzlTv.setText(data.getConsumptionWeight());
                lhdjTv.setText(data.getConsumptionAmount());
                xxfTv.setText(data.getFeeInfo());
                // Business type gets the same "无" fallback; the other fields are shown exactly as
                // returned.
                String businesstypename = data.getBusinesstypename();
                if (businesstypename == null || businesstypename.equals("")) {
                    ywlxTv.setText("无");
                } else {
                    ywlxTv.setText(data.getBusinesstypename());
                }

                qymcTv.setText(data.getEnterpriseName());

            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("加载失败");
            }
        });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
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
            case R.id.kf_btn://联系客服
                CommonUtils.callPhone(App.PHONE);
                break;


            case R.id.dialing_icon://电话联系
                // The number is read back from the view rather than from data, so nothing is
                // dialled while the view text is empty.
                String qydPhone = String.valueOf(qydPhoneTv.getText());
                if (!TextUtils.isEmpty(qydPhone)) {
                    CommonUtils.callPhone(qydPhone);
                }
                break;

            case R.id.dialing_icon2://电话联系
                String mddPhone = String.valueOf(mddPhoneTv.getText());
                if (!TextUtils.isEmpty(mddPhone)) {
                    CommonUtils.callPhone(mddPhone);
                }
                break;
            case R.id.look_ageement:
                //合同地址
                if (contractaddress != null) {
                    Intent intent2 = new Intent(CanceledActivity.this, PDFViewActivity.class);
                    intent2.putExtra("contractaddress", contractaddress);
                    startActivity(intent2);
                } else {
                    CommonUtils.showToast("暂无合同");
                }
                break;
        }
    }

    /**
     * Contract address from the launching Intent, passed unchanged to PDFViewActivity.
     */
    private String contractaddress;  //合同地址
}
