/*
 * Lets a user submit personal certification documents: ID card front and back, driving licence,
 * transport permit, road transport certificate, a photo of person with vehicle, an affiliation
 * agreement and a qualification certificate, plus contact, sex and address details. Each image is
 * captured or picked, sent to an upload endpoint, and the string the server returns is kept in one
 * path field per document slot; the next button only checks that every slot and field is filled.
 * ID card photos go through a legend popup, CameraActivity and the OCR SDK before upload. Other
 * photos go through a bottom sheet whose request codes tell onActivityResult which slot they
 * belong to. The fields file, filePath, picture and legendImg are reused by every capture flow, so
 * each flow relies on being the only one running.
 */
package com.example.bustransport.activity;

import android.app.ActionBar;
import android.content.ContentResolver;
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
import com.example.bustransport.bean.ResultBean;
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
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*个人认证页面*/
public class PersonageAuthenticationActivity extends BaseActivity {
    /**
     * Request code for CameraActivity ID card captures; it differs from the slot codes (2 to 33)
     * so onActivityResult can route the result to OCR instead of to a slot upload.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Directory where camera captures from popupWindow_Show are written, one temp<millis>.jpg file
     * per tap.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    //身份证照片的临时路径
    String filePath = "";
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.personal_layout)
    LinearLayout personLayout;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.sfz_img)
    SimpleDraweeView sfzimg;
    @BindView(R.id.sfzf_img)
    SimpleDraweeView sfzfimg;
    @BindView(R.id.dlys_img)
    SimpleDraweeView dlysImg;
    @BindView(R.id.yuns_img)
    SimpleDraweeView yunsimg;
    @BindView(R.id.name1_tv)
    TextView name1Tv;
    @BindView(R.id.sqr_tv)
    TextView sqrTv;
    @BindView(R.id.xb_layout)
    RelativeLayout xbLayout;
    @BindView(R.id.xb_tv)
    TextView xbTv;
    @BindView(R.id.sqr_edt)
    TextView sqrEdt;
    @BindView(R.id.dlysxkzzh_edt)
    EditText dlysxkzzhEdt;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.add_address_layout)
    LinearLayout addAddressLayout;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.xs_img)
    SimpleDraweeView xsimg;
    @BindView(R.id.cyzgz_img)
    SimpleDraweeView cyzgzImg;
    @BindView(R.id.cyzgz_tv)
    TextView cyzgzTv;
    @BindView(R.id.dlys_tv)
    TextView dlysTv;
    @BindView(R.id.xx_address_layout)
    RelativeLayout xxaddressLayout;
    @BindView(R.id.rc_hz_img)
    SimpleDraweeView rchz_img;
    @BindView(R.id.addtv_ju)
    TextView addtv_ju;
    @BindView(R.id.cz_layouty_ju)
    RelativeLayout czlayouty_ju;
    @BindView(R.id.xbxz_tv)
    TextView xbXzTv;
    @BindView(R.id.xyi_img)
    SimpleDraweeView xyiimg;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.cz_layout)
    RelativeLayout czLayouty;
    @BindView(R.id.qy_name_edt)
    EditText qyNameEdt;

    /**
     * Bottom sheet offering gallery or camera, rebuilt on each popupWindow_Show call; it stays
     * null until the first call, which is why popupWindow_Dismiss checks for null.
     */
    private PopupWindow popupWindow = null;
    /**
     * Image picked for the current slot, set in onActivityResult and reset by showPop; upLoadImg
     * is handed this file, and for the driving licence legend popup (type 2) it is what the
     * confirm button uploads.
     */
    private File file;

    /**
     * Address as JSON with keys emptyPort1..3 (ids) and emptyPort1name..3name (names), rebuilt by
     * runJxApi and runAddress; jsonString holds its toString.
     */
    private JSONObject object = null;
    private String jsonString = "";

