/*
 * Shows one waybill fetched from the server and lets the driver record its loading and unloading,
 * rate it, cancel it or view its route. The waybillstate intent extra chooses which fields become
 * read-only, which buttons appear and which label commintBtn gets, and the commit listener then
 * branches on that label. Recording takes a chained path: validate the input, fetch
 * location-report data in setSdkInfo, start or stop reporting in setLoStar, then save through
 * runCommint or runCommintXc. Photos go through popupWindow_Show, the picker or camera,
 * onActivityResult and upLoadImg, whose server reply fills the image reference that validation
 * requires. The chosen times, the weight text, the image references and the fetched bean live in
 * fields shared by these asynchronous callbacks.
 */
package com.example.bustransport.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bigkoo.pickerview.TimePickerView;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.KeyUtils;
import com.example.bustransport.utils.TimeUtils;
import com.example.bustransport.utils.clicked.Check;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.bustransport.view.MessageBean;
import com.example.librarycore.bean.EvalueBean;
import com.example.librarycore.bean.SdkInfo;
import com.example.librarycore.bean.WaybillDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.BankCardApi;
import com.example.librarycore.remote.api.WaybillApi;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single waybill. Its fields carry state between the network callbacks, the pickers
 * and the submit listener, so most of them stay null or empty until the matching user step has
 * run.
 */
public class WaybillDetailActivity extends BaseActivity {
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView toolbarInperentTv;
    LinearLayout dhsjLayout, sjdzLayout;
    /**
     * zcsjEt and xcsjEt are TextViews, not EditTexts: the load and unload times are never typed
     * in, only set by the picker callbacks in setTime and setTime02 or filled from the fetched
     * bean.
     */
    TextView dhsjTv, zwzcsjTv, zzzcsjTv, hwmxTv, lhzlTv, lhdjTv, xxfTv, qymcTv, qydPhoneTv, qydLxrTv, lxrPhoneTv2, lxrTv2, mddPhoneTv, mddLxrTv, sjdzTv, jsTv, kdTv, jjfsTv, cphTv, zcsjEt, xcsjEt, hdh, ydh, lxrPhoneTv, lxrTv, ysjlTv, ywlxTv, danwei, danwei1, lxrCysTv, lxdhCysTv, gsCysTv;
    RelativeLayout gsLayout, ckhtRl;
    EditText zczlEt, xczlEt;
    Button kfBtn, cancelWaybillBtn, commintBtn;
    ImageView dialingIcon, dialingIcon2;
    SimpleDraweeView zcImg, xcImg;
    LinearLayout xcLayout;//卸车布局
    /**
     * Set only in the state-1 branch from the server's load time, then compared against
     * time_data02 before an unload is saved. In every other state it stays null.
     */
    String loadTime;
    /**
     * Bean from the detail request. It is null until runWaybillDetail's response arrives, and the
     * evaluate branch and the route buttons read it afterwards.
     */
    private WaybillDetailBean data;
    /**
     * Recreated on every popupWindow_Show call. popupWindow_Dismiss checks it for null, because
     * the cancel and camera handlers can run only after one was shown.
     */
    private PopupWindow popupWindow;
    /**
     * Filled only by the request-code-1 branch of onActivityResult, from the returned intent's
     * data URI.
     */
    private Uri originalUri;
    /**
     * Directory the camera writes into. Each shot gets a new name, "temp" plus the current
     * milliseconds plus ".jpg", so a second photo never overwrites the first.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    /**
     * Views passed to KeyUtils.hideSoftKeyboard before the loading picker or photo popup opens, so
     * the keyboard is dismissed first.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Same role as viewList, but for the unloading inputs used in state 1.
     */
    private List<View> viewList1 = new ArrayList<>();
    /**
     * Picker result as one string of paths with the trailing comma removed. With selnum 1 it holds
     * a single path.
     */
    private String imgs;
    /**
     * Local file produced by BitmapUtil.revitionLocalImage and handed to upLoadImg.
     */
    private File file;
    /**
     * Path of the last camera shot, taken from picture after the camera returns.
     */
    private String img;
    /**
     * Waybill id from the intent. It is sent with the detail, cancel and save requests. setLoStar
     * reaches it as WaybillDetailActivity.this.waybillId because its own parameter of the same
     * name holds the id returned by the SDK-info request.
     */
    private String waybillId;
    /**
     * User id read from App.SP under "loginUserid". It falls back to "" when absent, and that
     * value is still sent as is.
     */
    private String loginUserid;
    /**
     * Contract location from the intent. When it is null, tapping ckhtRl only shows a toast. An
     * empty string is not null, so it is still passed to PDFViewActivity.
     */
    private String contractaddress;
    /**
     * Waybill state from the intent, defaulting to -1. -1, or any code with no branch in
     * runWaybillDetail, leaves the screen unfilled and the commit button unlabeled.
     */
    private int waybillstate;
    /**
     * Single-item list reused by every image-preview click. It is cleared first, so the viewer
     * always opens the one tapped image.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Unit text from the intent, shown next to the weight in state 0 (danwei) and state 1
     * (danwei1).
     */
    private String dunwei;
    /**
     * Server reply to the loading-photo upload. Submitting a load is refused while it is empty,
     * and runCommint sends it as the image reference.
     */
    private String substring1;
    /**
     * Server reply to the unloading-photo upload. Submitting an unload is refused while it is
     * empty, and runCommintXc sends it.
     */
    private String substring2;
    /**
     * Unload weight parsed as a double. The parse only serves as a format check; the text in zczl
     * is what gets sent.
     */
    private Double xczl1;
    /**
     * Load time chosen in setTime, formatted "yyyy-MM-dd HH:mm:ss", for example "2024-05-01
     * 08:30:00". It stays null until a time is picked.
     */
    private String time_data01;
    /**
     * Unload time chosen in setTime02, in the same format as time_data01.
     */
    private String time_data02;
    /**
     * Loading weight shown read-only in state 1.
     */
    private String loadingweight;
    private String[] split;

    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    @Override
    protected int initLayoutResId() {
        return R.layout.activity_waybill_detail;
    }


