/*
 * Shows the details of one waybill fetched from the server and offers actions on it. initData
 * reads the user id from App.SP and the waybill id and contract address from the launching intent,
 * then runWaybillDetail enqueues the request behind a progress dialog. The callback copies the
 * returned WaybillDetailBean into the text views and keeps it in data, which the track button
 * later passes to MapActivity. progressClick handles back, tracking, the service call, the
 * contract viewer and the two dial icons, whose numbers are read back from the views the response
 * filled.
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

import butterknife.BindView;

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

public class EnroutActivity extends BaseActivity {

    @BindView(R.id.toolbar_inperent_tv)TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)TextView toolbarRightTv;
    @BindView(R.id.hdh2)TextView hdh;
    @BindView(R.id.ydh2)TextView ydh;
    @BindView(R.id.zc_img)SimpleDraweeView zcImg;
    @BindView(R.id.zczl_et)TextView zczlEt;
    @BindView(R.id.zcsj_et)TextView zcsjEt;
    @BindView(R.id.lxr_tv)TextView lxrTv;
    @BindView(R.id.lxr_phone_tv) TextView lxrPhoneTv;
    @BindView(R.id.lxr_tv2)TextView lxrTv2;
    @BindView(R.id.qyd_phone_tv)TextView qydPhoneTv;
    @BindView(R.id.qyd_lxr_tv)TextView qydLxrTv;
    @BindView(R.id.lxr_phone_tv2)TextView lxrPhoneTv2;
    @BindView(R.id.mdd_phone_tv)TextView mddPhoneTv;
    @BindView(R.id.mdd_lxr_tv)TextView mddLxrTv;
    @BindView(R.id.ysjl_tv)TextView ysjlTv;
    @BindView(R.id.kd_tv)TextView kdTv;//矿点
    @BindView(R.id.jjfs_tv)TextView jjfsTv;//计价方式
    @BindView(R.id.cph_tv)TextView cphTv;//车牌号
    @BindView(R.id.zzzcsj_tv)TextView zzzcsjTv;//最早装车时间
    @BindView(R.id.zwzcsj_tv)TextView zwzcsjTv;//最晚装车时间
    @BindView(R.id.hwmx_tv)TextView hwmxTv;//货物明细
    @BindView(R.id.lhzl_tv)TextView lhzlTv;
    @BindView(R.id.lhdj_tv)TextView lhdjTv;
    @BindView(R.id.xxf_tv)TextView xxfTv;//费用
    @BindView(R.id.ywlx_tv)TextView ywlxTv;//业务类型
    @BindView(R.id.qymc_tv)TextView qymcTv;//企业名称
    @BindView(R.id.dhsj_tv)TextView dhsjTv;
    @BindView(R.id.dialing_icon)ImageView dialingIcon;
    @BindView(R.id.dialing_icon2)ImageView dialingIcon2;
    @BindView(R.id.look_ageement)RelativeLayout look_ageement;
    @BindView(R.id.ztgz_btn) TextView ztgzBtn;
    @BindView(R.id.kf_btn) Button kfBtn;


    /**
     * Logged-in user id from App.SP, or an empty string when nothing is stored.
     */
    String userid;
    /**
     * Last detail received. It stays null until a response with a non-null body and data arrives,
     * and it is also read by the image click handler.
     */
    private WaybillDetailBean data;
    /**
     * Reused list of image addresses for the picture viewer, rebuilt on each image tap.
     */
    private ArrayList<String> list = new ArrayList<String>();
    /**
     * Contract address from the launching intent; only null is treated as no contract.
     */
    private String contractaddress;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_enrout;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ztgzBtn.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch(view.getId()){
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.ztgz_btn://追踪轨迹
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("ydDetail", data);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.kf_btn://客服
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.look_ageement:
                // Only a null address shows the no-contract toast. Any other string, empty
                // included, opens PDFViewActivity with it.
                if(contractaddress!=null){
                    Intent intent1 = new Intent(this,PDFViewActivity.class);
                    intent1.putExtra("contractaddress",contractaddress);
                    startActivity(intent1);
                }else {
                    CommonUtils.showToast("暂无合同");
                }
                break;
            case R.id.dialing_icon://电话
                // The number is read from the view rather than from data, so it is empty until the
                // response has filled it. Appending "" turns the CharSequence into a String, and
                // the empty check then skips the call.
                String s1=qydPhoneTv.getText()+"";
                if(!TextUtils.isEmpty(s1)){
                    CommonUtils.callPhone(s1);
                }
                break;
            case R.id.dialing_icon2://电话
                // Same pattern as the first dial icon, reading mddPhoneTv, which the response
                // fills from getDMp.
                String s2=mddPhoneTv.getText()+"";
                if(!TextUtils.isEmpty(s2)){
                    CommonUtils.callPhone(s2);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        userid = App.SP.getString("loginUserid", "");
        Intent intent=getIntent();
        // Either extra may be null if the caller left it out. The waybill id is passed to the
        // request as is.
        String waybillId=intent.getStringExtra("waybillId");
        contractaddress=intent.getStringExtra("contractaddress");
        // The request starts on every initData call, and the screen shows only layout defaults
        // until its callback runs.
        runWaybillDetail(userid,waybillId);
    }

    private void runWaybillDetail(String userid, String waybillId) {
        // stop is called in both onResponse and onFailure, so every outcome of the request ends
        // the dialog.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, WaybillApi.class).getSelWaybillOne(userid,waybillId).enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                // Stopped before the body is inspected, so an empty or error response still clears
                // the dialog.
                CustomProgressDialog.stop();
                Result<WaybillDetailBean> body = response.body();
                // A null body or null data leaves every view and data untouched, and nothing is
                // shown to the user in that case.
                if (body != null && body.getData() != null) {
                    data=body.getData();
                    hdh.setText(data.getShippinglistId());
                    ydh.setText(data.getWaybillId());
                    zczlEt.setText(data.getLoadingweight());
                    zcImg.setImageURI(data.getLoadingimage());
                    // The listener is attached only after a successful response, so taps on the
                    // image do nothing before then. It reads data when tapped, not when attached.
                    zcImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing first keeps the list at exactly one entry, the loading
                            // image, however many times it is tapped, so position 0 points at it.
                            list.clear();
                            list.add(data.getLoadingimage());
                            PictureConfig config = new PictureConfig
                                    .Builder()
                                    .setListData(list) //图片地址集合
                                    .setPosition(0) //图片下标
                                    .setDownloadPath("pictureviewer") // 自定义下载路径
                                    .setIsShowNumber(true) //是否显示数字下标
                                    .needDownload(true) // 是否长按保存
                                    .setPlacrHolder(R.mipmap.ic_launcher) // 占位符
                                    .build();
                            // 调用ImagePagerActivity构建
                            ImagePagerActivity.startActivity(EnroutActivity.this, config);
                        }
                    });
                    zcsjEt.setText(data.getLoadTime());
                    dhsjTv.setText(data.getArrivalTime());
                    lxrTv.setText(data.getRealName());
                    lxrPhoneTv.setText(data.getUserMp());
                    lxrTv2.setText(data.getPlace());
                    qydLxrTv.setText(data.getSLinkname());
                    qydPhoneTv.setText(data.getSMp());
                    lxrPhoneTv2.setText(data.getDestination());
                    mddLxrTv.setText(data.getDLinkname());
                    mddPhoneTv.setText(data.getDMp());
                    // A null or empty distance shows 无. Otherwise the value gets the 公里 suffix,
                    // e.g. "12" becomes "12公里".
                    String distance=data.getDistance();

                    if (distance!=null&&!distance.equals("")){
                        ysjlTv.setText(data.getDistance()+"公里");
                    }else {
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
                    // Same null-or-empty fallback to 无 as the distance, without a suffix.
                    String businesstypename=data.getBusinesstypename();
                    if (businesstypename!=null&&!businesstypename.equals("")){
                        ywlxTv.setText(data.getBusinesstypename());
                    }else {
                        ywlxTv.setText("无");
                    }

                    qymcTv.setText(data.getEnterpriseName());
                }

            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                // A failed request only closes the dialog. The views keep their layout text and
                // data stays as it was.
                CustomProgressDialog.stop();
            }
        });
    }
}
