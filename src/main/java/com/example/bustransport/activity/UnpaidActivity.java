/*
 * Shows one waybill's details for the logged-in user and handles the screen's buttons. initData
 * reads the user id from App.SP and the waybill id and contract address from the launching Intent,
 * then runWaybillDetail fetches the detail asynchronously through WaybillApi behind a progress
 * dialog. On a usable response it fills the text fields, loads the loading and unloading images
 * and makes each open a picture viewer. The fetched bean stays in data for the map button, and
 * initListener registers the activity itself as click listener for the buttons that progressClick
 * switches on by id.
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

public class UnpaidActivity extends BaseActivity {
    /**
     * None of these view fields is assigned in this class, yet initData and initListener
     * dereference them, so they must already be set when those methods run.
     */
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
    TextView dhsjTv;
    ImageView dialingIcon;
    ImageView dialingIcon2;
    RelativeLayout look_ageement;
    TextView ztgzBtn;
    Button kfBtn;
    TextView ykkhTv;
    TextView ykdkjTv;
    TextView yklxTv;
    // 未付款
    String userid;
    /**
     * Null until a response with non-null data arrives; before that, the map button puts a null
     * extra into its Intent.
     */
    private WaybillDetailBean data;
    private String waybillId;
    /**
     * Null when the launching Intent carries no such extra; the contract button checks for that
     * case.
     */
    private String contractaddress;
    /**
     * Shared by both image click handlers; each clears it first, so it always holds the single URL
     * of the image tapped.
     */
    private ArrayList<String> list=new ArrayList<>();
    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        waybillId = intent.getStringExtra("waybillId");
        contractaddress = intent.getStringExtra("contractaddress");
        // The detail request is issued during initialization, so every field below is filled
        // asynchronously after the screen is shown.
        runWaybillDetail(userid,waybillId);
    }

    private void runWaybillDetail(String userId,String waybillId) {
        // Shown before the call is enqueued and stopped in both callbacks, so success, an unusable
        // body and failure all close it.
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, WaybillApi.class).getSelWaybillOne(userId,waybillId).enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                CustomProgressDialog.stop();
                Result<WaybillDetailBean> body = response.body();
                // A null body (as for a non-success HTTP response) or null data leaves every field
                // at its layout default with no message.
                if (body != null && body.getData() != null) {
                    data = body.getData();
                    hdh.setText(data.getShippinglistId());
                    ydh.setText(data.getWaybillId());
                    zczlEt.setText(data.getLoadingweight());
                    // The URL string from the bean is handed to the image view, and the click
                    // listener below reads the same getter again at tap time.
                    zcImg.setImageURI(data.getLoadingimage());
                    zcImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With the list holding one URL, position 0 starts the viewer on that
                            // only image.
                            list.clear();
                            list.add(data.getLoadingimage());
                            PictureConfig build = new PictureConfig.Builder()
                                    .setListData(list)//图片数据List<String> list
                                    .setPosition(0)//图片下标（从第position张图片开始浏览）
                                    .setDownloadPath("pictureviewer")//图片下载地址
                                    .setIsShowNumber(true)//是否显示数字下标
                                    .needDownload(true)//是否支持图片下载
                                    .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                                    .build();
                            ImagePagerActivity.startActivity(UnpaidActivity.this, build);
                        }
                    });
                    // Load time and weight come from separate getters from the unloading values
                    // that follow.
                    zcsjEt.setText(data.getLoadTime());
                    xczlEt.setText(data.getActualweight());
                    xcImg.setImageURI(data.getLandedimage());
                    xcImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            list.clear();
                            // Same viewer setup as the loading image, but with the unloading image
                            // URL.
                            list.add(data.getLandedimage());
                            PictureConfig build = new PictureConfig.Builder()
                                    .setListData(list)//图片数据List<String> list
                                    .setPosition(0)//图片下标（从第position张图片开始浏览）
                                    .setDownloadPath("pictureviewer")//图片下载地址
                                    .setIsShowNumber(true)//是否显示数字下标
                                    .needDownload(true)//是否支持图片下载
                                    .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                                    .build();
                            ImagePagerActivity.startActivity(UnpaidActivity.this, build);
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
                    // A non-empty value such as "12" shows as "12公里"; null or "" shows "无"
                    // instead.
                    String distance = data.getDistance();
                    if (distance != null && !distance.equals("")) {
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
                    xxfTv.setText(data.getFeeInfo());//信息费
                    // Same fallback as distance: null or empty business type shows "无".
                    String businesstypename = data.getBusinesstypename();
                    if (businesstypename != null && !businesstypename.equals("")) {
                        ywlxTv.setText(data.getBusinesstypename());
                    } else {
                        ywlxTv.setText("无");
                    }
                    qymcTv.setText(data.getEnterpriseName());
                    dhsjTv.setText(data.getArrivalTime());
                    // This label is a fixed text, set whatever the response contains.
                    yklxTv.setText("中国石化");
                    ykkhTv.setText(data.getOilcardid());
                    // Plain concatenation appends 元 without the emptiness check used for distance
                    // and business type.
                    ykdkjTv.setText(data.getOilcardAment() + "元");
                }
            }
            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                // Failure only closes the dialog; no message is shown and the fields keep their
                // layout defaults.
                CustomProgressDialog.stop();
            }
        });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_unpaid;
    }

    @Override
    protected void initListener() {
        // Passing this means the activity, through BaseActivity, is the View.OnClickListener; the
        // handling for each id is in progressClick.
        toolbarBackImg.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        ztgzBtn.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.ztgz_btn:
                Intent intent = new Intent(this, MapActivity.class);
                // putExtra accepts the bean only as Serializable or Parcelable, so
                // WaybillDetailBean is one of them; the extra is null if no detail has loaded yet.
                intent.putExtra("ydDetail", data);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.kf_btn:
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.look_ageement:
                // Only null is checked, so an empty address still opens the PDF screen; null shows
                // the no-contract toast.
                if(contractaddress!=null){
                    Intent intent2=new Intent(this,PDFViewActivity.class);
                    intent2.putExtra("contractaddress",contractaddress);
                    startActivity(intent2);
                }else{
                    CommonUtils.showToast("暂无合同");
                }
                break;
            case R.id.dialing_icon://起运点联系人
                // Dials the number currently displayed, which came from getSMp in the response; an
                // empty field means no call is attempted.
                String qyd=String.valueOf(qydPhoneTv.getText());
                if(!TextUtils.isEmpty(qyd)){
                    CommonUtils.callPhone(qyd);
                }
                break;
            case R.id.dialing_icon2://目的地联系人
                // Same as the dialing case above, for the number shown from getDMp.
                String mdd=String.valueOf(mddPhoneTv.getText());
                if(!TextUtils.isEmpty(mdd)){
                    CommonUtils.callPhone(mdd);
                }
                break;
        }
    }
}
