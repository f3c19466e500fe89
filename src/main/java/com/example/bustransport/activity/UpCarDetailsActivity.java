/*
 * Lets the user change a vehicle record that arrives as the "carDetail" Intent extra. initData
 * copies the VehicleDetailBean into the form and starts loading the province/city/district tree,
 * and initListener makes this activity the click listener so that progressClick can dispatch by
 * view id. Pickers (show, setTime, runAddress, showNetwork) write the chosen label into a view and
 * keep the matching code in a field such as cartypeId, vehicleLenId, licenseplatetypecode or
 * vehiclelicenseplatecolor. Image fields open a bottom popup that starts the gallery or the
 * camera; onActivityResult maps the request code to an upload slot, and upLoadImg stores the
 * returned remote path in the matching *_Path field. The save button checks the fields in a fixed
 * order and shows a toast for the first empty one.
 */
package com.example.bustransport.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.utils.RegexUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.librarycore.bean.BearBean;
import com.example.librarycore.bean.CheChangBean;
import com.example.librarycore.bean.CheXingBean;
import com.example.librarycore.bean.EnergBean;
import com.example.librarycore.bean.LegendBean;
import com.example.librarycore.bean.NewBindCarsBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.bean.VehicleDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Activity whose layout, data setup and listener setup are supplied through the BaseActivity
 * overrides initLayoutResId, initData and initListener; clicks arrive in progressClick.
 */
