/*
 * Collects an enterprise's identity data and document photos, then submits them in one save
 * request. Tapping a document image either fetches a sample image through runSelLegend and shows
 * it in a confirm popup (showPop), or goes straight to popupWindow_Show, which offers the album
 * picker or the system camera under a request code for each document. onActivityResult turns each
 * result into a compressed File. That file is either previewed in the popup until its confirm
 * button calls upLoadImg, or uploaded at once; ID card shots first pass through Baidu OCR in
 * recIDCard. Each successful upload stores the server's reply in that document's path field, and
 * the next button will not submit while any required text or path is empty.
 */
package com.example.bustransport.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bustransport.BaiduAi.CameraActivity;
import com.example.bustransport.BaiduAi.FileUtil;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.librarycore.bean.AddressBean;
import com.example.librarycore.bean.LegendBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 企业认证
 * */
public class EnterpriseAuthenticationActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar; //适配沉浸式状态栏

    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    /**
     * Filled by upLoadImg with the OCR name after the ID card front is uploaded. At submit it is
     * read as the legal representative name and sent in two argument positions.
     */
    @BindView(R.id.enterprisename_edt)
    TextView enterprisename_edt;
    /**
     * Receives the OCR ID number when the front of the ID card uploads. At submit it must not be
     * empty.
     */
    @BindView(R.id.enterpriseidentity_mun_edt)
    TextView enterpriseidentity_mun_edt;
    @BindView(R.id.register_phone_edt)
    TextView registerPhoneEdt;
    @BindView(R.id.yyzz_img)
    SimpleDraweeView yyzzImg;
    @BindView(R.id.yyzz_tv)
    TextView yyzzTv;
    /**
     * Used as the anchor view for the legend popup, which showPop centers over it.
     */
    @BindView(R.id.regist_layout)
    LinearLayout registLayout;

    @BindView(R.id.legal_img)
    SimpleDraweeView legalimg;//身份证正面
    @BindView(R.id.legal_fimg)
    SimpleDraweeView legalfimg;//身份证反面
    @BindView(R.id.Man_car_img)
    SimpleDraweeView Mancar_img;//人车合照
    @BindView(R.id.vehicle_img)
    SimpleDraweeView vehicleimg;//车辆照片
    @BindView(R.id.guan_ka_img)
    SimpleDraweeView guanka_img;//挂靠协议
    @BindView(R.id.qualifications_img)
    SimpleDraweeView qualificationsimg;//从业资格证
    @BindView(R.id.yuns_img)
    SimpleDraweeView yunsimg;//道路运输证
    @BindView(R.id.legal_driving_img)
    SimpleDraweeView legaldriving_img;//行驶证
    @BindView(R.id.yyzse_img)
    SimpleDraweeView YyzseImg;//营运证
    @BindView(R.id.deal_img)
    SimpleDraweeView dealimg;//道路经营许可证
    @BindView(R.id.legal_name2_edt)
    EditText legalname2_edt;//联系人
    @BindView(R.id.legal_phone2_edt)
    EditText legalphone2_edt;//联系方式
    @BindView(R.id.propertyedt)
    EditText propertyedt;//业务信息
    /**
     * Set from the OCR gender text on the front upload. At submit it is mapped to 0 or 1.
     */
    @BindView(R.id.propertysex_edt)
    TextView propertysex_edt;//性别
    @BindView(R.id.propertylianxi_edt)
    EditText propertylianxi_edt;//联系人
    @BindView(R.id.businesslicense_edt)
    EditText businesslicense_edt;//经营许可证字号
    /**
     * Set from the OCR address on the front upload. No picker in the shown code writes it, so an
     * empty value blocks submission until a front ID card has been recognised and uploaded.
     */
    @BindView(R.id.address_edt)
    TextView addressedt;//常驻地
    /**
     * Written by runAddress as the three region names joined by spaces plus a trailing "   >". The
     * submit handler strips the ">" again.
     */
    @BindView(R.id.addressju_edt)
    TextView addressju_edt;//居住地
    @BindView(R.id.layout_address_j)
    RelativeLayout layout_address_j;//居住地
    @BindView(R.id.layout_address_c)
    RelativeLayout layoutaddress_c;//常驻地
    @BindView(R.id.sexlayout)
    RelativeLayout sexlayout;//性别
    /**
     * The preview image inside the legend popup, assigned each time showPop inflates the layout.
     * The onActivityResult branches that preview a picked or captured image call setImageURI on
     * it, so they depend on a legend popup having been shown first.
     */
    private SimpleDraweeView legendImg;
    /**
     * Read in initData from the "loginUserid" preference, with an empty string as the default, and
     * sent with the legend and save requests.
     */
    private String userid;
    private String lxrxm;//联系人姓名
    private String lxrdh;//联系人电话
    private String dlysxkzzhEt;
    private String sfzNumber;//身份证号码
    private String sfz_z;//身份证正面
    private String sfz_f;//身份证反面
    private String qymcName;//企业名称
    private String qyfrName;//企业法人代表名称
    private String qyfxydm;//信用代码
    private String xxddName;//所在城市名称 北京
    /**
     * Read from the "phonename" extra in initData and forwarded in the save request.
     */
    private String phonename;//手机号

    private String documentType;//类型

    /**
     * Root directory for camera captures: each camera launch writes to a new "temp<millis>.jpg"
     * here.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    /**
     * The album/camera chooser. popupWindow_Show replaces it on every call and popupWindow_Dismiss
     * closes it only while it is showing.
     */
    private PopupWindow popupWindow = null;

    // 请求码
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Request code for CameraActivity launches from showPop. Its onActivityResult branch runs OCR
     * and then returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Set only in the requestCode 1 branch of onActivityResult, from the returned data URI.
     */
    private Uri originalUri;
    private String img;
    /**
     * Fields from here to location are filled from intent extras in initData. certificate,
     * certificatename, papersname, papersmun, permissionmun, areae_addres and location are
     * forwarded unchanged in the save request.
     */
    private String certificate;//证件类型
    private String certificatename;//证件类型名称
    private String papersname;//经营者姓名
    private String papersmun;//身份证号码
    private String permissionmun;//从业编号
    private String areae;//道路经营范围名称
    private String areae_addres;//道路经营范围名称地址
    private String location;//道路经营范围名称坐标
    @Override
    protected int initLayoutResId() {
        return R.layout.activity_enterprise_authentication;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("企业认证");
        // An empty userid is not rejected here; it is sent as-is with later requests.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        certificate = intent.getStringExtra("certificate");//证件类型
        certificatename = intent.getStringExtra("certificatename");//证件类型名称
        papersname = intent.getStringExtra("papersname");//经营者姓名
        papersmun = intent.getStringExtra("papersmun");//身份证号
        phonename=intent.getStringExtra("phonename");//手机号
        permissionmun = intent.getStringExtra("permissionmun");//从业编号
        areae = intent.getStringExtra("areae");//道路经营范围名称
        areae_addres = intent.getStringExtra("addres");//道路经营范围名称地址
        // The "addres" extra key maps to areae_addres, and "location" carries the coordinate text
        // passed to the save request.
        location = intent.getStringExtra("location");//道路经营范围名称坐标

        documentType = intent.getStringExtra("documentType");//类型

        // Starts the region download early, so the residence picker usually has data by the time
        // it is tapped.
        runApi();//获取城市地区
    }

    /**
     * Looks up the three address levels for the two given ids. Only when all three level names in
     * the reply are non-empty does it replace object and jsonString with the six id and name keys.
     * Any other reply leaves both as they were.
     */
    private void runJxApi(String emptyPort1, String emptyPort2) {
        Call<Result<AddressBean>> administrative = RetrofitCompat.buildApi(this, LoginApi.class)
                .getAddress(emptyPort1, emptyPort2);
        // This try only covers queuing the call. The callback runs later, so exceptions thrown
        // inside onResponse are not caught here.
        try {
            administrative.enqueue(new Callback<Result<AddressBean>>() {
                @Override
                public void onResponse(Call<Result<AddressBean>> call, Response<Result<AddressBean>> response) {
                    Result<AddressBean> body = response.body();
                    if (body != null) {
                        AddressBean data = body.getData();
                        if (data != null) {
                            String emptyPort1 = data.getEmptyPort1();
                            String emptyPort2 = data.getEmptyPort2();
                            String emptyPort3 = data.getEmptyPort3();
                            String emptyPort1name = data.getEmptyPort1name();
                            String emptyPort2name = data.getEmptyPort2name();
                            String emptyPort3name = data.getEmptyPort3name();
                            if (!emptyPort1name.equals("") && !emptyPort2name.equals("") && !emptyPort3name.equals("")) {
                                object = new JSONObject();
                                try {
                                    object.put("emptyPort1", emptyPort1);
                                    object.put("emptyPort1name", emptyPort1name);
                                    object.put("emptyPort2",emptyPort2);
                                    object.put("emptyPort2name", emptyPort2name);
                                    object.put("emptyPort3", emptyPort3);
                                    object.put("emptyPort3name", emptyPort3name);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                jsonString = object.toString();
                            }
                        }
                    }
                }

                // A failed lookup is silent: jsonString and object keep their previous values and
                // no toast is shown.
                @Override
                public void onFailure(Call<Result<AddressBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the province → city → district tree and flattens it into the six option lists that
     * the picker in runAddress reads. The lists stay index-aligned: options1Item[i],
     * options2Item[i][j] and options3Item[i][j][k] name one district, and the *id lists hold the
     * ids at the same positions.
     */
    private void runApi() {
        // Set before enqueueing so a tap on layout_address_j during the request only shows the
        // wait dialog and does not start a second download.
        regionLoading = true;
        Call<Result<ArrayList<RegionBean>>> administrative = RetrofitCompat.buildApi(this, OptionsApi.class)
                .getRegion();
        administrative.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                // The flag is cleared and the dialog stopped on both response and failure. This
                // ends the "请稍后..." dialog that the address tap may have opened.
                regionLoading = false;
                CustomProgressDialog.stop();
                try {
                    Result<ArrayList<RegionBean>> body = response.body();
                    if (body != null) {
                        // A null data list makes addAll throw a NullPointerException. The catch
                        // below takes it, and the option lists stay empty, so the next address tap
                        // requests again.
                        regionBeans.addAll(body.getData());
                        // The loop walks all of regionBeans and appends to the option lists. This
                        // keeps indices aligned only while each run starts from empty lists, and
                        // the address tap re-requests only when options3Item is empty.
                        for (int i = 0; i < regionBeans.size(); i++) {//遍历省份
                            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<String> strCity = new ArrayList<>();//该省的城市id列表（第二级）
                            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                            ArrayList<ArrayList<String>> province_AreaList_id = new ArrayList<>();//该省的所有地区id列表（第三极）


                            // Level 1 gets one entry per province, even a province with no cities.
                            // runAddress guards that case.
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            // For each city, a name and id are added to the level-2 lists, then
                            // its districts are collected into lists that line up with it.
                            for (int j = 0; j < regionBeans.get(i).getList().size(); j++) {//遍历该省份的所有城市
                                String cityName = regionBeans.get(i).getList().get(j).getTwoPortCityname();
                                String cityid = regionBeans.get(i).getList().get(j).getTwoPortCityid();
                                cityList.add(cityName);//添加城市
                                strCity.add(cityid);//添加城市id

                                //获取三级
                                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                                ArrayList<String> city_AreaList_id = new ArrayList<>();//该城市的所有地区列表
                                for (int k = 0; k < regionBeans.get(i).getList().get(j).getList().size(); k++) {//遍历该省下的城市下的所有地区

                                    String AreaName = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityname();
                                    String areaid = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityid();

                                    city_AreaList.add(AreaName);//添加该城市所有地区数据
                                    city_AreaList_id.add(areaid);//添加该城市所有地区数据
                                }
                                // Each city contributes exactly one district list, possibly empty,
                                // so province_AreaList.get(j) matches cityList.get(j).
                                province_AreaList.add(city_AreaList);//添加该省所有地区数据
                                province_AreaList_id.add(city_AreaList_id);
                            }
                            // The per-province lists are added last, so options2Item.get(i) and
                            // options3Item.get(i) both belong to options1Item.get(i).
                            options2Item.add(cityList);
                            options2Itemid.add(strCity);
                            options3Item.add(province_AreaList);
                            options3Itemid.add(province_AreaList_id);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the lists stay empty. The next tap on layout_address_j shows the dialog
            // and retries because regionLoading is false again.
            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                regionLoading = false;
                CustomProgressDialog.stop();
            }
        });
    }

    /**
     * Picker data filled by runApi. The name lists are shown in the wheels and the id lists, at
     * the same indices, supply the ids written to the JSON in runAddress.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    final List<RegionBean> regionBeans = new ArrayList<>();
    /**
     * True only while a runApi request is in flight.
     */
    private boolean regionLoading;

    /**
     * Opens a three-wheel picker over the loaded regions. On confirm it writes the chosen names to
     * addressju_edt and builds object/jsonString with the ids and names of the province, city and
     * district.
     */
    private void runAddress() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CustomProgressDialog.stop();
                // Skips provinces without cities and cities without districts. For example, if
                // options2Item.get(3) is empty, 0 <= 0 returns before get(option2). Because ||
                // stops early, the district check runs only when the city index is valid.
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    return;
                }
                String tx1 = options1Item.get(options1);//省的名称
                String tx2 = options2Item.get(options1).get(option2);//市的名称
                String tx3 = options3Item.get(options1).get(option2).get(options3);//区的名称
                // The "   >" suffix is only a visual arrow. The submit handler removes ">" and
                // trims, so "A B C   >" is read back as "A B C".
                addressju_edt.setText(tx1 + " " + tx2 + " " + tx3 + "   >");
                // A fresh object is built on each confirm, so the last confirmed selection
                // overwrites any earlier one, including one set by runJxApi.
                object = new JSONObject();
                try {
                    object.put("emptyPort1", options1Itemid.get(options1));//省的id
                    object.put("emptyPort1name",  tx1);//省的名字
                    object.put("emptyPort2",options2Itemid.get(options1).get(option2));//市的id
                    object.put("emptyPort2name", tx2);//市的名字

                    object.put("emptyPort3", options3Itemid.get(options1).get(option2).get(options3));//区的id
                    object.put("emptyPort3name", tx3);//区的名字
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // jsonString holds the selection as JSON text with the keys emptyPort1..3 and
                // emptyPort1name..3name.
                jsonString = object.toString();
            }
        })
                .setTitleText("始发地")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // The three lists are passed as-is. The id lists are not given to the picker and are
        // looked up by index in the listener above.
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    @Override
    protected void initListener() {
        // The ids handled in progressClick's switch match the views registered here.
        toolbarBackImg.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        yyzzImg.setOnClickListener(this);//营业执照
        legalimg.setOnClickListener(this);//身份证正面
        legalfimg.setOnClickListener(this);//身份证反面
        legaldriving_img.setOnClickListener(this);//行驶证
        dealimg.setOnClickListener(this);//道路经营许可证
        yunsimg.setOnClickListener(this);//道路运输证
        vehicleimg.setOnClickListener(this);//车辆图片
        Mancar_img.setOnClickListener(this);//人车合照
        guanka_img.setOnClickListener(this);//挂靠协议
        qualificationsimg.setOnClickListener(this);//从业资格证
        YyzseImg.setOnClickListener(this);//营运证
        layout_address_j.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        // The document images split into two groups. Legend types 0, 1, 2, 4, 5 and 6 first show a
        // sample image and upload only after the popup's confirm button. The deal, guan_ka,
        // Man_car, vehicle and yyzse images open the chooser directly and upload as soon as a
        // picture comes back.
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            // The number passed to runSelLegend is reused as the upLoadImg type when the popup is
            // confirmed, so 0 ends up in zfz_zimg_path, 1 in zfz_fimg_path, 2 in jiasz_img_path, 4
            // in cye_img_path, 5 in yezz_img_path and 6 in dlysz_img_path.
            case R.id.legal_img://身份证
                runSelLegend(0);
                break;
            case R.id.legal_fimg://身份证反面
                runSelLegend(1);
                break;
            case R.id.legal_driving_img://行驶证
                runSelLegend(2);
                break;
            // Checks each field in the order below. The first empty one shows its toast and
            // returns, so no request is built until every check passes.
            case R.id.next_btn:
                //法定代表人名称
                String enterp = this.enterprisename_edt.getText().toString().trim();
                // The image checks that follow test the server replies stored by upLoadImg, not
                // local files. A photo that was only previewed, or whose upload returned an empty
                // body, still counts as missing.
                if (TextUtils.isEmpty(enterp)) {
                    CommonUtils.showToast("请输入法定代表人名称");
                    return;
                }
                //身份证正面
                if (TextUtils.isEmpty(zfz_zimg_path)) {
                    CommonUtils.showToast("身份证正面为空");
                    return;
                }
                //身份证反面
                if (TextUtils.isEmpty(zfz_fimg_path)) {
                    CommonUtils.showToast("身份证反面为空");
                    return;
                }
                //营业执照
                if (TextUtils.isEmpty(yezz_img_path)) {
                    CommonUtils.showToast("营业执照为空");
                    return;
                }
                //身份证号码
                String identity_num=this.enterpriseidentity_mun_edt.getText().toString().trim();
                if (TextUtils.isEmpty(identity_num)) {
                    CommonUtils.showToast("身份证号码为空");
                    return;
                }
                //联系人
                String legalname2_edt = this.legalname2_edt.getText().toString().trim();
                if (TextUtils.isEmpty(legalname2_edt)) {
                    CommonUtils.showToast("联系人姓名为空");
                    return;
                }
                //联系人电话
                String legalphone2_edt = this.legalphone2_edt.getText().toString().trim();
                if (TextUtils.isEmpty(legalphone2_edt)) {
                    CommonUtils.showToast("联系人电话为空");
                    return;
                }
                //行驶证
                if (TextUtils.isEmpty(jiasz_img_path)) {
                    CommonUtils.showToast("行驶证件为空");
                    return;
                }
                //道路经营许可证
                if (TextUtils.isEmpty(dljyxkz_img_path)) {
                    CommonUtils.showToast("道路运输经营许可证为空");
                    return;
                }
                //道路运输证
                if (TextUtils.isEmpty(dlysz_img_path)) {
                    CommonUtils.showToast("道路运输证为空");
                    return;
                }
                //车辆照片
                if (TextUtils.isEmpty(cl_img_path)) {
                    CommonUtils.showToast("车辆照片为空");
                    return;
                }
                //人车合照
                if (TextUtils.isEmpty(rchz_img_path)) {
                    CommonUtils.showToast("人车和照为空");
                    return;
                }
                //上传挂靠/租赁协议
                if (TextUtils.isEmpty(guank_img_path)) {
                    CommonUtils.showToast("上传挂靠/租赁协议为空");
                    return;
                }
                //从业资格证
                if (TextUtils.isEmpty(cye_img_path)) {
                    CommonUtils.showToast("从业资格证为空");
                    return;
                }
                //营运证
                if (TextUtils.isEmpty(yyz_img_path)) {
                    CommonUtils.showToast("营运证为空");
                    return;
                }
                //业务信息
                String propertyedt = this.propertyedt.getText().toString().trim();
                if (TextUtils.isEmpty(propertyedt)) {
                    CommonUtils.showToast("业户信息为空");
                    return;
                }
                //业务信息联系人
                String propertylianxi_edt = this.propertylianxi_edt.getText().toString().trim();
                if (TextUtils.isEmpty(propertylianxi_edt)) {
                    CommonUtils.showToast("联系人为空");
                    return;
                }
                //性别
                String propertysex_edt = this.propertysex_edt.getText().toString().trim();
                int sex = 0;
                if (TextUtils.isEmpty(propertysex_edt)) {
                    CommonUtils.showToast("性别为空");
                    return;
                } else {
                    //性别,0 男 1女
                    if (propertysex_edt.equals("男")) {
                        sex = 0;
                    } else {
                        // Any non-empty text other than exactly "男" becomes 1. For example, an OCR
                        // gender of "女" gives 1, and so would any other text.
                        sex = 1;
                    }
                }
                //经营许可证字号
                String businesslicenseedt = this.businesslicense_edt.getText().toString().trim();
                if (TextUtils.isEmpty(businesslicenseedt)) {
                    CommonUtils.showToast("经营许可证字号为空");
                    return;
                }

                // This field is filled only from the OCR address of an uploaded ID card front.
                String addre_edt = this.addressedt.getText().toString().trim();
                if (TextUtils.isEmpty(addre_edt)) {
                    CommonUtils.showToast("常驻地址为空");
                    return;
                }
                //居住地址
                String juaddre_edt = this.addressju_edt.getText().toString().replace(">", "").trim();
                // The check runs after the ">" arrow is stripped, so a picker value like "A B C
                // >" is checked and sent as "A B C".
                if (TextUtils.isEmpty(juaddre_edt)) {
                    CommonUtils.showToast("居住地址为空");
                    return;
                }

                // The dialog is stopped on every outcome below: success, a non-2xx response, or an
                // exception.
                CustomProgressDialog.show(this, "认证中，请稍后...", false);

                // Arguments are positional and must follow the parameter order of
                // LoginApi.getSaveEnterprise. enterp and dlysz_img_path each appear twice, and the
                // literals "1" and 102 are passed unchanged.
                Call administrative = RetrofitCompat.buildApi(this, LoginApi.class).getSaveEnterprise(userid, "1", permissionmun, enterp, identity_num, zfz_zimg_path, zfz_fimg_path, certificate, enterp, yezz_img_path, dlysz_img_path, areae_addres, location, 102, papersname, phonename, certificatename,sex,dljyxkz_img_path, dlysz_img_path,cye_img_path,papersmun,guank_img_path, businesslicenseedt, addre_edt, juaddre_edt, yyz_img_path);
                // A Retrofit Call can be executed only once. Each click builds a new call above,
                // so pressing next again after a failure sends a fresh request.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // execute() blocks until the response arrives. Toasts and navigation
                            // below are wrapped in runOnUiThread.
                            Response response = administrative.execute();
                            if (response.isSuccessful()) {
                                CustomProgressDialog.stop();
                                Result body = (Result) response.body();
                                if (body != null) {
                                    // Status "0" is treated as success. Any other status shows the
                                    // server's message and leaves the user on this screen.
                                    if (body.getStatus().equals("0")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Stores userAuth = 1 in App.EDIT, then opens
                                                // LoginActivity and finishes this activity.
                                                App.EDIT.putInt("userAuth", 1);
                                                CommonUtils.showToast("认证成功");

                                                Intent intent1 = new Intent(EnterpriseAuthenticationActivity.this, LoginActivity.class);
                                                startActivity(intent1);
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
                            } else {
                                // A non-2xx HTTP response stops the dialog and shows a generic
                                // failure toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomProgressDialog.stop();
                                        CommonUtils.showToast("请求失败");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an exception, for example a network error thrown by execute(),
                            // only the dialog is stopped. No toast is shown.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomProgressDialog.stop();
                                }
                            });
                        }

                    }
                });
                break;
            //上传图片
            case R.id.yyzz_img://营业执照
                // The business licence goes through the legend popup. Its chooser uses reportType
                // 1, and the confirmed upload uses type 5.
                runSelLegend(5);
                break;
            case R.id.deal_img:
                // For direct chooser taps the reportType selects the request codes: 3 → 222/333, 9
                // → 22333/33222, 8 → 22233/33322, 7 → 22223/33332 and 11 → 987/9876. Each of these
                // results is uploaded immediately.
                popupWindow_Show(1, 3);//3为道路经营许可证
                break;
            case R.id.yuns_img:
                runSelLegend(6);
                break;
            case R.id.guan_ka_img:
                popupWindow_Show(1,9);
                break;
            case R.id.qualifications_img:
                runSelLegend(4);
                break;
            case R.id.Man_car_img:
                popupWindow_Show(1, 8);
                break;
            case R.id.vehicle_img:
                popupWindow_Show(1, 7);
                break;
            case R.id.yyzse_img:
                popupWindow_Show(1, 11);
                break;
            case R.id.layout_address_j:
                // Regions are not loaded yet (options3Item is empty). The dialog shown here is
                // stopped when runApi's request finishes; a new request starts if none is running.
                // The picker does not open by itself afterwards.
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(this, "请稍后...", false);
                    if (!regionLoading) {
                        runApi();
                    }
                    return;
                }
                runAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the sample image for one document type and opens the legend popup with its path. A
     * null body does nothing, and a non-"0" status shows the server message instead of the popup.
     */
    private void runSelLegend(int type) {
        Call<Result<LegendBean>> administrative = RetrofitCompat.buildApi(this, LoginApi.class).getLegend(userid, type);
        administrative.enqueue(new Callback<Result<LegendBean>>() {
            @Override
            public void onResponse(Call<Result<LegendBean>> call, Response<Result<LegendBean>> response) {
                Result<LegendBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        List<LegendBean.ListBean> list = body.getData().getList();
                        String legendPath = "";
                        // With no list, or an empty one, the popup still opens with an empty
                        // sample URL.
                        if (list != null && list.size() > 0) {
                            legendPath = list.get(0).getLegendpath();
                        }
                        //调出信息提示框
                        showPop(R.layout.legend_pop_layout, type, legendPath);
                    } else {
                        CommonUtils.showToast(body.getMsg());
                    }
                }
            }

            // A network failure is silent and no popup appears, so the tap does nothing visible.
            @Override
            public void onFailure(Call<Result<LegendBean>> call, Throwable t) {

            }
        });
    }

    private View popLayout;
    private PopupWindow legendPop;
    /**
     * Text form of object. It stays "" until runAddress confirms a selection or runJxApi gets
     * three non-empty names.
     */
    private String jsonString = "";
    /**
     * Rebuilt from scratch by runAddress and runJxApi each time they record an address.
     */
    private JSONObject object = null;

    /**
     * Shows a centered popup with the sample image for type, a tappable preview that starts
     * capture, and a confirm button. Capture results land in onActivityResult, which fills file or
     * filePath and previews in legendImg. Confirm then uploads with the same type.
     */
    private void showPop(int layoutID, final int type, String url) {
        // Clears any picture left over from an earlier popup. Without this, confirm could upload a
        // previous document's image under this type.
        file = null;
        filePath = "";
        //设置contentView
        popLayout = LayoutInflater.from(this).inflate(layoutID, null);
        TextView legendTv = popLayout.findViewById(R.id.legend_tv);
        SimpleDraweeView legendIcon = popLayout.findViewById(R.id.legend_icon);
        legendImg = popLayout.findViewById(R.id.legend_img);
        Button successBtn = popLayout.findViewById(R.id.success_btn);

        // url may be empty when the legend list had no entries.
        legendIcon.setImageURI(url);
        legendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ID card sides use CameraActivity with OCR. Back (type 1) writes to the "picf"
                // save file and front (type 0) to "picz". The contentType extra tells
                // onActivityResult which side to recognise.
                if (type == 1) {
                    Intent intent = new Intent(EnterpriseAuthenticationActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardBack");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else {
                    if (type == 0) {
                        Intent intent = new Intent(EnterpriseAuthenticationActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else {
                        // The other legend types open the album/camera chooser: 5 → reportType 1,
                        // 2 → 4, 6 → 2 and 4 → 10. Their results preview in legendImg and wait for
                        // confirm.
                        if (type == 5) {
                            //营业执照
                            popupWindow_Show(1, 1);
                        } else {
                            if (type == 2) {
                                popupWindow_Show(1, 4);
                            } else {
                                if (type==6){
                                    popupWindow_Show(1, 2);
                                }
                                else {
                                    if (type == 4) {
                                        popupWindow_Show(1, 10);
                                    }
                                }
                            }
                        }
                    }
                }


            }
        });
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads only when a picture exists. For ID cards file stays null, so a failed
                // OCR, which clears filePath, makes confirm just close the popup. Other types
                // upload file even though filePath is empty.
                if (!filePath.isEmpty() || file != null) {
                    // 身份证正反面上传识别后压缩的图片
                    File uploadFile = file;
                    // For ID cards the upload uses filePath. That value is already the path
                    // recIDCard produced and is passed through revitionLocalImage once more here.
                    if (type == 1 || type == 0) {
                        uploadFile = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, filePath));
                    }
                    upLoadImg(uploadFile, type);
                }
                // The popup closes whether or not anything was uploaded.
                legendPop.dismiss();
            }
        });
        //创建窗口
        legendPop = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is shown. The dismiss listener
        // below restores full opacity.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        legendPop.setOutsideTouchable(true);//外部可以点击

        legendPop.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        legendPop.setBackgroundDrawable(dw);
        legendPop.setOnDismissListener(new PopupWindow.OnDismissListener() {//监听弹出窗口
            @Override
            public void onDismiss() {
                // Runs on every dismiss path, including outside touches, so the dimming never
                // stays behind.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        legendPop.showAtLocation(registLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the album/camera chooser at the bottom of the screen for reportType. status is passed
     * to ImgSelectActivity as "selnum", and every shown call passes 1. On Android M and above,
     * missing permissions cause a request instead of the chooser, and the user must tap again
     * after granting.
     */
    private void popupWindow_Show(int status, final int reportType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkAndRequestPermission and lackedPermission come from BaseActivity. When the
            // check fails, the chooser is not shown.
            boolean b = checkAndRequestPermission();
            if (!b) {
                setListPermission(lackedPermission);
                return;
            }
        }
        View view = LayoutInflater.from(this).inflate(R.layout.act_pump, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvXiangce = (TextView) view.findViewById(R.id.tv_xiangce);
        TextView tvXiangji = (TextView) view.findViewById(R.id.tv_xiangji);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });
        tvXiangce.setOnClickListener(new View.OnClickListener() {
            // One Intent field is reused by all branches. Each reportType matches at most one if,
            // so at most one activity is started per tap.
            Intent intent;

            @Override
            public void onClick(View v) {
                //相册
                if (reportType == 1) {//营业执照
                    // Album request codes by reportType: 1 → 2, 2 → 22, 3 → 222, 4 → 2222, 5 →
                    // 22222, 7 → 22223, 8 → 22233, 9 → 22333, 10 → 23333 and 11 → 987.
                    // onActivityResult must use the same numbers.
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 2);
                }
                if (reportType == 2) {//道路运输证
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 22);
                }
                if (reportType == 3) {//道路经营许可证
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 222);
                }
                if (reportType == 4) {//行驶证
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 2222);
                }
                if (reportType == 5) {
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 22222);
                }
                if (reportType == 7) {//车辆照片
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 22223);
                }
                if (reportType == 8) {//人车合照
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 22233);
                }
                if (reportType == 9) {//挂靠协议
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 22333);
                }
                if (reportType == 10) {//从业资格证
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 23333);
                }
                if (reportType == 11) {//营运证
                    intent = new Intent();
                    intent.setClass(EnterpriseAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", status);
                    startActivityForResult(intent, 987);
                }
                // This closes the chooser through the field directly. The field always points to
                // the window built at the end of this call.
                popupWindow.dismiss();
            }
        });
        tvXiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //照相
                if (reportType == 1) {//营业执照
                    // Camera request codes by reportType: 1 → 3, 2 → 33, 3 → 333, 4 → 3333, 5 →
                    // 33333, 7 → 33332, 8 → 33322, 9 → 33222, 10 → 32222 and 11 → 9876. The
                    // "output" extra tells the camera app to write the image to picture.
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    // A capture at millisecond 123 would go to "temp123.jpg" under external
                    // storage. picture is overwritten on each launch, so the result handler reads
                    // the latest target.
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 3);
                }
                if (reportType == 2) {//道路运输证
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 33);
                }
                if (reportType == 3) {//道路经营许可证
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 333);
                } else {
                    if (reportType == 4) {//行驶证
                        Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                        picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                        intent1.putExtra("output", Uri.fromFile(picture));
                        startActivityForResult(intent1, 3333);
                    } else {
                        if (reportType == 5) {
                            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                            picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                            intent1.putExtra("output", Uri.fromFile(picture));
                            startActivityForResult(intent1, 33333);
                        }
                    }
                }

                if (reportType == 7) {//车辆照片
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 33332);
                }
                if (reportType == 8) {//人车合照
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 33322);
                }
                if (reportType == 9) {//挂靠协议
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 33222);
                }
                if (reportType == 10) {//从业资格证
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 32222);
                }
                if (reportType == 11) {//营运证
                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent1.putExtra("output", Uri.fromFile(picture));
                    startActivityForResult(intent1, 9876);
                }

                popupWindow_Dismiss();
            }
        });

        // A new chooser window is created on every call. The previous reference is dropped, not
        // dismissed.
        popupWindow = null;
        // The width is the full screen and the height wraps the layout. It is shown at the bottom
        // of the decor view with PopupAnimation1.
        popupWindow = new PopupWindow(view, (int) ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置获得焦点
        popupWindow.setFocusable(true);
        //设置背景图片
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置触摸外部取消
        popupWindow.setOutsideTouchable(true);
        //设置可以触摸
        popupWindow.setTouchable(true);
        //设置添加动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        //预览位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    /**
     * Latest picked or captured image after compression. Album and camera results set it, and
     * showPop resets it to null.
     */
    private File file;

    /**
     * Path of the latest album pick, with the trailing comma removed.
     */
    private String imgs;

    /**
     * Dispatches by request code. Album results read "imgselect" from the extras and camera
     * results read the picture file. Each result is compressed through
     * BitmapUtil.revitionLocalImage into file, then either previewed in legendImg, where the
     * popup's confirm uploads it, or uploaded directly. The data == null returns only stop this
     * single result, because the request codes are distinct.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContentResolver resolver = getContentResolver();
        // requestCode 1 decodes the returned image and passes it to insertIntoEditText, which only
        // prints the span's text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            originalUri = data.getData(); //获得图片的uri
            try {
                Bitmap originalBitmap = BitmapFactory.decodeStream(resolver.openInputStream(originalUri));//显得到bitmap图片
                insertIntoEditText(getBitmapMime(originalBitmap, originalUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Operating licence album pick, uploaded immediately as type 11. The path list is joined
        // with commas and the last comma dropped. For example, a single "/a/b.jpg" becomes
        // "/a/b.jpg," and then "/a/b.jpg".
        if (requestCode == 987) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    upLoadImg(file, 11);
                }
            }
        }
        // Operating licence camera shot. The image is read from picture, not from data, because
        // the camera wrote it to the requested output file. It is uploaded as type 11.
        if (requestCode == 9876) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                upLoadImg(file, 11);
            }
        }
        // Qualification certificate album pick. It is only previewed in legendImg; the legend
        // popup's confirm uploads it as type 4.
        if (requestCode == 23333) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    legendImg.setImageURI(uri);
                }
            }
        }
        // Qualification certificate camera shot, previewed in legendImg for the popup's confirm.
        if (requestCode == 32222) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                legendImg.setImageURI(uri);
            }
        }
        // Affiliation agreement album pick, uploaded immediately as type 9.
        if (requestCode == 22333) {//挂靠协议
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    upLoadImg(file,9);
                }
            }
        }
        // Affiliation agreement camera shot, uploaded immediately as type 9.
        if (requestCode == 33222) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                upLoadImg(file,9);
            }
        }
        // Person-and-vehicle camera shot. The local preview is set first, then the image is
        // uploaded as type 8, and upLoadImg sets the same view again on success.
        if (requestCode == 33322) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                Mancar_img.setImageURI(uri);
                upLoadImg(file,8);
            }
        }
        // Person-and-vehicle album pick, uploaded immediately as type 8.
        if (requestCode == 22233) {//人车合照
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    upLoadImg(file,8);
                }
            }
        }
        // Vehicle photo from the camera, uploaded immediately as type 7.
        if (requestCode == 33332) {//车辆照片
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                upLoadImg(file,7);
            }
        }
        // Vehicle photo from the album, uploaded immediately as type 7.
        if (requestCode == 22223) {//车辆照片
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    upLoadImg(file,7);
                }
            }
        }
        // reportType 5 camera result. It sets file and previews in legendImg without uploading.
        if (requestCode == 33333) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                legendImg.setImageURI(uri);
            }
        }
        // reportType 5 album result. It only sets file, with no preview and no upload.
        if (requestCode == 22222) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                }
            }
        }
        // Driving licence camera shot, previewed in legendImg for the popup's confirm, which
        // uploads it as type 2.
        if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));

                legendImg.setImageURI(uri);
            }
        }
        // Driving licence album pick, previewed for the popup's confirm.
        if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));

                    legendImg.setImageURI(uri);
                }
            }
        }
        // Business licence album pick, previewed for the popup's confirm, which uploads it as type
        // 5.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    legendImg.setImageURI(uri);
                }
            }
        }
        // Business licence camera shot, previewed for the popup's confirm.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));

                legendImg.setImageURI(uri);
            }
        }
        // Road transport certificate album pick, previewed for the popup's confirm, which uploads
        // it as type 6.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    legendImg.setImageURI(uri);
                }
            }
        }
        // Road transport certificate camera shot, previewed for the popup's confirm.
        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();
                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                legendImg.setImageURI(uri);
            }
        }
        // Road business permit album pick, uploaded immediately as type 3.
        if (requestCode == 222) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                boolean op = bundle.getBoolean("op", false);
                //选中的图片数量
                int imgSize = bundle.getInt("imgnum", 0);
                //图片路径，可从这里上传图片
                List<ImageModel> select = new ArrayList<>();
                select = (List) bundle.getSerializable("imgselect");
                String str = "";
                for (ImageModel s : select) {
                    str += s.getPath() + ",";
                }
                if (!str.equals("") && str.length() > 0) {
                    imgs = str.substring(0, str.length() - 1).toString();
                    Uri uri = Uri.parse("file://" + imgs);//图片地址
                    file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, imgs));
                    upLoadImg(file,3);
                }
            }
        }
        // Road business permit camera shot, uploaded immediately as type 3.
        if (requestCode == 333) {
            if (resultCode == RESULT_OK) {
                img = picture.toString();

                Uri uri = Uri.parse("file://" + img);//图片地址
                file = new File(BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, img));
                upLoadImg(file,3);

            }
        }
        // CameraActivity result for an ID card. filePath is pointed at the same save file that
        // showPop passed as outputFilePath ("picz" for front, "picf" for back), and OCR is started
        // on it.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        filePath = FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath();
                        recIDCard("front");

                    } else if ("IDCardBack".equals(contentType)) {
                        filePath = FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath();
                        recIDCard("back");

                    }
                }

            }
            // Returning here keeps this result from reaching any later code. A null data or an
            // unknown contentType leaves filePath as it was.
            return;
        }
    }

    /**
     * OCR results from the front of the ID card, set in recIDCard and copied into the form by
     * upLoadImg type 0.
     */
    private String sexwords;
    private String nameword;
    private String words;
    private String address;
    private String addresswords;
    /**
     * Server replies from upLoadImg, one per document type. They stay "" until an upload returns a
     * non-empty body, and the submit handler requires all of them to be non-empty.
     */
    String zfz_zimg_path = "";
    String zfz_fimg_path = "";
    String yezz_img_path = "";
    String jiasz_img_path = "";
    String dljyxkz_img_path = "";
    String dlysz_img_path = "";
    String cl_img_path = "";
    String rchz_img_path = "";
    String guank_img_path = "";
    String cye_img_path = "";
    String yyz_img_path = "";
    private String nameTv1;
    private String substring3;
    private String substring2;

    /**
     * Sends file as a multipart part named "image" and treats a non-empty response body as the
     * stored path for type. That path goes into the matching *_img_path field, and the local file
     * is shown in the matching image view. Type 0 also copies the OCR name, sex, ID number and
     * address into the form.
     */
    private void upLoadImg(final File file, final int type) {
        // getAbsolutePath is called before the null check, so a null file throws here instead of
        // skipping the upload.
        String absolutePath = file.getAbsolutePath();
        Log.e("上传图片=", absolutePath + "==路径");
        if (file != null) {
            CustomProgressDialog.show(EnterpriseAuthenticationActivity.this, "请稍后...", false);
            //创建一个Retrofit的实例，专门用来处理Api接口地址
            AddBusApi addBusApi = RetrofitCompat.buildApi(this, AddBusApi.class);
            //首先创建一个requestBody对象，将传入的图片文件数据放入，其中MediaType这里使用的是图片格式的类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            //最后将打包好的文件数据信息丢给MultipartBody.Part，将请求内容的上传文件信息 传递到服务器中
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            //调用Retrofit封装好的异步请求方式，call.enqueue()将call加入调度队列，然后等待任务执行完成，我们在Callback中即可得到结果。
            addBusApi.upLoadImage(part).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The dialog shown above is stopped on every response, whether or not there is
                    // a body.
                    ResponseBody body = response.body();
                    CustomProgressDialog.stop();
                    if (body != null) {
                        Uri uri = Uri.parse("file://" + file.getAbsolutePath());//图片地址

                        try {
                            // body.string() reads the whole reply. An empty reply changes no
                            // fields and shows the failure toast below.
                            String imgpage = body.string();
                            if (!TextUtils.isEmpty(imgpage)) {
                                // Type 0 relies on recIDCard having filled nameword, sexwords,
                                // words and addresswords for this same front image.
                                if (type == 0) {
                                    addressedt.setText(addresswords);
                                    propertysex_edt.setText(sexwords);
                                    enterprisename_edt.setText(nameword);
                                    enterpriseidentity_mun_edt.setText(words);
                                    zfz_zimg_path = imgpage;
                                    legalimg.setImageURI(uri);//身份证正面

                                }
                                if (type == 1) {
                                    zfz_fimg_path = imgpage;
                                    legalfimg.setImageURI(uri);//身份证反面
                                }
                                if (type == 2) {
                                    jiasz_img_path = imgpage;
                                    legaldriving_img.setImageURI(uri);//行驶证
                                }
                                if (type == 3) {
                                    dljyxkz_img_path = imgpage;
                                    dealimg.setImageURI(uri);//道路经营许可证
                                }
                                if (type == 4) {
                                    cye_img_path = imgpage;
                                    qualificationsimg.setImageURI(uri);//从业资格证
                                }
                                if (type == 5) {
                                    yezz_img_path = imgpage;
                                    yyzzImg.setImageURI(uri);//营业执照
                                }

                                if (type == 6) {
                                    dlysz_img_path = imgpage;
                                    yunsimg.setImageURI(uri);//道路运输证
                                }
                                if (type == 7) {
                                    cl_img_path = imgpage;
                                    vehicleimg.setImageURI(uri);//车辆照片
                                }
                                if (type == 8) {
                                    rchz_img_path = imgpage;
                                    Mancar_img.setImageURI(uri);//人车合照
                                }
                                if (type == 9) {
                                    guank_img_path = imgpage;
                                    guanka_img.setImageURI(uri);//挂靠协议
                                }
                                if (type == 11) {
                                    yyz_img_path = imgpage;
                                    YyzseImg.setImageURI(uri);//营运证
                                }

                            }
                            // filePath is cleared after each upload response with a body, so the
                            // next ID card capture starts from an empty path.
                            EnterpriseAuthenticationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    filePath = "";
                                    CommonUtils.showToast(TextUtils.isEmpty(imgpage) ? "上传失败" : "上传成功");
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null body, for example on a non-2xx status, leaves all path fields
                        // unchanged.
                        CommonUtils.showToast("上传失败");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On network failure no field changes and filePath keeps its value.
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("上传失败");
                }
            });
        }
    }

    /**
     * Only prints the span's text, which is the image path.
     */
    private void insertIntoEditText(SpannableString ss) {
        System.out.println("插入的图片：" + ss.toString());
    }


    /**
     * Path of the current ID card image. The camera result sets it, recIDCard replaces it with the
     * compressed copy, and it is cleared on any OCR rejection and after an upload response. The
     * legend popup's confirm uploads ID cards only while it is non-empty.
     */
    private String filePath = "";

    /**
     * Runs OCR on filePath for one side ("front" or "back"). It accepts the image only when the
     * side's text fields are present and non-empty, then previews it in legendImg. Every rejection
     * clears filePath and shows a toast, which disarms the popup's confirm for ID cards.
     */
    private void recIDCard(final String idCardSide) {
        // filePath is replaced by the compressed file's path before OCR, so later uploads use the
        // compressed image.
        filePath = BitmapUtil.revitionLocalImage(EnterpriseAuthenticationActivity.this, filePath);

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
        param.setImageQuality(20);

        // Quality 20 trades image detail for a faster request, as the existing note says.
        // Direction detection is enabled so rotated images can be rejected below.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                if (result == null) {
                    filePath = "";
                    CommonUtils.showToast("身份证校验错误");
                    return;
                }
                //旋转 判断
                if (result.getDirection() != 0) {
                    // Any non-zero direction, meaning a rotated image, is rejected instead of
                    // accepted.
                    filePath = "";
                    CommonUtils.showToast("身份证校验错误");
                    return;
                }
                if (result.getIdCardSide().equals("front")) {
                    // The front needs more than 4 recognised word results and a non-null name
                    // before the fields are read. Exactly 4 results is rejected.
                    if (result.getWordsResultNumber() > 4) {
                        if (result.getName() != null) {
                            Word name = result.getName();
                            nameword = name.getWords();

                            Word sex = result.getGender();
                            sexwords = sex.getWords();
                            Word idcard = result.getIdNumber();
                            words = idcard.getWords();
                            Word addres = result.getAddress();
                            addresswords = addres.getWords();

                            // All four front fields must be non-empty. Otherwise filePath is
                            // cleared, so confirm uploads nothing.
                            if (nameword.isEmpty() || sexwords.isEmpty() || words.isEmpty() || addresswords.isEmpty()) {
                                CommonUtils.showToast("身份证正面校验有误");
                                filePath = "";
                            } else {
                                Uri uri = Uri.parse("file://" + filePath);//图片地址
                                legendImg.setImageURI(uri);
                            }
                        } else {
                            filePath = "";
                            CommonUtils.showToast("身份证正面校验有误");
                        }

                    } else {
                        filePath = "";
                        CommonUtils.showToast("身份证正面校验有误");
                    }

                    //反面
                } else {
                    if (result.getIdCardSide().equals("back")) {
                        // The back is accepted only with fewer than 4 word results, and then the
                        // issuing authority, expiry date and sign date must all be non-empty.
                        if (result.getWordsResultNumber() < 4) {
                            Word word = result.getIssueAuthority();

                            String com = word.getWords();

                            Word expiryDate = result.getExpiryDate();
                            String dieTime = expiryDate.getWords();

                            Word sing = result.getSignDate();
                            String singTime = sing.getWords();
                            if (dieTime.isEmpty() || singTime.isEmpty() || com.isEmpty()) {
                                filePath = "";
                                CommonUtils.showToast("身份证反面校验有误");
                            } else {
                                Uri uri = Uri.parse("file://" + filePath);//图片地址
                                legendImg.setImageURI(uri);
                            }
                        } else {
                            filePath = "";
                            CommonUtils.showToast("身份证反面校验有误");
                        }

                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // OCR errors clear filePath and show the SDK's message.
                filePath = "";
                CommonUtils.showToast(error.getMessage());
            }
        });

    }

    // 通过uri获取文件的绝对路径
    private String getRealPathFromURI(Uri contentUri) {
        // A null cursor falls back to the URI's own path. Otherwise the DATA column of the first
        // row is returned and the cursor is closed.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    /**
     * Wraps the URI path text in a SpannableString whose whole length is drawn as the bitmap. For
     * example, the path "/x.jpg" gets one ImageSpan over characters 0 to 6.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);//这里为了加一个可以点击的图标和字放在一起用的是一个SpannableString,也可以直接写String，用的时候这里只需要替换写入EditText 的方法
        ImageSpan span = new ImageSpan(EnterpriseAuthenticationActivity.this, pic);
        ss.setSpan(span, 0, path.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
