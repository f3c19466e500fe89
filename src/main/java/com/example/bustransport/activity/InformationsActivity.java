/*
 * Shows the details of one waybill, fetched from the server, and lets the user act on them.
 * initData reads the login user id from shared preferences and the waybill id and contract address
 * from the launching intent, then starts an asynchronous request. When the request succeeds, the
 * response fills the text and image views and stores the bean in data. The click handlers read
 * that shared state: data for the map screen, contractaddress for the contract viewer, and the
 * phone numbers shown on screen for dialing.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformationsActivity extends BaseActivity{
    TextView toolbarInperentTv;
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    /**
     * Read from App.SP in initData and sent with the detail request; it defaults to an empty
     * string when no login id is stored.
     */
    private String userid;
    private String userType;
    @BindView(R.id.hdh2)
    TextView hdh;
    @BindView(R.id.ydh2)
    TextView ydh;
    @BindView(R.id.zc_img)
    SimpleDraweeView zcImg;
    @BindView(R.id.zczl_et)
    TextView zczlEt;
    @BindView(R.id.zcsj_et)
    TextView zcsjEt;
    @BindView(R.id.xc_img)
    SimpleDraweeView xcImg;
    @BindView(R.id.xczl_et)
    TextView xczlEt;
    @BindView(R.id.xcsj_et)
    TextView xcsjEt;
    @BindView(R.id.lxr_tv)
    TextView lxrTv;
    @BindView(R.id.lxr_phone_tv)
    TextView lxrPhoneTv;
    @BindView(R.id.lxr_tv2)
    TextView lxrTv2;
    @BindView(R.id.qyd_phone_tv)
    TextView qydPhoneTv;
    @BindView(R.id.qyd_lxr_tv)
    TextView qydLxrTv;
    @BindView(R.id.lxr_phone_tv2)
    TextView lxrPhoneTv2;
    @BindView(R.id.mdd_phone_tv)
    TextView mddPhoneTv;
    @BindView(R.id.mdd_lxr_tv)
    TextView mddLxrTv;
    @BindView(R.id.ysjl_tv)
    TextView ysjlTv;
    @BindView(R.id.kd_tv)
    TextView kdTv;
    @BindView(R.id.jjfs_tv)
    TextView jjfsTv;
    @BindView(R.id.cph_tv)
    TextView cphTv;
    @BindView(R.id.zzzcsj_tv)
    TextView zzzcsjTv;
    @BindView(R.id.zwzcsj_tv)
    TextView zwzcsjTv;
    @BindView(R.id.hwmx_tv)
    TextView hwmxTv;
    @BindView(R.id.lhzl_tv)
    TextView lhzlTv;
    @BindView(R.id.lhdj_tv)
    TextView lhdjTv;
    @BindView(R.id.xxf_tv)
    TextView xxfTv;
    @BindView(R.id.ywlx_tv)
    TextView ywlxTv;
    @BindView(R.id.qymc_tv)
    TextView qymcTv;
    @BindView(R.id.sjdz_tv)
    TextView sjdzTv;
    @BindView(R.id.js_tv)
    TextView jsTv;
    @BindView(R.id.dhsj_tv)
    TextView dhsjTv;
    @BindView(R.id.dialing_icon)
    ImageView dialingIcon;
    @BindView(R.id.dialing_icon2)
    ImageView dialingIcon2;
    @BindView(R.id.look_ageement)
    RelativeLayout look_ageement;
    @BindView(R.id.ztgz_btn)
    TextView ztgzBtn;
    @BindView(R.id.kf_btn)
    Button kfBtn;
    /**
     * Stays null until a response arrives with non-null data, and is replaced by every such
     * response.
     */
    private WaybillDetailBean data;
    /**
     * Holds the raw amount string from the last response; the view code splits it at the first
     * '='.
     */
    private String actualPayAmt;
    /**
     * Comes from the launching intent; null means no contract was passed in.
     */
    private String contractaddress;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_informations;
    }

    @Override
    protected void initListener() {
        // Each of these views must already be bound when this runs, and each routes its clicks to
        // this activity, which dispatches them by view id in progressClick.
        toolbarBackImg.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        ztgzBtn.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.look_ageement:
                // Only null is checked, so an empty string still opens PDFViewActivity.
                if (contractaddress != null) {
                    Intent intent = new Intent(this, PDFViewActivity.class);
                    intent.putExtra("contractaddress", contractaddress);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast("暂无合同");
                }
                break;
            case R.id.ztgz_btn:
                Intent ytIntent = new Intent(this, MapActivity.class);
                // If the detail request has not yet succeeded, data is still null and that null is
                // what gets passed.
                ytIntent.putExtra("ydDetail", data);
                ytIntent.putExtra("type", "2");
                startActivity(ytIntent);
                break;
            case R.id.kf_btn:
                CommonUtils.callPhone(App.PHONE);
                break;
            case R.id.dialing_icon:
                // The number is read back from the displayed text, so it stays empty until a
                // response fills it; the empty check then skips dialing.
                String qyphone = String.valueOf(qydPhoneTv.getText());
                if (!TextUtils.isEmpty(qyphone)) {
                    CommonUtils.callPhone(qyphone);
                }
                break;
            case R.id.dialing_icon2:
                String mddphone = String.valueOf(mddPhoneTv.getText());
                if (!TextUtils.isEmpty(mddphone)) {
                    CommonUtils.callPhone(mddphone);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        // Both values default to an empty string when the preference key is absent.
        userid = App.SP.getString("loginUserid", "");
        userType = App.SP.getString("userType", "");

        Intent intent = getIntent();
        // Null if the caller set no "waybillId" extra; it is passed on unchanged.
        String waybillId = intent.getStringExtra("waybillId");
        contractaddress = intent.getStringExtra("contractaddress");
        // Starts the request on every call to initData.
        runWaybillDetail(userid, waybillId);
    }

    /**
     * Shows a progress dialog, then queues the request without blocking; all view updates happen
     * later in the callback.
     */
    private void runWaybillDetail(String userid, String yundanNumber) {
        CustomProgressDialog.show(this, "请稍后...", false);
        //创建请求实体
        RetrofitCompat.buildApi(this, WaybillApi.class).getSelWaybillOne(userid, yundanNumber).enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                // The dialog is stopped first on both the success and the failure path, so it
                // never stays open after a reply.
                CustomProgressDialog.stop();
                Result<WaybillDetailBean> result = response.body();
                // response.body() is null for non-2xx replies; in that case, or when data is null,
                // nothing is shown and no message appears.
                if (result != null && result.getData() != null) {
                    data = result.getData();
                    hdh.setText(data.getShippinglistId());
                    ydh.setText(data.getWaybillId());
                    zczlEt.setText(data.getLoadingweight());
                    zcImg.setImageURI(data.getLoadingimage());
                    // A null or empty load time shows the "无" placeholder; the unload time below
                    // follows the same rule.
                    if (TextUtils.isEmpty(data.getLoadTime())) {
                        zcsjEt.setText("无");
                    } else {
                        zcsjEt.setText(data.getLoadTime());
                    }
                    xczlEt.setText(data.getActualweight());
                    xcImg.setImageURI(data.getLandedimage());
                    if (TextUtils.isEmpty(data.getActualweightTime())) {
                        xcsjEt.setText("无");
                    } else {
                        xcsjEt.setText(data.getActualweightTime());
                    }
                    lxrTv.setText(data.getRealName());
                    lxrPhoneTv.setText(data.getUserMp());
                    lxrTv2.setText(data.getPlace());
                    qydLxrTv.setText(data.getSLinkname());
                    qydPhoneTv.setText(data.getSMp());
                    lxrPhoneTv2.setText(data.getDestination());
                    mddLxrTv.setText(data.getDLinkname());
                    mddPhoneTv.setText(data.getDMp());
                    String distance = data.getDistance();
                    // A distance of "12" is shown as "12公里"; a null or empty distance shows the
                    // placeholder instead.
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
                    xxfTv.setText(data.getFeeInfo());
                    String businesstypename = data.getBusinesstypename();
                    if (businesstypename != null && !businesstypename.equals("")) {
                        ywlxTv.setText(data.getBusinesstypename());
                    } else {
                        ywlxTv.setText("无");
                    }
                    qymcTv.setText(data.getEnterpriseName());
                    actualPayAmt = data.getActualPayAmt();
                    if (actualPayAmt != null && !actualPayAmt.equals("")) {
                        // For "300=100*3" the amount view shows "300元" and jsTv shows the full
                        // string. Without '=', for example "250", the whole value gets the suffix:
                        // "250元".
                        int eqIndex = actualPayAmt.indexOf("=");
                        sjdzTv.setText((eqIndex >= 0 ? actualPayAmt.substring(0, eqIndex) : actualPayAmt) + "元");
                        jsTv.setText(actualPayAmt);
                    } else {
                        sjdzTv.setText("无");
                        jsTv.setText("无");
                    }

                    // Unlike the times above, this one has no placeholder, so a null value is
                    // passed straight to setText.
                    dhsjTv.setText(data.getArrivalTime());

                }
            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                // Only the dialog is closed; the views keep their layout defaults, and data keeps
                // its previous value.
                CustomProgressDialog.stop();
            }
        });
    }

}
