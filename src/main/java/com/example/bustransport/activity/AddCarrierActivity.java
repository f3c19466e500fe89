/*
 * Drives a form screen that creates a driver record or, when the launching intent's "type" extra
 * is "1", loads an existing record by driversId so it can be edited. Photos of the ID card front
 * and back, the driving licence and the practitioner certificate each go through a sample popup
 * (showPop). There they are captured or picked, the ID sides are read by the OCR SDK, and
 * upLoadImg uploads them; the server path that comes back is kept in substring0–substring3. A
 * three-level region tree, fetched once by runApis, feeds the residence picker, whose choice is
 * serialized into jsonString. Pickers turn labels into the codes fp_type, hy_type, dj_type and
 * ns_type, and type() validates the form in a fixed order, posts everything in one addDriver call
 * and returns to the driver list on success.
 */
package com.example.bustransport.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.bustransport.BaiduAi.CameraActivity;
import com.example.bustransport.BaiduAi.FileUtil;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.librarycore.bean.DriverDetailsBean;
import com.example.librarycore.bean.LegendBean;
import com.example.librarycore.bean.NewDriverBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加司机
 */

public class AddCarrierActivity extends BaseActivity {
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.contactname)
    TextView contactname;
    @BindView(R.id.identityname)
    TextView identityname;
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.sex_name)
    TextView sex_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.birthname)
    TextView birthname;
    @BindView(R.id.card_im)
    SimpleDraweeView cardIm;
    @BindView(R.id.card_im2)
    SimpleDraweeView cardIm2;
    @BindView(R.id.driver)
    SimpleDraweeView driver;
    @BindView(R.id.certificate_im)
    SimpleDraweeView certificateIm;
    @BindView(R.id.certificate)
    EditText certificate;
    @BindView(R.id.jszQfnameTv)
    EditText jszQfnameTv;
    @BindView(R.id.gsnameEdt)
    EditText gsnameEdt;
    @BindView(R.id.nsrnameEdt)
    EditText nsrnameEdt;
    @BindView(R.id.nsrnumberEdt)
    EditText nsrnumberEdt;
    @BindView(R.id.c_vehicle)
    EditText c_vehicle;
    @BindView(R.id.drivename)
    EditText drivename;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.phones)
    TextView phones;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    @BindView(R.id.main_ll2)
    LinearLayout mainLl2;
    @BindView(R.id.layoutsex_)
    RelativeLayout layoutsex_;
    @BindView(R.id.driver_img)
    SimpleDraweeView driverImg;
    @BindView(R.id.add_car_layout)
    LinearLayout addCarLayout;
    @BindView(R.id.juz_layouty)
    LinearLayout juz_layouty;
    @BindView(R.id.juz_address)
    TextView juz_address;
    @BindView(R.id.zg_tv)
    TextView zgTv;
    @BindView(R.id.hytype_tv)
    TextView hytypeTv;
    @BindView(R.id.djtype_tv)
    TextView djtypeTv;
    @BindView(R.id.jiazhao_start_tv)
    TextView jiazhaoStartTv;
    @BindView(R.id.jszyxsj_tv)
    TextView jszyxsjTv;
    @BindView(R.id.sfz_start_tv)
    TextView sfzStartTv;
    @BindView(R.id.sfz_end_tv)
    TextView sfzEndTv;
    @BindView(R.id.nsr_type_tv)
    TextView nsrTypeTv;
    @BindView(R.id.cyzg_start_tv)
    TextView cyzgStartTv;
    @BindView(R.id.cyzg_end_tv)
    TextView cyzgEndTv;
    @BindView(R.id.czLayouty)
    LinearLayout czLayouty;
    View v1;
    View v2;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Must stay equal to the literal 102 that showPop passes to startActivityForResult for the
     * ID-card camera screen, because onActivityResult recognises that result by comparing against
     * this constant.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private View popLayout;
    private PopupWindow popupWindow;
    private PopupWindow legendPop;
    /**
     * Holds the content URI returned for request code 1 (the head photo picked from the gallery);
     * onActivityResult decodes the image from it through the content resolver.
     */
    private Uri originalUri;
    private String legendpath;
    private String imgs;
    private String img;
    /**
     * Server-side paths of the uploaded ID front, ID back, driving licence and practitioner
     * certificate photos, in that order. upLoadImg stores the upload response here for slots 0, 1,
     * 3 and 4, and runApi stores the loaded URLs minus the App.IMGPATH prefix. type() refuses to
     * submit while any of the four is empty, so every photo must be uploaded or loaded first.
     */
    private String substring0 = "";
    private String substring1 = "";
    private String substring2 = "";
    private String substring3 = "";
    /**
     * Raw text returned by the QR scanner for request 11002, kept so getDataByJsoup can extract
     * the certificate number from it.
     */
    private String scanResult1 = "";
    /**
     * types decides the mode: "1" means edit (driversId is read and runApi loads the record),
     * anything else means add. psw defaults to "" and is replaced either by the intent extra in
     * add mode or by the password field on submit in edit mode.
     */
    private String userid, scanResult, driversId, psw = "", phone, types;
    /**
     * gsName, nsrName, nsrNumber, jszQfName and certificate1 are overwritten from their fields
     * each time type() runs, just before the request is built.
     */
    private String numberHx, nameHx, gsName = "", nsrName = "", nsrNumber = "", jszQfName = "", certificate1 = "";
    /**
     * Parallel region lists filled by runApis. options1Item[i] is a first-level name,
     * options2Item[i][j] a second-level name under it and options3Item[i][j][k] a third-level name
     * under that. Each *id list mirrors its name list index for index, so a picker position (i, j,
     * k) can be turned into the matching ids.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * Raw region tree from the server; progressClick checks whether it is empty to decide between
     * loading the tree and showing the picker.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
    private Gson gson;
    /**
     * file1 is the compressed local image chosen through the gallery or camera for non-ID slots.
     * progressClick, showPop and popupWindow_Show reset it so a file from an earlier popup is not
     * uploaded by the next popup's success button.
     */
    private File file1;
    /**
     * filePath is the ID-card photo path produced by the camera screen and passed through OCR;
     * recIDCard clears it whenever recognition is rejected, which stops the popup's success button
     * from uploading that photo.
     */
    String filePath;
    /**
     * Last digit run read from a scanned certificate. It is written on the background thread in
     * getDataByJsoup and read inside runOnUiThread.
     */
    private String group;
    private String card1 = "";
    /**
     * The OCR results nameword, national (the ID number), sexwords, signDate, expiryDate, words
     * (the birthday) and addresswords are filled by recIDCard. They reach the form only when
     * upLoadImg completes for slot 0 (front fields) or slot 1 (date fields).
     */
    private String nameword;
    private String national;
    private String sexwords;
    private String signDate;
    private String expiryDate;
    private String words;
    private String addresswords;
    private DriverDetailsBean driverDetailsBean;
    private String name1 = "";
    private String sfzaddress;
    /**
     * Starts as true and is only ever set to true when a token arrives.
     */
    private boolean hasGotToken = true;
    private String token;
    private File file;
    /**
     * Preview image inside the currently open sample popup. onActivityResult, recIDCard and
     * upLoadImg draw into it, so it must have been assigned by showPop before any of those run.
     */
    private SimpleDraweeView legendImg;
    /**
     * Label lists shown by the four single-column pickers. Each picker callback maps the selected
     * label, by its text, to the code stored in fp_type, hy_type, dj_type or ns_type; those codes
     * stay null until the matching picker is used.
     */
    private List<String> fpTypes = new ArrayList<>();
    private String fp_type;
    private List<String> hyTypes = new ArrayList<>();
    private String hy_type;
    private List<String> djTypes = new ArrayList<>();
    private String dj_type;
    private List<String> nsTypes = new ArrayList<>();
    private String ns_type;
    /**
     * Residence region as JSON with the ids under emptyPort1–emptyPort3 and the names under
     * emptyPort1name–emptyPort3name. It stays "" until runApi loads a record or region() records a
     * choice, and addDriver receives the string unchanged.
     */
    private JSONObject object = null;
    private String jsonString = "";
    /**
     * Root of external storage; popupWindow_Show creates the camera output files
     * (temp<millis>.jpg) here.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    /**
     * Shared by aleadrBind and bindDarvie; each call replaces it with a new PromptDialog.
     */
    private PromptDialog dialog;
    private String realName;
    private String address1;

    /**
     * Reads the mode and the logged-in user id, fills the picker label lists, starts fetching the
     * OCR token, then either loads the driver to edit or pre-fills the contact phone for a new
     * one. runApis is called in both modes so the region tree is loading before the user opens the
     * residence picker. The "type" extra must be present, because equals is called on it directly.
     */
    @Override
    protected void initData() {
        types = getIntent().getStringExtra("type");
        userid = App.SP.getString("loginUserid", "");
        gson = new Gson();
        fpTypes.add("有代开资格");
        fpTypes.add("无代开资格");


        // Display order only; showHy maps each label by its text to the codes 5431–5439, so adding
        // a label here also needs a branch there.
        hyTypes.add("普通货物道路运输");
        hyTypes.add("冷藏车道路运输");
        hyTypes.add("集装箱道路运输");
        hyTypes.add("大型货物道路运输");
        hyTypes.add("危险货物道路运输");
        hyTypes.add("邮件包裹道路运输");
        hyTypes.add("城市配送");
        hyTypes.add("搬家运输");
        hyTypes.add("其他道路货物运输");

        djTypes.add("省外异地税务登记");
        djTypes.add("省内异地税务登记");
        djTypes.add("本地税务登记");
        djTypes.add("自然人");

        nsTypes.add("国税");
        nsTypes.add("非国税");

        // 通用文字识别
        initAccessTokenWithAkSk();

        // Edit mode: the title changes and the record is fetched by its id. Add mode takes the
        // phone and password passed by the previous screen; the phone appears in the contact
        // field, and psw is sent unchanged by type().
        if (types.equals("1")) {
            toolbarTitleTv.setText("修改司机");
            driversId = getIntent().getStringExtra("driversId");
            runApi();
        } else {
            toolbarTitleTv.setText("添加司机");
            phone = getIntent().getStringExtra("phone");
            psw = getIntent().getStringExtra("psw");
            contactname.setText(phone);
        }
        runApis();
    }

    /**
     * Asks the OCR SDK for an access token using a key and a secret. On success the token is
     * cached in the activity field; on failure alertText shows the SDK's error message as a toast.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                // Assigns through AddCarrierActivity.this because the local variable named token
                // shadows the field.
                AddCarrierActivity.this.token = token;
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * Wraps the toast in runOnUiThread so the method can be called from callbacks on any thread;
     * title and message are joined with no separator.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showToast(title + message);
            }
        });
    }

    /**
     * Loads one driver by userid and driversId and copies its values into every form field and
     * image view. A non-"0" status shows the server message, and a network failure is ignored. Any
     * exception while filling the form, such as a null image URL, is caught and printed, which
     * leaves the form partly filled.
     */
    private void runApi() {
        // 查询司机信息
        RetrofitCompat.buildApi(this, OptionsApi.class).getDriverDetails(userid, driversId).enqueue(new Callback<Result<DriverDetailsBean>>() {
            @Override
            public void onResponse(Call<Result<DriverDetailsBean>> call, Response<Result<DriverDetailsBean>> response) {
                try {
                    Result<DriverDetailsBean> body = response.body();
                    if (body != null) {
                        if (body.getStatus().equals("0")) {
                            driverDetailsBean = body.getData();
                            if (driverDetailsBean != null) {
                                nameTv.setText(driverDetailsBean.getRealName());
                                sex_name.setText(driverDetailsBean.getSex());
                                birthname.setText(driverDetailsBean.getChushengTime());
                                identityname.setText(driverDetailsBean.getIdNumber());
                                String idPositive = driverDetailsBean.getIdPositive();
                                String idOpposite = driverDetailsBean.getIdOpposite();
                                // Keeps only the part after the App.IMGPATH prefix, so the stored
                                // value has the same relative form that an upload returns. For
                                // example, with a 10-character prefix the path is kept from index
                                // 10 on. Each image URL must start with that prefix for the result
                                // to be a valid path.
                                substring0 = idPositive.substring(App.IMGPATH.length(), idPositive.length());
                                substring1 = idOpposite.substring(App.IMGPATH.length(), idOpposite.length());
                                cardIm.setImageURI(idPositive);
                                cardIm2.setImageURI(idOpposite);
                                cardTv.setText(driverDetailsBean.getIdNumber());
                                drivename.setText(driverDetailsBean.getDriversLicenseNo());
                                c_vehicle.setText(driverDetailsBean.getVechilecType());
                                // The phone field is kept separately because addDriver sends the
                                // phone field and the visible contact text is only checked for
                                // emptiness.
                                phone = driverDetailsBean.getUserMp();
                                contactname.setText(driverDetailsBean.getUserMp());
                                String driversLicense = driverDetailsBean.getDriversLicense();
                                String practitionersImage = driverDetailsBean.getPractitionersImage();
                                substring2 = driversLicense.substring(App.IMGPATH.length(), driversLicense.length());
                                substring3 = practitionersImage.substring(App.IMGPATH.length(), practitionersImage.length());
                                driver.setImageURI(driversLicense);
                                driverImg.setImageURI(practitionersImage);
                                certificate.setText(driverDetailsBean.getPractitionersNo());
                                gsnameEdt.setText(driverDetailsBean.getCorporatename());
                                nsrnameEdt.setText(driverDetailsBean.getNameoftaxpayer());
                                nsrnumberEdt.setText(driverDetailsBean.getTaxpayeridentificationnumber());
                                // Only the visible label is set here; fp_type, the code that
                                // submit sends, is set only when showFp is used. The same holds
                                // for the industry, registration and taxpayer labels below.
                                if (driverDetailsBean.getQualification() != null) {
                                    if (driverDetailsBean.getQualification().equals("Y")) {
                                        zgTv.setText("有代开资格");
                                    } else if (driverDetailsBean.getQualification().equals("N")) {
                                        zgTv.setText("没有代开资格");
                                    }
                                }
                                hytypeTv.setText(driverDetailsBean.getIndustrytype());
                                djtypeTv.setText(driverDetailsBean.getRegistrationclassification());
                                jiazhaoStartTv.setText(driverDetailsBean.getLicenseissued());
                                jszyxsjTv.setText(driverDetailsBean.getLicensedeadline());
                                sfzStartTv.setText(driverDetailsBean.getStartingtimeofidcard());
                                sfzEndTv.setText(driverDetailsBean.getDeadlineofidcard());

                                // Status 0 shows 国税 and 1 shows 非国税; any other value leaves the
                                // label unchanged.
                                if (driverDetailsBean.getTaxpayerstatus() == 0) {
                                    nsrTypeTv.setText("国税");
                                } else if (driverDetailsBean.getTaxpayerstatus() == 1) {
                                    nsrTypeTv.setText("非国税");
                                }
                                cyzgStartTv.setText(driverDetailsBean.getQualificationcertificatestarttime());
                                cyzgEndTv.setText(driverDetailsBean.getQualificationcertificateendtime());
                                jszQfnameTv.setText(driverDetailsBean.getIssuingauthority());
                                address.setText(driverDetailsBean.getAddress());
                                juz_address.setText(driverDetailsBean.getJzdAddress());
                                // Rebuilds the region JSON with the same keys region() writes, so
                                // a residence the user does not touch is resubmitted exactly as it
                                // was loaded.
                                object = new JSONObject();
                                try {
                                    object.put("emptyPort1", driverDetailsBean.getProvinceid());
                                    object.put("emptyPort1name", driverDetailsBean.getProvincename());
                                    object.put("emptyPort2", driverDetailsBean.getCityid());
                                    object.put("emptyPort2name", driverDetailsBean.getCityname());
                                    object.put("emptyPort3", driverDetailsBean.getAreano());
                                    object.put("emptyPort3name", driverDetailsBean.getAreanoname());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                jsonString = object.toString();
                            }
                        } else {
                            CommonUtils.showToast(body.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<DriverDetailsBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the whole region tree once and flattens it into the three parallel name lists and
     * three id lists used by region(). A failed request is ignored; the next tap on the residence
     * row calls this again because regionBeans stays empty.
     */
    private void runApis() {
        RetrofitCompat.buildApi(this, OptionsApi.class).getRegion().enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                try {
                    Result<ArrayList<RegionBean>> body = response.body();

                    if (body != null) {
                        // Stops any progress dialog shown elsewhere on this screen as soon as a
                        // response body arrives.
                        CustomProgressDialog.stop();
                        // Appends rather than replaces. progressClick only calls this again while
                        // regionBeans is empty, so in the normal flow the tree is added once.
                        regionBeans.addAll(body.getData());
                        // For each first-level entry, its children and grandchildren are collected
                        // into fresh lists and then added at the same index. For example, with two
                        // provinces where the first has three cities, options2Item.get(0) has size
                        // 3 and options3Item.get(0) holds three district lists.
                        for (int i = 0; i < regionBeans.size(); i++) {
                            ArrayList<String> options2Items_01 = new ArrayList<>();
                            ArrayList<String> options2Items_01id = new ArrayList<>();
                            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                            ArrayList<ArrayList<String>> options3Items_01id = new ArrayList<>();

                            String onePortCityname = regionBeans.get(i).getOnePortCityname();
                            String onePortCityid = regionBeans.get(i).getOnePortCityid();
                            options1Item.add(onePortCityname);
                            options1Itemid.add(onePortCityid);
                            for (int j = 0; j < regionBeans.get(i).getList().size(); j++) {
                                String twoPortCityname = regionBeans.get(i).getList().get(j).getTwoPortCityname();
                                String twoPortCityid = regionBeans.get(i).getList().get(j).getTwoPortCityid();
                                options2Items_01.add(twoPortCityname);
                                options2Items_01id.add(twoPortCityid);
                                ArrayList<String> options3Items_03 = new ArrayList<>();
                                ArrayList<String> options3Items_03id = new ArrayList<>();
                                for (int k = 0; k < regionBeans.get(i).getList().get(j).getList().size(); k++) {
                                    String threePortCityname = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityname();
                                    String threePortCityid = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityid();

                                    options3Items_03.add(threePortCityname);
                                    options3Items_03id.add(threePortCityid);
                                }
                                options3Items_01.add(options3Items_03);
                                options3Items_01id.add(options3Items_03id);
                            }
                            options2Item.add(options2Items_01);
                            options2Itemid.add(options2Items_01id);
                            options3Item.add(options3Items_01);
                            options3Itemid.add(options3Items_01id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
            }
        });

    }

    /**
     * Shows a three-column linked picker over the region lists. On confirm, the residence text and
     * jsonString are updated from the chosen positions. The lists must already be filled, which
     * progressClick ensures before calling this.
     */
    private void region() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Leaves the current choice unchanged when the selected second- or third-level
                // index is outside the list under it. For example, a first-level entry with no
                // cities has size 0, so options2 = 0 fails the check and nothing is written.
                if (options2Item.get(options1).size() <= options2 || options3Item.get(options1).get(options2).size() <= options3) {
                    return;
                }
                String s = options1Item.get(options1);
                String s1 = options2Item.get(options1).get(options2);
                String s2 = options3Item.get(options1).get(options2).get(options3);
                // The visible address joins the three names with single spaces, for example "A B
                // C".
                juz_address.setText(s + " " + s1 + " " + s2);
                object = new JSONObject();
                try {
                    // Each id is taken at the same position as its name, which relies on runApis
                    // having built the id lists in step with the name lists.
                    object.put("emptyPort1", options1Itemid.get(options1));
                    object.put("emptyPort1name", s);
                    object.put("emptyPort2", options2Itemid.get(options1).get(options2));
                    object.put("emptyPort2name", s1);
                    object.put("emptyPort3", options3Itemid.get(options1).get(options2).get(options3));
                    object.put("emptyPort3name", s2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonString = object.toString();
            }
        }).setTitleText("始发地").setContentTextSize(20)//设置字体大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.rgb(255, 255, 255))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.rgb(72, 137, 219))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    /**
     * Single entry point for the submit button; s1 is driversId in edit mode and "" in add mode,
     * and it is forwarded unchanged.
     */
    private void submit(String s1) {
        type(s1);

    }

    /**
     * Reads every form field, stops at the first missing required value with a toast naming it,
     * maps sex and birthday to the formats the server expects, and posts addDriver. On status "0"
     * it opens the driver list and closes this screen; any other status shows the server message.
     */
    public void type(String s1) {
        name1 = nameTv.getText().toString().trim();
        String sex1 = sex_name.getText().toString().trim();
        String birthday = birthname.getText().toString().trim();
        String identity = identityname.getText().toString();
        card1 = cardTv.getText().toString().trim();
        String driverLicense = drivename.getText().toString().trim();
        String vehicleType = c_vehicle.getText().toString().trim();
        String phone1 = contactname.getText().toString().trim();
        certificate1 = certificate.getText().toString().trim();
        gsName = gsnameEdt.getText().toString().trim();
        nsrName = nsrnameEdt.getText().toString().trim();
        nsrNumber = nsrnumberEdt.getText().toString().trim();
        final String zg = zgTv.getText().toString().trim();
        String hytype = hytypeTv.getText().toString().trim();
        String djtype = djtypeTv.getText().toString().trim();
        String jiazhaoStart = jiazhaoStartTv.getText().toString().trim();
        String jszyxsj = jszyxsjTv.getText().toString().trim();
        String sfzStart = sfzStartTv.getText().toString().trim();
        String sfzEnd = sfzEndTv.getText().toString().trim();
        String nsrtype = nsrTypeTv.getText().toString().trim();
        String cyzgStart = cyzgStartTv.getText().toString().trim();
        String cyzgEnd = cyzgEndTv.getText().toString().trim();
        jszQfName = jszQfnameTv.getText().toString().trim();
        String homeAddress = address.getText().toString().trim();
        String juzUzAddress = juz_address.getText().toString().trim();
        // Required values are checked in this fixed order: name, sex, birthday, ID number, both ID
        // photos, driver ID number, licence number, vehicle class, contact, licence photo,
        // certificate photo, certificate number, home address and residence. The tax, date and
        // picker-code fields are not checked and may be sent empty or null.
        if (TextUtils.isEmpty(name1)) {
            CommonUtils.showToast("姓名为空");
            return;
        }
        if (TextUtils.isEmpty(sex1)) {
            CommonUtils.showToast("性别为空");
            return;
        }
        String sex = "";
        // Only the exact text "男" maps to "0"; every other non-empty value, including OCR output
        // with extra characters, maps to "1".
        if (sex1.equals("男")) {
            sex = "0";
        } else {
            sex = "1";
        }
        if (TextUtils.isEmpty(birthday)) {
            CommonUtils.showToast("出生日期为空");
            return;
        }
        // OCR birthdays arrive as "yyyy/MM/dd" from onString, for example "2020/01/15", and are
        // sent as "2020-01-15"; dates that already use dashes are sent unchanged.
        if (birthday.contains("/")) {
            birthday = birthday.replaceAll("/", "-");
        }

        if (TextUtils.isEmpty(identity)) {
            CommonUtils.showToast("身份证号码为空");
            return;
        }
        // The photo checks use the stored server paths, not the image views, so a photo that shows
        // in the form but failed to upload still blocks submission.
        if (TextUtils.isEmpty(substring0)) {
            CommonUtils.showToast("身份证正面为空");
            return;
        }
        if (TextUtils.isEmpty(substring1)) {
            CommonUtils.showToast("身份证反面为空");
            return;
        }
        if (TextUtils.isEmpty(card1)) {
            CommonUtils.showToast("驾驶员证件号码为空");
            return;
        }
        if (TextUtils.isEmpty(driverLicense)) {
            CommonUtils.showToast("驾驶证号为空");
            return;
        }
        if (TextUtils.isEmpty(vehicleType)) {
            CommonUtils.showToast("准驾车型为空");
            return;
        }
        if (TextUtils.isEmpty(phone1)) {
            CommonUtils.showToast("联系方式为空");
            return;
        }
        if (TextUtils.isEmpty(substring2)) {
            CommonUtils.showToast("驾驶证照片为空");
            return;
        }
        if (TextUtils.isEmpty(substring3)) {
            CommonUtils.showToast("从业资格证照片为空");
            return;
        }
        if (TextUtils.isEmpty(certificate1)) {
            CommonUtils.showToast("从业资格证号为空");
            return;
        }
        if (TextUtils.isEmpty(homeAddress)) {
            CommonUtils.showToast("常驻地址为空");
            return;
        }
        if (TextUtils.isEmpty(juzUzAddress)) {
            CommonUtils.showToast("居住地址为空");
            return;
        }
        // The dialog cannot be cancelled and is stopped in both the response and failure
        // callbacks.
        CustomProgressDialog.show(this, "请稍后...", false);
        // The arguments are positional and must stay in the order OptionsApi.addDriver declares.
        // s1 carries the driver id only when editing, the fixed "201" and the empty string are
        // sent as they are, and the four picker codes may be null if their pickers were never
        // used.
        Call<Result> call = RetrofitCompat.buildApi(this, OptionsApi.class).addDriver(s1, userid, psw, phone, "", name1, identity, substring0, substring1, substring2, certificate1, substring3, jsonString,
                homeAddress, "201", jiazhaoStart, jszQfName, cyzgStart, cyzgEnd, ns_type, sfzStart, sfzEnd, jszyxsj, dj_type, hy_type, gsName, nsrName, nsrNumber, fp_type, sex, juzUzAddress, birthday, vehicleType, driverLicense);
        try {
            call.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    CustomProgressDialog.stop();
                    final Result body = response.body();
                    if (body != null) {
                        if (body.getStatus().equals("0")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast("添加成功");
                                    startActivity(new Intent(AddCarrierActivity.this, DriverManageActivity.class));
                                    AddCarrierActivity.this.finish();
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

    /**
     * Looks up an existing driver by number and code. On status "0" it shows the found driver's
     * photos and details and offers a quick bind. On "-1" it shows the server's message in a
     * dialog, and other statuses are ignored.
     */
    public void getData(String userid, String driverNumnber, String driverCode) {
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, OptionsApi.class).getDriver02(userid, driverNumnber, driverCode).enqueue(new Callback<Result<NewDriverBean>>() {
            @Override
            public void onResponse(Call<Result<NewDriverBean>> call, Response<Result<NewDriverBean>> response) {
                CustomProgressDialog.stop();
                final Result<NewDriverBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        NewDriverBean data = body.getData();
                        if (data != null) {
                            head.setImageURI(data.getUserHead());
                            cardIm.setImageURI(data.getIdPositive());
                            cardIm2.setImageURI(data.getIdOpposite());
                            nameTv.setText(data.getRealName());
                            cardTv.setText(data.getIdNumber());
                            driver.setImageURI(data.getDriversLicense());
                            certificateIm.setImageURI(data.getPractitionersImage());
                            certificate.setText(data.getPractitionersNo());
                            // Province and city names are concatenated with no separator, unlike
                            // region(), and jsonString is not changed here.
                            juz_address.setText(data.getProvincename() + data.getCityname());
                            address.setText(data.getAddress());
                            bindDarvie(data, userid);
                        }
                    } else if (body.getStatus().equals("-1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                aleadrBind(body);
                            }
                        });


                    }
                }
            }

            @Override
            public void onFailure(Call<Result<NewDriverBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("请求失败");
            }
        });
    }

    /**
     * Shows the server message in a non-cancelable dialog. Confirm leaves for the driver list and
     * closes this screen; cancel only closes the dialog and keeps the form open.
     */
    public void aleadrBind(Result<NewDriverBean> body) {
        dialog = new PromptDialog(this, 0);
        dialog.setContentText(body.getMsg());
        dialog.setTitleText("");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(final PromptDialog dialog) {
                dialog.dismiss();
                startActivity(new Intent(AddCarrierActivity.this, DriverManageActivity.class));
                AddCarrierActivity.this.finish();
            }
        });
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(final PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks whether to bind the found driver to the current user. Confirm sends getDriver03 and, on
     * status "0", opens the driver list; cancel opens the driver list at once without binding. The
     * dialog cannot be dismissed by touching outside it.
     */
    public void bindDarvie(final NewDriverBean driverBean, final String userid) {
        dialog = new PromptDialog(this, 0);
        dialog.setContentText("是否进行快速绑定");
        dialog.setTitleText("快速绑定");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(final PromptDialog dialog) {
                CustomProgressDialog.show(AddCarrierActivity.this, "请稍后...", false);
                // Binds by the found driver's own userid (driverBean.getUserid()) under the
                // current user's id; a response other than "0" stops the dialog with no message.
                RetrofitCompat.buildApi(AddCarrierActivity.this, OptionsApi.class).getDriver03(userid, driverBean.getUserid()).enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CustomProgressDialog.stop();
                        final Result body = response.body();
                        if (body != null) {
                            if (body.getStatus().equals("0")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("绑定成功");
                                        startActivity(new Intent(AddCarrierActivity.this, DriverManageActivity.class));
                                        AddCarrierActivity.this.finish();
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("请求失败");
                    }
                });
                // The dialog closes right after the request is queued, so the result arrives with
                // no dialog open and only the progress dialog shows.
                dialog.dismiss();
            }
        });
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(final PromptDialog dialog) {
                dialog.dismiss();
                startActivity(new Intent(AddCarrierActivity.this, DriverManageActivity.class));
                AddCarrierActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Each view registers the activity itself as click listener; progressClick switches on the
     * same ids, so a new clickable view needs both a registration here and a case there.
     */
    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        head.setOnClickListener(this);
        cardIm.setOnClickListener(this);
        cardIm2.setOnClickListener(this);
        driver.setOnClickListener(this);
        certificateIm.setOnClickListener(this);
        but2.setOnClickListener(this);
        driverImg.setOnClickListener(this);
        zgTv.setOnClickListener(this);
        hytypeTv.setOnClickListener(this);
        djtypeTv.setOnClickListener(this);
        sfzStartTv.setOnClickListener(this);
        sfzEndTv.setOnClickListener(this);
        jszyxsjTv.setOnClickListener(this);
        nsrTypeTv.setOnClickListener(this);
        cyzgStartTv.setOnClickListener(this);
        cyzgEndTv.setOnClickListener(this);
        jiazhaoStartTv.setOnClickListener(this);
        juz_layouty.setOnClickListener(this);
    }

    /**
     * Central click handler. file1 is cleared first so no previously chosen image can be uploaded
     * by whatever popup this click opens.
     */
    @Override
    protected void progressClick(View v) {
        file1 = null;
        switch (v.getId()) {
            case R.id.but2:
                // In edit mode the password field is read into psw before submitting; in add mode
                // psw keeps the value from the launching intent.
                if (types.equals("1")) {
                    psw = password.getText().toString();
                    submit(driversId);
                } else {
                    submit("");
                }
                break;
            // While the tree is empty a tap only starts loading it, so the user has to tap again
            // once it arrives.
            case R.id.juz_layouty:
                if (regionBeans.size() == 0) {
                    runApis();
                } else {
                    region();
                }
                break;
            case R.id.zg_tv:
                showFp();
                break;
            case R.id.hytype_tv:
                showHy();
                break;
            case R.id.djtype_tv:
                showDj();
                break;
            // The time types used here are 1 for licence start, 2 for licence validity, 5 for
            // certificate start and 6 for certificate end; setTime also handles 3 and 4 for the ID
            // card dates.
            case R.id.jiazhao_start_tv:
                setTime(1);
                break;
            case R.id.jszyxsj_tv:
                setTime(2);
                break;
            case R.id.cyzg_start_tv:
                setTime(5);
                break;
            case R.id.cyzg_end_tv:
                setTime(6);
                break;
            case R.id.nsr_type_tv:
                showNs();
                break;
            // Head photo: opens the chooser with request code 1, so the gallery returns as 1 and
            // the camera as 11.
            case R.id.head:
                popupWindow_Show(1, 1);
                break;
            // ID front is slot 0. On Android 6 and above the camera permission must be granted
            // before the sample popup opens; otherwise the missing permission is passed to
            // setListPermission and nothing else happens.
            case R.id.card_im:
                hideInput();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    boolean weatherPower = checkAndRequestPermission(Manifest.permission.CAMERA);
                    if (weatherPower) {
                        runSelLegend(0);
                    } else {
                        setListPermission(lackedPermission);
                    }
                } else {
                    runSelLegend(0);
                }
                break;
            case R.id.card_im2:
                hideInput();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    boolean weatherPower = checkAndRequestPermission(Manifest.permission.CAMERA);
                    if (weatherPower) {
                        runSelLegend(1);
                    } else {
                        setListPermission(lackedPermission);
                    }
                } else {
                    runSelLegend(1);
                }
                break;
            // Licence (slot 3) and certificate photo (slot 4) skip the permission check here
            // because popupWindow_Show checks it before opening the chooser.
            case R.id.driver:
                hideInput();
                runSelLegend(3);
                break;
            case R.id.certificate_im:
                hideInput();
                // Opens the QR scanner; the result comes back as request 11002 and is parsed by
                // getDataByJsoup into the certificate number.
                startActivityForResult(new Intent(this, CaptureActivity.class), 11002);

                break;
            case R.id.driver_img:
                hideInput();
                runSelLegend(4);
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    /**
     * Taxpayer-type picker: 国税 maps to ns_type "0" and 非国税 to "1", and the label is shown in
     * nsrTypeTv.
     */
    private void showNs() {
        OptionsPickerView pvCustomLinkage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s1 = nsTypes.get(options1);
                if (s1.equals("国税")) {
                    ns_type = "0";
                } else if (s1.equals("非国税")) {
                    ns_type = "1";
                }
                nsrTypeTv.setText(s1);
            }

        }).setTitleText("").setContentTextSize(20).setDividerColor(Color.GRAY).setSelectOptions(0, 0).setBgColor(Color.rgb(221, 221, 221)).setTitleBgColor(Color.WHITE).setTitleColor(Color.WHITE).setCancelColor(Color.rgb(72, 137, 219)).setSubmitColor(Color.rgb(72, 137, 219)).setTextColorCenter(Color.BLACK).isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvCustomLinkage.setPicker(nsTypes);
        pvCustomLinkage.show();
    }

    /**
     * Registration-type picker: the four labels map in order to dj_type "01" to "04".
     */
    private void showDj() {
        OptionsPickerView pvCustomLinkage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s1 = djTypes.get(options1);
                if (s1.equals("省外异地税务登记")) {
                    dj_type = "01";
                } else if (s1.equals("省内异地税务登记")) {
                    dj_type = "02";
                } else if (s1.equals("本地税务登记")) {
                    dj_type = "03";
                } else if (s1.equals("自然人")) {
                    dj_type = "04";
                }
                djtypeTv.setText(s1);
            }

        }).setTitleText("").setContentTextSize(20).setDividerColor(Color.GRAY).setSelectOptions(0, 0).setBgColor(Color.rgb(221, 221, 221)).setTitleBgColor(Color.WHITE).setTitleColor(Color.WHITE).setCancelColor(Color.rgb(72, 137, 219)).setSubmitColor(Color.rgb(72, 137, 219)).setTextColorCenter(Color.BLACK).isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvCustomLinkage.setPicker(djTypes);
        pvCustomLinkage.show();
    }

    /**
     * Industry-type picker: each of the nine labels maps to one fixed hy_type code.
     */
    private void showHy() {
        OptionsPickerView pvCustomLinkage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s1 = hyTypes.get(options1);
                if (s1.equals("普通货物道路运输")) {
                    hy_type = "5431";
                } else if (s1.equals("冷藏车道路运输")) {
                    hy_type = "5432";
                } else if (s1.equals("集装箱道路运输")) {
                    hy_type = "5433";
                } else if (s1.equals("大型货物道路运输")) {
                    hy_type = "5434";
                } else if (s1.equals("危险货物道路运输")) {
                    hy_type = "5435";
                } else if (s1.equals("邮件包裹道路运输")) {
                    hy_type = "5436";
                } else if (s1.equals("城市配送")) {
                    hy_type = "5437";
                } else if (s1.equals("搬家运输")) {
                    hy_type = "5438";
                } else if (s1.equals("其他道路货物运输")) {
                    hy_type = "5439";
                }
                hytypeTv.setText(s1);
            }

        }).setTitleText("").setContentTextSize(20).setDividerColor(Color.GRAY).setSelectOptions(0, 0).setBgColor(Color.rgb(221, 221, 221)).setTitleBgColor(Color.WHITE).setTitleColor(Color.WHITE).setCancelColor(Color.rgb(72, 137, 219)).setSubmitColor(Color.rgb(72, 137, 219)).setTextColorCenter(Color.BLACK).isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvCustomLinkage.setPicker(hyTypes);
        pvCustomLinkage.show();
    }

    /**
     * Invoice-qualification picker: 有代开资格 maps to fp_type "Y", and any other label maps to "N".
     */
    private void showFp() {
        OptionsPickerView pvCustomLinkage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s1 = fpTypes.get(options1);
                if (s1.equals("有代开资格")) {
                    fp_type = "Y";
                } else {
                    fp_type = "N";
                }
                zgTv.setText(s1);
            }

        }).setTitleText("").setContentTextSize(20).setDividerColor(Color.GRAY).setSelectOptions(0, 0).setBgColor(Color.rgb(221, 221, 221)).setTitleBgColor(Color.WHITE).setTitleColor(Color.WHITE).setCancelColor(Color.rgb(72, 137, 219)).setSubmitColor(Color.rgb(72, 137, 219)).setTextColorCenter(Color.BLACK).isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvCustomLinkage.setPicker(fpTypes);
        pvCustomLinkage.show();
    }

    /**
     * Fetches the sample picture for slot i and keeps the first entry's path, then opens the
     * sample popup for that slot. The popup opens on status "0" even when the list is empty;
     * legendpath then keeps its previous value. A failed request opens nothing.
     */
    private void runSelLegend(final int i) {
        RetrofitCompat.buildApi(this, LoginApi.class).getLegend(userid, i).enqueue(new Callback<Result<LegendBean>>() {
            @Override
            public void onResponse(Call<Result<LegendBean>> call, Response<Result<LegendBean>> response) {
                Result<LegendBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        List<LegendBean.ListBean> list = body.getData().getList();
                        if (list != null) {
                            if (list.size() > 0) {
                                LegendBean.ListBean listBean = list.get(0);
                                legendpath = listBean.getLegendpath();
                            }
                        }
                        showPop(R.layout.legend_pop_layout, i);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<LegendBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the sample popup for slot type. It shows the sample picture and a preview the user
     * taps to take or choose a photo; the success button closes the popup and uploads the result.
     * file1 and filePath are cleared first so only a photo obtained from this popup can be
     * uploaded.
     */
    private void showPop(int i, final int type) {
        file1 = null;
        filePath = "";
        popLayout = LayoutInflater.from(this).inflate(i, null);
        TextView legendTv = popLayout.findViewById(R.id.legend_tv);
        SimpleDraweeView legendIcon = popLayout.findViewById(R.id.legend_icon);
        legendImg = popLayout.findViewById(R.id.legend_img);
        Button successBtn = popLayout.findViewById(R.id.success_btn);
        legendIcon.setImageURI(legendpath);
        legendPop = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        //设置背景色为半透明
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.4F;
        getWindow().setAttributes(attributes);
        legendPop.setOutsideTouchable(true);//点击外部关闭
        legendPop.setFocusable(true);
        legendPop.setBackgroundDrawable(new ColorDrawable(0x000000));    //设置透明背景
        legendPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        // The popup is centred over addCarLayout, so that view must already be laid out.
        legendPop.showAtLocation(addCarLayout, Gravity.CENTER, 0, 0);

        // Slots 0 and 1 open the ID-card camera screen with a fixed output file ("picz" for the
        // front, "picf" for the back) and a content type. onActivityResult rebuilds the same path
        // from the name, so the names must match. Every other slot opens the gallery or camera
        // chooser with the slot number as the request code.
        legendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(AddCarrierActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, 102);
                } else if (type == 1) {
                    Intent intent = new Intent(AddCarrierActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardBack");
                    startActivityForResult(intent, 102);
                } else {
                    popupWindow_Show(1, type);
                }
            }
        });

        // Uploads only if a photo was obtained. The ID sides use filePath, which survives only if
        // OCR accepted the card, after passing it through BitmapUtil.revitionLocalImage again.
        // Other slots upload file1 as set in onActivityResult.
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                legendPop.dismiss();
                if (file1 != null || !filePath.isEmpty()) {
                    File file;
                    if (type == 1 || type == 0) {
                        String s = BitmapUtil.revitionLocalImage(AddCarrierActivity.this, filePath);
                        file = new File(s);
                    } else {
                        file = file1;
                    }
                    upLoadImg(file, type);
                }
            }
        });
    }


    //    头像选择弹出菜单
    private void popupWindow_Show(final int selnum, final int requestCode) {
        file1 = null;
        filePath = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            boolean weatherPower = checkAndRequestPermission(Manifest.permission.CAMERA);
            if (!weatherPower) {
                setListPermission(lackedPermission);
                return;
            }
        }

        View popView = LayoutInflater.from(this).inflate(R.layout.act_pump, null);
        TextView cancel = popView.findViewById(R.id.tv_cancel);
        TextView xiangce = popView.findViewById(R.id.tv_xiangce);
        TextView xiangji = popView.findViewById(R.id.tv_xiangji);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });

        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AddCarrierActivity.this, ImgSelectActivity.class);
                intent.putExtra("selnum", selnum);
                startActivityForResult(intent, requestCode);
                popupWindow.dismiss();
            }
        });
        xiangji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output file is kept in the picture field because the camera result carries
                // no path; the camera branches of onActivityResult read it back.
                picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                startActivityForResult(intent, requestCode + 10);
                popupWindow_Dismiss();
            }
        });

        // A new window is created on every call, so the dismiss helper always acts on the chooser
        // shown last.
        popupWindow = null;
        popupWindow = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each result code is handled independently. Codes 3/13 and 4/14 only compress the photo into
     * file1 and preview it in the sample popup, so the upload waits for the success button. Codes
     * 11, 111, 22, 222, 55 and 555 upload at once. 102 sends an ID photo through OCR, 1 decodes a
     * head picture and 11002 parses a QR scan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContentResolver cr = this.getContentResolver();
        // Gallery result for slot 4 (certificate photo). Returning without data changes nothing.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {//多选请求
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> lists = new ArrayList<ImageModel>();
            lists = (List<ImageModel>) bundle.getSerializable("imgselect");
            String str = "";
            // Paths are joined with commas and the trailing comma is dropped; with one selected
            // image "/x/a.jpg" becomes "/x/a.jpg," and then "/x/a.jpg" again.
            for (ImageModel lm : lists) {
                str += lm.getPath() + ",";
            }
            if (!str.equals("") && str.length() > 0) {
                imgs = str.substring(0, str.length() - 1).toString();
                File file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                file1 = file;
                Uri uri = Uri.parse("file://" + file1.getAbsolutePath());
                legendImg.setImageURI(uri);
            }
        }
        // Camera result for slot 4: the file written by the camera is compressed and previewed,
        // and file1 is kept for the success button.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {//照相请求
            img = picture.toString();
            File file = new File(BitmapUtil.revitionLocalImage(this, img));
            file1 = file;
            Uri uri = Uri.parse("file://" + file1.getAbsolutePath());
            legendImg.setImageURI(uri);
        }

        // Gallery result for slot 3 (driving licence), handled the same way as slot 4.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {//多选请求
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> lists = new ArrayList<ImageModel>();
            lists = (List<ImageModel>) bundle.getSerializable("imgselect");
            String str = "";
            for (ImageModel lm : lists) {
                str += lm.getPath() + ",";
            }
            if (!str.equals("") && str.length() > 0) {
                imgs = str.substring(0, str.length() - 1).toString();
                File file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                file1 = file;
                Uri uri = Uri.parse("file://" + file1.getAbsolutePath());
                legendImg.setImageURI(uri);
            }
        }
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {//照相请求
            img = picture.toString();
            File file = new File(BitmapUtil.revitionLocalImage(this, img));
            file1 = file;
            Uri uri = Uri.parse("file://" + file1.getAbsolutePath());
            legendImg.setImageURI(uri);
        }

        // Result of the ID-card camera screen. The path is rebuilt from the same file name that
        // showPop passed in, and OCR runs for the side given by contentType; an unknown or empty
        // contentType is ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            // 获取返回信息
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

        // Head picture from the gallery: decoded to a Bitmap, wrapped in a span by getBitmapMime
        // and passed to insertIntoEditText, which only prints it. A FileNotFoundException is
        // printed and otherwise ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            originalUri = data.getData();
            Bitmap image = null;
            try {
                image = BitmapFactory.decodeStream(cr.openInputStream(originalUri));
                SpannableString ss = getBitmapMime(image, originalUri);
                insertIntoEditText(ss);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Results 11 and 111 upload at once as slot 1, which replaces the ID back path
        // (substring1) and its image.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {//多选请求
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> lists = new ArrayList<ImageModel>();
            lists = (List<ImageModel>) bundle.getSerializable("imgselect");
            String str = "";
            for (ImageModel lm : lists) {
                str += lm.getPath() + ",";
            }
            if (!str.equals("") && str.length() > 0) {
                imgs = str.substring(0, str.length() - 1).toString();
                File file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                file1 = file;
                upLoadImg(file1, 1);

            }
        }
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {//照相请求
            img = picture.toString();
            File file = new File(BitmapUtil.revitionLocalImage(this, img));
            file1 = file;
            upLoadImg(file1, 1);
        }
        // Results 22 and 222 upload at once as slot 2; upLoadImg has no branch for 2, so only the
        // success or failure toast appears.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {//多选请求
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            int imgnum = 0;
            boolean op = bundle.getBoolean("op", false);
            imgnum = bundle.getInt("imgnum", 0);
            List<ImageModel> lists = new ArrayList<ImageModel>();
            lists = (List<ImageModel>) bundle.getSerializable("imgselect");
            String str = "";
            for (ImageModel lm : lists) {
                str += lm.getPath() + ",";
            }
            if (!str.equals("") && str.length() > 0) {
                imgs = str.substring(0, str.length() - 1).toString();
                File file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                file1 = file;
                upLoadImg(file1, 2);
            }
        }
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {//照相请求
            img = picture.toString();
            File file = new File(BitmapUtil.revitionLocalImage(this, img));
            file1 = file;
            upLoadImg(file1, 2);
        }

        // Results 55 and 555 upload as slot 5, which only redraws the popup preview. For 55 the
        // upload call is outside the empty-list check, so it uses whatever file1 holds at that
        // point.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {//多选请求
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> lists = new ArrayList<ImageModel>();
            lists = (List<ImageModel>) bundle.getSerializable("imgselect");
            String str = "";
            for (ImageModel lm : lists) {
                str += lm.getPath() + ",";
            }
            if (!str.equals("") && str.length() > 0) {
                imgs = str.substring(0, str.length() - 1).toString();
                File file = new File(BitmapUtil.revitionLocalImage(this, imgs));
                file1 = file;
            }
            upLoadImg(file1, 5);
        }
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {//照相请求
            img = picture.toString();
            File file = new File(BitmapUtil.revitionLocalImage(this, img));
            file1 = file;
            upLoadImg(file1, 5);
        }
        // QR result: the scanned text is logged and parsed into the certificate number.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            scanResult1 = bundle.getString("qr_scan_result");
            Log.i("T----------------------", scanResult1);
            getDataByJsoup(scanResult1);
        }
    }

    /**
     * Extracts a certificate number from scanned text. A text that CommonUtils.isTrueURL accepts
     * is fetched on a background thread. Other text starting with "http" gives its last 19
     * characters. Anything else gives the text between "证号" and the next comma.
     */
    private void getDataByJsoup(final String scanResult) {
        if (CommonUtils.isTrueURL(scanResult)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Fetched with a 5-second timeout on a background thread, because a
                        // network call is not allowed on the main thread. An IOException is
                        // printed and the field stays unchanged.
                        Document doc = Jsoup.connect(scanResult) //链接地址
                                .timeout(5000)                                    //设置 timeout
                                .get();
                        // When the page has no div.ps_info block, the first run of digits in the
                        // scanned URL itself is used; for example "…?id=12345&t=9" gives "12345".
                        Elements elements = doc.select("div.ps_info");
                        if (elements.size() == 0) {
                            Pattern p = Pattern.compile("\\d+");
                            Matcher m = p.matcher(scanResult);
                            m.find();
                            group = m.group();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    certificate.setText(group);
                                }
                            });
                            Log.i("li--", group);
                        } else {
                            for (Element element : elements) {
                                // Otherwise the seventh li (index 6) of each block is read and its
                                // first digit run is shown; with several blocks the last one
                                // written wins.
                                String str = element.select("li").get(6).text();
                                Log.i("li--", str);
                                Pattern p = Pattern.compile("\\d+");
                                Matcher m = p.matcher(str);
                                m.find();
                                group = m.group();
                                Log.i("li--", group);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        certificate.setText(group);
                                    }
                                });
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            if (scanResult.startsWith("http")) {
                // Takes the last 19 characters; for example, a 25-character text yields the
                // characters at positions 6 to 24.
                String substring = scanResult.substring(scanResult.length() - 19, scanResult.length());
                Log.i("XC--", substring);
                certificate.setText(substring);
            } else {
                // For "证号123,类别A" the first substring starts at "证号", and skipping its two
                // characters up to the comma gives "123".
                String substring1 = scanResult.substring(scanResult.indexOf("证号"));
                String substring2 = substring1.substring(2, substring1.indexOf(","));
                Log.i("XC--", substring2);
                certificate.setText(substring2);
            }
        }
    }

    /**
     * Uploads one image as a multipart part named "image" and treats the response body text as the
     * stored server path. For a non-empty path, slot num decides which field receives it (0 ID
     * front, 1 ID back, 3 licence, 4 certificate, 5 preview only), and the ID slots also copy in
     * the OCR results. A null file finishes the activity instead of uploading.
     */
    private void upLoadImg(File file, final int num) {
        if (file != null) {
            CustomProgressDialog.show(this, "请稍后...", false);
            AddBusApi carApi = RetrofitCompat.buildApi(this, AddBusApi.class);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            Call<ResponseBody> upLoadCall = carApi.upLoadImage(MultipartBody.Part.createFormData("image", file.getName(), fileBody));
            // The local file URI is built before the request so the image view can show the local
            // copy right away, without loading from the server.
            final Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            upLoadCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody body = response.body();
                    CustomProgressDialog.stop();
                    try {
                        // The body can be read only once, so it is turned into a string here and
                        // reused; a null body gives "" and shows no toast.
                        final String imgpage = body == null ? "" : body.string();
                        if (body != null) {
                            if (!TextUtils.isEmpty(imgpage)) {
                                if (num == 0) {
                                    address.setText(addresswords);
                                    identityname.setText(national);
                                    // The OCR ID number fills both the identity field and the
                                    // driver ID field.
                                    cardTv.setText(national);
                                    nameTv.setText(nameword);
                                    sex_name.setText(sexwords);
                                    // onString turns "20200115" into "2020/01/15" and returns ""
                                    // for any other length, in which case the birthday field keeps
                                    // its previous text.
                                    String bir = onString(words);
                                    if (!bir.isEmpty()) {
                                        birthname.setText(bir);
                                    }
                                    substring0 = imgpage;
                                    cardIm.setImageURI(uri);
                                }
                                if (num == 1) {
                                    // The back-side OCR dates are converted the same way; each
                                    // field is updated only when its converted value is non-empty.
                                    String eff = onString(expiryDate);
                                    String sign = onString(signDate);
                                    if (!eff.isEmpty()) {
                                        sfzEndTv.setText(eff);
                                    }
                                    if (!sign.isEmpty()) {
                                        sfzStartTv.setText(sign);
                                    }
                                    substring1 = imgpage;
                                    cardIm2.setImageURI(uri);
                                }
                                if (num == 3) {
                                    substring2 = imgpage;
                                    driver.setImageURI(uri);
                                }
                                if (num == 4) {
                                    substring3 = imgpage;
                                    driverImg.setImageURI(uri);
                                }
                                if (num == 5) {
                                    legendImg.setImageURI(uri);
                                }

                            }
                            // The toast shows success only if the server returned a non-empty
                            // path. It is posted to the UI thread like the other toasts in this
                            // callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(TextUtils.isEmpty(imgpage) ? "上传失败" : "上传成功");
                                }
                            });
                        }
                    } catch (Exception e) {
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

    /**
     * Only prints the span's text, which is the image path.
     */
    private void insertIntoEditText(SpannableString ss) {//插入内容
        System.out.println("插入的图片：" + ss.toString());
    }

    /**
     * Wraps the bitmap in an ImageSpan covering the whole path text, so the string would render as
     * the picture rather than the path.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);
        ImageSpan span = new ImageSpan(this, pic);
        ss.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_add_carrier;
    }

    /**
     * Runs the OCR SDK on the ID-card photo for the given side. Accepted results are stored in the
     * OCR fields and previewed in the popup; rejected ones clear filePath, which keeps the success
     * button from uploading that photo. The OCR fields reach the form only after a later
     * successful upload for slot 0 or 1.
     */
    private void recIDCard(String idCardSide) {
        // Replaces filePath with the path BitmapUtil.revitionLocalImage returns, so both
        // recognition and the later upload read that file.
        filePath = BitmapUtil.revitionLocalImage(this, filePath);
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result == null) {
                    filePath = "";
                    CommonUtils.showToast("身份证校验错误");
                } else {
                    // Only a card detected at direction 0 is accepted; any other value is treated
                    // as a failed check.
                    if (result.getDirection() != 0) {
                        filePath = "";
                        CommonUtils.showToast("身份证校验错误");
                    } else {
                        if (result.getIdCardSide().equals("front")) {//正面
                            // The front needs more than four recognised words and a non-null name.
                            // Any empty name, gender, ID number, address or birthday then rejects
                            // the photo. When the name is null the photo is neither previewed nor
                            // rejected, and filePath stays set.
                            if (result.getWordsResultNumber() > 4) {
                                if (result.getName() != null) {
                                    Word word = result.getName();
                                    nameword = word.getWords();
                                    Word gender = result.getGender();
                                    sexwords = gender.getWords();
                                    Word idNumber = result.getIdNumber();
                                    national = idNumber.getWords();
                                    Word address = result.getAddress();
                                    addresswords = address.getWords();
                                    Word birthday = result.getBirthday();
                                    words = birthday.getWords();
                                    if (nameword.isEmpty() || sexwords.isEmpty() || national.isEmpty() || addresswords.isEmpty() || words.isEmpty()) {
                                        CommonUtils.showToast("身份证正面校验有误");
                                        filePath = "";
                                    } else {
                                        Uri uri = Uri.parse("file://" + filePath);
                                        legendImg.setImageURI(uri);
                                    }
                                }
                            } else {
                                filePath = "";
                                CommonUtils.showToast("身份证正面校验有误");
                            }
                        } else if (result.getIdCardSide().equals("back")) {//反面
                            // The back needs fewer than four recognised words, and both the expiry
                            // and the issue date must be non-empty.
                            if (result.getWordsResultNumber() < 4) {
                                Word expiration = result.getExpiryDate();
                                expiryDate = expiration.getWords();
                                Word sign = result.getSignDate();
                                signDate = sign.getWords();
                                if (expiryDate.isEmpty() || signDate.isEmpty()) {
                                    CommonUtils.showToast("身份证反面校验有误");
                                    filePath = "";
                                } else {
                                    Uri uri = Uri.parse("file://" + filePath);
                                    legendImg.setImageURI(uri);
                                }
                            } else {
                                filePath = "";
                                CommonUtils.showToast("身份证反面校验有误");
                            }
                        }
                    }
                }
            }

            // On an SDK error only the message is shown; filePath keeps its value.
            @Override
            public void onError(OCRError error) {
                CommonUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Converts an eight-character date such as "20200115" into "2020/01/15" by slicing positions
     * 0–4, 4–6 and 6–8. Null, empty or any other length returns "", which callers treat as "leave
     * the field as it is".
     */
    public String onString(String date) {

        if (!TextUtils.isEmpty(date)) {
            if (!date.isEmpty()) {
                if (date.length() == 8) {
                    String substring = date.substring(0, 4);
                    String substring1 = date.substring(4, 6);
                    String substring2 = date.substring(6, date.length());
                    return substring + "/" + substring1 + "/" + substring2;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Resolves a content URI to a file path through its MediaStore DATA column and falls back to
     * the URI's own path when the resolver returns no cursor.
     */
    private String getRealPathFromURI(Uri uri) {
        String result;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            result = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Hides the soft keyboard before a popup or another screen opens; peekDecorView can return
     * null before the window has a decor view, in which case nothing is done.
     */
    @Override
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Shows a date-time picker and writes the chosen time into the field picked by timeType (1
     * licence start, 2 licence validity, 3 and 4 ID start and end, 5 and 6 certificate start and
     * end). The picker starts at the current time and has no range limit.
     */
    public void setTime(final int timeType) {
        TimePickerView.Builder pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Values are written as "yyyy-MM-dd HH:mm:ss", for example "2021-03-05 14:30:00",
                // and are sent to the server exactly as shown.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String string = simpleDateFormat.format(date);
                if (timeType == 1) {
                    jiazhaoStartTv.setText(string);
                } else if (timeType == 2) {
                    jszyxsjTv.setText(string);
                } else if (timeType == 3) {
                    sfzStartTv.setText(string);
                } else if (timeType == 4) {
                    sfzEndTv.setText(string);
                } else if (timeType == 5) {
                    cyzgStartTv.setText(string);
                } else if (timeType == 6) {
                    cyzgEndTv.setText(string);
                }
            }
        });
        // The picker shows year, month, day, hour and minute columns and no seconds column.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setCancelText("取消");//取消按钮文字
        pvTime.setSubmitText("确定");//确认按钮文字
        pvTime.setContentSize(18);//滚轮文字大小
        pvTime.setTitleSize(20);//标题文字大小
        // Only type 1 gets the "start" title; every other type, including the start dates 3 and 5,
        // is titled as an end time.
        if (timeType == 1) {
            pvTime.setTitleText("开始时间");
        } else {
            pvTime.setTitleText("结束时间");
        }
        pvTime.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        pvTime.isCyclic(false);//是否循环滚动
        pvTime.setTitleColor(Color.BLACK);//标题文字颜色
        pvTime.setSubmitColor(Color.parseColor("#4889DB"));//确定按钮文字颜色
        pvTime.setCancelColor(Color.BLACK);//取消按钮文字颜色
        pvTime.setTitleBgColor(Color.WHITE);//标题背景颜色
        pvTime.setBgColor(Color.WHITE);//滚轮背景颜色
        pvTime.setDate(Calendar.getInstance());
        pvTime.setRangDate(null, null);//起始终止年月日设定
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        TimePickerView pickerView = pvTime.build();
        pickerView.show(); //弹出时间选择器
    }
}