    /**
     * Province names for the first picker column; index i here matches index i in options1Itemid
     * and regionBeans.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();//省名字，省id集合
    /**
     * Per province, its city names; options2Item.get(i) lists the cities of province i, and
     * options2Itemid has the same shape with ids.
     */
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();//市区。市区id集合
    /**
     * Per province and city, its town names; options3Item.get(i).get(j) lists the towns of city j
     * in province i. All six lists must keep the same shape for the picker indexes to line up.
     */
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();//乡镇集合，乡镇id集合
    /**
     * Raw region tree as returned by getRegion, kept so region() can look a province up by picker
     * index.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
    /**
     * True while a getRegion request is in flight; progressClick checks it so repeated taps do not
     * start a second request.
     */
    private boolean regionLoading;
    List list = new ArrayList<>();
    /**
     * 0 when 男 is chosen in showSex, 1 otherwise.
     */
    private int sex_type;
    /**
     * Holds the two sex options added in initData, shown by the one-column picker in showSex.
     */
    private List<String> bankTypes = new ArrayList<>();
    private String provinceStr;
    private String sfz_z;
    private String sfz_f;
    private String imgs;
    private String img;
    private Gson gson;
    private String userid;
    private String personalnameedt_text;
    private String phone_;
    private String icence;
    private String region;
    private String areae_addres;
    private String detailsadd;
    private String documentType;
    private  String substring;
    private  String nameTv1;
    private  String sexwords;
    /**
     * Name, sex, ID number and address read from the ID card front by recIDCard, held until the
     * type 0 upload succeeds and copies them into the form.
     */
    private  String words;
    private  String addresswords;
    private  String nameword;
    private  String sfzNumber;
    private  String Driving_ = "";
    private  String ficates_number;
    private String dlysxkzzhEt;
    private String qyfrName;
    private String qymcName;
    private String xxddName;
    private String path;
    /**
     * Server responses for each uploaded slot, empty until that slot's upload succeeds; the next
     * button refuses to continue while any of the checked ones is empty.
     */
    String zfz_zimg_path = "";
    String zfz_fimg_path = "";
    String jiasz_img_path = "";
    String dljyxkz_img_path = "";
    String dlysz_img_path = "";
    String rchz_img_path = "";
    String guank_img_path = "";
    String cye_img_path = "";
    private String address;
    private View popLayout;
    /**
     * Legend popup opened by showPop and its preview image; onActivityResult and recIDCard set the
     * preview once a photo is accepted, so both must exist before a result for codes 4, 14 or 102
     * arrives.
     */
    private PopupWindow legendPop;
    private SimpleDraweeView legendImg;
    private Uri originalUri;
    /**
     * Sample image URL for the legend popup, taken from the first entry returned by getLegend;
     * when the list is empty it keeps the value from an earlier call.
     */
    private String legendpath;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_personage_authentication;
    }

    /**
     * Reads the caller's extras into fields, then starts the region and saved-address requests.
     * Both requests are asynchronous, so address taps made before runApi finishes are handled by
     * progressClick's loading branch.
     */
    @Override
    protected void initData() {
        toolbarTitleTv.setText("个人认证");
        bankTypes.add("男");
        bankTypes.add("女");
        gson = new Gson();
        // Falls back to an empty id when no login user id is stored.
        userid = App.SP.getString("loginUserid", "");//用户id
        // Each extra is stored as-is; an absent extra leaves the field null, including Driving_
        // whose initial empty string is replaced.
        Intent intent = getIntent();
        personalnameedt_text = intent.getStringExtra("personalnameedt_text");//姓名
        ficates_number = intent.getStringExtra("ficates_number");//证件号
        phone_ = intent.getStringExtra("phone_");//电话
        Driving_ = intent.getStringExtra("Driving_");
        icence = intent.getStringExtra("icence");//营业执照
        region = intent.getStringExtra("region");//地区
        areae_addres = intent.getStringExtra("addres");//地址
        detailsadd = intent.getStringExtra("detailsadd");//详情地址
        documentType = intent.getStringExtra("documentType");
        // Region tree first, so the pickers can be filled while the user is still on the page.
        runApi();
        // The address field has not been assigned at this point, so the request is sent with a
        // null address argument.
        runJxApi(userid,address);//获取用户地址
    }

    /**
     * Fetches the user's saved address and chooses which address layout to show. If any of the
     * three level names is null or empty, the editable layout xxaddressLayout is shown and
     * czLayouty is hidden; otherwise czLayouty shows the joined names and object/jsonString are
     * rebuilt from the saved ids and names.
     */
    private void runJxApi(String userid,String address) {
        Call<Result<AddressBean>> address1 = RetrofitCompat.buildApi(this, LoginApi.class).getAddress(userid, address);
        try {
            address1.enqueue(new Callback<Result<AddressBean>>() {
                @Override
                public void onResponse(Call<Result<AddressBean>> call, Response<Result<AddressBean>> response) {
                    Result<AddressBean> body = response.body();
                    if (body != null){
                        AddressBean data = body.getData();
                        if (data != null){
                            String emptyPort1 = data.getEmptyPort1();//地址码
                            String emptyPort2 = data.getEmptyPort2();
                            String emptyPort3 = data.getEmptyPort3();
                            String emptyPort1name = data.getEmptyPort1name();//地址名
                            String emptyPort2name = data.getEmptyPort2name();
                            String emptyPort3name = data.getEmptyPort3name();
                            // Every one of the three names must be non-empty for the saved address
                            // to count; a single blank level sends the user to the editable
                            // layout.
                            if (emptyPort1name == null || emptyPort1name.equals("") || emptyPort2name == null || emptyPort2name.equals("") || emptyPort3name == null || emptyPort3name.equals("")){
                                xxaddressLayout.setVisibility(View.VISIBLE);
                                czLayouty.setVisibility(View.GONE);
                            }else{
                                xxaddressLayout.setVisibility(View.GONE);
                                czLayouty.setVisibility(View.VISIBLE);
                                // Names are joined with no separator, e.g. A, B and C give "ABC",
                                // unlike runAddress which puts a space between levels.
                                addTv.setText(emptyPort1name+emptyPort2name+emptyPort3name);
                                // Same keys as runAddress builds, so jsonString has one format
                                // whichever path filled it.
                                object = new JSONObject();
                                try {
                                    object.put("emptyPort1",emptyPort1);
                                    object.put("emptyPort1name",emptyPort1name);
                                    object.put("emptyPort2",emptyPort2);
                                    object.put("emptyPort2name",emptyPort2name);
                                    object.put("emptyPort3",emptyPort3);
                                    object.put("emptyPort3name",emptyPort3name);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                jsonString = object.toString();
                            }
                        }
                    }
                }

                // On failure nothing changes, so both layouts keep the visibility set in the
                // layout file.
                @Override
                public void onFailure(Call<Result<AddressBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while setting up the call; failures of the request itself
            // arrive in onFailure instead.
            e.printStackTrace();
        }
    }

    /**
     * Requests the whole province, city and town tree and flattens it into the six parallel picker
     * lists.
     */
    private void runApi() {
        // Set before the request so a tap on an address row during loading only shows the progress
        // dialog and does not start a second request.
        regionLoading = true;
        //发起请求请求所有的省
        Call<Result<ArrayList<RegionBean>>> region = RetrofitCompat.buildApi(this, OptionsApi.class).getRegion();
        region.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                // Cleared and the dialog stopped on success and on failure alike, so a later tap
                // can retry when nothing was loaded.
                regionLoading = false;
                CustomProgressDialog.stop();
                try {
                    Result<ArrayList<RegionBean>> arrayListResult = response.body();
                    if (arrayListResult != null) {
                        // A null data list makes addAll throw, which lands in the catch below and
                        // leaves every list empty; progressClick then treats the data as not
                        // loaded yet.
                        regionBeans.addAll(arrayListResult.getData());
                        // For each province, collects its city names and ids and, per city, its
                        // town names and ids. Example: a province with two cities holding three
                        // and one towns adds one province name, a city list of size 2 and the town
                        // lists [[t1,t2,t3],[t4]].
                        for (int i = 0; i < regionBeans.size(); i++) {
                            ArrayList<String> data = new ArrayList<>();
                            ArrayList<String> dataId = new ArrayList<>();
                            ArrayList<ArrayList<String>> data1 = new ArrayList<>();
                            ArrayList<ArrayList<String>> data1Id = new ArrayList<>();
                            // Province name and id are added at the same index so the picker index
                            // maps back to the id.
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            for (int y = 0; y < regionBeans.get(i).getList().size(); y++) {
                                String name = regionBeans.get(i).getList().get(y).getTwoPortCityname();
                                String pickerName = regionBeans.get(i).getList().get(y).getTwoPortCityid();
                                data.add(name);
                                dataId.add(pickerName);
                                // Fresh lists per city, so each city gets its own town list even
                                // when it is empty.
                                ArrayList<String> data2 = new ArrayList<>();
                                ArrayList<String> data2Id = new ArrayList<>();
                                for (int o = 0; o < regionBeans.get(i).getList().get(y).getList().size(); o++) {
                                    String twoName = regionBeans.get(i).getList().get(y).getList().get(o).getThreePortCityname();
                                    String twoPickerName = regionBeans.get(i).getList().get(y).getList().get(o).getThreePortCityid();
                                    data2.add(twoName);
                                    data2Id.add(twoPickerName);
                                }
                                // Added per city, even when empty, so data1 stays index-aligned
                                // with data.
                                data1.add(data2);
                                data1Id.add(data2Id);
                            }
                            // Added only after the city loop, keeping options2 and options3
                            // entries aligned with options1 index i.
                            options2Item.add(data);
                            options2Itemid.add(dataId);
                            options3Item.add(data1);
                            options3Itemid.add(data1Id);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } catch (Exception e) {
                    // Also reached when getData returns null, as noted above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                // Clears the flag so the next address tap can call runApi again.
                regionLoading = false;
                CustomProgressDialog.stop();
            }
        });

    }

    /**
     * Sets the activity as click listener on each tappable view; progressClick switches on these
     * same ids.
     */
    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        dlysImg.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        xbLayout.setOnClickListener(this);
        cyzgzImg.setOnClickListener(this);
        sfzimg.setOnClickListener(this);
        xsimg.setOnClickListener(this);
        yunsimg.setOnClickListener(this);
        rchz_img.setOnClickListener(this);
        sfzfimg.setOnClickListener(this);
        xyiimg.setOnClickListener(this);
        czlayouty_ju.setOnClickListener(this);
        czLayouty.setOnClickListener(this);

    }

    /**
     * Dispatches clicks. ID front, ID back and driving licence open the legend popup via
     * runSelLegend with types 0, 1 and 2; the other documents open the photo source sheet directly
     * with their slot number; the address rows open a picker once the region data is loaded.
     */
    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            // Leaves the page without saving anything.
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.sfz_img:
                runSelLegend(0);
                break;
            case R.id.sfzf_img:
                runSelLegend(1);
                break;
            // Checks fields in a fixed order and stops at the first empty one with a toast; when
            // all pass, the case breaks without sending anything further.
            case R.id.next_btn:
                if (zfz_zimg_path.isEmpty()) {
                    CommonUtils.showToast("身份证正面为空");
                    return;
                }
                if (zfz_fimg_path.isEmpty()) {
                    CommonUtils.showToast("身份证反面为空");
                    return;
                }
                if (jiasz_img_path.isEmpty()) {
                    CommonUtils.showToast("行驶证为空");
                    return;
                }
                if (dljyxkz_img_path.isEmpty()) {
                    CommonUtils.showToast("道路运输许可证为空");
                    return;
                }
                if (rchz_img_path.isEmpty()) {
                    CommonUtils.showToast("人车合照为空");
                    return;
                }
                if (guank_img_path.isEmpty()) {
                    CommonUtils.showToast("挂靠/租赁协议为空");
                    return;
                }
                if (cye_img_path.isEmpty()) {
                    CommonUtils.showToast("从业资格证为空");
                    return;
                }
                // Text fields are trimmed first, so an entry of only spaces counts as empty.
                if (qyNameEdt.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast("业户信息为空");
                    return;
                }
                if (sqrEdt.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast("联系人为空");
                    return;
                }
                // Read from the label set by showSex or by the ID card front upload, not from
                // sex_type.
                String sexStr = xbXzTv.getText().toString().trim();
                if (sexStr.isEmpty()) {
                    CommonUtils.showToast("性别为空");
                    return;
                }
                if (sexStr.equals("男")) {

                } else {

                }
                if (dlysxkzzhEdt.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast("经营许可证字号为空");
                    return;
                }
                // addTv is filled by runJxApi, region(0) or the ID card front upload.
                if (addTv.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast("常驻地址为空");
                    return;
                }
                // addtv_ju is filled only by region(1), reached through cz_layouty_ju.
                if (addtv_ju.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast("居住地址为空");
                    return;
                }

                break;

            // Slot 9: a gallery pick returns request code 9 and a camera shot returns 19, and both
            // upload as type 9.
            case R.id.cyzgz_img:
                popupWindow_Show(1, 9);

                break;

            case R.id.dlys_img:
                // Slot 3 returns 3 from the gallery or 13 from the camera; slot 5, 7 and 8 below
                // follow the same rule with codes n and n+10.
                popupWindow_Show(1, 3);

                break;
            case R.id.yuns_img:
                popupWindow_Show(1, 5);
                break;
            case R.id.rc_hz_img:
                popupWindow_Show(1, 7);
                break;
            case R.id.xyi_img:
                popupWindow_Show(1, 8);
                break;
            // Driving licence goes through the legend popup as type 2; its photo is picked inside
            // that popup with slot 4 and uploaded when the popup is confirmed.
            case R.id.xs_img:
                runSelLegend(2);
                break;
            // Both address rows share one handler and differ only in which picker opens.
            case R.id.add_address_layout:
            case R.id.cz_layouty_ju:
                // No towns means the region tree has not arrived yet: a progress dialog is shown,
                // and runApi starts again only if no request is already running. The user has to
                // tap again once loading ends.
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(PersonageAuthenticationActivity.this, "请稍后...", false);
                    if (!regionLoading) {
                        runApi();
                    }
                } else if (view.getId() == R.id.add_address_layout) {
                    // The resident address row uses runAddress, which writes addressTv and
                    // rebuilds jsonString.
                    runAddress();
                } else {
                    // The living address row uses region(1), which writes only addtv_ju.
                    region(1);
                }
                break;
        }
    }

    /**
     * Opens a one-column picker over bankTypes, starting on the first entry; on confirm it sets
     * sex_type and the sex label.
     */
    private void showSex() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(PersonageAuthenticationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceStr = bankTypes.get(options1);
                // Any choice other than 男 maps to 1.
                if (provinceStr.equals("男")) {
                    sex_type = 0;
                } else {
                    sex_type = 1;
                }
                xbXzTv.setText(provinceStr);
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
                .isCenterLabel(false) //是否只显示中间的label标签，false则每个item都显示
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Single list, so only options1 is meaningful in the callback.
        pvOptions.setPicker(bankTypes);//一级选择器
        pvOptions.show();
    }


    //选择图例
    private void runSelLegend(int type) {
        // Fetches the sample image for a document type (0 ID front, 1 ID back, 2 driving licence)
        // and opens the legend popup with it. The popup opens only when the response body is
        // non-null and its status is "0"; a failed request shows nothing.
        Call<Result<LegendBean>> legend = RetrofitCompat.buildApi(this, LoginApi.class).getLegend(userid, type);
        legend.enqueue(new Callback<Result<LegendBean>>() {
            @Override
            public void onResponse(Call<Result<LegendBean>> call, Response<Result<LegendBean>> response) {
                Result<LegendBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        LegendBean data = body.getData();
                        // Only the first list entry's path is used.
                        List<LegendBean.ListBean> list = data.getList();
                        if (list != null && list.size() > 0) {
                            LegendBean.ListBean listBean = list.get(0);
                            legendpath = listBean.getLegendpath();
                        }
                        // Still opens when the list is empty, showing whatever legendpath held
                        // before.
                        showPop(R.layout.legend_pop_layout, type, legendpath);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<LegendBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a sample image and a tappable slot. Tapping the slot starts the capture for the type,
     * and the confirm button uploads what was captured. Types 0 and 1 open CameraActivity and rely
     * on the REQUEST_CODE_CAMERA result and recIDCard to set filePath; type 2 opens the photo
     * source sheet with slot 4, whose results set file and the preview.
     */
    private void showPop(int layout, int type, String legendpath) {
        // Cleared so the confirm button only uploads a photo taken while this popup is open, not
        // one left from an earlier flow.
        file = null;
        filePath = "";
        // Inflated anew on each call; legendImg is reassigned to this instance, and later results
        // write into it.
        popLayout = LayoutInflater.from(this).inflate(layout, null);
        TextView legendTv = (TextView) popLayout.findViewById(R.id.legend_tv);
        SimpleDraweeView img = (SimpleDraweeView) popLayout.findViewById(R.id.legend_icon);
        // Kept in a field because onActivityResult and recIDCard show the accepted photo here.
        legendImg = (SimpleDraweeView) popLayout.findViewById(R.id.legend_img);
        Button successbtn = (Button) popLayout.findViewById(R.id.success_btn);
        img.setImageURI(legendpath);//图例本子
        // The lambda reads the type parameter, so each popup remembers which document it was
        // opened for.
        legendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 0) {
                    Intent intent = new Intent(PersonageAuthenticationActivity.this, CameraActivity.class);
                    // onActivityResult rebuilds this path from the same "picz" and "picf" names,
                    // so the names must match in both places.
                    intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                if (type == 1) {
                    Intent intent = new Intent(PersonageAuthenticationActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardBack");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                // Slot 4 results (codes 4 and 14) only set file and the preview; nothing is
                // uploaded until confirm.
                if (type == 2) {
                    popupWindow_Show(1, 4);
                }
            }
        });

        //确认后上传图片
        successbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads only if OCR left filePath set (types 0 and 1) or a slot 4 result set
                // file (type 2); the popup is dismissed either way.
                if (!filePath.isEmpty() || file != null) {
                    File uploadFile = file;
                    if (type == 1) {
                        // For the ID card sides, the file at filePath is passed through
                        // BitmapUtil.revitionLocalImage and the file at the returned path is
                        // uploaded.
                        uploadFile = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, filePath));
                    }
                    else if (type == 0) {
                        uploadFile = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, filePath));
                    }
                    upLoadImg(uploadFile,type);
                }

                //取消对话框
                legendPop.dismiss();
            }
        });

        // Sized to its content and shown centred over the page.
        legendPop = new PopupWindow(popLayout, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is up; the dismiss listener sets alpha back to
        // 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        legendPop.setOutsideTouchable(true);
        // 设置点击popupWindow外屏幕其它地方消失
        legendPop.setFocusable(true);
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android versions.
        legendPop.setBackgroundDrawable(new ColorDrawable(0));
        // Undoes the dimming however the popup closes: confirm, outside touch or back.
        legendPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Anchored to the page's root layout, centred with no offset.
        legendPop.showAtLocation(personLayout, Gravity.CENTER, 0, 0);
    }


    /**
     * Three-level address picker over the region lists. On confirm it writes the names, separated
     * by spaces, into addressTv and rebuilds object/jsonString with the matching ids and names.
     */
    private void runAddress() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CustomProgressDialog.stop();
                //根据获取的位置添加三级联选
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    // Stops when the picked city or town index is past the end of its list, e.g. a
                    // city whose town list is empty returns index 0 on an empty list; nothing is
                    // changed.
                    return;
                }
                // Names and ids come from the same indexes, which only works because runApi keeps
                // the lists parallel.
                String emptyType1 = options1Item.get(options1);
                String emptyType2 = options2Item.get(options1).get(option2);
                String emptyType3 = options3Item.get(options1).get(option2).get(options3);
                // Example: picks A, B, C give "A B C".
                addressTv.setText(emptyType1 + " " + emptyType2 + " " + emptyType3);
                object = new JSONObject();
                try {
                    object.put("emptyPort1", options1Itemid.get(options1));
                    object.put("emptyPort1name", emptyType1);
                    object.put("emptyPort2", options2Itemid.get(options1).get(option2));
                    object.put("emptyPort2name", emptyType2);
                    object.put("emptyPort3", options3Itemid.get(options1).get(option2).get(options3));
                    object.put("emptyPort3name", emptyType3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonString = object.toString();
            }
        }).setTitleText("始发地")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true) //是否只显示中间的label标签，false则每个item都显示
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The same nested lists built by runApi, so their shapes must match for the columns to
        // cascade.
        pvOptions.setPicker(options1Item, options2Item, options3Item);//三级选择器
        pvOptions.show();
    }

    /**
     * Shows a bottom sheet for choosing the photo source of one slot. iselnum is passed to
     * ImgSelectActivity as selnum; isReport selects the request codes: gallery 2 and camera 3 when
     * isReport is 1, gallery 22 and camera 33 when it is 0, otherwise gallery isReport and camera
     * isReport+10, e.g. slot 9 gives 9 and 19.
     */
    private void popupWindow_Show(int iselnum, int isReport) {
        //权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 and later, the sheet is not shown while permissions are lacking; the
            // list is passed to setListPermission instead.
            if (!checkAndRequestPermission()) {
                setListPermission(lackedPermission);
                return;
            }
        }
        // Inflated anew per call, so the listeners below capture this call's iselnum and isReport.
        View contentView = LayoutInflater.from(this).inflate(R.layout.act_pump, null);
        TextView tv_cancel = ((TextView) contentView.findViewById(R.id.tv_cancel));
        TextView tv_xiangce = ((TextView) contentView.findViewById(R.id.tv_xiangce));
        TextView tv_xiangji = ((TextView) contentView.findViewById(R.id.tv_xiangji));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });
        // The gallery choice starts ImgSelectActivity, whose result carries the chosen images
        // under "imgselect".
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            Intent intent;
            @Override
            public void onClick(View v) {

                // Values 1 and 0 have their own request codes; any other value is used as the
                // request code itself.
                if (isReport == 1) {
                    intent = new Intent();
                    intent.setClass(PersonageAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", iselnum);
                    startActivityForResult(intent, 2);
                } else if (isReport == 0) {
                    intent = new Intent();
                    intent.setClass(PersonageAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", iselnum);
                    startActivityForResult(intent, 22);
                } else {
                    intent = new Intent();
                    intent.setClass(PersonageAuthenticationActivity.this, ImgSelectActivity.class);
                    intent.putExtra("selnum", iselnum);
                    startActivityForResult(intent, isReport);
                }
                // Closes the sheet right away; the result arrives later through onActivityResult.
                popupWindow.dismiss();
            }
        });
        tv_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera choice asks the system camera to write into a new file under
                // sImgPath.
                if (isReport == 1) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The picture field must still point at this file when the result arrives,
                    // because the camera branches of onActivityResult read it and not the returned
                    // intent.
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    startActivityForResult(intent, 3);
                } else if (isReport == 0) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    startActivityForResult(intent, 33);
                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                    // Adding 10 keeps the camera code apart from the gallery code of the same
                    // slot, e.g. 5 becomes 15.
                    startActivityForResult(intent, isReport + 10);
                }

                popupWindow_Dismiss();
            }
        });
        // Replaces any earlier sheet; only the newest one is reachable through
        // popupWindow_Dismiss.
        popupWindow = null;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        popupWindow.setFocusable(true);
        // Background set so that outside touches dismiss the sheet.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        // Shown at the bottom of the decor view, with the slide animation from PopupAnimation1.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Safe to call when no sheet has been created or it is already closed.
     */
    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Routes each finished capture by request code. Gallery codes read the "imgselect" list from
     * the intent, camera codes read the picture file. Codes 4 and 14 only set file and the legend
     * preview; the other slot codes upload right away with their slot as type. Code 102 hands the
     * ID card photo to OCR, and code 19 also feeds the licence recognition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Used only by the request code 1 branch below.
        ContentResolver resolver = getContentResolver();//获取内容提供者
        // Request code 1 decodes the picked image into a Bitmap and builds a span from it;
        // insertIntoEditText then only prints it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            originalUri = intent.getData();

            // 以下是用于将URI转换为Bitmap
            try {
                // A missing content URI throws FileNotFoundException, which is caught and printed.
                Bitmap originalBitmap = BitmapFactory.decodeStream(resolver.openInputStream(originalUri));
                SpannableString ss = getBitmapMime(originalBitmap, originalUri);
                insertIntoEditText(ss);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Slot 9 (qualification certificate), gallery result.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            // A null intent returns at once, which also skips every check further down.
            if (intent == null) {
                return;
            }
            // The selected images come back as a serializable List of ImageModel under
            // "imgselect".
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            // Joins the paths with commas, e.g. /a.jpg and /b.jpg give "/a.jpg,/b.jpg," before the
            // last comma is cut off.
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            // With an empty selection no path is built, file keeps its earlier value and upLoadImg
            // still runs with it.
            if (!temp.equals("") && temp.length() > 0) {

                // Cutting one character drops the trailing comma: "/a.jpg," becomes "/a.jpg".
                imgs = temp.substring(0, temp.length() - 1).toString();

                // The joined string is handed to BitmapUtil.revitionLocalImage as a single path,
                // and file points at the path it returns.
                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));

            }

            // Uploads as type 9, whose success stores cye_img_path and sets the cyzgzImg preview.
            upLoadImg(file,9);
        }
        // Slot 9, camera result from the picture file; code 19 is also checked again further down,
        // where a non-null intent triggers the licence recognition.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            upLoadImg(file,9);
        }

        // Slot 8 (affiliation or lease agreement), gallery result, uploaded as type 8.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));

            }

            upLoadImg(file,8);
        }
        // Slot 8, camera result.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            upLoadImg(file,8);
        }

        // Slot 7 (person with vehicle), gallery result, uploaded as type 7.
        if (requestCode == 7 && resultCode == RESULT_OK) {//选择文件
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));

            }

            upLoadImg(file,7);
        }
        if (requestCode == 17 && resultCode == RESULT_OK) {
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            upLoadImg(file,7);
        }

        // Slot 5 (road transport certificate), gallery result, uploaded as type 5.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));
                Uri uri = Uri.parse("file://" + imgs);

            }

            upLoadImg(file,5);
        }
        // Slot 5, camera result from the picture file.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            Uri uri = Uri.parse("file://" + imgs);
            upLoadImg(file,5);
        }

        // Slot 3 (transport permit), camera result, uploaded as type 3.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            Uri uri = Uri.parse("file://" + imgs);

            upLoadImg(file,3);
        }

        // Slot 3, gallery result.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));
                Uri uri = Uri.parse("file://" + imgs);

            }

            upLoadImg(file,3);
        }
        // Slot 4 (driving licence inside the legend popup): the picked image is only previewed;
        // the legend popup's confirm button uploads it as type 2.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));
                Uri uri = Uri.parse("file://" + imgs);
                // Shows the local copy in the popup so the user can check it before confirming.
                legendImg.setImageURI(uri);
            }

        }
        // Slot 4, camera result; it is also only previewed.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            img = picture.toString();
            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            Uri uri = Uri.parse("file://" + file);
            legendImg.setImageURI(uri);
        }

        // Request code 2 shows the progress dialog and uploads as type 2, the same slot as the
        // driving licence.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));


            }
            CustomProgressDialog.show(PersonageAuthenticationActivity.this, "请稍后...", false);
            upLoadImg(file,2);
        }

        // Request code 22 uploads as type 22, which matches no slot branch in upLoadImg, so a
        // successful upload only shows the toast.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bunde = intent.getExtras();
            List<ImageModel> selected = new ArrayList<ImageModel>();
            selected = (List<ImageModel>) bunde.getSerializable("imgselect");
            String temp = "";
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                ImageModel t = (ImageModel) it.next();
                temp += t.getPath() + ",";

            }
            if (!temp.equals("") && temp.length() > 0) {

                imgs = temp.substring(0, temp.length() - 1).toString();

                file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, imgs));

            }
            CustomProgressDialog.show(PersonageAuthenticationActivity.this, "请稍后...", false);
            upLoadImg(file,22);
        }

        // Request code 33 takes the camera file and uploads as type 33, which likewise matches no
        // slot branch.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, img));
            CustomProgressDialog.show(PersonageAuthenticationActivity.this, "请稍后...", false);
            upLoadImg(file,33);
        }

        // When code 19 comes back with an intent, a "result" extra holding an image path is shown
        // in dlysImg and sent to the licence recognition service; this check does not look at
        // resultCode.
        if (requestCode == 19 && intent != null) {
            path = intent.getStringExtra("result");
            // No path means nothing could be read, so the user is asked to type the values in.
            if (!TextUtils.isEmpty(path)){
                dlysImg.setImageBitmap(BitmapFactory.decodeFile(path));
                post(new File(path));
            }else{
                CommonUtils.showToast("无法识别，请手动填写");
            }
        }

        // ID card photo from CameraActivity; contentType in the returned intent says which side
        // was captured.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            // An unknown or empty contentType leaves filePath empty, so the legend confirm button
            // uploads nothing.
            String contentType = intent.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    // Rebuilds the same save path that showPop handed to CameraActivity, then runs
                    // OCR on it.
                    filePath = FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath();
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT);
                } else if ("IDCardBack".equals(contentType)) {
                    filePath = FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath();
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK);
                }
            }
        }
    }

    /**
     * Runs OCR on the photo at filePath and keeps filePath only if the card is readable. filePath
     * is first replaced by the path BitmapUtil.revitionLocalImage returns; any rejection clears it
     * to "" so the legend confirm button uploads nothing. A front side needs more than four
     * recognised words and non-empty name, sex, ID number and address; a back side needs fewer
     * than four words and non-empty issuer, expiry and sign dates.
     */
    private void recIDCard(String idCardSide) {
        // The result becomes the new filePath, so the OCR call and the later upload both read the
        // file at the returned path.
        filePath = BitmapUtil.revitionLocalImage(PersonageAuthenticationActivity.this, filePath);
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);

        // The listener runs when the SDK answers; until then filePath holds the path set above.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result counts as a failed check.
                if (result == null) {
                    filePath = "";
                    CommonUtils.showToast("身份证校验错误");
                    return;
                }
                // Any non-zero direction is rejected, so only an upright card passes.
                if (result.getDirection() != 0) {
                    filePath = "";
                    CommonUtils.showToast("身份证校验错误");
                    return;
                }
                // The SDK reports which side it saw; a side that is neither "front" nor "back"
                // changes nothing.
                if (result.getIdCardSide().equals("front")) {
                    // Example: five recognised words pass, four fail and clear filePath.
                    if (result.getWordsResultNumber() > 4) {
                        // If the name is null, nothing is read and no preview is set, but filePath
                        // keeps its value.
                        if (result.getName() != null) {
                            Word nameEdt = result.getName();
                            nameword = nameEdt.getWords();
                            Word sexs = result.getGender();
                            sexwords = sexs.getWords();
                            Word proedu = result.getIdNumber();
                            words = proedu.getWords();
                            Word addresstw = result.getAddress();
                            addresswords = addresstw.getWords();
                            // All four fields must be non-empty; they later fill the form when the
                            // type 0 upload succeeds.
                            if (nameword.isEmpty() || sexwords.isEmpty() || words.isEmpty() || addresswords.isEmpty()) {
                                CommonUtils.showToast("身份证正面校验有误");
                                filePath = "";
                                return;
                            }
                            // Shows the accepted card in the legend popup before the user
                            // confirms.
                            Uri uri = Uri.parse("file://" + filePath);
                            legendImg.setImageURI(uri);

                        }
                    } else {
                        filePath = "";
                        CommonUtils.showToast("身份证正面校验有误");
                    }
                } else if (result.getIdCardSide().equals("back")) {
                    // Example: three recognised words pass, four fail.
                    if (result.getWordsResultNumber() < 4) {
                        Word proedu = result.getIssueAuthority();
                        String words1 = proedu.getWords();
                        Word e = result.getExpiryDate();
                        String words2 = e.getWords();
                        Word e1 = result.getSignDate();
                        String words3 = e1.getWords();
                        // Issuer, expiry and sign date must all be non-empty; none of them is
                        // stored.
                        if (words2.isEmpty() || words3.isEmpty() || words1.isEmpty()) {
                            filePath = "";
                            CommonUtils.showToast("身份证反面校验有误");
                            return;
                        }
                        Uri uri = Uri.parse("file://" + filePath);
                        legendImg.setImageURI(uri);

                    } else {
                        filePath = "";
                        CommonUtils.showToast("身份证反面校验有误");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Clears filePath so nothing is uploaded and shows the SDK's message.
                filePath = "";
                CommonUtils.showToast(error.getMessage());
            }

        });

    }

    /**
     * Uploads one image as a multipart part named "image" and, on a non-empty reply, stores the
     * reply text as that slot's path and shows the local file as its preview. Types 0, 1, 2, 3, 5,
     * 7, 8 and 9 have a slot each; type 0 also copies the OCR name, sex and address into the form.
     * An empty or missing body shows the failure toast.
     */
    private void upLoadImg(File file,int type) {
        CustomProgressDialog.show(this, "请稍后...", false);
        AddBusApi busApi = RetrofitCompat.buildApi(this, AddBusApi.class);

        // The whole file is sent as the part body under the media type given here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The server receives the local file name as the part's file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        // The AddBusApi endpoint returns a raw body, which becomes the slot's path when non-empty.
        Call<ResponseBody> responseBodyCall = busApi.upLoadImage(body);

        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                try {
                    // Stopped first so the dialog closes even when reading the body throws.
                    CustomProgressDialog.stop();
                    Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                    // A null body becomes "", which goes to the failure toast.
                    String string = body == null ? "" : body.string();
                    if (!TextUtils.isEmpty(string)) {
                        // Type 0 copies the OCR results (address, name, sex) into the form along
                        // with the front image path.
                        if (type == 0){
                            addTv.setText(addresswords);
                            sqrEdt.setText(nameword);
                            xbXzTv.setText(sexwords);
                            sfzimg.setImageURI(uri);
                            zfz_zimg_path = string;
                        }
                        if (type == 1){
                            sfzfimg.setImageURI(uri);
                            zfz_fimg_path = string;
                        }
                        if (type == 2){
                            jiasz_img_path = string;
                            xsimg.setImageURI(uri);
                        }
                        // Type 3 fills the transport permit slot checked as dljyxkz_img_path by
                        // the next button.
                        if (type == 3){
                            dljyxkz_img_path = string;
                            dlysImg.setImageURI(uri);
                        }

                        // Type 5 stores dlysz_img_path, which the next button does not check.
                        if (type == 5){
                            dlysz_img_path = string;
                            yunsimg.setImageURI(uri);
                        }
                        if (type == 7){
                            rchz_img_path = string;
                            rchz_img.setImageURI(uri);
                        }
                        if (type == 8){
                            guank_img_path = string;
                            xyiimg.setImageURI(uri);
                        }
                        if (type == 9){
                            cye_img_path = string;
                            cyzgzImg.setImageURI(uri);
                        }
                        // The success toast is posted to the UI thread after the slot is updated.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("上传成功");
                            }
                        });
                    }else{
                        // Shown when the reply text is empty; the slot keeps its old value.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("上传失败");
                            }
                        });
                    }

                } catch (IOException e) {
                    // Reading the body can throw IOException; the dialog is stopped and the slot
                    // stays unchanged.
                    e.printStackTrace();
                    CustomProgressDialog.stop();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; no toast is shown.
                CustomProgressDialog.stop();
            }
        });
    }

    /**
     * Only prints the span's text to standard output.
     */
    private void insertIntoEditText(SpannableString text) {
        System.out.println("插入的图片：" + text.toString());
    }

    /**
     * Builds a span covering the whole URI path and draws the bitmap in its place, e.g. a path of
     * eight characters gets an ImageSpan over 0 to 8.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {//将获取的图片加到路径后面
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);
        ImageSpan span = new ImageSpan(this, pic);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either end outside the image span.
        ss.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Sends the licence photo to a separate recognition service with OkHttp and fills the operator
     * name and permit number fields from its reply. The reply text is passed through decode before
     * Gson parses it; only status "1" with data updates the form, and any exception while parsing
     * is caught and printed.
     */
    private void post(File file) {
        // No request is made for a file that does not exist.
        if (!file.exists()) {
            return;
        }
        // A new client for each call, separate from the Retrofit one used by the other requests.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileBody;
            fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            Log.i("fileBody", "post3: "+fileBody.toString());
            // The form part is named "img", unlike the "image" part used by upLoadImg.
            builder.setType(MultipartBody.FORM).addFormDataPart("img", file.getName(), fileBody);

        RequestBody requestBody = builder.build();
        Log.i("fileBody", "post3: "+requestBody.toString());
        // A plain POST of the multipart form to the fixed recognition endpoint.
        Request request = new Request.Builder().url("http://203.0.113.10:8063/dlocr")
                .post(requestBody)
                .build();
                // Asynchronous; OkHttp runs these callbacks on a background thread, which is why
                // the form is updated through runOnUiThread.
                client.newCall(request).enqueue(new okhttp3.Callback() {

                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        Log.i("Y---", e.getMessage());
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        ResponseBody responseBody = response.body();

                        try {

                            String result = decode(responseBody.string());
                            ResultBean resultBean = gson.fromJson(result,ResultBean.class);
                            // A null status or body throws here and goes to the catch, leaving the
                            // form unchanged.
                            if (resultBean.getStatus().equals("1")){
                                ResultBean.DataBean data = resultBean.getData();
                                if (data != null){
                                    String name = data.getName();
                                    String num = data.getNum();
                                    // Values missing from the reply leave the field as it is and
                                    // ask the user to type it in.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (name != null && name.length() > 0){
                                                qyNameEdt.setText(name);
                                            }else{
                                                CommonUtils.showToast("无法识别，请手动输入业户信息");
                                            }
                                            if (num != null && num.length() > 0){
                                                dlysxkzzhEdt.setText(num);
                                            }else{
                                                CommonUtils.showToast("无法识别，请手动输入经营许可证字号");
                                            }
                                        }
                                    });

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
    public static String decode(String unicodeStr) {
        // A null input returns null rather than an empty string.
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        // Length of the input, used as the loop bound.
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try {
                        // Uppercase U is accepted too, and the four digits are read as hex.
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        // Together with the loop's increment this skips all six characters of the
                        // escape.
                        i += 5;
                    } catch (NumberFormatException localNumberFormatException) {
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else {
                    // A backslash not followed by u or U is copied as-is.
                    retBuf.append(unicodeStr.charAt(i));
                }
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }

    /**
     * Hides the soft keyboard for the window.
     */
    @Override
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null until the window has a decor view, and then there is nothing
        // to hide.
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * Three-level address picker like runAddress, but on confirm it only writes the chosen names,
     * separated by spaces, to a label: addTv for type 0, addtv_ju otherwise. Neither object nor
     * jsonString is touched.
     */
    private void region(int type) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(PersonageAuthenticationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //根据获取的位置添加三级联选
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    // Stops on a city or town index past the end of its list, the same guard as in
                    // runAddress.
                    return;
                }
                // Names are looked up with the picker indexes in the parallel lists built by
                // runApi.
                String emptyType1 = options1Item.get(options1);
                String emptyType2 = options2Item.get(options1).get(option2);
                String emptyType3 = options3Item.get(options1).get(option2).get(options3);
                RegionBean regionBean = regionBeans.get(options1);
                // progressClick calls this with type 1, so the living address label is written.
                if (type == 0){
                    addTv.setText(emptyType1 + " " + emptyType2 + " " + emptyType3);
                }else{
                    addtv_ju.setText(emptyType1 + " " + emptyType2 + " " + emptyType3);
                }


            }

        }).setTitleText("地址选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true) //是否只显示中间的label标签，false则每个item都显示
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(options1Item, options2Item, options3Item);//三级选择器
        pvOptions.show();
    }

}
