/*
 * Shows the details of one waybill and lets the user act on it. initData reads the user id from
 * App.SP and the waybill id and contract address from the launching Intent, then runWaybillDetail
 * fetches the detail asynchronously and copies each field of the returned WaybillDetailBean into a
 * bound TextView. The activity itself listens for clicks on six views, and progressClick switches
 * on their ids. Those clicks dial the start or destination phone, dial the hotline, open the
 * contract in PDFViewActivity, or cancel the waybill through runCancelWabill. A successful cancel
 * and the hardware back key both post a MessageEvent on the default EventBus.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.WaybillDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.WaybillApi;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadCarActivity extends BaseActivity {



    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    /**
     * hdh and ydh are bound to ids ending in 2 and are filled from shippinglistId and waybillId.
     */
    @BindView(R.id.hdh2)
    TextView hdh;
    @BindView(R.id.ydh2)
    TextView ydh;
    @BindView(R.id.lxr_tv)
    TextView lxrTv;
    @BindView(R.id.lxr_tv2)
    TextView lxrTv2;
    /**
     * The text of qydPhoneTv and mddPhoneTv is also what the two dialing icons read back and call.
     */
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
    @BindView(R.id.dialing_icon)
    ImageView dialingIcon;
    @BindView(R.id.dialing_icon2)
    ImageView dialingIcon2;
    @BindView(R.id.ywlx_tv)
    TextView ywlxTv;
    @BindView(R.id.dhsj_tv)
    TextView dhsjTv;
    @BindView(R.id.lxr_phone_tv)
    TextView lxrPhoneTv;
    @BindView(R.id.qymc_tv)
    TextView qymcTv;
    @BindView(R.id.kf_Btn)
    Button kfBtn;
    @BindView(R.id.cancel_waybill_Btn)
    Button cancelWaybillBtn;
    @BindView(R.id.look_ageement)
    RelativeLayout look_ageement;


    /**
     * All three strings are set once in initData and reused by both network calls and by the
     * contract click.
     */
    private String loginUserid;
    private String waybillId;
    /**
     * Read from the extra "Contractaddress" with a capital C, and forwarded to PDFViewActivity
     * under the lowercase key "contractaddress".
     */
    private String contractaddress;
    /**
     * Assigned only when a detail response carries non-null data; nothing else in this class reads
     * it back.
     */
    private WaybillDetailBean data;


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_load_car;
    }


    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        kfBtn.setOnClickListener(this);
        look_ageement.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
        cancelWaybillBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运单详情");
        // The ids must be read before runWaybillDetail, which receives them as arguments; a
        // missing login id falls back to an empty string, while a missing extra leaves waybillId
        // null.
        loginUserid = App.SP.getString("loginUserid", "");
        waybillId = getIntent().getStringExtra("waybillId");
        contractaddress = getIntent().getStringExtra("Contractaddress");
        runWaybillDetail(loginUserid, waybillId);

    }


    /**
     * Shows a non-cancelable progress dialog, then enqueues the request. Retrofit on Android
     * delivers enqueue callbacks on the main thread, so setText can be called directly; both
     * callbacks stop the dialog first.
     */
    private void runWaybillDetail(String userId, String waybillId) {
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, WaybillApi.class).getSelWaybillOne(userId, waybillId).enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                CustomProgressDialog.stop();
                Result<WaybillDetailBean> body = response.body();
                // If the body or its data is null, every view keeps whatever text it had, and no
                // message is shown.
                if (body != null && body.getData() != null) {
                    data = body.getData();
                    hdh.setText(data.getShippinglistId());
                    ydh.setText(data.getWaybillId());
                    lxrTv.setText(data.getRealName());
                    lxrPhoneTv.setText(data.getUserMp());
                    lxrTv2.setText(data.getPlace());
                    qydLxrTv.setText(data.getSLinkname());
                    qydPhoneTv.setText(data.getSMp());
                    lxrPhoneTv2.setText(data.getDestination());
                    mddLxrTv.setText(data.getDLinkname());
                    mddPhoneTv.setText(data.getDMp());
                    // A distance of "12" displays as "12公里"; a null or empty distance displays "无"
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
                    dhsjTv.setText(data.getArrivalTime());
                    hwmxTv.setText(data.getMing());
                    lhzlTv.setText(data.getConsumptionWeight());
                    lhdjTv.setText(data.getConsumptionAmount());
                    xxfTv.setText(data.getFeeInfo());
                    // Same fallback as distance: a null or empty business type name shows "无".
                    String businesstypename = data.getBusinesstypename();
                    if (businesstypename != null && !businesstypename.equals("")) {
                        ywlxTv.setText(data.getBusinesstypename());
                    } else {
                        ywlxTv.setText("无");
                    }
                    qymcTv.setText(data.getEnterpriseName());
                }
            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                CustomProgressDialog.stop();
            }
        });
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.dialing_icon:
                // Dials whatever the view currently shows, so before the detail loads it uses the
                // layout's text; an empty string skips the call.
                String startPhone = String.valueOf(qydPhoneTv.getText());
                if (!TextUtils.isEmpty(startPhone)) {
                    CommonUtils.callPhone(startPhone);
                }

                break;

            case R.id.dialing_icon2:
                String stopPhone = String.valueOf(mddPhoneTv.getText());
                if (!TextUtils.isEmpty(stopPhone)) {
                    CommonUtils.callPhone(stopPhone);
                }

                break;

            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.kf_Btn://客服热线
                // The hotline number comes from App.PHONE and is dialed without an emptiness
                // check.
                CommonUtils.callPhone(App.PHONE);

                break;

            case R.id.cancel_waybill_Btn://取消运单
                runCancelWabill(loginUserid, waybillId);
                break;

            case R.id.look_ageement://查看合同
                // Only addresses longer than four characters count as present; for example "a.pdf"
                // (5) opens the viewer, while null or "" shows a toast instead.
                if (contractaddress != null && contractaddress.length() > 4) {
                    Intent agreement = new Intent(this, PDFViewActivity.class);
                    agreement.putExtra("contractaddress", contractaddress);
                    startActivity(agreement);
                } else {
                    CommonUtils.showToast("合同暂无");
                    return;
                }
                break;

        }
    }

    /**
     * Builds the cancel call, then runs it synchronously with execute() inside a Runnable handed
     * to post. Toasts, EventBus and finish are wrapped in runOnUiThread. A status of "0" is the
     * only case treated as success.
     */
    private void runCancelWabill(String userid, String waybillId) {
        CustomProgressDialog.show(this, "请稍后", false);
        final Call<Result<Object>> cancelWabill = (Call) RetrofitCompat.buildApi(this, WaybillApi.class).getCancelWabill(userid, waybillId);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() blocks until the server answers; network or conversion errors
                    // throw into the catch below.
                    retrofit2.Response<Result<Object>> execute = cancelWabill.execute();
                    CustomProgressDialog.stop();
                    Result<Object> body = execute.body();
                    if (body != null) {
                        // Writing "0".equals(...) avoids a NullPointerException when the status is
                        // null.
                        if ("0".equals(body.getStatus())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast("运单已取消");
                                    // Posts " " (a single space), whereas the back key posts an
                                    // empty string; any listener receives both as MessageEvent.
                                    EventBus.getDefault().post(new MessageEvent(" "));
                                    finish();
                                }
                            });

                        } else {
                            // Any non-"0" status shows the server's own message text.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(body.getMsg());
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception the dialog is stopped here on the UI thread, followed by a
                    // generic failure toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressDialog.stop();
                            CommonUtils.showToast("取消失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts a MessageEvent("") on the back key before default handling closes the activity. The
     * toolbar back button calls finish() directly and does not pass through here, so it posts no
     * event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MessageEvent(""));
        }
        return super.onKeyDown(keyCode, event);
    }
}
