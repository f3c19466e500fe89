/*
 * Shows one waybill's details fetched from the server and lets the driver report a loading with a
 * weight, a photo and a loading time. initData reads the waybill id, unit and contract address
 * from the launching intent and calls runApi, whose callback stores detailsBean and fills the text
 * views. A photo is chosen through a bottom popup, from the gallery (request 11) or the camera
 * (request 111); onActivityResult uploads it and keeps the server's reply in substring1, while
 * setTime keeps the picked time in format. submit needs detailsBean, an insurance state of 1, a
 * weight, substring1 and format before it posts the report; a successful report, like the back
 * key, posts a MessageEvent on EventBus.
 */
package com.example.bustransport.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.librarycore.bean.DetailsBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.CarrierApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unchecked"})
public class WaybillDetailsActivity extends BaseActivity {
    // Root of external storage; camera captures are written here as "temp" plus the current
    // milliseconds plus ".jpg".
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.contract)
    TextView contract;
    @BindView(R.id.toolbar_rightTv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.linkmanIcon)
    ImageView linkmanIcon;
    @BindView(R.id.lxrTv)
    TextView lxrTv;
    @BindView(R.id.lxrPhoneTv)
    TextView lxrPhoneTv;
    @BindView(R.id.dialing_icon)
    ImageView dialingIcon;
    @BindView(R.id.dialing_icon2)
    ImageView dialingIcon2;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.dunwei)
    TextView dunwei;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.hdh)
    TextView hdh;
    @BindView(R.id.hdh2)
    TextView hdh2;
    @BindView(R.id.ydh)
    TextView ydh;
    @BindView(R.id.ydh2)
    TextView ydh2;
    @BindView(R.id.lxr_tv2)
    TextView lxrTv2;
    @BindView(R.id.lxr_phone_tv2)
    TextView lxrPhoneTv2;
    @BindView(R.id.lxrCysTv)
    TextView lxrCysTv;
    @BindView(R.id.lxdhCysTv)
    TextView lxdhCysTv;
    @BindView(R.id.gsCysTv)
    TextView gsCysTv;
    @BindView(R.id.qydLxrTv)
    TextView qydLxrTv;
    @BindView(R.id.qydPhoneTv)
    TextView qydPhoneTv;
    @BindView(R.id.mddLxrTv)
    TextView mddLxrTv;
    @BindView(R.id.mddPhoneTv)
    TextView mddPhoneTv;
    @BindView(R.id.ysjlTv)
    TextView ysjlTv;
    @BindView(R.id.kdTv)
    TextView kdTv;
    @BindView(R.id.jjfsTv)
    TextView jjfsTv;
    @BindView(R.id.cphTv)
    TextView cphTv;
    @BindView(R.id.zzzcsj_tv)
    TextView zzzcsjTv;
    @BindView(R.id.zwzcsj_tv)
    TextView zwzcsjTv;
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.hwmxTv)
    TextView hwmxTv;
    @BindView(R.id.lhzlTv)
    TextView lhzlTv;
    @BindView(R.id.lhdjTv)
    TextView lhdjTv;
    @BindView(R.id.xxfTv)
    TextView xxfTv;
    @BindView(R.id.bx_xz_btn)
    Button bxXzBtn;
    @BindView(R.id.businessType)
    ImageView businessType;
    @BindView(R.id.ywlxTv)
    TextView ywlxTv;
    @BindView(R.id.companyName)
    ImageView companyName;
    @BindView(R.id.qymcTv)
    TextView qymcTv;
    @BindView(R.id.detailIcon)
    ImageView detailIcon;
    @BindView(R.id.orientation_green)
    ImageView orientationGreen;
    @BindView(R.id.valuationIcon)
    ImageView valuationIcon;
    @BindView(R.id.time)
    RelativeLayout time;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.fan4)
    ImageView fan4;
    @BindView(R.id.phoneIcon)
    ImageView phoneIcon;
    @BindView(R.id.time_icon2)
    ImageView timeIcon2;
    @BindView(R.id.orientation_red)
    ImageView orientationRed;
    @BindView(R.id.plateNumber)
    ImageView plateNumber;
    @BindView(R.id.gsLayout)
    RelativeLayout gsLayout;
    // The photo-source popup built by the latest popupWindow_Show call; each call replaces it, and
    // popupWindow_Dismiss checks it before hiding.
    private PopupWindow popupWindow;
    private Uri originalUri;
    // Gallery selection joined into one comma-separated string, used for the preview URI and the
    // local copy that is uploaded.
    private String imgs;
    private String img;
    private String danwei;
    // Local file from BitmapUtil.revitionLocalImage that upLoadImg sends; set for both gallery and
    // camera results.
    private File file1;
    // Server reply for the last uploaded photo with its first and last characters cut off; stays
    // null until an upload returns a non-empty body, and submit refuses to run while it is null.
    private String substring1;
    // Loading time as "yyyy-MM-dd HH:mm:ss", set only by the picker in setTime; submit refuses to
    // run while it is null.
    private String format;
    // Views handed to KeyUtils.hideSoftKeyboard before the picker, the popup or a submit; filled
    // in initData.
    private List<View> viewList = new ArrayList<>();
    // Collects every photo path returned by an upload with num 1, in upload order.
    private List<String> list1 = new ArrayList<>();
    String userid;
    String WaybillId;

    private ArrayList<String> picList = new ArrayList<>();
    // Null until the details request returns data; submit and the insurance button both read it.
    DetailsBean detailsBean;
    // Contract address passed in by the launching intent; opened only when longer than four
    // characters.
    private String contractaddress;


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_waybill_details;
    }

    @Override
    protected void initData() {
        // Fixed title "运单详情" for the toolbar.
        toolbarTitleTv.setText("运单详情");
        // Logged-in user id from shared preferences, empty when absent; sent with both the details
        // request and the report.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        WaybillId = intent.getStringExtra("WaybillId");
        danwei = intent.getStringExtra("danwei");
        contractaddress = intent.getStringExtra("Contractaddress");
        gsLayout.setVisibility(View.VISIBLE);
        dunwei.setText(danwei);
        // Register the editable and tappable views so the keyboard can be hidden from any of them.
        viewList.add(weight);
        viewList.add(head);
        viewList.add(time2);

        // Must run after WaybillId and userid are read, because the details request is built from
        // both.
        runApi();
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener for every clickable view; the ids registered here
        // are the cases handled in progressClick.
        toolbarBackImg.setOnClickListener(this);
        time.setOnClickListener(this);
        submit.setOnClickListener(this);
        head.setOnClickListener(this);
        contract.setOnClickListener(this);
        dialingIcon.setOnClickListener(this);
        dialingIcon2.setOnClickListener(this);
        bxXzBtn.setOnClickListener(this);
    }

    // Requests the waybill details asynchronously; nothing on screen is filled until the callback
    // runs.
    private void runApi() {
        //创建接口实例
        final CarrierApi api = RetrofitCompat.buildApi(this, CarrierApi.class);
        Call<Result<DetailsBean>> call = api.getDetails(userid, WaybillId);
        call.enqueue(new Callback<Result<DetailsBean>>() {
            @Override
            public void onResponse(Call<Result<DetailsBean>> call, Response<Result<DetailsBean>> response) {
                try {
                    //获得response对象
                    final Result<DetailsBean> result = response.body();
                    // A null body or null data leaves the screen blank with no toast; only a
                    // transport failure reaches onFailure and shows "请求失败".
                    if (result != null) {
                        detailsBean = result.getData();
                        if (detailsBean != null) {
                            // View updates are posted to the UI thread so they never touch widgets
                            // from a callback thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //填充数据
                                    hdh2.setText(detailsBean.getShippinglistId());
                                    ydh2.setText(detailsBean.getWaybillId());
                                    lxrTv.setText(detailsBean.getRealName());
                                    lxrPhoneTv.setText(detailsBean.getUserMp());
                                    lxrTv2.setText(detailsBean.getPlace());//运输路线
                                    lxrCysTv.setText(detailsBean.getCrealName());
                                    lxdhCysTv.setText(detailsBean.getCuserMp());
                                    gsCysTv.setText(detailsBean.getCenterpriseName());
                                    qydLxrTv.setText(detailsBean.getSLinkname());
                                    qydPhoneTv.setText(detailsBean.getSMp());
                                    lxrPhoneTv2.setText(detailsBean.getDestination());
                                    mddLxrTv.setText(detailsBean.getDLinkname());
                                    mddPhoneTv.setText(detailsBean.getDMp());
                                    // Distance gets the kilometre unit appended, so a distance of
                                    // 120 shows as "120公里".
                                    ysjlTv.setText(detailsBean.getDistance() + "公里");
                                    kdTv.setText(detailsBean.getMineral());
                                    jjfsTv.setText(detailsBean.getUnitPrice());
                                    cphTv.setText(detailsBean.getCarNo());
                                    zzzcsjTv.setText(detailsBean.getEarliestTime());//最早装车时间
                                    zwzcsjTv.setText(detailsBean.getLatestTime());//最晚装车时间
                                    hwmxTv.setText(detailsBean.getMing());//货物名称
                                    lhzlTv.setText(detailsBean.getConsumptionWeight());//耗损量
                                    lhdjTv.setText(detailsBean.getConsumptionAmount());//耗损基价
                                    xxfTv.setText(detailsBean.getFeeInfo());
                                    ywlxTv.setText(detailsBean.getBusinesstypename());
                                    qymcTv.setText(detailsBean.getEnterpriseName());
                                    // Only insurance state 1 reveals the download button; any
                                    // other value leaves it as the layout defines it.
                                    if (detailsBean.getInsuranceState() == 1) {
                                        bxXzBtn.setVisibility(View.VISIBLE);
                                        bxXzBtn.setText("下载");
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading or filling the response is only printed; the
                    // screen keeps whatever was already set.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Result<DetailsBean>> call, Throwable t) {
                CommonUtils.showToast("请求失败");
            }
        });
    }

    // Validates local state in a fixed order and only then sends the loading report; each failed
    // check shows its own toast and stops.
    private void submit() {
        // Guards against a tap before the details request has returned, since the report needs the
        // waybill id from detailsBean.
        if (detailsBean == null) {
            CommonUtils.showToast("请求失败");
            return;
        }
        // A report is blocked unless the insurance state is exactly 1, the same value that shows
        // the download button.
        if (detailsBean.getInsuranceState() != 1) {
            CommonUtils.showToast("暂未支付保险金，请先联系相关承运商");
            return;
        }
        // Weight, photo, then time: the first missing item decides the toast, so an empty weight
        // is reported even when the photo is also missing.
        if (weight.getText().toString().isEmpty()) {
            CommonUtils.showToast("请输入装车重量");
            return;
        } else if (substring1 == null) {
            CommonUtils.showToast("请选择图片");
            return;
        } else if (format == null) {
            CommonUtils.showToast("请选择装车时间");
            return;
        }
        // The progress dialog is stopped in both callbacks, so every finished request closes it.
        CustomProgressDialog.show(WaybillDetailsActivity.this, "请稍后...", false);
        final CarrierApi api = RetrofitCompat.buildApi(this, CarrierApi.class);
        // Sends user id, waybill id, weight text, uploaded photo path and loading time, followed
        // by three empty strings and "0".
        Call<Result> call = api.uploadList(userid, detailsBean.getWaybillId(), weight.getText().toString()
                ,
                substring1, format, "", "", "", "0");
        try {
            call.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    CustomProgressDialog.stop();
                    final Result body = response.body();
                    if (body != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status "0" counts as success and posts an empty MessageEvent so
                                // listeners can react; any other status shows the server's message
                                // and logs it.
                                if (body.getStatus().equals("0")) {
                                    CommonUtils.showToast(body.getMsg());
                                    EventBus.getDefault().post(new MessageEvent(""));
                                } else {
                                    Log.e("错误】==", body.getMsg() + "=");
                                    CommonUtils.showToast(body.getMsg());
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds and shows a date-time picker; the selected time is written to format and echoed in
    // time2, which satisfies the time check in submit.
    private void setTime() {
        TimePickerView build = new TimePickerView.Builder(WaybillDetailsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern includes seconds, but the flags below hide the seconds wheel, so
                // only year through minute can be picked.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format = sdf.format(date);
                String[] strings = format.split(" ");
                time2.setText(format);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("装车时间")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#4889DB"))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                .setRangDate(null, null)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .build();

        // The picker starts at the current system time because of the setDate call above.
        build.show();
    }

    @Override
    protected void progressClick(View v) {
        // Dispatches every registered click by view id.
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.time:
                // Keyboard and any open popup are closed first so the picker is not hidden behind
                // them.
                KeyUtils.hideSoftKeyboard(this, viewList);
                popupWindow_Dismiss();
                setTime();
                break;
            case R.id.head:
                KeyUtils.hideSoftKeyboard(this, viewList);
                // One image to select, with reporting enabled so both popup actions start an
                // activity.
                popupWindow_Show(1, 1);
                break;
            case R.id.submit:
                KeyUtils.hideSoftKeyboard(this, viewList);
                popupWindow_Dismiss();
                submit();
                break;
            case R.id.contract:
                // Any address of four or fewer characters, empty included, counts as no contract,
                // so "abcd" shows "合同暂无".
                if (contractaddress != null && contractaddress.length() > 4) {
                    Intent intent = new Intent(WaybillDetailsActivity.this, PDFViewActivity.class);
                    intent.putExtra("contractaddress", contractaddress);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast("合同暂无");
                }
                break;
            case R.id.dialing_icon:
                String qydPhone = qydPhoneTv.getText().toString();
                if (!TextUtils.isEmpty(qydPhone)) {
                    CommonUtils.callPhone(qydPhone);
                }
                break;
            case R.id.dialing_icon2:
                String mddPhone = mddPhoneTv.getText().toString();
                if (!TextUtils.isEmpty(mddPhone)) {
                    CommonUtils.callPhone(mddPhone);
                }
                break;
            case R.id.bx_xz_btn:
                // Reads detailsBean directly; the button is only made visible after detailsBean
                // has been filled.
                String pownloadUrl = detailsBean.getPownloadUrl();
                if (pownloadUrl == null || pownloadUrl.equals("")) {
                    CommonUtils.showToast("暂无保单");
                } else {
                    // A URL whose last four characters equal ".jpg" opens in the in-app picture
                    // viewer; anything else, such as ".jpeg" or ".JPG", goes to an external
                    // viewer. A non-empty URL of four or fewer characters does nothing.
                    if (pownloadUrl != null && pownloadUrl.length() > 4) {
                        if (pownloadUrl.substring(pownloadUrl.length() - 4, pownloadUrl
                                .length()).equals(".jpg")) {
                            // The viewer list is reset so it holds only this policy image.
                            picList.clear();
                            picList.add(pownloadUrl);
                            PictureConfig config = new PictureConfig.Builder()
                                    .setListData(picList)//图片数据List<String>
                                    .setPosition(0)//图片下标（从第position张图片开始浏览）
                                    .setDownloadPath("pictureviewer")//图片本地路径
                                    .setIsShowNumber(true)//是否显示数字索引
                                    .needDownload(true)//是否显示下载按钮
                                    .setPlacrHolder(R.mipmap.ic_launcher)//占位符
                                    .build();
                            ImagePagerActivity.startActivity(this, config);
                        }else {
                            // Any app that handles ACTION_VIEW for the URI may open it; when none
                            // exists a toast replaces the crash.
                            Uri uri = Uri.parse(pownloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                CommonUtils.showToast("无法打开保单");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // Shows the bottom popup for choosing gallery or camera; iselnum is passed to the gallery as
    // "selnum", and both actions run only when isReport is 1.
    private void popupWindow_Show(int iselnum, int isReport) {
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
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReport == 1) {
                    Intent intent = new Intent();
                    intent.setClass(WaybillDetailsActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", iselnum);
                    // Request code 11 is the gallery branch in onActivityResult.
                    startActivityForResult(intent, 11);
                    popupWindow.dismiss();
                }
            }
        });
        tv_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReport == 1) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture target is kept in picture so the request 111 branch can find the
                    // file after the camera returns.
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis
                            () + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile
                            (picture));
                    // Request code 111 is the camera branch in onActivityResult.
                    startActivityForResult(intent, 111);
                    popupWindow_Dismiss();
                }
            }
        });

        // A new popup is built on every call, so earlier listeners and views are not reused.
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //点击外部popueWindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);//可以点击
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);

        // Anchored to the bottom of the window's decor view, spanning its full width.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    // Does nothing when no popup has been created or it is already hidden, so every click path can
    // call it.
    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 从本地选择图片或者拍摄图片的回调方法
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Three results are handled here, each by request code and RESULT_OK; any other
        // combination is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        ContentResolver resolver = getContentResolver();
        // 照片的原始资源地址
        // 使用ContentProvider通过URI获取原始图片
        if (requestCode == 1 && resultCode == RESULT_OK) {
            originalUri = data.getData();
            try {
                // 利用BitmapFactory生成Bitmap
                Bitmap photo = BitmapFactory.decodeStream(resolver.openInputStream
                        (originalUri));
                // 将Bitmap转化成特定格式的字符串
                final SpannableString spanText = getBitmapMime(photo, originalUri);
                insertIntoEditText(spanText);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        /**
         * 图库返回后调用的事件
         */
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // A gallery result without data is dropped before its extras are read.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            ArrayList<String> paths = new ArrayList<String>();
            // The gallery returns its choice as a serialized list of ImageModel under "imgselect".
            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable
                    ("imgselect");
            Iterator<ImageModel> iter1 = list.iterator();
            String imgskj = "";
            // Paths are joined with a trailing comma that is removed next, so paths a and b give
            // "a,b," and then "a,b".
            while (iter1.hasNext()) {
                ImageModel model = iter1.next();
                imgskj += model.getPath() + ",";
            }
            if (!imgskj.equals("")) {
                if (imgskj.length() > 0) {
                    imgskj = imgskj.substring(0, imgskj.length() - 1);
                    imgs = imgskj.toString();
                    Uri uri = Uri.parse("file://" + imgs);
                    head.setImageURI(uri);
                    // The local copy from BitmapUtil is what gets uploaded, not the original
                    // gallery file.
                    file1 = new File(BitmapUtil
                            .revitionLocalImage(this, imgs));
                    upLoadImg(file1, 1);
                }
            }
        }

        /** 拍照后调用的事件 */
        else if (requestCode == 111 && resultCode == RESULT_OK) {
            // Uses the file chosen when the camera was started; the preview and upload follow the
            // same steps as the gallery branch.
            img = picture.toString();
            file1 = new File(BitmapUtil
                    .revitionLocalImage(this, img));
            Uri uri = Uri.parse("file://" + img);
            head.setImageURI(uri);
            upLoadImg(file1, 1);
        }
    }

    //上传图片
    private void upLoadImg(File img, final int num) {
        // Uploads one image as multipart field "image"; num 1 stores the reply as the loading
        // photo. A null file closes the activity instead.
        if (img != null) {
            //创建progressDialog
            CustomProgressDialog.show(WaybillDetailsActivity.this, "请稍后...", false);

            final AddBusApi addBusApi = RetrofitCompat.buildApi(this, AddBusApi.class);
            // The request body streams the file contents, and the form part carries the file's own
            // name.
            RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"),
                    img);
            Call<ResponseBody> call = addBusApi.upLoadImage(MultipartBody.Part.createFormData(
                    "image", img.getName(), body));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody body = response.body();
                    // An empty HTTP body stops the dialog and shows "上传失败" without touching
                    // substring1.
                    if (body == null) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("上传失败");
                        return;
                    }
                    try {
                        CustomProgressDialog.stop();
                        // Reads the whole reply as text; an IOException here is only printed and
                        // no toast appears.
                        final String string = body.string();
                        if (!TextUtils.isEmpty(string)) {
                            if (num == 1) {
                                // Cuts off the first and last characters, so a reply of "x.jpg" in
                                // quotes becomes x.jpg; this value is what submit sends.
                                substring1 = string.substring(1, string.length() - 1);
                                list1.add(substring1);
                                String imagePath = App.IMGPATH;
                                String imageUrl = substring1;

                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The toast depends only on whether the reply text was empty.
                                CommonUtils.showToast(TextUtils.isEmpty(string) ? "上传失败" : "上传成功");
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("上传失败");
                }
            });
        } else {
            finish();
        }
    }


    // 打印插入的图片信息
    private void insertIntoEditText(SpannableString ss) {
        // Writes the span's text, which is the image's URI path, to standard output.
        System.out.println("插入的图片：" + ss.toString());
    }

    // 根据Uri得到Bitmap再转换成特定字符串的方法
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);
        ImageSpan span = new ImageSpan(this, pic);
        // Exclusive-exclusive flags keep text inserted at either edge outside the image span.
        ss.setSpan(span, 0, path.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts an empty MessageEvent first, then falls through to the default
        // handling, which closes the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                EventBus.getDefault().post(new MessageEvent(""));
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
