/*
 * Lets a user add or edit a vehicle: plate number, plate colour, vehicle type, a two-way property
 * flag and five document photos, all sent in one getAddVehicle request. initData starts the
 * region, vehicle-type and energy lookups. When the intent carries type 1 with a
 * VehicleDetailBean, it also prefills every field. Each photo slot, numbered 1 to 5, takes the
 * same path: a bottom sheet opens the album with request code n or the camera with n + 10.
 * onActivityResult then turns the result into a file, and upLoadImg uploads it and stores the
 * returned server path in that slot's field. Submit checks those fields in order, and on success
 * posts a MessageEvent and closes the screen.
 */
package com.example.bustransport.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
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
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in fields rather than views. The five *_Path strings carry server image paths,
 * vehiclelicenseplatecolor and vehicleproperties carry codes, and the picker lists are filled
 * asynchronously by the requests started in initData.
 */
public class AddVehicleActivity extends BaseActivity {

    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbar_back_img;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.add_vehicle_zjwucl)
     LinearLayout add_vehicle_zjwucl;
    @BindView(R.id.add_vehicle_zjcl)
     LinearLayout add_vehicle_zjcl;
    @BindView(R.id.add_vehi_layout)
     LinearLayout addVehiLayout;
    @BindView(R.id.cph_et)
     EditText cph_et;
    @BindView(R.id.models_text)
     TextView models_text;
    @BindView(R.id.color)
     TextView color;
    @BindView(R.id.zjycl_img)
     ImageView zjycl_img;
    @BindView(R.id.zjwucl_img)
     ImageView zjwucl_img;

    /**
     * The quick-bind prompt; bindDarvie dismisses and drops any earlier one before creating a new
     * one, so only one exists at a time.
     */
    private PromptDialog dialog;

    //道路运输许可证
    @BindView(R.id.affiliation_icon)
    SimpleDraweeView affiliation_icon;
    //行驶证副本
    @BindView(R.id.yyz_icon)
    SimpleDraweeView yyz_icon;
    //行驶证正本
    @BindView(R.id.xsz_icon)
    SimpleDraweeView xsz_icon;
    //车辆所属关系证明
    @BindView(R.id.relation_icon)
    SimpleDraweeView relation_icon;
    //人车照片
    @BindView(R.id.rchz_icon)
    SimpleDraweeView rchz_icon;

    /**
     * Used only to log the submit response body as JSON.
     */
    private Gson gson;

    /**
     * Stays null when adding; in edit mode it is taken from the detail bean, and in both cases it
     * is passed to getAddVehicle.
     */
    String vehicleInfoid;

    /**
     * Assigned only in the vehicle-type picker callback, from cheXingBeans at the picked index, so
     * submit's type check passes only after a type has been picked on this screen, in edit mode as
     * well.
     */
    String cartypeId;

    /**
     * Root of external storage; the camera option writes each capture here as temp followed by the
     * current millis and .jpg.
     */
    public final static File sImgPath;
    static {
        sImgPath = Environment.getExternalStorageDirectory();
    }

    /**
     * Vehicle type names, rebuilt by runSelChexing in the same order as cheXingBeans, so a picker
     * index selects the matching bean.
     */
    final List<String> options1Items = new ArrayList<>();
    final List<String> options2Items  = new ArrayList<>();
    final List<String> options3Items  = new ArrayList<>();
    /**
     * Plate colour labels added in initData; show(1) turns the chosen label into its code through
     * a switch on the label text.
     */
    final List<String> options4Items  = new ArrayList<>();
    final List<String> options5Items  = new ArrayList<>();
    final List<String> options6Items  = new ArrayList<>();
    final List<String> options7Items  = new ArrayList<>();
    /**
     * Energy codes appended by runSelEnerg together with the names in options7Items, one of each
     * per list entry.
     */
    final List<String> options7ItemsId  = new ArrayList<>();

    /**
     * Replaced as a whole by runSelChexing rather than appended to.
     */
    private ArrayList<CheXingBean> cheXingBeans = new ArrayList<>();
    private ArrayList<CheChangBean> cheChangBeans = new ArrayList<>();
    /**
     * Replaced by each runMzai response; its bearing numbers feed options5Items or options6Items.
     */
    private List<BearBean.TvehicleBearingListBean> bearBeans = new ArrayList<>();
    /**
     * Points at the image view of the most recent legend popup built by showPop.
     */
    private SimpleDraweeView legendImg;
    private String userid;
    /**
     * file1 to file5 hold the last prepared image for slots 1 to 5; slots 4 and 5 upload their
     * previous file again when an album pick returns no paths.
     */
    private File file1 ;
    private File file2;
    private File file3;
    private File file4;
    private File file5;
    private String networkStr;
    private int network_type;
    private String img;
    private String format;
    private String format1;
    private String format2;
    private String format3;
    private String path;
    private String imgs;
    private String yyzName;
    private Uri originalUri;
    private PopupWindow legendPop;
    private PopupWindow popupWindow;
    private View popLayout;
    /**
     * 车辆类型
     */
    public String provinceStr;
    public String provinceStr2;
    public String provinceStr3;
    /**
     * 车牌颜色
     */
    public String provinceStr4;
    public String provinceStr5;
    public String provinceStr6;
    private String energCode;
    public String energName;
    private int axleNum;

    /**
     * Example-image URL from runSelLegend; it keeps its previous value, initially null, when the
     * server list is empty.
     */
    private String legendpath;

    /**
     * The picker currently in use; show dismisses a visible one before building its replacement.
     */
    OptionsPickerView pvOptions;

    private String clppName = "";

    /*
     * 构建网络筛选list
     * */
    private List<String> networkTypes = new ArrayList<>();
    private JSONObject object = null;
    private String jsonString = "";
    /**
     * Region lists built by runApi as parallel trees: options1Item[i] is a top-level name,
     * options2Item[i][j] the names under it and options3Item[i][j][k] the names under those, while
     * each *id list holds the ids at the same indices.
     */
    final List<String> options1Item  = new ArrayList<>();
    final List<String> options1Itemid  = new ArrayList<>();
    final List<List<String>> options2Item  = new ArrayList<>();
    final List<List<String>> options2Itemid  = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * Raw region data appended by runApi; the lists above are derived from it in the same order.
     */
    final List<RegionBean> regionBeans =new ArrayList<>();



    @Override
    protected int initLayoutResId() {
        return R.layout.activity_add_vehicle;
    }


    String licenseplatetypecode = "0";
    /**
     * Defaults to "2", the code show(1) assigns to 黄色; setColorName maps a code back to its label.
     */
    String vehiclelicenseplatecolor = "2"; //车牌颜色
    /**
     * Must not be null, because progressClick calls equals on it; initData therefore replaces a
     * null from the detail bean with "1".
     */
    String vehicleproperties = "1";//0为挂车有车 1为挂车无车
    /**
     * Each *_Path holds the server path that upLoadImg stored for its slot, or the detail bean's
     * value in edit mode; an empty value stops submit with a toast.
     */
    String affiliationicon_Path = "";//道路运输许可证照片
    String yyzIcon_Path = "";    //主正本路径
    String xszIcon_Path = "";    //主副本路径
    String vehicles_Path = ""; //关系证明
    String rchzIcon_Path = ""; //人车照片


    @Override
    protected void initData() {
        gson = new Gson();
        // ADJUST_PAN keeps the layout size fixed and pans the window so the focused field stays
        // visible when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbarTitleTv.setText("添加车辆");
        // Empty string when no login id is stored; this value goes into the energy, legend,
        // bearing and submit requests.
        userid = App.SP.getString("loginUserid", "");
        options4Items.add("蓝色");
        options4Items.add("黄色");
        options4Items.add("黑色");
        options4Items.add("农黄色");
        options4Items.add("黄绿色");

        networkTypes.add("是");
        networkTypes.add("否");


        options3Items.add("大型汽车号牌黄底黑字");
        options3Items.add("小型汽车号牌蓝底白字");
        options3Items.add("其他号牌");

        // The three lookups run asynchronously and nothing here waits for them, so the pickers
        // hold no entries until their responses arrive.
        runSelChexing();
        runSelEnerg();
        runApi();


        // Only type 1 changes the form; a missing bundle, a missing "type" key or type 0 leaves
        // add mode with the default codes.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle.containsKey("type")) {
                    int type = bundle.getInt("type");
                    if (type == 0) {
                        toolbarTitleTv.setText("添加车辆");
                    } else if (type == 1) {
                        toolbarTitleTv.setText("修改车辆信息");
                        VehicleDetailBean vehicleDetailBean = (VehicleDetailBean) getIntent().getSerializableExtra("carDetail");
                        vehicleInfoid = vehicleDetailBean.getVehicleInfoid();
                        // The local value only fills the colour TextView; the field, which submit
                        // sends, takes the value of the other getter.
                        String vehiclelicenseplatecolor = vehicleDetailBean.getVehiclelicenseplatecolor();
                        this.vehiclelicenseplatecolor = vehicleDetailBean.getVehiclelicenseplatecolors();
                        color.setText(vehiclelicenseplatecolor);
                        cph_et.setText(vehicleDetailBean.getCarNo());
                        models_text.setText(vehicleDetailBean.getCarttypeName());
                        // Paths from the detail bean count as already uploaded, so submit can pass
                        // without picking the photos again.
                        affiliationicon_Path = vehicleDetailBean.getDaoluzhengImage();
                        yyzIcon_Path = vehicleDetailBean.getDrivingLicense();
                        xszIcon_Path = vehicleDetailBean.getDrivinglicenseFan();
                        vehicles_Path = vehicleDetailBean.getAffiliationagreement();
                        rchzIcon_Path = vehicleDetailBean.getPeopleandvehicles();
                        vehicleproperties = vehicleDetailBean.getVehiclepropertiesGoods();
                        affiliation_icon.setImageURI(affiliationicon_Path);
                        // Slot 2's path previews in xsz_icon and slot 3's in yyz_icon, the same
                        // pairing that upLoadImg uses.
                        xsz_icon.setImageURI(yyzIcon_Path);
                        yyz_icon.setImageURI(xszIcon_Path);
                        relation_icon.setImageURI(vehicles_Path);
                        rchz_icon.setImageURI(rchzIcon_Path);
                        // The flag decides which radio image is lit: "0" lights zjwucl_img, any
                        // other value lights zjycl_img, matching the two toggles in progressClick.
                        if (vehicleproperties != null) {
                            if (vehicleproperties.equals("0")) {
                                zjwucl_img.setImageResource(R.drawable.what_choice_on_img);
                                zjycl_img.setImageResource(R.drawable.what_choice_img);

                            } else {
                                zjwucl_img.setImageResource(R.drawable.what_choice_img);
                                zjycl_img.setImageResource(R.drawable.what_choice_on_img);
                            }
                        }else {
                            vehicleproperties = "1";
                        }
                    }
                }
            }

        }

    }


    /**
     * Fetches the region tree and flattens it into the options1Item/options2Item/options3Item
     * lists and their id twins, appending to whatever they already hold. A failed call or a null
     * body leaves the lists unchanged.
     */
    private void runApi() {
        Call<Result<ArrayList<RegionBean>>> result = RetrofitCompat.buildApi(this, OptionsApi.class).getRegion();
        result.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                try {
                    Result<ArrayList<RegionBean>> body = response.body();
                    if (body != null) {
                        // The progress dialog is stopped only when a body arrives.
                        CustomProgressDialog.stop();
                        regionBeans.addAll(body.getData());
                        for (int i = 0; i < regionBeans.size(); i++) {
                            ArrayList<String> options2Items_01 = new ArrayList<>();
                            ArrayList<String> stringList = new ArrayList<>();
                            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表
                            ArrayList<ArrayList<String>> options3Items111 = new ArrayList<>();

                            // Example: a first region with two children holding three and one
                            // entries yields one name in options1Item, two names in
                            // options2Item[0] and, in options3Item[0], lists of sizes 3 and 1.
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            for (int j = 0; j < regionBeans.get(i).getList().size(); j++) {

                                String CityName = regionBeans.get(i).getList().get(j).getTwoPortCityname();
                                String CityId = regionBeans.get(i).getList().get(j).getTwoPortCityid();
                                options2Items_01.add(CityName);
                                stringList.add(CityId);
                                ArrayList<String> options3Items_02 = new ArrayList<>(); //该城市对应地区所有情况
                                ArrayList<String> stringLists = new ArrayList<>();
                                for (int k = 0; k < regionBeans.get(i).getList().get(j).getList().size(); k++) {
                                    String AreaName = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityname();
                                    String AreaId = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityid();
                                    options3Items_02.add(AreaName);
                                    stringLists.add(AreaId);
                                }
                                // Added once per child, so index j here lines up with index j in
                                // options2Items_01.
                                Province_AreaList.add(options3Items_02);
                                options3Items111.add(stringLists);

                            }
                            options2Item.add(options2Items_01);
                            options2Itemid.add(stringList);
                            options3Item.add(Province_AreaList);
                            options3Itemid.add(options3Items111);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception while flattening is only printed; the lists keep whatever was
                    // added before it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {

            }
        });

    }

    /**
     * peekDecorView returns null when the window has no decor view yet; then there is no token to
     * hide the keyboard from and nothing is done.
     */
    @Override
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * All eleven views use the activity as their click listener; progressClick switches on these
     * same ids.
     */
    @Override
    protected void initListener() {
        toolbar_back_img.setOnClickListener(this);
        color.setOnClickListener(this);
        models_text.setOnClickListener(this);
        affiliation_icon.setOnClickListener(this);
        xsz_icon.setOnClickListener(this);
        yyz_icon.setOnClickListener(this);
        relation_icon.setOnClickListener(this);
        rchz_icon.setOnClickListener(this);
        add_vehicle_zjwucl.setOnClickListener(this);
        add_vehicle_zjcl.setOnClickListener(this);
        but2.setOnClickListener(this);

    }

    /**
     * Builds a new single-column picker on every call. number 1 lists plate colours and writes the
     * colour label and code; number 2 lists vehicle types and writes the type name and cartypeId.
     * Only these two numbers set a title and an item list.
     */
    private void show(final int number) {
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
        String title = "";
        if (number == 1) {
            title = "车牌颜色";
        } else if (number == 2) {
            title = "车辆类型";
        }

        pvOptions = new OptionsPickerView.Builder(AddVehicleActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                if (number == 1) {
                    // 车牌颜色
                    provinceStr4 = options4Items.get(options1);
                    color.setText(provinceStr4);
                    switch (provinceStr4) {
                        case "蓝色":
                            vehiclelicenseplatecolor = "1";
                            break;
                        case "黄色":
                            vehiclelicenseplatecolor = "2";
                            break;
                        case "黑色":
                            vehiclelicenseplatecolor = "3";
                            break;
                        case "农黄色":
                            vehiclelicenseplatecolor = "91";
                            break;
                        case "黄绿色":
                            vehiclelicenseplatecolor = "93";
                            break;
                    }
                } else if (number == 2 && options1 < options1Items.size()) {
                    // 车辆类型
                    provinceStr = options1Items.get(options1);
                    models_text.setText(provinceStr);
                    // cheXingBeans and options1Items are built together in runSelChexing, so the
                    // same index gives the bean behind the shown name; the size check guards
                    // indexes beyond the name list.
                    cartypeId = cheXingBeans.get(options1).getCartypeId();

                }
            }
        })
                .setTitleText(title)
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
        // The item list is attached after build, and the listener above reads the same list by
        // index.
        if (number == 1) {
            pvOptions.setPicker(options4Items);
        } else if (number == 2) {
            pvOptions.setPicker(options1Items);
        }
        pvOptions.show();
    }

    /**
     * Hides the keyboard first, then acts on the clicked view's id. Photo views open the source
     * sheet with the slot number that later picks the request code and the target field:
     * affiliation_icon 1, xsz_icon 2, yyz_icon 3, relation_icon 4, rchz_icon 5.
     */
    @Override
    protected void progressClick(View v) {
        hideInput();
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.color:
                // 车牌颜色
                show(1);
                break;
            case R.id.models_text:
                // 选择车型
                show(2);
                break;
            case R.id.yyz_icon:
                // 行驶证副本
                popupWindow_Show(1, 3);
                break;
            case R.id.xsz_icon:
                // 行驶证主页
                popupWindow_Show(1, 2);
                break;
            case R.id.affiliation_icon:
                // 道路运输证
                popupWindow_Show(1, 1);
                break;
            case R.id.rchz_icon:
                // 人车照片
                popupWindow_Show(1, 5);
                break;
            case R.id.relation_icon:
                // 所属关系证明
                popupWindow_Show(1, 4);
                break;
            // Each radio row acts only when the flag holds the other value, so tapping the already
            // selected row changes nothing.
            case R.id.add_vehicle_zjcl:
                if (vehicleproperties.equals("1")) {
                    zjwucl_img.setImageResource(R.drawable.what_choice_on_img);
                    zjycl_img.setImageResource(R.drawable.what_choice_img);
                    vehicleproperties = "0";
                }
                break;

            case R.id.add_vehicle_zjwucl:
                if (vehicleproperties.equals("0")) {
                    zjwucl_img.setImageResource(R.drawable.what_choice_img);
                    zjycl_img.setImageResource(R.drawable.what_choice_on_img);
                    vehicleproperties = "1";
                }
                break;

            case R.id.but2:
                // Checks run in form order and stop at the first gap with a toast; the request
                // goes out only when the plate, the type and all five image paths are present.
                String s = cph_et.getText().toString().trim();
                if(s.isEmpty()){
                    CommonUtils.showToast("车牌号码不能为空");
                    return;
                }
                // cartypeId starts null, so the null test must come before the isEmpty call.
                if(cartypeId==null){
                    CommonUtils.showToast("请选择车辆类型");
                    return;
                }
                if(cartypeId.isEmpty()){
                    CommonUtils.showToast("请选择车辆类型");
                    return;
                }
                if (TextUtils.isEmpty(affiliationicon_Path)) {
                    CommonUtils.showToast("牵引车道路运输证不能为空");
                    return;
                }

                if (TextUtils.isEmpty(yyzIcon_Path)) {
                    CommonUtils.showToast("牵引车行驶证主页不能为空");
                    return;
                }

                if (TextUtils.isEmpty(xszIcon_Path)) {
                    CommonUtils.showToast("牵引车行驶证副页不能为空");
                    return;
                }


                if (TextUtils.isEmpty(vehicles_Path)) {
                    CommonUtils.showToast("车辆所属关系证明不能为空");
                    return;
                }

                if (TextUtils.isEmpty(rchzIcon_Path)) {
                    CommonUtils.showToast("人车照片不能为空");
                    return;
                }
                CustomProgressDialog.show(AddVehicleActivity.this, "请稍后...", false);
                // Sends the trimmed plate, the colour and property codes, the type id and the five
                // server paths, with vehicleInfoid null in add mode.
                Call<Result> stringObservable = RetrofitCompat.buildApi(this, AddBusApi.class).
                        getAddVehicle(userid, vehicleInfoid, vehiclelicenseplatecolor, s, cartypeId, affiliationicon_Path, yyzIcon_Path, xszIcon_Path, vehicles_Path, rchzIcon_Path, vehicleproperties);

                stringObservable.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, final Response<Result> response) {

                        CustomProgressDialog.stop();
                        final Result body = response.body();

                        // A missing body logs the raw response; a present one is logged as JSON.
                        if (body == null) {
                            Log.e("查看==", response.toString());
                        } else {
                            Log.e("返回==", gson.toJson(body));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status "0" is success: an empty-payload MessageEvent, the same
                                // one onKeyDown posts on back, goes out before finish. Any other
                                // status shows the server message.
                                if (body != null) {
                                    if (body.getStatus().equals("0")) {
                                        CommonUtils.showToast("添加成功");
                                        EventBus.getDefault().post(new MessageEvent<>(""));
                                        finish();
                                    } else {
                                        CommonUtils.showToast(body.getMsg());
                                    }
                                } else {
                                    // With no body, response.message() shows the HTTP status text.
                                    CommonUtils.showToast(response.message());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // On network failure the form stays as it was, so the user can submit
                        // again.
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("网络异常，请稍后重试");
                    }
                });
                break;
        }

    }

    /**
     * 显示示例图片
     */
    private void showPop(int type, final int biaoshi, String legendPath) {
        // Clears img and file3 so that the confirm button sees a file only when one is picked
        // while this popup is open.
        img = null;
        file3=null;
        popLayout = LayoutInflater.from(AddVehicleActivity.this).inflate(type, null);
        TextView legendTxt = (TextView) popLayout.findViewById(R.id.legend_tv);
        SimpleDraweeView legendicon = (SimpleDraweeView) popLayout.findViewById(R.id.legend_icon);
        legendImg = (SimpleDraweeView) popLayout.findViewById(R.id.legend_img);
        Button button = (Button) popLayout.findViewById(R.id.success_btn);

        // legendPath is the example image URL passed from runSelLegend.
        Uri uri = Uri.parse(legendPath);
        legendicon.setImageURI(uri);

        legendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // biaoshi 2 reopens the source sheet for slot 3 and biaoshi 5 for slot 4; other
                // values do nothing.
                if (biaoshi == 2) {
                    popupWindow_Show(1, 3);

                } else if (biaoshi == 5) {

                    popupWindow_Show(1, 4);
                }


            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads only when biaoshi is 2 and a slot-3 file exists; the popup is dismissed
                // in every case.
                if (file3 != null) {

                    if (biaoshi == 2) {
                        upLoadImg(file3, 3);
                    }
                }
                legendPop.dismiss();
            }
        });
        //设置宽度
        legendPop = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity to 40% opacity while the popup shows; the dismiss listener restores
        // full opacity however the popup closes, including outside touches.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        legendPop.setOutsideTouchable(true);
        legendPop.setFocusable(true);
        legendPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        legendPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        legendPop.showAtLocation(addVehiLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Looks up a plate number for this user. Status "0" offers the quick-bind prompt for the
     * returned vehicle, and "-1" asks for a valid plate. Any other status shows nothing; a failed
     * call shows a network error.
     */
    public void getSearchCars(String userid, String cph) {
        CustomProgressDialog.show(AddVehicleActivity.this, "请稍后...", false);
        Call<Result<NewBindCarsBean>> resultCall = RetrofitCompat.buildApi(this, OptionsApi.class).getSearchCars(userid, cph);
        resultCall.enqueue(new Callback<Result<NewBindCarsBean>>() {
            @Override
            public void onResponse(Call<Result<NewBindCarsBean>> call, Response<Result<NewBindCarsBean>> response) {
                final Result<NewBindCarsBean> body = response.body();
                CustomProgressDialog.stop();
                // A null body only stops the progress dialog; nothing else is shown.
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        NewBindCarsBean data = body.getData();
                        // Passes the caller's userid on to the bind request.
                        bindDarvie(data, userid);
                    } else if (body.getStatus().equals("-1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("请填写正确的车牌号");
                            }
                        });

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

    /**
     * Offers to bind an already registered vehicle to this user. Confirming sends getbindCars with
     * the relation and vehicle id from the bean. Status "0" opens CarsManageActivity and closes
     * this screen; any other status shows the message and also closes it; a null body only stops
     * the progress dialog.
     */
    public void bindDarvie(final NewBindCarsBean driverBean, final String userid) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new PromptDialog(AddVehicleActivity.this, 0);
        dialog.setContentText("该车辆已绑定，是否进行快速绑定");
        dialog.setTitleText("快速绑定");
        // With cancelable off, the back key does not close the prompt; it is left through its
        // buttons.
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                CustomProgressDialog.show(AddVehicleActivity.this, "请稍后...", false);
                Call<Result> resultCall = RetrofitCompat.buildApi(AddVehicleActivity.this, OptionsApi.class).
                        getbindCars(userid, driverBean.getCysVehicleRelation(), driverBean.getVehicleInfoid());
                resultCall.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CustomProgressDialog.stop();
                        final Result body = response.body();
                        if (body != null) {
                            if (body.getStatus().equals("0")) {
                                // Unlike submit, success here starts CarsManageActivity directly
                                // and posts no MessageEvent.
                                CommonUtils.showToast("添加成功");
                                Intent intent = new Intent(AddVehicleActivity.this, CarsManageActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(body.getMsg());

                                        finish();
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
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the bottom sheet for slot isReport. The album starts ImgSelectActivity with selnum
     * iselnum and request code isReport; the camera starts ACTION_IMAGE_CAPTURE with request code
     * isReport + 10. Example: isReport 3 gives codes 3 and 13, and both end in upLoadImg(file3,
     * 3).
     */
    private void popupWindow_Show(final int iselnum, final int isReport) {
        popupWindow_Dismiss();
        // On API 23 and above the sheet opens only when checkAndRequestPermission reports camera
        // access; otherwise lackedPermission goes to setListPermission and the call returns
        // without showing the sheet.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkAndRequestPermission(android.Manifest.permission.CAMERA)) {
                setListPermission(lackedPermission);
                return;
            }
        }
        View view = LayoutInflater.from(AddVehicleActivity.this).inflate(R.layout.act_pump, null);
        TextView tv_AlbumOrCamera_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView in = (TextView) view.findViewById(R.id.tv_xiangce);
        TextView xj = (TextView) view.findViewById(R.id.tv_xiangji);

        tv_AlbumOrCamera_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });

        in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(AddVehicleActivity.this, ImgSelectActivity.class);
                intent.putExtra("selnum", iselnum);
                startActivityForResult(intent, isReport);
                popupWindow.dismiss();

            }
        });

        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The millis in the name give each capture its own file; picture is read back in
                // onActivityResult, so it has to be set before the camera starts.
                picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                startActivityForResult(intent, isReport + 10);
                popupWindow_Dismiss();
            }
        });

        // A new window is built on every call; popupWindow_Dismiss at the top has already closed
        // any earlier one.
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // With focusable, outside-touchable and a background drawable set, touching outside the
        // sheet closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks for null and visibility so it can run before the first sheet exists or after it has
     * closed.
     */
    private void popupWindow_Dismiss() {
        if (popupWindow != null)
            if (popupWindow.isShowing())
                popupWindow.dismiss();
    }

    /**
     * Routes each picker result to its slot. Codes 1 to 5 come from the album and 11 to 15 from
     * the camera, and only RESULT_OK is handled. Each branch passes the image path through
     * BitmapUtil.revitionLocalImage, wraps the returned path in fileN and calls upLoadImg with the
     * slot number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getContentResolver();
        //  照相的原图
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // picture is the output file named in the camera intent, so its path is the captured
            // image.
            img = picture.toString();
            file1 = new File(BitmapUtil.revitionLocalImage(this,img));
            upLoadImg(file1,1);
        }
        // 从相册里面取相片的地址
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ///跳转图库注册
            if (data == null) { //为空返回
                // Returning leaves the whole method, which is harmless because no other branch
                // matches the same request code.
                return;
            }
            Bundle bundle = data.getExtras(); //获取选择的图片地址url集合
            String imgurl = "";
            ArrayList<String> imgs = new ArrayList<>();
            List<ImageModel> imageList = (List<ImageModel>) bundle.getSerializable("imgselect");
            // Paths are joined with a trailing comma, then the last comma is cut. Example: a
            // single pick "/a.jpg" gives "/a.jpg," and then "/a.jpg".
            for (ImageModel imageModel : imageList) {
                imgurl = imgurl + imageModel.getPath() + ",";
            }
            if (imgurl.equals("") || imgurl.length() <= 0) {  //选择的图片为空再次为空
                return;
            }
            this.imgs = imgurl.substring(0, imgurl.length() - 1).toString();
            file1 = new File(BitmapUtil.revitionLocalImage(this, this.imgs));
            upLoadImg(file1,1);
        }
        //  照相的原图
        if (requestCode == 12 && resultCode == RESULT_OK) {
            img = picture.toString();
            file2 = new File(BitmapUtil.revitionLocalImage(this,img));
            // Camera result for slot 2, the path previewed in xsz_icon.
            upLoadImg(file2,2);
        }
        // Album result for slot 2, handled the same way as slot 1.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            ///跳转图库注册
            if (data == null) { //为空返回
                return;
            }
            Bundle bundle = data.getExtras(); //获取选择的图片地址url集合
            String imgurl = "";
            ArrayList<String> imgs = new ArrayList<>();
            List<ImageModel> imageList = (List<ImageModel>) bundle.getSerializable("imgselect");
            for (ImageModel imageModel : imageList) {
                imgurl = imgurl + imageModel.getPath() + ",";
            }
            if (imgurl.equals("") || imgurl.length() <= 0) {  //选择的图片为空再次为空
                return;
            }
            this.imgs = imgurl.substring(0, imgurl.length() - 1).toString();
            file2 = new File(BitmapUtil.revitionLocalImage(this, this.imgs));
            upLoadImg(file2,2);
        }
        // Album result for slot 3, the path previewed in yyz_icon.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            ///跳转图库注册
            if (data == null) { //为空返回
                return;
            }
            Bundle bundle = data.getExtras(); //获取选择的图片地址url集合
            String imgurl = "";
            ArrayList<String> imgs = new ArrayList<>();
            List<ImageModel> imageList = (List<ImageModel>) bundle.getSerializable("imgselect");
            for (ImageModel imageModel : imageList) {
                imgurl = imgurl + imageModel.getPath() + ",";
            }
            if (imgurl.equals("") || imgurl.length() <= 0) {  //选择的图片为空再次为空
                return;
            }
            this.imgs = imgurl.substring(0, imgurl.length() - 1).toString();
            file3 = new File(BitmapUtil.revitionLocalImage(this, this.imgs));
            upLoadImg(file3,3);
        }
        //  照相的原图
        if (requestCode == 13 && resultCode == RESULT_OK) {
            img = picture.toString();
            file3 = new File(BitmapUtil.revitionLocalImage(this,img));
            // Camera result for slot 3; sets file3, which the legend popup's confirm button also
            // reads.
            upLoadImg(file3,3);
        }
        // Album result for slot 4.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            ///跳转图库注册
            if (data == null) { //为空返回
                return;
            }
            Bundle bundle = data.getExtras(); //获取选择的图片地址url集合
            String imgurl = "";
            ArrayList<String> imgs = new ArrayList<>();
            List<ImageModel> imageList = (List<ImageModel>) bundle.getSerializable("imgselect");
            for (ImageModel imageModel : imageList) {
                imgurl = imgurl + imageModel.getPath() + ",";
            }
            // Unlike slots 1 to 3, an empty selection here still calls upLoadImg with the previous
            // file4. That re-uploads it, or does nothing if nothing was picked yet.
            if (!imgurl.equals("") && imgurl.length() > 0) {
                this.imgs = imgurl.substring(0, imgurl.length() - 1).toString();
                file4 = new File(BitmapUtil.revitionLocalImage(this, this.imgs));
            }
            if (file4 != null) {
                upLoadImg(file4,4);
            }
        }
        if (requestCode == 14 && resultCode == RESULT_OK) {
            img = picture.toString();
            file4 = new File(BitmapUtil.revitionLocalImage(this,img));
            upLoadImg(file4,4);
        }

        // Album result for slot 5.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            ///跳转图库注册
            if (data == null) { //为空返回
                return;
            }
            Bundle bundle = data.getExtras(); //获取选择的图片地址url集合
            String imgurl = "";
            ArrayList<String> imgs = new ArrayList<>();
            List<ImageModel> imageList = (List<ImageModel>) bundle.getSerializable("imgselect");
            for (ImageModel imageModel : imageList) {
                imgurl = imgurl + imageModel.getPath() + ",";
            }
            // As for slot 4, an empty selection re-uploads file5, or does nothing if it is
            // still null.
            if (!imgurl.equals("") && imgurl.length() > 0) {
                this.imgs = imgurl.substring(0, imgurl.length() - 1).toString();
                file5 = new File(BitmapUtil.revitionLocalImage(this, this.imgs));
            }
            if (file5 != null) {
                upLoadImg(file5,5);
            }
        }
        //  照相的原图
        if (requestCode ==15 && resultCode == RESULT_OK) {
            // Camera result for slot 5, the person-and-vehicle photo.
            img = picture.toString();
            file5 = new File(BitmapUtil.revitionLocalImage(this,img));
            upLoadImg(file5,5);
        }
    }


    public static String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                // i < maxLoop - 5 makes sure four characters follow the u; a backslash too close
                // to the end is copied literally.
                if ((i < maxLoop - 5) && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        // Adding 5 here plus the loop's own increment steps past the backslash,
                        // the u and the four hex digits.
                        i += 5;
                    } catch (NumberFormatException localNumberFormatException) {
                        // On bad hex only the backslash is kept here; the u and the following
                        // characters are then copied one by one on later passes.
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else
                    retBuf.append(unicodeStr.charAt(i));
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }

    /**
     * Uploads f1 as a multipart part named image. On a non-empty response it stores the response
     * text as the slot's server path and previews the local file: 1 affiliation_icon, 2
     * yyzIcon_Path in xsz_icon, 3 xszIcon_Path in yyz_icon, 4 relation_icon, 5 rchz_icon. A null
     * file closes the activity instead of uploading.
     */
    private void upLoadImg(File f1, final int num) {
        if (f1 != null) {
            CustomProgressDialog.show(this, "请稍后...", false);
            AddBusApi api = RetrofitCompat.buildApi(this, AddBusApi.class);
            RequestBody metadata = RequestBody.create(MediaType.parse("application/otcet-stream"), f1);
            Call<ResponseBody> call = api.upLoadImage(MultipartBody.Part.createFormData("image", f1.getName(), metadata));
            // Final copy that the callback uses to build the preview URI.
            final File finalF3 = f1;
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    CustomProgressDialog.stop();
                    final ResponseBody body = response.body();
                    Uri uri = null;
                    try {
                        // The preview shows the local file, not the uploaded copy.
                        uri = Uri.parse("file://"+ finalF3.getAbsolutePath());//转换成URI
                        // The whole body text is taken as the server path; an empty or missing
                        // body leaves the slot's path as it was, so submit still sees the earlier
                        // value.
                        final String imgpage = body != null ? body.string() : null;
                        if (!TextUtils.isEmpty(imgpage)) {
                            if (num == 1) {
                                affiliationicon_Path = imgpage;
                                affiliation_icon.setImageURI(uri);
                            }
                            if (num == 2) {
                                yyzIcon_Path = imgpage;
                                xsz_icon.setImageURI(uri);
                            }
                            if (num == 3) {
                                xszIcon_Path = imgpage;
                                yyz_icon.setImageURI(uri);
                            }
                            if (num == 4) {
                                vehicles_Path = imgpage;
                                relation_icon.setImageURI(uri);
                            }
                            if (num == 5) {
                                rchzIcon_Path = imgpage;
                                rchz_icon.setImageURI(uri);
                            }
                        }

                        // The toast reports success only when the body text was non-empty.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast(TextUtils.isEmpty(imgpage) ? "上传失败" : "上传成功");
                            }
                        });
                    } catch (IOException e) {
                        // Reading the body can throw IOException; then no path is stored and no
                        // toast is shown.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CustomProgressDialog.stop();
                    // On network failure this slot keeps its previous path and preview.
                    CommonUtils.showToast("上传失败");
                }
            });
        } else {
            finish();
        }

    }

    /*
     * 车型
     * */
    private void runSelChexing() {
        // Replaces cheXingBeans with the server list and rebuilds options1Items from its names in
        // the same order. A null body or a failed call leaves both unchanged.
        Call<Result<ArrayList<CheXingBean>>> resultCall = RetrofitCompat.buildApi(this, AddBusApi.class).getSelChexing();
        resultCall.enqueue(new Callback<Result<ArrayList<CheXingBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<CheXingBean>>> call, Response<Result<ArrayList<CheXingBean>>> response) {
                Result<ArrayList<CheXingBean>> body = response.body();
                if (body != null) {
                    cheXingBeans = body.getData();
                    if (cheXingBeans != null) {
                        options1Items.clear();
                        for (int i = 0; i < cheXingBeans.size(); i++) {
                            options1Items.add(cheXingBeans.get(i).getCarttypeName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<CheXingBean>>> call, Throwable t) {

            }
        });

    }

    /*
     * 能源类型
     * */
    private void runSelEnerg() {
        // Loads energy types; for each entry the name is appended to options7Items and its code to
        // options7ItemsId, so both lists grow together. A null body, an empty list or a failed
        // call adds nothing.
        Call<Result<EnergBean>> resultCall = RetrofitCompat.buildApi(this, AddBusApi.class).getEnerg(userid);
        resultCall.enqueue(new Callback<Result<EnergBean>>() {
            @Override
            public void onResponse(Call<Result<EnergBean>> call, Response<Result<EnergBean>> response) {
                Result<EnergBean> body = response.body();

                if (body != null) {
                    List<EnergBean.ListBean> list = body.getData().getList();
                    if (list != null && list.size() > 0) {
                        options5Items.clear();
                        options7ItemsId.clear();
                        for (int i = 0; i < list.size(); i++) {
                            String energyname = list.get(i).getEnergyname();
                            String energycode = list.get(i).getEnergycode();
                            options7Items.add(energyname);
                            options7ItemsId.add(energycode);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Result<EnergBean>> call, Throwable t) {

            }
        });

    }

    /*
     * 轴数，bearingType 为 "0" 时显示货轴，否则显示挂轴
     * */
    private void runMzai(String bearingType) {
        // Replaces bearBeans, refills the list for the requested kind with bearing numbers and
        // calls show with 4 or 5. A null body, null data or an empty list shows nothing.
        Call<Result<BearBean>> resultCall = RetrofitCompat.buildApi(this, OptionsApi.class).getBearing(userid, bearingType);
        // The try covers only the enqueue call itself; exceptions raised inside the callback are
        // not caught here.
        try {
            resultCall.enqueue(new Callback<Result<BearBean>>() {
                @Override
                public void onResponse(Call<Result<BearBean>> call, Response<Result<BearBean>> response) {
                    Result<BearBean> body = response.body();

                    if (body != null) {
                        BearBean data = body.getData();
                        if (data != null) {
                            bearBeans = data.getTvehicleBearingList();

                            if (bearBeans != null && bearBeans.size() > 0) {
                                if (bearingType.equals("0")) {// 货轴
                                    options5Items.clear();
                                    for (int i = 0; i < bearBeans.size(); i++) {
                                        options5Items.add(bearBeans.get(i).getBearingNumber());
                                    }
                                    show(4);
                                } else {// 挂轴
                                    options6Items.clear();
                                    for (int j = 0; j < bearBeans.size(); j++) {
                                        options6Items.add(bearBeans.get(j).getBearingNumber());
                                    }
                                    show(5);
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

    /*
     * 显示示例图片
     * */
    private void runSelLegend(final int isReport) {

        // Requests the example image for document type isReport and, on status "0", shows it in
        // the legend popup using the first list entry's legendpath. isReport is passed on as
        // showPop's biaoshi, so 2 and 5 make the example image open the photo sheet.
        Call<Result<LegendBean>> resultCall = RetrofitCompat.buildApi(this, LoginApi.class).getLegend(userid, isReport);

        resultCall.enqueue(new Callback<Result<LegendBean>>() {
            @Override
            public void onResponse(Call<Result<LegendBean>> call, Response<Result<LegendBean>> response) {
                Result<LegendBean> body = response.body();

                if (body != null && body.getStatus().equals("0")) {
                    List<LegendBean.ListBean> list = body.getData().getList();
                    if (list != null && list.size() > 0) {
                        LegendBean.ListBean listBean = list.get(0);
                        legendpath = listBean.getLegendpath();
                    }
                    //显示示例图片
                    showPop(R.layout.legend_pop_layout, isReport, legendpath);
                }

            }

            @Override
            public void onFailure(Call<Result<LegendBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Only prints the span's text to standard output; its image is not used.
     */
    private void insertIntoEditText(SpannableString ss) {
        System.out.println("插入的图片：" + ss.toString());
    }

    /**
     * Wraps the URI path in a SpannableString whose whole text is covered by an ImageSpan of pic,
     * so a TextView draws the bitmap in place of the path. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge outside the span.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path;
        path = uri.getPath();
        SpannableString ss = new SpannableString(path);
        ImageSpan span = new ImageSpan(this, pic);
        ss.setSpan(span, 0, path.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;

    }

    /**
     * On the first back press (repeat count 0) posts the same empty MessageEvent as a successful
     * submit and finishes; the key event is still passed on to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new MessageEvent<>(""));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Inverse of the label-to-code switch in show(1): returns the label for the current code, so
     * "91" gives 农黄色, and any unknown code gives an empty string.
     */
    public String setColorName() {
        String name = "";
        switch (vehiclelicenseplatecolor) {
            case "1":
                name = "蓝色";
                break;
            case "2":
                name = "黄色";
                break;
            case "3":
                name = "黑色";
                break;
            case "91":
                name = "农黄色";
                break;
            case "93":
                name = "黄绿色";
                break;
        }
        return name;
    }
}