    /**
     * Reads the intent extras, groups the input views for keyboard hiding, starts the detail
     * request and installs the commit listener. The listener dispatches on the button's text, and
     * that text is only set once the detail response arrives. A tap before then, while the label
     * is still empty, does nothing.
     */
    @Override
    protected void initData() {
        /*初始化*/
        toolbarTitleTv.setText("运单详情");
        loginUserid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        waybillId = intent.getStringExtra("WaybillId");
        contractaddress = intent.getStringExtra("contractaddress");
        dunwei = intent.getStringExtra("dunwei");
        waybillstate = intent.getIntExtra("Waybillstate", -1);
        // The gsLayout section is made visible whatever the waybill state.
        gsLayout.setVisibility(View.VISIBLE);
        viewList.add(zczlEt);
        viewList.add(zcImg);
        viewList.add(zcsjEt);
        viewList1.add(xczlEt);
        viewList1.add(xcImg);
        viewList1.add(xcsjEt);
        // Asynchronous: the fields and the commit label are filled later in the callback, not on
        // return.
        runWaybillDetail(loginUserid, waybillId);
        commintBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The submit continues only when Check.isFastClick() returns true. The throttling
                // rule itself lives in that helper.
                if (!Check.isFastClick()) {
                    return;
                } else {
                    // Labels map to actions: "装车磅单" records loading (state 0), "卸车磅单" records
                    // unloading (state 1), "等待确认" does nothing (state 2) and "评价" opens the rating
                    // screen (state 4).
                    String s = commintBtn.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    } else if (s.equals("等待确认")) {
                        return;
                    } else if (s.equals("装车磅单")) {
                        // zczl is a field, not a local, because setLoStar's asynchronous callbacks
                        // read it later to build the save request.
                        zczl = zczlEt.getText().toString();
                        if (TextUtils.isEmpty(zczl)) {
                            CommonUtils.showToast("请输入装车重量");
                            return;
                        } else {
                            //zczl装车重量
                            BigDecimal b12 = new BigDecimal(40);
                            // Strips the unit character wherever it appears, so "35吨" becomes
                            // "35".
                            if (zczl.contains("吨")) {
                                zczl = zczl.replace("吨", "").trim();
                            }
                            // After stripping, text that is not a plain decimal makes new
                            // BigDecimal throw NumberFormatException, and the input is rejected.
                            BigDecimal b1;
                            // The stripped text is then parsed here.
                            try {
                                b1 = new BigDecimal(zczl);
                            } catch (NumberFormatException e) {
                                CommonUtils.showToast("请输入装车重量");
                                return;
                            }
                            // compareTo returns 1 only when the weight is strictly above 40. "40"
                            // gives 0 and passes, while "40.5" gives 1, so the field is cleared
                            // and a toast shows the limit.
                            if ((b1.compareTo(b12)) == 1) {
                                zczlEt.setText("");
                                Toast.makeText(App.application, "最大装车重量为40", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (TextUtils.isEmpty(substring1)) {
                                CommonUtils.showToast("请上传装车磅单");
                                return;
                            } else if (TextUtils.isEmpty(time_data01)) {
                                CommonUtils.showToast("请选择装车时间");
                                return;
                            } else {
                                // Type 1 makes setLoStar call LocationOpenApi.start and then save
                                // the load with runCommint.
                                setSdkInfo(waybillId, 1);
                            }
                        }
                    } else if (s.equals("卸车磅单")) {
                        // The unload weight reuses the zczl field, so runCommintXc later sends
                        // this text.
                        zczl = xczlEt.getText().toString();
                        if (TextUtils.isEmpty(zczl)) {
                            CommonUtils.showToast("请输入卸车重量");
                            return;
                        } else {
                            try {
                                // Unlike the loading path, no unit is stripped here, so "35吨"
                                // fails to parse and is rejected, while "35" and "35.5" pass.
                                xczl1 = Double.valueOf(zczl);
                            } catch (NumberFormatException e) {
                                CommonUtils.showToast("请输入卸车重量");
                                return;
                            }
                        }
                        // A missing photo or time shows a toast and ends the click without a
                        // request.
                        if (TextUtils.isEmpty(substring2)) {
                            CommonUtils.showToast("请上传卸车磅单");
                        } else if (TextUtils.isEmpty(time_data02)) {
                            CommonUtils.showToast("请选择卸车时间");
                        } else {
                            /*判断两个时间*/
                            boolean b = TimeUtils.compareTwoTime(loadTime, time_data02);
                            if (b) {
                                // Type 2 makes setLoStar call LocationOpenApi.stop, with a restart
                                // and pause fallback, and then save the unload with runCommintXc.
                                setSdkInfo(waybillId, 2);
                            } else {
                                CommonUtils.showToast("卸车时间必须大于装车时间");
                            }
                        }
                    } else if (s.equals("评价")) {
                        // The evaluation reads the rated waybill under "evalueBean", as
                        // NoEvaluationFragment passes a row of the to-rate list.
                        EvalueBean evalueBean = new EvalueBean();
                        // Fields are copied from the fetched detail bean, so this branch relies on
                        // data having arrived. The "评价" label is only set once it has.
                        evalueBean.setShippinglistId(data.getShippinglistId());
                        evalueBean.setCityname(data.getPlace2());
                        evalueBean.setCityname2(data.getDestination2());
                        evalueBean.setGoodsName(data.getMing());
                        evalueBean.setTotalQuantity(data.getLoadingweight());
                        evalueBean.setFreightYardname(data.getPlace());
                        // The distance is parsed only when present. A non-numeric value would
                        // throw NumberFormatException here.
                        if (!TextUtils.isEmpty(data.getDistance())) {
                            evalueBean.setSDistance(Double.parseDouble(data.getDistance()));
                        }
                        evalueBean.setPrice(data.getUnitPrice());
                        startActivity(new Intent(WaybillDetailActivity.this, GoEvaluateActivity.class).putExtra("evalueBean", evalueBean));
                        // The detail screen is closed so that going back from the rating screen
                        // does not return to it.
                        finish();
                    }
                }

            }
        });
    }

    /**
     * 请求数据
     *
     * @param loginUserid
     * @param waybillId
     */
    private void runWaybillDetail(String loginUserid, String waybillId) {
        // Non-cancelable progress dialog. Both callbacks close it, so it never stays open after
        // the request ends.
        CustomProgressDialog.show(this, "加载中...", false);
        WaybillApi waybillApi = RetrofitCompat.buildApi(this, WaybillApi.class);
        // The request takes the logged-in user and the waybill id. The detail bean comes back
        // wrapped in Result.
        Call<Result<WaybillDetailBean>> selWaybillOne = waybillApi.getSelWaybillOne(loginUserid, waybillId);
        selWaybillOne.enqueue(new Callback<Result<WaybillDetailBean>>() {
            @Override
            public void onResponse(Call<Result<WaybillDetailBean>> call, Response<Result<WaybillDetailBean>> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, and that case is
                // handled by the null check below.
                Result<WaybillDetailBean> body = response.body();
                // The dialog is closed for any HTTP response, including one whose body or data is
                // null. In that case no field is filled.
                CustomProgressDialog.stop();
                if (body != null && body.getData() != null) {
                    data = body.getData();
                    // State 0: loading is not recorded yet. The weight stays editable, the photo
                    // and time pickers are wired, the commit button becomes the loading submit and
                    // the second button cancels the waybill.
                    if (waybillstate == 0) {
                        hdh.setText(data.getShippinglistId());
                        ydh.setText(data.getWaybillId());
                        lxrTv.setText(data.getRealName());
                        danwei.setText(dunwei);
                        lxrCysTv.setText(data.getCrealName());
                        lxdhCysTv.setText(data.getCuserMp());
                        gsCysTv.setText(data.getCenterpriseName());
                        lxrPhoneTv.setText(data.getUserMp());
                        lxrTv2.setText(data.getPlace());
                        qydLxrTv.setText(data.getSLinkname());
                        qydPhoneTv.setText(data.getSMp());
                        lxrPhoneTv2.setText(data.getDestination());
                        mddLxrTv.setText(data.getDLinkname());
                        mddPhoneTv.setText(data.getDMp());
                        String distance = data.getDistance();
                        // A null or empty distance shows "无". Otherwise the unit is appended, for
                        // example "120" becomes "120公里".
                        if (distance == null || distance.equals("")) {
                            ysjlTv.setText("无");
                        } else {
                            ysjlTv.setText(data.getDistance() + "公里");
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
                        String businesstypename = data.getBusinesstypename();
                        // Same fallback for the business type: "无" when it is null or empty, else
                        // the server text.
                        if (businesstypename == null || businesstypename.equals("")) {
                            ywlxTv.setText("无");
                        } else {
                            ywlxTv.setText(data.getBusinesstypename());
                        }
                        qymcTv.setText(data.getEnterpriseName());
                        kfBtn.setText("客服");
                        // The label set on the next line is what the commit listener in initData
                        // matches to record loading.
                        commintBtn.setVisibility(View.VISIBLE);
                        commintBtn.setText("装车磅单");
                        // The load-time field opens setTime, whose range ends at the current
                        // moment, so a future load time cannot be picked.
                        zcsjEt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyUtils.hideSoftKeyboard(WaybillDetailActivity.this, viewList);
                                setTime();
                            }
                        });
                        zcImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyUtils.hideSoftKeyboard(WaybillDetailActivity.this, viewList);
                                // Arguments (1, 1) mean one image for the loading slot, so the
                                // results come back under request codes 2 (gallery) or 3 (camera).
                                popupWindow_Show(1, 1);
                            }
                        });
                        kfBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.callPhone(App.PHONE);
                            }
                        });
                        cancelWaybillBtn.setText("取消运单");
                        // The cancel request runs immediately on tap, with no confirmation step.
                        cancelWaybillBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                runCancelWabill(loginUserid, waybillId);
                            }
                        });
                    } else if (waybillstate == 1) {
                        hdh.setText(data.getShippinglistId());
                        ydh.setText(data.getWaybillId());
                        danwei1.setText(dunwei);
                        loadingweight = data.getLoadingweight();
                        // Disabled before the text is set, so the recorded loading weight cannot
                        // be edited.
                        zczlEt.setEnabled(false);
                        zczlEt.setText(loadingweight);
                        //装车照片
                        zcImg.setImageURI(data.getLoadingimage());
                        // A tap shows the uploaded loading photo full-screen, with download
                        // enabled and the launcher icon as placeholder.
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        // Kept in a field because the unload submit compares the chosen unload
                        // time against it.
                        loadTime = data.getLoadTime();
                        zcsjEt.setText(loadTime);
                        zcsjEt.setEnabled(false);
                        //卸车显示
                        xcLayout.setVisibility(View.VISIBLE);
                        // Arguments (1, 2) route the photo result to request codes 22 or 33 and
                        // thus to the unloading slot.
                        xcImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyUtils.hideSoftKeyboard(WaybillDetailActivity.this, viewList1);
                                popupWindow_Show(1, 2);
                            }
                        });
                        // Opens setTime02, which has no date bound and also posts both times over
                        // EventBus.
                        xcsjEt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyUtils.hideSoftKeyboard(WaybillDetailActivity.this, viewList1);
                                setTime02();
                            }
                        });
                        lxrTv.setText(data.getRealName());
                        lxrPhoneTv.setText(data.getUserMp());
                        lxrCysTv.setText(data.getCrealName());
                        lxdhCysTv.setText(data.getCuserMp());
                        gsCysTv.setText(data.getCenterpriseName());
                        //起运地
                        lxrTv2.setText(data.getPlace());
                        qydLxrTv.setText(data.getSLinkname());
                        qydPhoneTv.setText(data.getSMp());
                        //目的地
                        lxrPhoneTv2.setText(data.getDestination());
                        mddLxrTv.setText(data.getDLinkname());
                        mddPhoneTv.setText(data.getDMp());
                        String distance = data.getDistance();
                        if (distance == null || distance.equals("")) {
                            ysjlTv.setText("无");
                        } else {
                            ysjlTv.setText(data.getDistance() + "公里");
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
                        String businesstypename = data.getBusinesstypename();
                        if (businesstypename == null || businesstypename.equals("")) {
                            ywlxTv.setText("无");
                        } else {
                            ywlxTv.setText(data.getBusinesstypename());
                        }
                        qymcTv.setText(data.getEnterpriseName());
                        kfBtn.setText("客服");
                        kfBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.callPhone(App.PHONE);
                            }
                        });
                        commintBtn.setVisibility(View.VISIBLE);
                        // The label set here is what the commit listener matches to record
                        // unloading.
                        commintBtn.setText("卸车磅单");
                        cancelWaybillBtn.setText("运输路线");
                        // Opens MapActivity with the full detail bean under "ydDetail" and type
                        // "1". The later states pass type "2".
                        cancelWaybillBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WaybillDetailActivity.this, MapActivity.class);
                                intent.putExtra("ydDetail", data);
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            }
                        });
                    } else if (waybillstate == 2) {
                        hdh.setText(data.getShippinglistId());
                        ydh.setText(data.getWaybillId());
                        zczlEt.setEnabled(false);
                        zczlEt.setText(data.getLoadingweight());
                        //装车照片
                        zcImg.setImageURI(data.getLoadingimage());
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        zcsjEt.setText(data.getLoadTime());
                        zcsjEt.setEnabled(false);
                        xcLayout.setVisibility(View.VISIBLE);//卸车显示
                        //卸车数据
                        xczlEt.setText(data.getActualweight());
                        xczlEt.setEnabled(false);
                        xcImg.setImageURI(data.getLandedimage());//卸车照片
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        xcsjEt.setText(data.getActualweightTime());
                        xcsjEt.setEnabled(false);
                        lxrTv.setText(data.getRealName());
                        lxrPhoneTv.setText(data.getUserMp());
                        lxrCysTv.setText(data.getCrealName());
                        lxdhCysTv.setText(data.getCuserMp());
                        gsCysTv.setText(data.getCenterpriseName());
                        //起运地
                        lxrTv2.setText(data.getPlace());
                        qydLxrTv.setText(data.getSLinkname());
                        qydPhoneTv.setText(data.getSMp());
                        //目的地
                        lxrPhoneTv2.setText(data.getDestination());
                        mddLxrTv.setText(data.getDLinkname());
                        mddPhoneTv.setText(data.getDMp());

                        String distance = data.getDistance();
                        if (distance == null || distance.equals("")) {
                            ysjlTv.setText("无");
                        } else {
                            ysjlTv.setText(data.getDistance() + "公里");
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
                        String businesstypename = data.getBusinesstypename();
                        if (businesstypename == null || businesstypename.equals("")) {
                            ywlxTv.setText("无");
                        } else {
                            ywlxTv.setText(data.getBusinesstypename());
                        }
                        qymcTv.setText(data.getEnterpriseName());
                        kfBtn.setText("客服");
                        kfBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.callPhone(App.PHONE);
                            }
                        });
                        cancelWaybillBtn.setText("运输路线");
                        cancelWaybillBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WaybillDetailActivity.this, MapActivity.class);
                                intent.putExtra("ydDetail", data);
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            }
                        });
                        commintBtn.setVisibility(View.VISIBLE);
                        commintBtn.setText("等待确认");
                        // Disabled in addition to the "等待确认" label, which the commit listener also
                        // ignores.
                        commintBtn.setEnabled(false);
                    } else if (waybillstate == 4) {
                        xcLayout.setVisibility(View.VISIBLE);//卸车显示
                        dhsjLayout.setVisibility(View.VISIBLE);//到货时间显示
                        sjdzLayout.setVisibility(View.VISIBLE);//金额显示
                        hdh.setText(data.getShippinglistId());
                        ydh.setText(data.getWaybillId());
                        zczlEt.setEnabled(false);
                        zczlEt.setText(data.getLoadingweight());
                        //装车照片
                        zcImg.setImageURI(data.getLoadingimage());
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        zcsjEt.setText(data.getLoadTime());
                        zcsjEt.setEnabled(false);
                        //卸车数据
                        xczlEt.setText(data.getActualweight());
                        xczlEt.setEnabled(false);
                        xcImg.setImageURI(data.getLandedimage());//卸车照片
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        xcsjEt.setText(data.getActualweightTime());
                        xcsjEt.setEnabled(false);
                        lxrTv.setText(data.getRealName());
                        lxrPhoneTv.setText(data.getUserMp());
                        lxrCysTv.setText(data.getCrealName());
                        lxdhCysTv.setText(data.getCuserMp());
                        gsCysTv.setText(data.getCenterpriseName());
                        //起运地
                        lxrTv2.setText(data.getPlace());
                        qydLxrTv.setText(data.getSLinkname());
                        qydPhoneTv.setText(data.getSMp());
                        //目的地
                        lxrPhoneTv2.setText(data.getDestination());
                        mddLxrTv.setText(data.getDLinkname());
                        mddPhoneTv.setText(data.getDMp());
                        String distance = data.getDistance();
                        if (distance == null || distance.equals("")) {
                            ysjlTv.setText("无");
                        } else {
                            ysjlTv.setText(data.getDistance() + "公里");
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
                        if (businesstypename == null || businesstypename.equals("")) {
                            ywlxTv.setText("无");
                        } else {
                            ywlxTv.setText(data.getBusinesstypename());
                        }
                        qymcTv.setText(data.getEnterpriseName());
                        // The payment text is split on "=". The part before the first "=" is shown
                        // with "元" as the credited amount, and the whole text goes to jsTv. A
                        // value without "=" is shown whole in both.
                        String actualPayAmt = data.getActualPayAmt();
                        // This local split shadows the split field, which therefore stays unset.
                        String[] split=actualPayAmt.split("=");
                        sjdzTv.setText(split[0]+"元");//实际到账
                        jsTv.setText(actualPayAmt);
                        dhsjTv.setText(data.getArrivalTime());
                        kfBtn.setText("客服");
                        kfBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.callPhone(App.PHONE);
                            }
                        });
                        commintBtn.setVisibility(View.VISIBLE);
                        commintBtn.setText("评价");
                        cancelWaybillBtn.setText("运输路线");
                        cancelWaybillBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WaybillDetailActivity.this, MapActivity.class);
                                intent.putExtra("ydDetail", data);
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            }
                        });
                    } else if (waybillstate == 3 || waybillstate == 8 || waybillstate == 9 || waybillstate == 11 || waybillstate == 13 || waybillstate == 14) {
                        hdh.setText(data.getShippinglistId());
                        ydh.setText(data.getWaybillId());
                        zczlEt.setEnabled(false);
                        zczlEt.setText(data.getLoadingweight());
                        //装车照片
                        zcImg.setImageURI(data.getLoadingimage());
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        zcsjEt.setText(data.getLoadTime());
                        zcsjEt.setEnabled(false);
                        xcLayout.setVisibility(View.VISIBLE);//卸车显示
                        //卸车数据
                        xczlEt.setText(data.getActualweight());
                        xczlEt.setEnabled(false);
                        xcImg.setImageURI(data.getLandedimage());//卸车照片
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
                                ImagePagerActivity.startActivity(WaybillDetailActivity.this, pictureConfig);
                            }
                        });
                        xcsjEt.setText(data.getActualweightTime());
                        xcsjEt.setEnabled(false);
                        lxrTv.setText(data.getRealName());
                        lxrPhoneTv.setText(data.getUserMp());
                        lxrCysTv.setText(data.getCrealName());
                        lxdhCysTv.setText(data.getCuserMp());
                        gsCysTv.setText(data.getCenterpriseName());
                        //起运地
                        lxrTv2.setText(data.getPlace());
                        qydLxrTv.setText(data.getSLinkname());
                        qydPhoneTv.setText(data.getSMp());
                        //目的地
                        lxrPhoneTv2.setText(data.getDestination());
                        mddLxrTv.setText(data.getDLinkname());
                        mddPhoneTv.setText(data.getDMp());
                        String distance = data.getDistance();
                        if (distance == null || distance.equals("")) {
                            ysjlTv.setText("无");
                        } else {
                            ysjlTv.setText(data.getDistance() + "公里");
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
                        String businesstypename = data.getBusinesstypename();
                        if (businesstypename == null || businesstypename.equals("")) {
                            ywlxTv.setText("无");
                        } else {
                            ywlxTv.setText(data.getBusinesstypename());
                        }
                        qymcTv.setText(data.getEnterpriseName());
                        commintBtn.setVisibility(View.GONE);
                        kfBtn.setText("客服");
                        kfBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.callPhone(App.PHONE);
                            }
                        });
                        cancelWaybillBtn.setText("运输路线");
                        cancelWaybillBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WaybillDetailActivity.this, MapActivity.class);
                                intent.putExtra("ydDetail", data);
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<WaybillDetailBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("操作失败");
            }
        });
    }

    /**
     * 日期选择器
     */
    private void setTime() {
        // The selection callback stores the formatted time in time_data01 and shows it in zcsjEt.
        // That field is what the loading submit checks.
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Seconds are part of the stored format even though the seconds column is hidden
                // by setType below.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sdf.format(date);
                time_data01 = sdf.format(date);
                String[] split = format.split(" ");
                zcsjEt.setText(format);
            }
        });
        // The sixth flag hides the seconds wheel, so the user picks year to minute.
        builder.setType(new boolean[]{true, true, true, true, true, false});// 显示年月日时分
        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确定");//确认按钮文字
        builder.setContentSize(18);//滚轮文字大小
        builder.setTitleSize(20);//标题文字大小
        builder.setTitleText("");//标题文字
        builder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        builder.isCyclic(false);//是否循环滚动
        builder.setTitleColor(Color.BLACK);//标题文字颜色
        builder.setSubmitColor(Color.parseColor("#4889DB"));//确定按钮文字颜色
        builder.setCancelColor(Color.BLACK);//取消按钮文字颜色
        builder.setTitleBgColor(Color.WHITE);//标题背景颜色
        builder.setBgColor(Color.WHITE);//滚轮背景颜色
        // The picker opens at the current moment.
        builder.setDate(Calendar.getInstance());
        // The range end is the current moment, so the load time cannot lie in the future. No start
        // bound is given.
        builder.setRangDate(null, Calendar.getInstance());
        String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
        label_year = "年";
        label_month = "月";
        label_day = "日";
        label_hours = "时";
        label_minutes = "分";
        label_seconds = "秒";
        builder.setLabel(label_year, label_month, label_day, label_hours, label_minutes, label_seconds);//设置为年月日时分秒
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * Unload-time picker. It stores time_data02, shows it in xcsjEt and posts both times over
     * EventBus. Its range is not bounded, so the check against the load time happens only at
     * submit.
     */
    private void setTime02() {
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sdf.format(date);
                time_data02 = sdf.format(date);
                String[] split = format.split(" ");
                xcsjEt.setText(format);
                // In state 1, the only state that wires this picker, time_data01 is still null,
                // because setTime is wired only in state 0.
                EventBus.getDefault().post(new MessageBean(time_data01, time_data02));

            }
        });
        builder.setType(new boolean[]{true, true, true, true, true, false});// 显示年月日时分
        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确定");//确认按钮文字
        builder.setContentSize(18);//滚轮文字大小
        builder.setTitleSize(20);//标题文字大小
        builder.setTitleText("");//标题文字
        builder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        builder.isCyclic(false);//是否循环滚动
        builder.setTitleColor(Color.BLACK);//标题文字颜色
        builder.setSubmitColor(Color.parseColor("#4889DB"));//确定按钮文字颜色
        builder.setCancelColor(Color.BLACK);//取消按钮文字颜色
        builder.setTitleBgColor(Color.WHITE);//标题背景颜色
        builder.setBgColor(Color.WHITE);//滚轮背景颜色
        builder.setDate(Calendar.getInstance());
        // Both bounds are null, so any date can be picked, including a future one.
        builder.setRangDate(null, null);
        String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
        label_year = "年";
        label_month = "月";
        label_day = "日";
        label_hours = "时";
        label_minutes = "分";
        label_seconds = "秒";
        builder.setLabel(label_year, label_month, label_day, label_hours, label_minutes, label_seconds);//设置为年月日时分秒
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * Saves the unload with weight, image reference and time, passing 1 as the last argument. It
     * runs after LocationOpenApi has stopped or paused reporting. The dialog it closes was opened
     * in setSdkInfo.
     */
    private void runCommintXc(String loginUserid, String waybillId, String zczl, String s, String time_data02) {
        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<Result> saveWaybills = bankCardApi.getSaveWaybills(loginUserid, waybillId, zczl, s, time_data02, 1);
        saveWaybills.enqueue(new Callback<Result>() {

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result body = response.body();
                CustomProgressDialog.stop();
                // A null body closes the dialog silently, with no toast.
                if (body != null) {
                    String status = body.getStatus();
                    // Status "0" means success: a toast, an empty MessageEvent posted for
                    // subscribers, and the screen closes.
                    if (status.equals("0")) {
                        CommonUtils.showToast("操作成功");
                        EventBus.getDefault().post(new MessageEvent<>(""));
                        finish();
                    } else {
                        CommonUtils.showToast("操作失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("操作失败");
            }
        });
    }

    /**
     * Saves the load with weight, image reference and time, passing 0 as the last argument. It
     * runs after LocationOpenApi.start has succeeded and closes the dialog opened in setSdkInfo.
     */
    private void runCommint(String loginUserid, String waybillId, String zczl, String s, String time_data) {
        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<Result> saveWaybill = bankCardApi.getSaveWaybill(loginUserid, waybillId, zczl, s, time_data, 0);
        saveWaybill.enqueue(new Callback<Result>() {

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result body = response.body();
                CustomProgressDialog.stop();
                if (body != null) {
                    String status = body.getStatus();
                    // On success the server's own message is shown after the generic success
                    // toast.
                    if (status.equals("0")) {
                        CommonUtils.showToast("操作成功");
                        CommonUtils.showToast(body.getMsg());
                        // Unlike the unload save, this event carries the detail bean as its
                        // result.
                        MessageEvent<Object> messageEvent = new MessageEvent<>("");
                        messageEvent.setResult(data);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        CommonUtils.showToast("操作失败");
                    }
                }
            }

            // On a network failure the dialog closes without any toast.
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CustomProgressDialog.stop();
            }
        });
    }

    /**
     * Weight text of the last submit, loading or unloading. setLoStar's callbacks read it when
     * they trigger the save.
     */
    String zczl = "";

    /**
     * 获取定位上报所需的运单信息
     */
    public void setSdkInfo(String waybillId, final int type) {
        // First step of a submit: fetches the location-report data for the waybill. The dialog
        // opened here stays open through setLoStar and is closed by the save callbacks or by any
        // failure along the way.
        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        CustomProgressDialog.show(this, "请稍后", false);
        Call<Result<SdkInfo>> sdkInfo = bankCardApi.getSdkInfo(waybillId);
        sdkInfo.enqueue(new Callback<Result<SdkInfo>>() {
            @Override
            public void onResponse(Call<Result<SdkInfo>> call, Response<Result<SdkInfo>> response) {
                Result<SdkInfo> body = response.body();
                if (body != null) {
                    String status = body.getStatus();
                    // Only status "0" with data continues to setLoStar. Any other status shows the
                    // server message and stops.
                    if (status.equals("0")) {
                        // This local data shadows the activity's detail bean inside the callback.
                        SdkInfo data = body.getData();
                        if (data != null) {
                            String waybillId = data.getWaybillId();
                            String carNo = data.getCarNo();
                            String realName = data.getRealName();
                            String sareano = data.getSareano();
                            String dareano = data.getDareano();
                            // maps holds the start coordinates and mapd the end coordinates; they
                            // become the start and end of the shipping note in setLoStar.
                            SdkInfo.MapsBean maps = data.getMaps();
                            double lng = maps.getLng();
                            double lat = maps.getLat();
                            SdkInfo.MapdBean mapd = data.getMapd();
                            double lng1 = mapd.getLng();
                            double lat1 = mapd.getLat();
                            String faddress = data.getFaddress();
                            String saddress = data.getSaddress();
                            // type is passed through unchanged: 1 leads to start and the load
                            // save, anything else to stop and the unload save.
                            setLoStar(waybillId, carNo, realName, sareano, dareano, lng, lat, lng1, lat1, faddress, saddress, type);
                        } else {
                            CustomProgressDialog.stop();
                        }
                    } else {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast(body.getMsg());
                    }
                } else {
                    CustomProgressDialog.stop();
                }
            }

            @Override
            public void onFailure(Call<Result<SdkInfo>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("操作失败");
            }
        });
    }

    /*
     * 开始或结束运输
     *
     */
    public void setLoStar(String waybillId, final String carNo, final String realName, String sareano, String dareano, double lng, double lat, double lng1, double lat1, String faddress, String saddress, int type) {
        // Builds one shipping note from the SDK-info values, then either starts reporting for a
        // load or stops it for an unload. The save request is sent only from the success
        // callbacks, so a failed location call never records the weight.
        ShippingNoteInfo noteInfo = new ShippingNoteInfo(); //装卸
        noteInfo.setShippingNoteNumber(waybillId);
        // The serial number is a fixed string, set the same way for both loading and unloading.
        noteInfo.setSerialNumber("0000");
        noteInfo.setStartCountrySubdivisionCode(sareano); //注意运单起始区域编码
        noteInfo.setEndCountrySubdivisionCode(dareano); //注意运单终点区域编码
        noteInfo.setStartLongitude(lng); //运单起始经度
        noteInfo.setStartLatitude(lat); //运单起始纬度
        noteInfo.setEndLongitude(lng1); //运单终点经度
        noteInfo.setEndLatitude(lat1); //运单终点纬度
        noteInfo.setStartLocationText(faddress); //运单起始地详细地址
        noteInfo.setEndLocationText(saddress); //运单终点地详细地址
        // Type 1 calls start with the "装车" remark. Every other type takes the stop path with "卸车".
        if (type == 1) {
            LocationOpenApi.start(this, carNo, realName, "装车", new ShippingNoteInfo[]{noteInfo}, new OnResultListener() {
                @Override
                public void onFailure(String errorCode, String errorDesc) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast(errorDesc);
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> successList) {
                    // WaybillDetailActivity.this.waybillId is the intent's id, not the SDK-info id
                    // this method received as a parameter.
                    runCommint(loginUserid, WaybillDetailActivity.this.waybillId, zczl, substring1, time_data01);
                }
            });
        } else {
            LocationOpenApi.stop(this, carNo, realName, "卸车", new ShippingNoteInfo[]{noteInfo}, new OnResultListener() {
                @Override
                public void onFailure(String errorCode, String errorDesc) {
                    // For this one error code the stop is retried through restart. If restart also
                    // fails, pause is tried. A success at any of the three steps saves the unload,
                    // while any other stop error ends with the SDK's description as a toast.
                    if (errorCode.equals("888884")) {

                        LocationOpenApi.restart(WaybillDetailActivity.this, carNo, realName, "卸车", new ShippingNoteInfo[]{noteInfo}, new OnResultListener() {
                            @Override
                            public void onFailure(String s, String s1) {
                                // Here the restart failure's error code is passed where the other
                                // calls pass the remark text.
                                LocationOpenApi.pause(WaybillDetailActivity.this, carNo, realName, s, new ShippingNoteInfo[]{noteInfo}, new OnResultListener() {
                                    @Override
                                    public void onFailure(String s, String s1) {
                                        CustomProgressDialog.stop();
                                        CommonUtils.showToast(s1);
                                    }

                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                        runCommintXc(loginUserid, WaybillDetailActivity.this.waybillId, zczl, substring2, time_data02);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                runCommintXc(loginUserid, WaybillDetailActivity.this.waybillId, zczl, substring2, time_data02);
                            }
                        });
                    } else {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast(errorDesc);
                    }
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> successList) {
                    runCommintXc(loginUserid, WaybillDetailActivity.this.waybillId, zczl, substring2, time_data02);
                }
            });
        }

    }


    /**
     * Shows the bottom sheet for choosing a photo from the gallery or the camera. iselnum is sent
     * to ImgSelectActivity as "selnum". isReport chooses the slot: 1 uses request codes 2 and 3
     * (loading), 2 uses 22 and 33 (unloading).
     */
    private void popupWindow_Show(int iselnum, int isReport) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 the camera and storage permissions are checked first. If any is
            // missing, setListPermission gets the lacking ones and the sheet is not shown, so the
            // user has to tap again.
            if (!checkAndRequestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                setListPermission(lackedPermission);
                return;
            }
        }
        View view = LayoutInflater.from(this).inflate(R.layout.act_pump, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_xiangce = (TextView) view.findViewById(R.id.tv_xiangce);
        TextView tv_xiangji = (TextView) view.findViewById(R.id.tv_xiangji);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });
        // 相册 选择本地图片
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            Intent intent;

            @Override
            public void onClick(View v) {
                if (isReport == 1) {
                    intent = new Intent();
                    intent.setClass(WaybillDetailActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", iselnum);
                    startActivityForResult(intent, 2);
                    // Both branches dismiss the sheet after launching the picker so that it is not
                    // still open when the picker returns.
                    popupWindow.dismiss();
                }
                if (isReport == 2) {
                    intent = new Intent();
                    intent.setClass(WaybillDetailActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", iselnum);
                    startActivityForResult(intent, 22);
                    popupWindow.dismiss();
                }
            }
        });
        // 相机  拍照

        tv_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReport == 1) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动照相机
                    // The target file is kept in picture because the camera result does not carry
                    // the path when EXTRA_OUTPUT is given. onActivityResult reads picture for
                    // codes 3 and 33.
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    startActivityForResult(intent, 3); // 启动照相
                    popupWindow_Dismiss();
                }
                if (isReport == 2) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动照相机
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    startActivityForResult(intent, 33); // 启动照相
                    popupWindow_Dismiss();
                }
            }
        });
        // 创建PopupWindow对象
        popupWindow = null;
        // Full width and content height, anchored to the bottom of the window below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的焦点
        popupWindow.setFocusable(true);
        // An empty background is set because PopupWindow needs a background for outside touches
        // and the back key to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow的外部可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        // 显示在屏幕底部
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * popupwindow弹框消失
     */
    private void popupWindow_Dismiss() {
        // Guarded because the sheet may never have been shown, or may already have been dismissed
        // by the gallery handler.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Only delegates to BaseActivity. Nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Routes by request code: 1 decodes an image into a span and prints it, 2 and 3 fill and
     * upload the loading photo, 22 and 33 fill and upload the unloading photo. A result other than
     * RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ContentResolver resolver = getContentResolver();
        // 照片的原始资源地址
        if (requestCode == 1 && resultCode == RESULT_OK) {
            originalUri = data.getData(); // 获得图片的uri
            try {
                Bitmap originalBitmap = BitmapFactory.decodeStream(resolver.openInputStream(originalUri)); // 先得到bitmap图片
                SpannableString ss = getBitmapMime(originalBitmap, originalUri);
                insertIntoEditText(ss);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
        // Gallery result for the loading slot. The extras bundle carries the chosen ImageModel
        // list under "imgselect".
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle b = data.getExtras(); //data为图片选择页回传的Intent
            boolean op = b.getBoolean("op", false);
            int imgnum = b.getInt("imgnum", 0);
            List<String> imgStrings = new ArrayList<String>();
            String rData = "";
            // Paths are joined with a comma after each. For example "/a/1.jpg" becomes
            // "/a/1.jpg,", and the substring below drops the final comma.
            for (ImageModel ii : (List<ImageModel>) b.getSerializable("imgselect")) {
                rData += ii.getPath() + ",";
            }
            if (!rData.equals("") && rData.length() > 0) {
                imgs = rData.substring(0, rData.length() - 1).toString();
                // The preview shows the original file, while the upload sends the compressed copy
                // from BitmapUtil.
                Uri uri = Uri.parse("file://" + imgs);
                zcImg.setImageURI(uri);
                file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                // num 2 stores the upload reply in substring1, the loading image reference.
                upLoadImg(file, 2);
            }
        }
        //相机操作
        if (requestCode == 3 && resultCode == RESULT_OK) {

            // Camera result for the loading slot, using the file chosen when the camera was
            // launched.
            img = picture.toString();
            Uri uri = Uri.parse("file://" + img);
            zcImg.setImageURI(uri);
            file = new File(BitmapUtil.revitionLocalImage(this, img));
            upLoadImg(file, 2);
        }
        // Same handling as code 2, but it previews in xcImg and uploads with num 3, so the reply
        // lands in substring2.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle b = data.getExtras(); //data为图片选择页回传的Intent
            boolean op = b.getBoolean("op", false);
            int imgnum = b.getInt("imgnum", 0);
            List<String> imgStrings = new ArrayList<String>();
            String rData = "";
            for (ImageModel ii : (List<ImageModel>) b.getSerializable("imgselect")) {
                rData += ii.getPath() + ",";
            }
            if (!rData.equals("") && rData.length() > 0) {
                imgs = rData.substring(0, rData.length() - 1).toString();
                Uri uri = Uri.parse("file://" + imgs);
                xcImg.setImageURI(uri);
                file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                upLoadImg(file, 3);
            }
        }
        //相机操作
        if (requestCode == 33 && resultCode == RESULT_OK) {

            // Camera result for the unloading slot. It is uploaded with num 3 as well.
            img = picture.toString();
            Uri uri = Uri.parse("file://" + img);
            xcImg.setImageURI(uri);
            file = new File(BitmapUtil.revitionLocalImage(this, img));
            upLoadImg(file, 3);
        }

    }

    /**
     * 运单取消
     */
    private void runCancelWabill(final String loginUserid, final String waybillId) {
        // Shows the dialog, then runs the cancel call with a blocking execute() inside the
        // Runnable given to post. Toasts and finish() are moved to the UI thread through
        // runOnUiThread.
        CustomProgressDialog.show(WaybillDetailActivity.this, "请稍后", false);
        WaybillApi waybillApi = RetrofitCompat.buildApi(WaybillDetailActivity.this, WaybillApi.class);

        final Call<Result> cancelWabill = waybillApi.getCancelWabill(loginUserid, waybillId);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> execute = cancelWabill.execute();
                    CustomProgressDialog.stop();
                    final Result body = execute.body();
                    if (body != null) {
                        // Status "0" shows a confirmation, posts a MessageEvent and closes the
                        // screen. Any other status shows the server message and stays.
                        if (body.getStatus().equals("0")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast("运单已取消");
                                    EventBus.getDefault().post(new MessageEvent<>(" "));
                                    finish();
                                }
                            });
                        } else {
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
                    CustomProgressDialog.stop();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.showToast("操作失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Uploads one image file as a multipart form part named "image" with the file's own name. The
     * raw response text becomes the image reference: num 2 writes substring1 and num 3 writes
     * substring2. A null file closes the screen instead.
     */
    private void upLoadImg(final File file, final int num) {
        if (file != null) {
            CustomProgressDialog.show(this, "请稍后...", false);
            AddBusApi addBusApi = RetrofitCompat.buildApi(this, AddBusApi.class);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            MultipartBody.Part multiBodyPart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            Call<ResponseBody> call = addBusApi.upLoadImage(multiBodyPart);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    final ResponseBody body = response.body();
                    CustomProgressDialog.stop();
                    if (body != null) {
                        try {
                            // string() reads the whole body once. An IOException here leaves the
                            // references unchanged and shows no toast.
                            final String string = body.string();
                            // An empty reply keeps any earlier reference and reports "上传失败". A
                            // non-empty reply replaces the reference for that slot.
                            if (!TextUtils.isEmpty(string)) {
                                if (num == 2) {
                                    substring1 = string;
                                }
                                if (num == 3) {
                                    substring2 = string;
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(TextUtils.isEmpty(string) ? "上传失败" : "上传成功");
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure also leaves the previous reference in place.
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("上传失败");
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener for these four views, and progressClick below
        // switches on the same ids.
        toolbarBackImg.setOnClickListener(this);
        ckhtRl.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.dialing_icon:
                // The number is read from the displayed start-contact phone text, so nothing is
                // dialed while it is empty, for example before the detail has loaded.
                String s = qydPhoneTv.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    CommonUtils.callPhone(s);
                }
                break;
            case R.id.dialing_icon2:
                // Same as above for the destination contact's phone.
                String s2 = mddPhoneTv.getText().toString();
                if (!TextUtils.isEmpty(s2)) {
                    CommonUtils.callPhone(s2);
                }
                break;
            case R.id.ckht_rl:
                // Only null counts as "no contract". Any other value opens the PDF viewer with it.
                if (contractaddress != null) {
                    //pdf文件
                    Intent intent = new Intent(this, PDFViewActivity.class);
                    intent.putExtra("contractaddress", contractaddress);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast("暂无合同");
                }
                break;
        }
    }

    //打印插入的图片
    private void insertIntoEditText(SpannableString ss) {
        // Despite the name, nothing is inserted into a view. Only the span's text, the image path,
        // is printed to standard output.
        System.out.println("插入的图片：" + ss.toString());
    }

    /**
     * 处理图片
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        // Wraps the URI path in a SpannableString whose single ImageSpan covers the whole text
        // from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);
        ImageSpan span = new ImageSpan(this, pic);
        ss.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