public class UpCarDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @BindView(R.id.add_vehi_layout)
    LinearLayout addVehiLayout;

    /**
     * Serves as the search key in getSearchCars, and on save it must come back unchanged from
     * RegexUtils.stringFilter.
     */
    @BindView(R.id.cphTv)
    EditText cphTv;//车牌号

    /**
     * Shows only the type name; the value that save checks is cartypeId.
     */
    @BindView(R.id.models2)
    TextView models2;//车型

    @BindView(R.id.conductor2)
    TextView conductor2;//车长

    /**
     * Starts from getVehicleladenweight, the same bean value as vehicle_loadquality_edt, but save
     * checks the two views separately.
     */
    @BindView(R.id.vehicle_quality_edt)
    EditText vehicle_quality_edt;

    @BindView(R.id.dlysz_et)
    EditText dlyszEt;

    @BindView(R.id.clpp_et)
    EditText clppEt;

    @BindView(R.id.color2)
    TextView color2;//牌照颜色

    @BindView(R.id.zdcz_tv)
    TextView zdczTv;//最大承载

    @BindView(R.id.photo_type2)
    TextView photoType2;//牌照类型

    @BindView(R.id.axle_tv)
    EditText axleTv;//车轴数

    @BindView(R.id.energy_type)
    TextView energyType;//能源

    /**
     * Preview only; the value that save checks is xszIcon_Path.
     */
    @BindView(R.id.xsz_icon)
    SimpleDraweeView xszIcon;//行驶证

    @BindView(R.id.yyz_icon)
    SimpleDraweeView yyzIcon;//营运证

    @BindView(R.id.but2)
    Button but2;//保存

    @BindView(R.id.vehicle_type_edt)
    TextView vehicle_type_edt;

    @BindView(R.id.vehicle_brand_edt)
    EditText vehicle_brand_edt;//车辆品牌型号

    @BindView(R.id.vehicle_loadquality_edt)
    EditText vehicle_loadquality_edt;

    @BindView(R.id.vehicle_number_edt)
    EditText vehicle_number_edt;

    @BindView(R.id.vehicle_nature_edt)
    EditText vehicle_nature_edt;

    @BindView(R.id.zddw_layout)
    RelativeLayout zddw_layout;//最大承载

    @BindView(R.id.conductor)
    RelativeLayout conductor;//车长

    @BindView(R.id.energy)
    RelativeLayout energy;//能源类型

    @BindView(R.id.affiliation_icon)
    SimpleDraweeView affiliationicon;

    /**
     * initData fills this with the car-type id, not the name, and save requires it to be
     * non-empty.
     */
    @BindView(R.id.vehicle_Model_edt)
    EditText vehicle_Model_edt;

    @BindView(R.id.vehicle_width_edt)
    EditText vehicle_width_edt;

    @BindView(R.id.rw_tv)
    TextView rwTv;

    @BindView(R.id.rchz_icon)
    SimpleDraweeView rchzIcon;

    @BindView(R.id.gcdj_et)
    TextView gcdjEt;

    @BindView(R.id.ysz_sx_tv)
    TextView yszSxTv;

    @BindView(R.id.jy_xkz_tv)
    TextView jyXkzTv;

    @BindView(R.id.yyz_et)
    EditText yyzEt;

    @BindView(R.id.ssd_tv)
    TextView ssdTv;

    @BindView(R.id.models)
    RelativeLayout models;

    private String userid;
    private PromptDialog dialog;
    /**
     * Camera shots are written here as "temp" plus the current millisecond time plus ".jpg", so
     * each shot gets a new file name.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    //车辆信息bean
    private VehicleDetailBean vehicleDetailBean;
    /**
     * Car-type code. It starts from the bean and is replaced when a type is picked in show(1), or
     * by runSelChexing(1) with the first type in the list.
     */
    String cartypeId;
    /**
     * Length code. It starts from the bean and is replaced by show(2); save checks this value, not
     * the conductor2 label.
     */
    String vehicleLenId;
    private String vehicleInfoid;
    private String yyzName;
    private String clzlName;
    //车型bean
    private ArrayList<CheXingBean> cheXingBeans = new ArrayList<>();
    //车长bean
    private ArrayList<CheChangBean> cheChangBeans = new ArrayList<>();
    /**
     * Shared by every show call; the picker already on screen is dismissed before a new one is
     * built, so two pickers never stack.
     */
    OptionsPickerView pvOptions;

    /**
     * Set only by the requestCode 1 branch of onActivityResult.
     */
    private Uri originalUri;
    /**
     * The last dates picked in setTime for slots 1, 2 and 3, in the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String format, format1, format2, format3;
    /**
     * Assigned in showPop. The requestCode 33 branch of onActivityResult writes its preview here,
     * so showPop must have run before that result arrives.
     */
    private SimpleDraweeView legendImg;
    /**
     * The parts of the two license URLs that follow the image host prefix, taken in initData.
     */
    private String substring3, substring4, substring5;
    private String networkStr;
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    /**
     * Car-type names from runSelChexing, kept in the same order as cheXingBeans so that show(1)
     * can read the id at the same index.
     */
    final List<String> options1Items = new ArrayList<>();
    /**
     * Length labels with "米" appended, in the same order as cheChangBeans so that show(2) can look
     * up vehicleLenId by index.
     */
    final List<String> options2Items = new ArrayList<>();
    /**
     * Plate-type labels; show(3) turns the picked text into licenseplatetypecode.
     */
    final List<String> options3Items = new ArrayList<>();
    /**
     * Plate-color labels; show(6) maps them to codes by text, so their order only affects display.
     */
    final List<String> options4Items = new ArrayList<>();
    /**
     * Bearing numbers from runMzai level "0", offered by show(4); runSelEnerg also adds energy
     * names here.
     */
    final List<String> options5Items = new ArrayList<>();
    /**
     * Energy codes from runSelEnerg, index-aligned with the names that method adds to
     * options5Items.
     */
    final List<String> options5ItemsId = new ArrayList<>();
    private String clppName = "";
    private String energName;

    /**
     * Index 0 is "是", which maps to network_type 0; any other choice maps to 1.
     */
    private List<String> networkTypes = new ArrayList<>();
    /**
     * Rebuilt on each region pick in runAddress with the ids and names of all three levels;
     * jsonString holds its text form.
     */
    private JSONObject object = null;
    private String jsonString = "";
    /**
     * Province level of the region tree. For every province index p, options2Item.get(p) holds its
     * cities and options3Item.get(p).get(c) holds the districts of city c; each name list has an
     * id list of the same shape.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * Raw region response; runApi appends to it before building the name and id lists.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
    private int axleNum;
    private List<String> list4 = new ArrayList<>();
    /**
     * Remote image paths. They start as the bean's URLs and are replaced by the text returned from
     * upLoadImg; save requires xszIcon_Path and yyzIcon_Path to be non-empty.
     */
    String affiliationicon_Path = "";
    String yyzIcon_Path = "";
    String xszIcon_Path = "";
    String rchzIcon_Path = "";
    /**
     * 0 when "是" is chosen for network access, 1 otherwise; set in showNetwork and again on save.
     */
    private int network_type;
    /**
     * "0" until a plate type is picked in show(3), which sets "01", "02" or "99".
     */
    String licenseplatetypecode = "0";
    /**
     * 0 until a color is picked in show(6); colors without a case there leave the previous value
     * in place.
     */
    int vehiclelicenseplatecolor = 0;
    /**
     * Sample image URL, taken from the first entry returned by runSelLegend.
     */
    String legendpath;
    private View popLayout;
    /**
     * Popup built in showPop; the window is dimmed while it is visible.
     */
    private PopupWindow legendPop;

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    /**
     * Bearing numbers for runMzai levels other than "0", offered by show(5).
     */
    final List<String> options6Items = new ArrayList<>();
    /**
     * Energy names and codes, index-aligned, read by show(7).
     */
    final List<String> options7Items = new ArrayList<>();
    final List<String> options7ItemsId = new ArrayList<>();
    /**
     * The latest camera file path; showPop resets it to null.
     */
    private String img;
    /**
     * Gallery selections joined with commas, without a trailing comma.
     */
    private String imgs;
    /**
     * The last labels picked for car type, length, plate type and plate color; save reads
     * provinceStr, provinceStr3 and provinceStr4 back from the views.
     */
    public String provinceStr;
    public String provinceStr2;
    public String provinceStr3;
    public String provinceStr4;
    private String provinceStr5;
    /**
     * energyCode comes from the bean; energCode is set when an energy type is picked in show(7).
     */
    private String energyCode,energCode;
    private int axlenum;

    //初始化
    @Override
    protected void initData() {
        toolbarTitleTv.setText("修改车辆信息");

        Intent intent = getIntent();
        // Empty when no login id is stored; this value is passed to the lookup and bind calls.
        userid = App.SP.getString("loginUserid","");
        // Every read that follows assumes the "carDetail" extra is present.
        vehicleDetailBean = (VehicleDetailBean) intent.getSerializableExtra("carDetail");
        //车型id
        cartypeId = vehicleDetailBean.getCartypeId();
        vehicleLenId = vehicleDetailBean.getVehicleLenId();
        vehicleInfoid = vehicleDetailBean.getVehicleInfoid();
        energName=vehicleDetailBean.getVehicleenergyType();
        energyCode = vehicleDetailBean.getEnergyCode();
        axlenum = vehicleDetailBean.getAxlenum();

        options4Items.add("黄色");
        options4Items.add("蓝色");
        options4Items.add("黑色");
        options4Items.add("白色");
        options4Items.add("绿色");
        options4Items.add("其他");
        options4Items.add("农黄色");
        options4Items.add("农绿色");
        options4Items.add("黄绿色");
        options4Items.add("渐变绿");
        networkTypes.add("是");
        networkTypes.add("否");
        options3Items.add("大型汽车号牌黄底黑字");
        options3Items.add("小型汽车号牌蓝底白字");
        options3Items.add("其他号牌");

        // Each license URL is split on the image host prefix; index 1 is the text after its first
        // occurrence, for example "a/b.jpg" when the URL ends in that prefix followed by
        // "a/b.jpg".
        String[] lines3 = vehicleDetailBean.getDrivingLicense().split("image.cargo-pics.example/");
        String[] lines4 = vehicleDetailBean.getTaxiLicense().split("image.cargo-pics.example/");

        // Requires both URLs to contain the prefix; if one does not, the split array has only one
        // element and reading index 1 throws ArrayIndexOutOfBoundsException.
        substring3 = lines3[1];
        substring4 = lines4[1];

        cphTv.setText(vehicleDetailBean.getCarNo());
        models2.setText(vehicleDetailBean.getCarttypeName());
        conductor2.setText(vehicleDetailBean.getVehicleLenName());
        energyType.setText(energName);
        // Converts the int axle count to text, so 3 becomes "3".
        axleTv.setText(axlenum+"");
        zdczTv.setText(vehicleDetailBean.getMaxLoad());

        // The path fields start as the full remote URLs, which lets save pass its checks when no
        // image is replaced.
        xszIcon_Path = vehicleDetailBean.getDrivingLicense();
        xszIcon.setImageURI(xszIcon_Path);

        yyzIcon_Path = vehicleDetailBean.getTaxiLicense();
        yyzIcon.setImageURI(yyzIcon_Path);
        photoType2.setText(vehicleDetailBean.getLicenseplatetypecode());
        color2.setText(vehicleDetailBean.getVehiclelicenseplatecolor());
        vehicle_quality_edt.setText(vehicleDetailBean.getVehicleladenweight());
        dlyszEt.setText(vehicleDetailBean.getPermitNumber());


        vehicle_brand_edt.setText(vehicleDetailBean.getVehiclebrand());
        vehicle_loadquality_edt.setText(vehicleDetailBean.getVehicleladenweight());
        vehicle_number_edt.setText(vehicleDetailBean.getVehiclelicenseNumber());
        vehicle_nature_edt.setText(vehicleDetailBean.getVehicleproperties());
        affiliationicon_Path=vehicleDetailBean.getAffiliationagreement();
        affiliationicon.setImageURI(vehicleDetailBean.getAffiliationagreement());

        // Shows the car-type id in this field, and save requires it.
        vehicle_Model_edt.setText(vehicleDetailBean.getCartypeId());
        vehicle_width_edt.setText(vehicleDetailBean.getVehicleWidth());
        rwTv.setText(vehicleDetailBean.getNetworkaccesstatusornot());
        rchzIcon_Path=vehicleDetailBean.getPeopleandvehicles();
        rchzIcon.setImageURI(vehicleDetailBean.getPeopleandvehicles());
        gcdjEt.setText(vehicleDetailBean.getRegistrationdate());
        yszSxTv.setText(vehicleDetailBean.getExpirationdateofroadtransportpermit());
        jyXkzTv.setText(vehicleDetailBean.getExpirationdateofbusinesslicense());
        yyzEt.setText(vehicleDetailBean.getBusinesslicenseNo());
        ssdTv.setText(vehicleDetailBean.getTerritory());
        // Starts loading the region tree so that runAddress has data; if the picker is opened
        // before the callback runs, its lists are empty.
        runApi();
    }

    //点击事件总汇
    @Override
    protected void initListener() {
        // Every view registered here gets this activity as its listener; progressClick handles the
        // click by id.
        toolbarBackImg.setOnClickListener(this);
        vehicle_Model_edt.setOnClickListener(this);
        conductor2.setOnClickListener(this);
        conductor.setOnClickListener(this);
        zddw_layout.setOnClickListener(this);
        energy.setOnClickListener(this);
        photoType2.setOnClickListener(this);
        color2.setOnClickListener(this);
        xszIcon.setOnClickListener(this);
        yyzIcon.setOnClickListener(this);
        but2.setOnClickListener(this);
        rwTv.setOnClickListener(this);
        ssdTv.setOnClickListener(this);
        jyXkzTv.setOnClickListener(this);
        yszSxTv.setOnClickListener(this);
        gcdjEt.setOnClickListener(this);
        rchzIcon.setOnClickListener(this);
        affiliationicon.setOnClickListener(this);
        models.setOnClickListener(this);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_up_car_details;
    }

    @Override
    protected void progressClick(View v) {
        // Closes the soft keyboard first so that it does not cover the picker or popup that opens
        // next.
        hideInput();
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.cx_tv:
                runSelChexing(1);
                break;
            case R.id.cc_tv:
                hideInput();
                runSelChechang();
                break;
            // Fetches the type-2 sample image, then showPop offers a capture for slot 3.
            case R.id.xsz_icon:
                hideInput();
                runSelLegend(2);
                break;
            // Opens the chooser for slot 4, whose results come back as request 44 (gallery) or 410
            // (camera).
            case R.id.yyz_icon:
                hideInput();
                popupWindow_Show(1, 4);
                break;
            // Date slots: 1 fills yszSxTv, 2 fills jyXkzTv and 3 fills gcdjEt.
            case R.id.ysz_sx_tv:
                setTime(1);
                break;
            case R.id.jy_xkz_tv:
                setTime(2);
                break;
            case R.id.gcdj_et:
                setTime(3);
                break;
            case R.id.rw_tv:
                showNetwork();
                break;
            case R.id.ssd_tv:
                runAddress();
                break;
            case R.id.conductor:
                hideInput();
                show(2);
                break;
            // Looks the plate up first; the status returned decides between quick binding and the
            // car-type picker.
            case R.id.models:
                getSearchCars(userid, cphTv.getText().toString());
                break;
            case R.id.color2:
                hideInput();
                show(6);
                break;//车牌颜色
            // Slot 5 results come back as request 55 or 510 and update rchzIcon.
            case R.id.rchz_icon:
                popupWindow_Show(1, 5);
                break;
            // Slot 6 results come back as request 66 or 610 and update affiliationicon.
            case R.id.affiliation_icon:
                hideInput();
                popupWindow_Show(1, 6);
                break;
            case R.id.zddw_layout:
                hideInput();
                // Level "0" loads the bearing list into options5Items and opens show(4).
                runMzai("0");
                break;
            case R.id.photo_type2:
                hideInput();
                show(3);
                break;
            // Save reads every field first, then checks them in nesting order and shows a toast
            // only for the first one that fails.
            case R.id.but2:
                String cphb = cphTv.getText().toString();
                provinceStr = models2.getText().toString();
                String cartypeName = vehicle_type_edt.getText().toString();
                String vehicle_brand = vehicle_brand_edt.getText().toString();
                provinceStr3 = photoType2.getText().toString();
                provinceStr4 = color2.getText().toString();

                String vehiclelenid = conductor2.getText().toString();//车长
                String vehicleladenweight = vehicle_quality_edt.getText().toString();
                String maxload = zdczTv.getText().toString();//最大承载
                String vehicleloadquality = vehicle_loadquality_edt.getText().toString();

                String permitnumber = dlyszEt.getText().toString();
                String vehiclelicensenumber = vehicle_number_edt.getText().toString();

                String vehicleproperties = vehicle_nature_edt.getText().toString();
                String energytype = energyType.getText().toString().trim();
                String axleNum = axleTv.getText().toString().trim();

                String vehicle_Model= vehicle_Model_edt.getText().toString().trim();
                String vehicle_width= vehicle_width_edt.getText().toString().trim();
                clppName = clppEt.getText().toString().trim();

                String rwNum =rwTv.getText().toString().trim();

                String gcdjStr = gcdjEt.getText().toString().trim();
                String yszSxStr = yszSxTv.getText().toString().trim();
                String jyXkzStr = jyXkzTv.getText().toString().trim();
                yyzName = yyzEt.getText().toString().trim();
                String  ssdStr= ssdTv.getText().toString().trim();

                // The plate passes only if RegexUtils.stringFilter returns it unchanged; any
                // character the filter removes makes the two strings differ, and the plate is
                // rejected.
                String stringFilter = RegexUtils.stringFilter(cphb);//过滤特殊符号
                if (!TextUtils.isEmpty(cphb)) {
                    if (cphb.equals(stringFilter)) {
                        // Checks the stored code rather than the label, so a type shown in models2
                        // without a code still fails.
                        if (!TextUtils.isEmpty(cartypeId)) {
                            if (!TextUtils.isEmpty(vehicle_brand)) {
                                if (!TextUtils.isEmpty(provinceStr3)) {
                                    if (!TextUtils.isEmpty(provinceStr4)) {
                                        // Checks vehicleLenId, not the conductor2 text, and
                                        // reports a failure under the size message.
                                        if (!TextUtils.isEmpty(vehicleLenId)) {
                                            if (!TextUtils.isEmpty(vehicleladenweight)) {
                                                if (!TextUtils.isEmpty(maxload)) {
                                                    if (!TextUtils.isEmpty(vehicleloadquality)) {
                                                        if (!TextUtils.isEmpty(permitnumber)) {
                                                            if (!TextUtils.isEmpty(vehiclelicensenumber)) {
                                                                if (!TextUtils.isEmpty(vehicleproperties)) {
                                                                    if (!TextUtils.isEmpty(energytype)) {
                                                                        if (!TextUtils.isEmpty(axleNum)) {
                                                                            if (!TextUtils.isEmpty(vehicle_Model)){
                                                                                if (!TextUtils.isEmpty(vehicle_width)){
                                                                                    if (!TextUtils.isEmpty(xszIcon_Path)) {
                                                                                        if (!TextUtils.isEmpty(yyzIcon_Path)) {
                                                                                            if(!TextUtils.isEmpty(rwNum)){
                                                                                                // network_type is set here, before the date checks,
                                                                                                // so it is updated even when a later check fails.
                                                                                                if (rwNum.equals("是")){
                                                                                                    network_type = 0;
                                                                                                } else{
                                                                                                    network_type = 1;
                                                                                                }
                                                                                                if(!TextUtils.isEmpty(gcdjStr)){
                                                                                                    if(!TextUtils.isEmpty(yszSxStr)){
                                                                                                        if(!TextUtils.isEmpty(jyXkzStr)){
                                                                                                            if(!TextUtils.isEmpty(yyzName)){
                                                                                                                if(TextUtils.isEmpty(ssdStr)){
                                                                                                                    CommonUtils.showToast("所属地为空");
                                                                                                                }
                                                                                                            } else {
                                                                                                                CommonUtils.showToast("营运证号为空");
                                                                                                            }
                                                                                                        } else {
                                                                                                            CommonUtils.showToast("经营许可证失效日期为空");
                                                                                                        }
                                                                                                    } else {
                                                                                                        CommonUtils.showToast("道路运输证失效日期为空");
                                                                                                    }
                                                                                                } else {
                                                                                                    CommonUtils.showToast("挂车登记日期为空");
                                                                                                }
                                                                                            } else {
                                                                                                CommonUtils.showToast("是否入网为空");
                                                                                            }
                                                                                        } else {
                                                                                            CommonUtils.showToast("车辆营运证为空");
                                                                                        }
                                                                                    } else {
                                                                                        CommonUtils.showToast("行驶证为空");
                                                                                    }
                                                                                } else {
                                                                                    CommonUtils.showToast("车宽为空");
                                                                                }
                                                                            } else {
                                                                                CommonUtils.showToast("车型为空");
                                                                            }
                                                                        } else {
                                                                            CommonUtils.showToast("车轴数为空");
                                                                        }
                                                                    } else {
                                                                        CommonUtils.showToast("车辆能源类型为空");
                                                                    }
                                                                } else {
                                                                    CommonUtils.showToast("车辆性质为空");
                                                                }
                                                            } else {
                                                                CommonUtils.showToast("车辆行驶证档案编号为空");
                                                            }
                                                        } else {
                                                            CommonUtils.showToast("车辆道路运输证号为空");
                                                        }
                                                    } else {
                                                        CommonUtils.showToast("核定载质量为空");
                                                    }
                                                } else {
                                                    CommonUtils.showToast("最大承载为空");
                                                }
                                            } else {
                                                CommonUtils.showToast("车辆总质量为空");
                                            }
                                        } else {
                                            CommonUtils.showToast("车辆尺寸为空");
                                        }
                                    } else {
                                        CommonUtils.showToast("牌照颜色为空");
                                    }
                                } else {
                                    CommonUtils.showToast("牌照类型为空");
                                }
                            } else {
                                CommonUtils.showToast("车辆品牌型号为空");
                            }
                        } else {
                            CommonUtils.showToast("车型为空");
                        }
                    } else {
                        CommonUtils.showToast("车牌号只能输入汉字、字母、数字，请重新输入");
                    }
                } else {
                    CommonUtils.showToast("车牌号为空");
                }
                break;


        }

    }


    //根据车牌号检查车辆状态
    public void getSearchCars(String userId, String searchNum) {
        // The progress dialog is stopped in both callbacks; a null body only stops it.
        CustomProgressDialog.show(this, "请稍后...", false);
        Call<Result<NewBindCarsBean>> repos = RetrofitCompat.buildApi(this, OptionsApi.class).getSearchCars(userId, searchNum);
        repos.enqueue(new Callback<Result<NewBindCarsBean>>() {
            @Override
            public void onResponse(Call<Result<NewBindCarsBean>> call, Response<Result<NewBindCarsBean>> response) {
                Result<NewBindCarsBean> carsBeanResult = response.body();
                CustomProgressDialog.stop();
                if (carsBeanResult != null) {
                    // Status "0" means the plate is already registered and leads to the quick-bind
                    // prompt; "-1" means the plate is invalid; any other status loads the car
                    // types and opens the type picker.
                    if (carsBeanResult.getStatus().equals("0")) {
                        NewBindCarsBean data = carsBeanResult.getData();
                        bindDarvie(data, userId);
                    } else if (carsBeanResult.getStatus().equals("-1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("请填写正确的车牌号");
                            }
                        });
                    } else {
                        runSelChexing(2);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<NewBindCarsBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("网络异常，请稍后重试");
            }
        });
    }


    //根据车牌号绑定车辆
    public void bindDarvie(final NewBindCarsBean driverBean, final String userId) {
        // Dismisses any earlier prompt so that only one quick-bind dialog is on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new PromptDialog(this, 0);
        dialog.setContentText("该车辆已绑定，是否进行快速绑定");
        dialog.setTitleText("快速绑定");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                CustomProgressDialog.show(UpCarDetailsActivity.this, "请稍后...", false);
                // Binds using the relation and vehicle ids from the lookup result. On status "0"
                // it opens CarsManageActivity and closes this screen; on any other status it shows
                // the server message and closes the screen.
                Call<Result> repos = RetrofitCompat.buildApi(UpCarDetailsActivity.this, OptionsApi.class).
                        getbindCars(userId, driverBean.getCysVehicleRelation(), driverBean.getVehicleInfoid());
                repos.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CustomProgressDialog.stop();
                        final Result carsBeanResult = response.body();
                        if (carsBeanResult != null) {
                            if (carsBeanResult.getStatus().equals("0")) {
                                CommonUtils.showToast("添加成功");
                                startActivity(new Intent(UpCarDetailsActivity.this, CarsManageActivity.class));
                                UpCarDetailsActivity.this.finish();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(carsBeanResult.getMsg());
                                        //返回
                                        UpCarDetailsActivity.this.finish();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
        // Declining quick binding falls back to choosing a car type, as an unknown status does in
        // getSearchCars.
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                runSelChexing(2);
            }
        });
        dialog.show();
    }

    /**
     * i selects the target: 1 writes yszSxTv, 2 writes jyXkzTv and 3 writes gcdjEt. The fields are
     * unchanged if i is any other value.
     */
    private void setTime(final int i) {
        //时间选择器
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (i == 1) {
                    format1 = format_.format(date);
                    yszSxTv.setText(format1);
                } else if (i == 2) {
                    format2 = format_.format(date);
                    jyXkzTv.setText(format2);
                } else if (i == 3) {
                    format3 = format_.format(date);
                    gcdjEt.setText(format3);
                }
            }
        });

        // Shows the year, month, day, hour and minute wheels; the seconds wheel is off, although
        // the format still prints seconds.
        builder.setType(new boolean[]{true, true, true, true, true, false});
        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确定");//确认按钮文字
        builder.setContentSize(18);//滚轮文字大小
        builder.setTitleSize(20);//标题文字大小
        // Slot 1 gets the start-time title; slots 2 and 3 get the end-time title.
        if (i == 1) {
            builder.setTitleText("开始时间");
        } else {
            builder.setTitleText("结束时间");
        }
        builder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        builder.isCyclic(false);//是否循环滚动
        builder.setTitleColor(Color.BLACK);//标题文字颜色
        builder.setSubmitColor(Color.parseColor("#4889DB"));//确定按钮文字颜色
        builder.setCancelColor(Color.BLACK);//取消按钮文字颜色
        builder.setTitleBgColor(Color.WHITE);//标题背景颜色 Night mode
        builder.setBgColor(Color.WHITE);//滚轮背景颜色 Night mode
        Calendar selectedDate = Calendar.getInstance();//系统时间
        builder.setDate(selectedDate);
        // Null bounds leave the date range unrestricted; the wheels open at the current system
        // time.
        builder.setRangDate(null, null);//起始终止年月日设定
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * 省市区三级地址
     */
    private void runAddress() {
        // The callback receives one index per wheel and looks the names up in the three-level
        // lists built by runApi.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CustomProgressDialog.stop();
                // The city or district index can fall outside the chosen province's lists, for
                // example option2 = 2 when the province has two cities, and get() would then
                // throw. A city with no districts also stops here, because size 0 <= options3 for
                // every index.
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    return;
                }
                String opt1tx = options1Item.get(options1);
                String opt2tx = options2Item.get(options1).get(option2);
                String opt3tx = options3Item.get(options1).get(option2).get(options3);
                ssdTv.setText(opt1tx + " " + opt2tx + " " + opt3tx);
                // A new object is built for each pick, so the JSON never mixes ids from two picks;
                // jsonString keeps its text.
                object = new JSONObject();
                try {
                    object.put("emptyPort1", options1Itemid.get(options1));
                    object.put("emptyPort1name", opt1tx);
                    object.put("emptyPort2", options2Itemid.get(options1).get(option2));
                    object.put("emptyPort2name", opt2tx);
                    object.put("emptyPort3", options3Itemid.get(options1).get(option2).get(options3));
                    object.put("emptyPort3name", opt3tx);
                } catch (Exception e) {
                    e.printStackTrace();
                }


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
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // The three lists must keep the same shape (province → cities → districts), because the
        // picker and the callback index them together.
        pvOptions.setPicker(options1Item, options2Item, options3Item);//三级选择器
        pvOptions.show();

    }


    /**
     * One-level yes/no picker; index 0 ("是") maps to network_type 0, and any other choice maps to
     * 1.
     */
    private void showNetwork() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                networkStr = networkTypes.get(options1);
                if (networkStr.equals("是")) {
                    network_type = 0;
                } else {
                    network_type = 1;
                }
                rwTv.setText(networkStr);
            }
        })
                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0)//默认选中项
                .setBgColor(Color.rgb(221, 221, 221))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.rgb(72, 137, 219))
                .setSubmitColor(Color.rgb(72, 137, 219))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        pvOptions.setPicker(networkTypes);//添加数据
        pvOptions.show();
    }


    /**
     * i picks the image slot. The gallery request code is i times 11 and the camera code is i
     * times 100 plus 10, so slot 4 uses 44 and 410; selnum is the number of images the gallery may
     * return.
     */
    private void popupWindow_Show(final int selnum, final int i) {
        // On API 23 and later the camera permission is checked first. If it is missing,
        // lackedPermission goes to setListPermission, no popup is shown, and the user has to tap
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAndRequestPermission(Manifest.permission.CAMERA)) {
                //没有该权限，申请权限
                setListPermission(lackedPermission);
                return;
            }
        }
        View contentView = LayoutInflater.from(UpCarDetailsActivity.this).inflate(R.layout.act_pump, null);
        // popWindow消失
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        // 调用相册
        TextView tv_xiangce = (TextView) contentView.findViewById(R.id.tv_xiangce);
        // 打开照相机
        TextView tv_xiangji = (TextView) contentView.findViewById(R.id.tv_xiangji);
        //取消按钮的监听
        tv_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });
        //相册按键监听
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot starts ImgSelectActivity with its own request code, so
                // onActivityResult knows which field the selection belongs to.
                if (i == 3) {
                    Intent intent = new Intent();
                    intent.setClass(UpCarDetailsActivity.this, ImgSelectActivity.class);
                    //将你要选择的张数传递
                    intent.putExtra("selnum", selnum);
                    startActivityForResult(intent, 33);
                }

                if (i == 4) {
                    Intent intent = new Intent();
                    intent.setClass(UpCarDetailsActivity.this, ImgSelectActivity.class);
                    //将你要选择的张数传递
                    intent.putExtra("selnum", selnum);
                    startActivityForResult(intent, 44);
                }
                if (i == 5) {
                    Intent intent = new Intent();
                    intent.setClass(UpCarDetailsActivity.this, ImgSelectActivity.class);
                    //将你要选择的张数传递
                    intent.putExtra("selnum", selnum);
                    startActivityForResult(intent, 55);
                }
                if (i == 6) {
                    Intent intent = new Intent();
                    intent.setClass(UpCarDetailsActivity.this, ImgSelectActivity.class);
                    //将你要选择的张数传递
                    intent.putExtra("selnum", selnum);
                    startActivityForResult(intent, 66);
                }
                popupWindow.dismiss();
            }
        });
        //打开照相机按键监听
        tv_xiangji.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (i == 3) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera writes into a new file under sImgPath; the file is kept in
                    // picture, and onActivityResult reads its path from there.
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    /**
                     * 拍照
                     */
                    startActivityForResult(intent, 310);
                }

                if (i == 4) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    /**
                     * 拍照
                     */
                    startActivityForResult(intent, 410);
                }

                if (i == 5) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    /**
                     * 拍照
                     */
                    startActivityForResult(intent, 510);
                }
                if (i == 6) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    /**
                     * 拍照
                     */
                    startActivityForResult(intent, 610);
                }
                popupWindow_Dismiss();
            }
        });
        // Each call replaces the popup, so popupWindow_Dismiss closes only the most recent one.
        popupWindow = null;
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 设置popupWindow显示的动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        //设置popupWindow的显示位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private PopupWindow popupWindow;

    /**
     * Safe to call at any time: it does nothing when no popup exists or the popup is already
     * closed.
     */
    private void popupWindow_Dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContentResolver resolver = getContentResolver();

        // Gallery result: the image is decoded into a bitmap, wrapped by getBitmapMime in an
        // ImageSpan over its path, and passed to insertIntoEditText.
        if (requestCode == 1 && resultCode == RESULT_OK) {//相册返回的数据
            originalUri = data.getData();
            try {
                Bitmap originalBitmap = BitmapFactory.decodeStream(resolver.openInputStream(originalUri));
                SpannableString spanStr = getBitmapMime(originalBitmap, originalUri);//获取被插入图片的spanStr
                insertIntoEditText(spanStr);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Camera result for slot 6: BitmapUtil.revitionLocalImage returns the path of the
        // processed image, and that file is uploaded as num 6.
        if (requestCode == 610) {
            if (resultCode == RESULT_OK) {//相机返回的数据
                img = picture.toString();
                file3 = new File(BitmapUtil.revitionLocalImage(this, img));//图片本地path为最终图片
                upLoadImg(file3, 6);//上传照片
            }
        }

        // Gallery result for slot 6: the selected paths are joined and then trimmed. Two picks
        // a.jpg and b.jpg give "a.jpg,b.jpg"; with selnum 1 only one path is expected. An empty
        // list leaves getImgs empty, and nothing is uploaded.
        if (requestCode == 66) {
            if (resultCode == RESULT_OK) {

                //获取intent中的图片路径集合
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                List<ImageModel> list = new ArrayList<>();
                list = (List<ImageModel>) bundle.getSerializable("imgselect");
                String getImgs = "";
                for (ImageModel s : list) {
                    String path = s.getPath();
                    getImgs += path + ",";
                }
                if (!getImgs.equals("") && getImgs.length() > 0) {
                    imgs = getImgs.substring(0, getImgs.length() - 1).toString();
                    file3 = new File(BitmapUtil.revitionLocalImage(this, imgs));//图片本地path为最终图片
                    upLoadImg(file3, 6);
                }
            }
        }

        // Gallery result for slot 3 is not uploaded here. It is stored in file3 and previewed in
        // legendImg, and the upload happens when the showPop confirm button calls upLoadImg(file3,
        // 3).
        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {

                //获取intent中的图片路径集合
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                List<ImageModel> list = new ArrayList<>();
                list = (List<ImageModel>) bundle.getSerializable("imgselect");
                String getImgs = "";
                for (ImageModel s : list) {
                    String path = s.getPath();
                    getImgs += path + ",";
                }
                if (!getImgs.equals("") && getImgs.length() > 0) {
                    imgs = getImgs.substring(0, getImgs.length() - 1).toString();
                    file3 = new File(BitmapUtil.revitionLocalImage(this, imgs));//图片本地path为最终图片
                    Uri lastPhoto = Uri.parse("file://" + imgs);
                    legendImg.setImageURI(lastPhoto);//设置图片文件
                }
            }
        }

        // Camera result for slot 3 is uploaded immediately as num 3, without waiting for the
        // showPop confirm button.
        if (requestCode == 310) {
            if (resultCode == RESULT_OK) {//相机返回的数据
                img = picture.toString();
                file3 = new File(BitmapUtil.revitionLocalImage(this, img));//图片本地path为最终图片
                upLoadImg(file3, 3);//上传照片
                Uri lastPhoto = Uri.parse("file://" + imgs);
            }
        }


        // Gallery result for slot 4, the operating license, is processed into file4 and uploaded
        // as num 4.
        if (requestCode == 44) {
            if (resultCode == RESULT_OK) {

                //获取intent中的图片路径集合
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                List<ImageModel> list = new ArrayList<>();
                list = (List<ImageModel>) bundle.getSerializable("imgselect");
                String getImgs = "";
                for (ImageModel s : list) {
                    String path = s.getPath();
                    getImgs += path + ",";
                }
                if (!getImgs.equals("") && getImgs.length() > 0) {
                    imgs = getImgs.substring(0, getImgs.length() - 1).toString();
                    file4 = new File(BitmapUtil.revitionLocalImage(this, imgs));//图片本地path为最终图片
                    upLoadImg(file4, 4);
                }
            }
        }
        // Camera result for slot 4 is uploaded as num 4, which updates yyzIcon_Path.
        if (requestCode == 410) {
            if (resultCode == RESULT_OK) {//相机返回的数据
                img = picture.toString();
                file4 = new File(BitmapUtil.revitionLocalImage(this, img));//图片本地path为最终图片

                upLoadImg(file4, 4);//上传照片
            }
        }

        // Gallery result for slot 5 is processed into file5 and uploaded as num 5, which updates
        // rchzIcon_Path.
        if (requestCode == 55) {
            if (resultCode == RESULT_OK) {

                //获取intent中的图片路径集合
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                List<ImageModel> list = new ArrayList<>();
                list = (List<ImageModel>) bundle.getSerializable("imgselect");
                String getImgs = "";
                for (ImageModel s : list) {
                    String path = s.getPath();
                    getImgs += path + ",";
                }
                if (!getImgs.equals("") && getImgs.length() > 0) {
                    imgs = getImgs.substring(0, getImgs.length() - 1).toString();
                    file5 = new File(BitmapUtil.revitionLocalImage(this, imgs));//图片本地path为最终图片
                    upLoadImg(file5, 5);
                }
            }
        }
        // Camera result for slot 5 is uploaded as num 5.
        if (requestCode == 510) {
            if (resultCode == RESULT_OK) {//相机返回的数据
                img = picture.toString();
                file5 = new File(BitmapUtil.revitionLocalImage(this, img));//图片本地path为最终图片

                upLoadImg(file5, 5);//上传照片
            }
        }

        // Request 19 delivers a file path in the "result" extra; it is uploaded as num 7, which
        // upLoadImg treats the same as num 4 (yyzIcon).
        if (requestCode == 19 && data != null) {
            String result = data.getStringExtra("result");
            file5 = new File(BitmapUtil.revitionLocalImage(this, result));

            Log.i("X--", result);
            upLoadImg(file5, 7);
        }
    }

    /**
     * With selType 1 the first type's id is taken silently and no picker opens. With any other
     * value the names are refilled and show(1) opens. A failed call is ignored.
     */
    private void runSelChexing(final int selType) {
        Call<Result<ArrayList<CheXingBean>>> wancnPart = RetrofitCompat.buildApi(this, AddBusApi.class).getSelChexing();
        wancnPart.enqueue(new Callback<Result<ArrayList<CheXingBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<CheXingBean>>> call, Response<Result<ArrayList<CheXingBean>>> response) {
                Result<ArrayList<CheXingBean>> body = response.body();
                if (body != null) {
                    cheXingBeans = body.getData();
                    if (cheXingBeans != null) {
                        if (selType == 1) {
                            // Only the id changes here; models2 keeps its current text.
                            cartypeId = cheXingBeans.get(0).getCartypeId();
                        } else {
                            // Cleared before refilling so that repeated loads do not duplicate
                            // entries; positions then match cheXingBeans one to one.
                            options1Items.clear();
                            for (int i = 0; i < cheXingBeans.size(); i++) {
                                String opt1tx = cheXingBeans.get(i).getCarttypeName();
                                options1Items.add(opt1tx);
                            }
                            show(1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<CheXingBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Loads energy types for userid and builds index-aligned name and code lists.
     */
    private void runSelEnerg() {
        Call<Result<EnergBean>> pingguo = RetrofitCompat.buildApi(this, AddBusApi.class).getEnerg(userid);
        pingguo.enqueue(new Callback<Result<EnergBean>>() {
            @Override
            public void onResponse(Call<Result<EnergBean>> call, Response<Result<EnergBean>> response) {
                Result<EnergBean> body = response.body();
                if (body != null) {
                    EnergBean data = body.getData();
                    List<EnergBean.ListBean> list = data.getList();
                    if (list.size() > 0) {
                        if (list != null) {
                            options1Items.clear();
                            for (int i = 0; i < list.size(); i++) {
                                String enerType = list.get(i).getEnergyname();
                                String enerCode = list.get(i).getEnergycode();
                                options5Items.add(enerType);
                                options5ItemsId.add(enerCode);
                            }
                            show(5);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<EnergBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Files prepared for upload for slots 3, 4 and 5; file3 also holds the slot-3 gallery pick
     * until the showPop confirm button uploads it.
     */
    private File file3, file4, file5;

    /**
     * Sends the file as multipart part "image" and takes the response body text as the stored
     * remote path. num picks the target: 3 xszIcon, 5 rchzIcon, 6 affiliationicon, 4 and 7 yyzIcon. The
     * preview shows the local file, but the path field keeps the returned string, and that is what
     * the save checks read. A null file uploads nothing and closes the activity.
     */
    private void upLoadImg(final File file, final int num) {
        if (file != null) {
            CustomProgressDialog.show(this, "请稍后...", false);
            AddBusApi api = RetrofitCompat.buildApi(UpCarDetailsActivity.this, AddBusApi.class);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            Call<ResponseBody> responseBodyCall = api.upLoadImage(body);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody okHttpResult = response.body();
                    // The preview uses the local file, so no download of the remote copy is needed
                    // to show it.
                    Uri lastPhoto = Uri.parse("file://" + file.getAbsolutePath());
                    try {
                        // Runs before the body is read, so the progress dialog closes even if
                        // string() throws; in that case no toast is shown.
                        CustomProgressDialog.stop();
                        // A null body becomes "", which leaves every path field unchanged and
                        // shows the failure toast.
                        final String imgpage = okHttpResult != null ? okHttpResult.string() : "";
                        if (!TextUtils.isEmpty(imgpage)) {
                            if (num == 3) {
                                xszIcon_Path = imgpage;
                                xszIcon.setImageURI(lastPhoto);
                            }
                            if (num == 5) {
                                rchzIcon_Path = imgpage;
                                rchzIcon.setImageURI(lastPhoto);
                            }
                            if (num == 6) {
                                affiliationicon_Path = imgpage;
                                affiliationicon.setImageURI(lastPhoto);
                            }
                            if (num == 4 || num == 7) {
                                yyzIcon_Path = imgpage;
                                yyzIcon.setImageURI(lastPhoto);
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast(TextUtils.isEmpty(imgpage) ? "上传失败" : "上传成功");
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

    /**
     * Fetches sample images of type legType and keeps the path of the first one. showPop opens on
     * status "0" even if the list is empty, and legendpath then keeps its earlier value, which is
     * null the first time, so no sample is shown.
     */
    private void runSelLegend(final int legType) {
        Call<Result<LegendBean>> legendImgCall = RetrofitCompat.buildApi(this, LoginApi.class).getLegend(userid, legType);
        legendImgCall.enqueue(new Callback<Result<LegendBean>>() {
            @Override
            public void onResponse(Call<Result<LegendBean>> call, Response<Result<LegendBean>> response) {
                Result<LegendBean> body = response.body();
                if (body != null) {
                    String code = body.getStatus();
                    if (code.equals("0")) {
                        LegendBean data = body.getData();
                        List<LegendBean.ListBean> list = data.getList();
                        if (list.size() > 0) {
                            if (list != null) {
                                LegendBean.ListBean listBean = list.get(0);
                                legendpath = listBean.getLegendpath();
                            }
                        }

                        showPop(R.layout.legend_pop_layout, legType, legendpath);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<LegendBean>> call, Throwable t) {

            }
        });
    }

    //展示popwindow
    private void showPop(int id, final int kind, String imgPath) {
        // kind 2 ties the popup to slot 3 (driving license) and kind 5 ties it to slot 4.
        popLayout = LayoutInflater.from(this).inflate(id, null);
        TextView legendTv = (TextView) popLayout.findViewById(R.id.legend_tv);
        SimpleDraweeView legendIcon = (SimpleDraweeView) popLayout.findViewById(R.id.legend_icon);
        legendImg = (SimpleDraweeView) popLayout.findViewById(R.id.legend_img);
        Button successBtn = (Button) popLayout.findViewById(R.id.success_btn);
        // Cleared so that a path from an earlier capture is not reused by this popup.
        img = null;

        if (imgPath != null) {
            legendIcon.setImageURI(Uri.parse(imgPath));
        }


        // Tapping the image area opens the chooser. For kind 2 a gallery pick previews in
        // legendImg and waits for the confirm button, while a camera shot uploads at once.
        legendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kind == 2) {
                    popupWindow_Show(1,3);
                } else if (kind == 5) {
                    popupWindow_Show(1,4);
                }
            }
        });
        //判断是否为null  不为null就上传该图片
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For kind 2 the confirm button uploads whatever file3 holds; the popup is
                // dismissed in either case.
                if (kind == 2) {
                    upLoadImg(file3, 3);
                } else if (kind == 5) {
                    yyzIcon.setImageURI(Uri.parse(img));
                }

                legendPop.dismiss();
            }
        });


        legendPop = new PopupWindow(popLayout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Dims the activity window to 0.4 alpha while the popup shows; the dismiss listener
        // restores 1, so the dim is undone whether the popup closes by an outside touch or by the
        // confirm button.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);


        legendPop.setOutsideTouchable(true);
        legendPop.setFocusable(true);
        // A transparent background lets outside touches dismiss the popup.
        legendPop.setBackgroundDrawable(new ColorDrawable(0));

        legendPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //在当前页面居中显示
        legendPop.showAtLocation(addVehiLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches the vehicle lengths and appends "米" to each label, so "4.2" becomes "4.2米";
     * options2Items stays index-aligned with cheChangBeans for the id lookup in show(2).
     */
    private void runSelChechang() {
        Call<Result<ArrayList<CheChangBean>>> wancnPart = RetrofitCompat.buildApi(this, AddBusApi.class).getSelChechang();
        wancnPart.enqueue(new Callback<Result<ArrayList<CheChangBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<CheChangBean>>> call, Response<Result<ArrayList<CheChangBean>>> response) {
                Result<ArrayList<CheChangBean>> body = response.body();
                if (body != null) {
                    cheChangBeans = body.getData();
                    if (cheChangBeans != null) {
                        options2Items.clear();
                        for (int i = 0; i < cheChangBeans.size(); i++) {
                            String opt2tx = cheChangBeans.get(i).getVehicleLenName();
                            options2Items.add(opt2tx + "米");
                        }
                        show(2);

                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<CheChangBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Prints the span's text, which is the image path, to standard output.
     */
    private void insertIntoEditText(SpannableString ss) {
        System.out.println("插入的图片：" + ss.toString());
    }

    /**
     * The span covers the whole path string, from 0 to path.length(), so when the string is drawn
     * the image replaces the path text.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);//这里使用path替代之前的文本
        ImageSpan span = new ImageSpan(this, pic);
        ss.setSpan(span, 0, path.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor view exists; in that case no call
        // is made to hide the keyboard.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //选择框
    private void show(final int pType) {

        //关闭当前选择框
        if (pvOptions != null) {
            if (pvOptions.isShowing()) {
                pvOptions.dismiss();
            }
        }
        // Title and list depend on pType: 1 car type, 2 length, 3 plate type, 4 maximum load
        // (options5Items), 5 options6Items, 6 plate color (options4Items, through the final else)
        // and 7 energy. Any unlisted value keeps the default title "吨位".
        String titleChange = "吨位";
        if (pType == 1) {
            titleChange = "车型选择";
        } else if (pType == 2) {
            titleChange = "车长选择";
        } else if (pType == 3) {
            titleChange = "拍照类型";
        } else if (pType == 4 || pType == 5) {
            titleChange = "吨位";
        } else if (pType == 6) {
            titleChange = "车牌颜色";
        } else if (pType == 7) {
            titleChange = "车辆能源类型";
        }
        pvOptions = new OptionsPickerView.Builder(UpCarDetailsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (pType == 1) {
                    // The type name and cartypeId come from the same index, which relies on
                    // options1Items matching cheXingBeans position by position.
                    provinceStr = options1Items.get(options1);
                    models2.setText(provinceStr);
                    cartypeId = cheXingBeans.get(options1).getCartypeId();
                } else if (pType == 2) {
                    provinceStr2 = options2Items.get(options1);
                    conductor2.setText(provinceStr2);
                    vehicleLenId = cheChangBeans.get(options1).getVehicleLenId();
                } else if (pType == 3) {
                    provinceStr3 = options3Items.get(options1);
                    photoType2.setText(provinceStr3);
                    // Maps the plate-type text to its code: "01" for the large yellow plate, "02"
                    // for the small blue plate and "99" for other plates.
                    switch (provinceStr3) {
                        case "大型汽车号牌黄底黑字":
                            licenseplatetypecode = "01";
                            break;
                        case "小型汽车号牌蓝底白字":
                            licenseplatetypecode = "02";
                            break;
                        case "其他号牌":
                            licenseplatetypecode = "99";
                            break;
                    }
                } else if (pType == 4) {
                    provinceStr5 = options5Items.get(options1);
                    // Appends the ton unit to the picked bearing number, so "30" is shown as
                    // "30吨".
                    zdczTv.setText(provinceStr5 + "吨");
                } else if (pType == 5) {
                    String s = options6Items.get(options1);
                } else if (pType == 6) {
                    provinceStr4 = options4Items.get(options1);
                    color2.setText(provinceStr4);
                    // Maps colors to codes: blue 1, yellow 2, black 3, farm yellow 91 and
                    // yellow-green 93. White, green, other, farm green and gradient green have no
                    // case and keep the previous code.
                    switch (provinceStr4) {
                        case "蓝色":
                            vehiclelicenseplatecolor = 1;
                            break;
                        case "黄色":
                            vehiclelicenseplatecolor = 2;
                            break;
                        case "黑色":
                            vehiclelicenseplatecolor = 3;
                            break;
                        case "农黄色":
                            vehiclelicenseplatecolor = 91;
                            break;
                        case "黄绿色":
                            vehiclelicenseplatecolor = 93;
                            break;
                    }

                } else if (pType == 7) {
                    // Energy name and code come from the same index of the two parallel lists.
                    energName = options7Items.get(options1);
                    energCode = options7ItemsId.get(options1);
                    energyType.setText(energName);
                }
            }
        })
                .setTitleText(titleChange)
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The list given to the picker must be the same one the callback reads for that pType;
        // otherwise a picked index would point into the wrong list.
        if (pType == 1) {
            pvOptions.setPicker(options1Items);
        } else if (pType == 2) {
            pvOptions.setPicker(options2Items);
        } else if (pType == 3) {
            pvOptions.setPicker(options3Items);
        } else if (pType == 4) {
            pvOptions.setPicker(options5Items);
        } else if (pType == 5) {
            pvOptions.setPicker(options6Items);
        } else if (pType == 7) {
            pvOptions.setPicker(options7Items);
        } else {
            pvOptions.setPicker(options4Items);
        }

        pvOptions.show();

    }


    /**
     * Flattens the RegionBean tree (provinces → getList cities → getList districts) into the
     * parallel name and id lists that runAddress uses. For example, a province with two cities
     * having 3 and 0 districts adds a city row of size 2 and district rows of sizes 3 and 0.
     */
    private void runApi() {
        Call<Result<ArrayList<RegionBean>>> wancnPart = RetrofitCompat.buildApi(this, OptionsApi.class).getRegion();
        wancnPart.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                // Any exception in parsing is caught and printed, which can leave the lists only
                // partly built.
                try {
                    Result<ArrayList<RegionBean>> body = response.body();
                    if (body != null) {
                        CustomProgressDialog.stop();
                        regionBeans.addAll(body.getData());
                        for (int i = 0; i < regionBeans.size(); i++) {//遍历省份
                            ArrayList<String> options2Items_01 = new ArrayList<>();
                            ArrayList<String> options2Items_01id = new ArrayList<>();
                            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();//该省的所有地级市列表（第三极）
                            ArrayList<ArrayList<String>> options3Items_01id = new ArrayList<>();
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            // The inner lists are new for each province, and each one is appended
                            // only after it is complete, so index p refers to the same province at
                            // every level.
                            for (int c = 0; c < regionBeans.get(i).getList().size(); c++) {//遍历该省份的所有城市
                                String cityName = regionBeans.get(i).getList().get(c).getTwoPortCityname();
                                String cityid = regionBeans.get(i).getList().get(c).getTwoPortCityid();
                                options2Items_01.add(cityName);
                                options2Items_01id.add(cityid);
                                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                                ArrayList<String> city_AreaListid = new ArrayList<>();//该城市的所有地区列表

                                for (int d = 0; d < regionBeans.get(i).getList().get(c).getList().size(); d++) {//该城市对应地区所有数据
                                    String AreaName = regionBeans.get(i).getList().get(c).getList().get(d).getThreePortCityname();
                                    String AreaNameid = regionBeans.get(i).getList().get(c).getList().get(d).getThreePortCityid();
                                    city_AreaList.add(AreaName);
                                    city_AreaListid.add(AreaNameid);
                                }
                                options3Items_01.add(city_AreaList);
                                options3Items_01id.add(city_AreaListid);
                            }
                            options2Item.add(options2Items_01);
                            options2Itemid.add(options2Items_01id);
                            options3Item.add(options3Items_01);
                            options3Itemid.add(options3Items_01id);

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

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {

            }
        });
    }


    /**
     * Level "0" fills options5Items and opens the maximum-load picker show(4); any other level
     * fills options6Items and opens show(5). The target list is cleared first, so repeated taps do
     * not add duplicates.
     */
    private void runMzai(final String Level) {
        Call<Result<BearBean>> bearingCall = RetrofitCompat
                .buildApi(this, OptionsApi.class).getBearing(userid, Level);
        // This try covers only the enqueue call; exceptions thrown later inside the callbacks are
        // not caught here.
        try {
            bearingCall.enqueue(new Callback<Result<BearBean>>() {
                @Override
                public void onResponse(Call<Result<BearBean>> call, Response<Result<BearBean>> response) {
                    Result<BearBean> body = response.body();
                    if (body != null) {
                        BearBean data = body.getData();
                        if (data != null) {
                            List<BearBean.TvehicleBearingListBean> list = data.getTvehicleBearingList();
                            if (list.size() > 0) {
                                if (list != null) {
                                    if (Level.equals("0")) {
                                        options5Items.clear();
                                        for (int i = 0; i < list.size(); i++) {
                                            String BearType = list.get(i).getBearingNumber();
                                            options5Items.add(BearType);
                                        }
                                        show(4);
                                    } else {
                                        options6Items.clear();
                                        for (int i = 0; i < list.size(); i++) {
                                            String BearType = list.get(i).getBearingNumber();
                                            options6Items.add(BearType);
                                        }
                                        show(5);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<BearBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
