/*
 * Runs the registration form for a carrier, either personal (intent extra type "0") or enterprise
 * (type "1"). initData picks which form is visible, starts the Baidu OCR token request and loads
 * the region tree through runApis; region() later reads the three parallel option lists that
 * runApis fills. Each document image follows the same path: a click opens either the legend popup
 * (runSelLegend, then showPop) or the gallery/camera chooser (popupWindow_Show), the picture comes
 * back through onActivityResult, and upLoadImg stores the server path it returns in a per-document
 * field selected by a number. The next button then checks those fields and either sends the
 * personal registration call or passes the enterprise fields on to
 * EnterpriseAuthenticationActivity.
 */
package com.example.bustransport.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import com.baidu.ocr.sdk.model.AccessToken;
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
import com.example.bustransport.utils.RegexUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.librarycore.bean.LegendBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterInfoActivity extends BaseActivity {


    //头布局
    LinearLayout toolbarBackImg;//
    TextView toolbarTitleTv;//标题
    TextView toolbarRightTv;//右标题
    TextView toolbarInperentTv;

    /**
     * Enterprise-form inputs. They are read only when type is "1" and are passed on as intent
     * extras rather than submitted from here.
     */
    EditText certificateedt;//企业名称
    EditText certificatenameedt;//承运人名称
    EditText papersnameedt;//企业证件号码
    EditText phonenameedt;//联系电话
    EditText papersmunedt;//行驶证件号
    EditText permissionmunedt;//道路运输许可证
    TextView areaedt;//所在地址
    EditText locationedt;//详细地址

    /**
     * Personal-form inputs. When the ID-card front upload succeeds (upLoadImg with num 0), the
     * name, ID number and gender views are filled from the OCR results held in nameword, words and
     * sexwords.
     */
    TextView personalnameedt;//真实姓名
    TextView personalcertificates_number_edt;//身份证号
    TextView personalphone_edt;//公司名称
    EditText edit_text_phone;//联系电话
    EditText edit_text_special;//业户信息
    EditText personal_region_edt;//常驻地址
    EditText personaldetailsadd_edt;//详细地址
    EditText personalDriving_edt;//行驶证件号
    EditText personallicence_edt;//经营许可证号
    TextView personalregion_edt;//所在地区

    //下一步按钮
    Button nextBtn;

    LinearLayout layoutpersonal;//个人
    LinearLayout layoutenterprise;//企业
    RelativeLayout layoutarea;//所在地区
    TextView personage_text;//个人名字

    View fakeStatusBar;

    /**
     * Each view shows a local preview of its document once that document's upload returns a
     * non-empty server path. upLoadImg chooses the view from its num argument.
     */
    SimpleDraweeView sfz_img;//身份证正面图片
    SimpleDraweeView sfzf_img;//身份证反面图片
    SimpleDraweeView cyzgz_img;//从业资格证
    SimpleDraweeView driving_img;//行驶证
    SimpleDraweeView licence_img;//道路运输许可证
    SimpleDraweeView mancar_img;//车辆人员合照
    SimpleDraweeView lease_img;//上传租赁/挂靠证明
    SimpleDraweeView yyzLeaseImg;//营运证

    /**
     * Its text decides the sex value sent on submit: "男" gives 0 and any other non-empty text
     * gives 1.
     */
    TextView xb_xz_tv;//性别
    RelativeLayout cz_layouty;//常住地址
    /**
     * Read from SharedPreferences with an empty-string default, so it is "" if no login id was
     * ever stored. It is sent with the legend, check and registration calls.
     */
    private String userid;
    /**
     * "0" selects the personal form and "1" the enterprise form. region() writes to the personal
     * area text only for "0" and to areaedt for any other value.
     */
    private String type;
    LinearLayout personLayout;

    //已上传图片的服务器路径
    String zfz_zimg_path;//身份证正面
    String zfz_fimg_path;//身份证反面
    String cye_img_path;//从业资格证
    String travel_path;//行驶证
    String permrt;//道路运输许可证
    String rchc;//人车合照
    String affiliation;//租赁/挂靠协议
    String yyz_img_path;//营运证
    String travelNumber;
    /**
     * Set in runSelLegend from the first legend entry the server returns. If a later response has
     * an empty list, the earlier value is kept and shown again.
     */
    private String legendpath;
    private String substring;
    private String substring1;
    private String substring2;

    /**
     * Must run before any click can reach progressClick, because type, userid and the region lists
     * used there are all set up from here.
     */
    @Override
    protected void initData() {
        //初始化标题
        toolbarTitleTv.setText("注册");
        //初始化右标题
        toolbarRightTv.setVisibility(View.VISIBLE);
        //初始化 用户id
        userid = App.SP.getString("loginUserid", "");

        // The caller must put a "type" extra. getStringExtra returns null when it is absent, and
        // the equals call would then throw. A value other than "0" or "1" leaves both layouts as
        // the XML declares them.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {//个人
            nextBtn.setText("提交");
            layoutpersonal.setVisibility(View.VISIBLE);
            personage_text.setVisibility(View.VISIBLE);
            layoutenterprise.setVisibility(View.GONE);
        } else if (type.equals("1")) {//企业
            nextBtn.setText("下一步");
            layoutenterprise.setVisibility(View.VISIBLE);
            layoutpersonal.setVisibility(View.GONE);
            personage_text.setVisibility(View.GONE);
        }

        // The token request runs asynchronously, and its result arrives later in the listener
        // inside initAccessTokenWithAkSk. Nothing here waits for it before enabling the OCR
        // buttons.
        initAccessTokenWithAkSk();//调用OCR识别服务

        // The region load is also asynchronous. If the picker opens before it finishes, its lists
        // are empty and the guard in onOptionsSelect ignores the selection.
        runApis();
    }

    /**
     * OCR识别
     */
    private void initAccessTokenWithAkSk() {
        //调用OCR识别服务
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            // Stores the access token returned by the SDK into the token field.
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                token = result.getAccessToken();


                // hasGotToken is already initialised to true at its declaration, so this
                // assignment keeps it true.
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象
                error.printStackTrace();
                // The message is built by alertText, which posts to the UI thread, so the toast is
                // safe whichever thread the SDK uses for this callback.
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_API_KEY",
                "YOUR_SECRET_KEY");
    }

    /**
     * The title and message are joined with no separator; for example "失败" plus "timeout" shows as
     * "失败timeout".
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
     * Every clickable view shares this activity as its listener, and the view id chooses the
     * branch in progressClick. layoutarea is registered twice; the second call simply sets the
     * same listener again.
     */
    @Override
    protected void initListener() {
        //下一步
        nextBtn.setOnClickListener(this);
        //返回键
        toolbarBackImg.setOnClickListener(this);
        //所在地区 常驻地址
        layoutarea.setOnClickListener(this);
        //常驻地区
        cz_layouty.setOnClickListener(this);
        //身份证正面
        sfz_img.setOnClickListener(this);
        //身份证反面
        sfzf_img.setOnClickListener(this);
        //从业资格证
        cyzgz_img.setOnClickListener(this);
        //行驶证
        driving_img.setOnClickListener(this);
        //道路运输许可证
        licence_img.setOnClickListener(this);
        //人车合照
        mancar_img.setOnClickListener(this);
        //租赁挂靠证明
        lease_img.setOnClickListener(this);
        //所在地区
        layoutarea.setOnClickListener(this);
        //营运证
        yyzLeaseImg.setOnClickListener(this);
    }

    /**
     * The keyboard is hidden first so that it does not cover the popups or the picker that the
     * branches below open.
     */
    @Override
    protected void progressClick(View v) {
        hideInput();
        switch (v.getId()) {

            case R.id.toolbar_back_img://标题返回键
                finish();
                break;

            // Both region entries open the same picker. region() decides from type which text view
            // receives the result.
            case R.id.layout_area://所在地区

                region();
                break;

            case R.id.cz_layouty://常驻地址
                region();
                break;

            // The argument is the legend type sent to the server and, later, the upload number: 0
            // front, 1 back, 2 driving licence, 6 road transport permit. Types 0 and 1 go through
            // OCR; types 2 and 6 go through the gallery/camera chooser inside the legend popup.
            case R.id.sfz_img://身份证正面上传
                runSelLegend(0);
                break;

            case R.id.sfzf_img://身份证反面上传
                runSelLegend(1);
                break;

            // The first argument is the selection count for ImgSelectActivity. The second is both
            // the gallery request code and the upload number, and the camera request code is that
            // number plus 10 (here 9 gives 19).
            case R.id.cyzgz_img://从业资格证上传
                popupWindow_Show(1, 9);
                break;

            case R.id.driving_img://行驶证上传
                runSelLegend(2);
                break;

            case R.id.licence_img://道路运输许可证上传
                runSelLegend(6);
                break;
            case R.id.mancar_img://人车合照上传
                popupWindow_Show(1, 3);
                break;

            case R.id.lease_img://租赁挂靠证明上传
                popupWindow_Show(1, 4);
                break;

            case R.id.yyz_lease_img://营运证
                popupWindow_Show(1, 5);
                break;

            // For the personal form, each check returns at the first failure with its own toast,
            // so the order of the checks decides which message the user sees. The enterprise form
            // only checks its text fields and hands them on.
            case R.id.next_btn://下一步(个人注册的提交按钮)
                String ocrEdtTxt;
                if (type.equals("0")) {

                    // The ID front and back paths are set only by a successful upload, so a
                    // preview that OCR accepted but that was never confirmed still fails here.
                    if (zfz_zimg_path == null || zfz_zimg_path.isEmpty()) {
                        CommonUtils.showToast("请上传身份证正面");
                        return;
                    }
                    if (zfz_fimg_path == null || zfz_fimg_path.isEmpty()) {
                        CommonUtils.showToast("请上传身份证反面");
                        return;
                    }
                    ocrEdtTxt = personalnameedt.getText().toString().trim();
                    if (ocrEdtTxt.isEmpty()) {
                        CommonUtils.showToast("真实姓名不能为空");
                        return;
                    }
                    String sexStr = xb_xz_tv.getText().toString().trim();
                    if (sexStr.isEmpty()) {
                        CommonUtils.showToast("性别不能为空");
                        return;
                    }
                    int sex;
                    // For example, the OCR gender "女" maps to 1 and "男" maps to 0; any other text
                    // also maps to 1.
                    if (!sexStr.equals("男")) {// 性别不等于男 即为女
                        sex = 1;
                    } else {
                        sex = 0;
                    }

                    String idNumber = personalcertificates_number_edt.getText().toString().trim();
                    if (idNumber.isEmpty()){
                        CommonUtils.showToast("身份号不能为空");
                        return;
                    }
                    String phoneS = edit_text_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneS)) {
                        CommonUtils.showToast("手机号不能为空");
                        return;
                    }
                    // The format check is done by RegexUtils.isChinaPhoneLegal; the empty check
                    // above runs first, so the user gets a distinct message for an empty field.
                    if (!RegexUtils.isChinaPhoneLegal(phoneS)) {
                        CommonUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    // 从业资格证
                    if (cye_img_path == null || cye_img_path.isEmpty()) {
                        CommonUtils.showToast("请上传从业资格证");
                        return;
                    }

                    String companyStr = personalphone_edt.getText().toString().trim();
                    if (companyStr.isEmpty()){
                        CommonUtils.showToast("公司名称不能为空");
                        return;
                    }

                    if(TextUtils.isEmpty(travel_path)){
                        CommonUtils.showToast("行驶证件不能为空");
                        return;
                    }
                    String permissionStr = personalDriving_edt.getText().toString().trim();
                    if (TextUtils.isEmpty(permissionStr)) {
                        CommonUtils.showToast("行驶证件号码不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(permrt)) {
                        CommonUtils.showToast("道路运输许可证不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(rchc)) {
                        CommonUtils.showToast("人车合照不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(affiliation)) {
                        CommonUtils.showToast("上传挂靠/租赁协议不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(yyz_img_path)) {
                        CommonUtils.showToast("营运证不能为空");
                        return;
                    }

                    String specialiStr = edit_text_special.getText().toString().trim();
                    if(TextUtils.isEmpty(specialiStr)){
                        CommonUtils.showToast("业户信息不能为空");
                        return;
                    }
                    String licenceStr = personallicence_edt.getText().toString().trim();
                    if(TextUtils.isEmpty(licenceStr)){
                        CommonUtils.showToast("经营许可证字号不能为空");
                        return;
                    }
                    // The region is checked three ways: the displayed picker text, the JSON built
                    // by the picker, and the separate resident-address input. All three share the
                    // same message.
                    if(TextUtils.isEmpty(personalregion_edt.getText().toString().trim())){
                        CommonUtils.showToast("常驻地址不能为空");
                        return;
                    }
                    // jsonString is assigned only inside the picker's confirm callback, so this
                    // fails until a region has been picked in this session.
                    if(TextUtils.isEmpty(jsonString)){
                        CommonUtils.showToast("常驻地址不能为空");
                        return;
                    }
                    if(TextUtils.isEmpty(personal_region_edt.getText().toString().trim())){
                        CommonUtils.showToast("常驻地址不能为空");
                        return;
                    }
                    String add_detail = personaldetailsadd_edt.getText().toString().trim();
                    if(TextUtils.isEmpty(add_detail)){
                        CommonUtils.showToast("详细地址不能为空");
                        return;
                    }
                    // The dialog cannot be cancelled. It is closed in the finally block below,
                    // whatever the outcome of the call.
                    CustomProgressDialog.show(RegisterInfoActivity.this, "认证中，请稍后...", false);
                    // The Call object is built here, but it is executed synchronously inside the
                    // Runnable passed to post. The constant "0" and "201" arguments are the
                    // enterprise type and document type, and jsonString is passed in two positions
                    // of the argument list.
                    final Call<Result> saveEnterpriseinfo = RetrofitCompat.buildApi(RegisterInfoActivity.this, LoginApi.class).getSaveEnterpriseinfo(//
                            userid,//用户id
                            "0",//企业类型
                            "201",//证件类型
                            zfz_zimg_path,//证件正面
                            zfz_fimg_path,//证件反面
                            ocrEdtTxt,//证件姓名
                            sex,//证件性别
                            idNumber,//证件号码
                            cye_img_path,//从业资格证
                            companyStr,//公司名字
                            phoneS,//联系电话
                            travel_path,//行驶证证件图片
                            permissionStr,//行驶证件号码
                            permrt,//道路运输许可证证件图片
                            rchc,//人车合照证件图片
                            affiliation,//租赁协议证件图片
                            specialiStr,
                            licenceStr,
                            jsonString,
                            add_detail,
                            jsonString,
                            yyz_img_path
                            );
                    post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A network or conversion failure throws from execute and lands in
                                // the catch. Every UI change after it is wrapped in runOnUiThread.
                                Response<Result> execute = saveEnterpriseinfo.execute();
                                if (execute.isSuccessful()) {
                                    final Result body = execute.body();
                                    if (body != null) {
                                        // A status of "0" means success. Any other status shows
                                        // the server's msg text. If the body is null, no toast
                                        // appears, although the dialog still closes in the finally
                                        // block.
                                        if (body.getStatus().equals("0")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Records userAuth as 1 through App.EDIT before the
                                                    // activity finishes.
                                                    App.EDIT.putInt("userAuth",1);
                                                    CommonUtils.showToast("认证成功");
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
                                }else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonUtils.showToast("认证失败");
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Network and parsing errors are printed and shown as a failure
                                // toast.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("认证失败");
                                    }
                                });
                            } finally {
                                // Runs after success, server error and exception alike, so the
                                // progress dialog never stays open.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomProgressDialog.stop();
                                    }
                                });
                            }
                        }
                    });

                } else if (type.equals("1")) {//企业注册

                    // Only emptiness is checked here: there is no phone format check and no
                    // uploaded image is required. Those values travel on to
                    // EnterpriseAuthenticationActivity.
                    ocrEdtTxt = certificateedt.getText().toString().trim();

                    if (ocrEdtTxt.isEmpty()) {
                        CommonUtils.showToast("请输入承运企业名称");
                        return;
                    }
                    String certificatenameStr = certificatenameedt.getText().toString().trim(); //承运人姓名
                    if (certificatenameStr.isEmpty()) {
                        CommonUtils.showToast("请输入承运人姓名");
                        return;
                    }
                    String papersnameStr = papersnameedt.getText().toString().trim();//企业证件号码

                    if (papersnameStr.isEmpty()) {
                        CommonUtils.showToast("请输入企业证件号码");
                        return;
                    }
                    String phonenameStr = phonenameedt.getText().toString().trim();//手机号

                    if (phonenameStr.isEmpty()) {
                        CommonUtils.showToast("请输入联系电话");
                        return;
                    }

                    String papersmunStr = papersmunedt.getText().toString().trim();//行驶证件号码
                    if (papersmunStr.isEmpty()) {
                        CommonUtils.showToast("请输入行驶证件号码");
                        return;
                    }

                    String permissionmunStr = permissionmunedt.getText().toString().trim();//道路运输许可证

                    if (permissionmunStr.isEmpty()) {
                        CommonUtils.showToast("请输入道路运输许可证");
                        return;
                    }
                    String areaeStr = areaedt.getText().toString().trim();//所在地区
                    if (areaeStr.isEmpty()) {
                        CommonUtils.showToast("请选择所在地区");
                        return;
                    }
                    String locationStr = locationedt.getText().toString().trim();//详细地址

                    if (locationStr.isEmpty()) {
                        CommonUtils.showToast("请输入详细地址");
                        return;
                    }
                    // "areae" carries the displayed region text and "addres" carries the region
                    // JSON from the picker. "documentType" is fixed at "205", versus "201" on the
                    // personal path. finish() removes this screen, so Back from the next screen
                    // does not return here.
                    Intent intent = new Intent(RegisterInfoActivity.this, EnterpriseAuthenticationActivity.class);
                    intent.putExtra("certificate", ocrEdtTxt);//企业名称
                    intent.putExtra("certificatename", certificatenameStr);//承运人名称
                    intent.putExtra("papersname", papersnameStr);//企业证件号码
                    intent.putExtra("phonename", phonenameStr);//手机号
                    intent.putExtra("papersmun", papersmunStr);//行驶证件号
                    intent.putExtra("permissionmun", permissionmunStr);//道路运输许可证
                    intent.putExtra("areae", areaeStr);//所在地区
                    intent.putExtra("addres", jsonString);//所在地区

                    intent.putExtra("location", locationStr);//详细地址
                    intent.putExtra("documentType", "205");//证件类型
                    startActivity(intent);
                    finish();
                }

                break;

        }
    }

    /**
     * Filled by recIDCard from the front-side OCR result: words is the ID number, nameword the
     * name, sexwords the gender and addresswords the address. They are copied into the form only
     * when the front image uploads with num 0.
     */
    String words;
    String nameword;
    String sexwords;
    String addresswords;

    //验证验证码接口
    private void runCheck() {

        final Call<Result> checknumber = RetrofitCompat.buildApi(RegisterInfoActivity.this, LoginApi.class).getChecknumber(userid, number);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> execute = checknumber.execute();
                    if (execute.isSuccessful()) {
                        Result body = execute.body();
                        if (body != null) {
                            String s = body.getStatus();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Replaced by a new instance on every popupWindow_Show, so popupWindow_Dismiss only ever acts
     * on the latest chooser.
     */
    private PopupWindow popupWindow = null;
    /**
     * 102 is kept apart from the document request codes (2–6, 9, and those plus 10), so
     * onActivityResult can tell the OCR camera result from gallery and camera results.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Root of external storage. Camera captures from the chooser are written here as
     * temp<millis>.jpg.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();


    /**
     * 选择相册或相机的弹出框，相机的请求码为 isReport + 10
     */
    private void popupWindow_Show(final int iselnum, final int isReport) {
        //获得popupView
        View view = LayoutInflater.from(this)
                .inflate(R.layout.act_pump, null);

        // The inflated act_pump layout must contain these three ids, or findViewById returns null
        // and setOnClickListener throws.
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvXicang = (TextView) view.findViewById(R.id.tv_xiangce);
        TextView tvXiangji = (TextView) view.findViewById(R.id.tv_xiangji);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });

        // The gallery result returns with requestCode equal to isReport, and its selected images
        // arrive as a serializable list under "imgselect".
        tvXicang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(RegisterInfoActivity.this, ImgSelectActivity.class);
                intent.putExtra("selnum", iselnum);
                startActivityForResult(intent, isReport);
                popupWindow.dismiss();

            }
        });


        // With EXTRA_OUTPUT set, the camera writes to the given file and may return null data.
        // This is why the camera branches in onActivityResult read the picture field instead of
        // the intent.
        tvXiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // A millisecond timestamp in the name keeps each capture from overwriting the
                // previous one; for example "temp1700000000000.jpg".
                picture = new File(sImgPath, "temp" + System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                startActivityForResult(intent, isReport + 10);
                popupWindow_Dismiss();
            }
        });
        //创建PopupWindow
        popupWindow = null;
        // Full width and content height, shown anchored to the bottom of the window below.
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so that touches and Back reach the popup and dismiss it, together with the
        // background and outside-touch settings.
        popupWindow.setFocusable(true);
        //设置背景，配合setOutsideTouchable使点击外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.PopupAnimation1);                                        //设置动画
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Guarded so that calling it before any popup exists, or after the popup has closed, does
     * nothing.
     */
    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

    }


    // 返回结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request codes: 2–6 and 9 are gallery results, the same numbers plus 10 are camera
        // results, and 102 is the OCR camera. Every branch requires RESULT_OK; a cancelled pick
        // does nothing.
        super.onActivityResult(requestCode, resultCode, data);

        //营运证
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable("imgselect");
            String reportImgs = "";
            for (ImageModel session : list) {

                reportImgs += session.getPath() + ",";

            }
            if (!reportImgs.equals("") && reportImgs.length() > 0) {
                reportImgs = reportImgs.substring(0, reportImgs.length() - 1);
                imgs = reportImgs.toString();
                file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs));
            }
            upLoadImg(file, 5);
        }

        //营运证
        if (requestCode == 15 && resultCode == RESULT_OK) {
            img = picture.toString();
            file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, img));
            upLoadImg(file, 5);
        }


        //从业资格证
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable("imgselect");
            String reportImgs = "";
            for (ImageModel session : list) {

                reportImgs += session.getPath() + ",";

            }
            if (!reportImgs.equals("") && reportImgs.length() > 0) {
                reportImgs = reportImgs.substring(0, reportImgs.length() - 1);
                imgs = reportImgs.toString();
                file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs));
            }
            upLoadImg(file, 9);
        }

        //从业资格证
        if (requestCode == 19 && resultCode == RESULT_OK) {
            img = picture.toString();
            file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, img));

            upLoadImg(file, 9);
        }


        //行驶证
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable("imgselect");
            String reportImgs = "";
            for (ImageModel session : list) {

                reportImgs += session.getPath() + ",";

            }
            if (!reportImgs.equals("") && reportImgs.length() > 0) {
                reportImgs = reportImgs.substring(0, reportImgs.length() - 1);

                imgs2 = reportImgs.toString();
                file2 = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs2));
                //显示图片
                Uri uri = Uri.parse("file://" + imgs2);
                legendImg.setImageURI(uri);

            }
        }


        //行驶证
        if (requestCode == 12 && resultCode == RESULT_OK) {
            imgs2= picture.toString();
            file2 = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs2));
            Uri uri = Uri.parse("file://" + imgs2);
            legendImg.setImageURI(uri);

        }


        //人车合照
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();

            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable("imgselect");
            String reportImgs = "";
            for (ImageModel session : list) {

                reportImgs += session.getPath() + ",";

            }
            if (!reportImgs.equals("") && reportImgs.length() > 0) {
                reportImgs = reportImgs.substring(0, reportImgs.length() - 1);
                imgs = reportImgs.toString();
                file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs));

            }
            upLoadImg(file, 3);

        }

        //人车合照
        if (requestCode == 13 && resultCode == RESULT_OK) {
            img = picture.toString();
            file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, img));
            upLoadImg(file, 3);

        }
        //租赁/挂靠证明
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable("imgselect");
            String reportImgs = "";
            for (ImageModel session : list) {

                reportImgs += session.getPath() + ",";

            }
            if (!reportImgs.equals("") && reportImgs.length() > 0) {
                reportImgs = reportImgs.substring(0, reportImgs.length() - 1);
                imgs = reportImgs.toString();
                file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs));

            }
            upLoadImg(file, 4);
        }

        // Lease/affiliation proof from the camera, uploaded at once as document 4.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            img = picture.toString();
            file = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, img));
            upLoadImg(file, 4);
        }


        //道路运输许可证
        if (requestCode == 6 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<ImageModel> list = (List<ImageModel>) bundle.getSerializable("imgselect");
            String reportImgs = "";
            for (ImageModel session : list) {

                reportImgs += session.getPath() + ",";

            }
            if (!reportImgs.equals("") && reportImgs.length() > 0) {
                reportImgs = reportImgs.substring(0, reportImgs.length() - 1);
                imgs6 = reportImgs.toString();
                file6 = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs6));
                //显示图片
                Uri uri = Uri.parse("file://" + imgs6);
                legendImg.setImageURI(uri);
            }

        }


        //道路运输许可证
        if (requestCode == 16 && resultCode == RESULT_OK) {
            imgs6 = picture.toString();
            file6 = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, imgs6));
            //显示图片
            Uri uri = Uri.parse("file://" + imgs6);
            legendImg.setImageURI(uri);
        }


        // The OCR camera writes to the outputFilePath set in showPop. filePath is rebuilt here
        // with the same "picz"/"picf" name, so it points at that capture, and contentType chooses
        // which card side recIDCard checks.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    filePath = FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath();
                    recIDCard("front");//身份证正面识别
                } else if ("IDCardBack".equals(contentType)) {
                    filePath = FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath();
                    recIDCard("back");//身份证 反面识别
                }
            }
        }
    }


    /**
     * JSON of the three picked region levels (ids and names). It is sent with the personal
     * registration and forwarded as "addres" for enterprises, and it is overwritten on every
     * picker confirm.
     */
    private String jsonString;

    /**
     * The last image chosen for an upload that happens right after picking. showPop resets it to
     * null, and its confirm button checks it.
     */
    private File file;
    private File file2;
    private File file6;
    private String img;
    private String imgs2;
    private String imgs;
    private String imgs6;


    /**
     * Sends the file as a multipart part named "image" under the file's own name. The response
     * body text is taken as the stored server path, and num picks the field and preview it
     * updates. The dialog opened here is closed in every callback path.
     */
    private void upLoadImg(final File file, final int num) {

        CustomProgressDialog.show(RegisterInfoActivity.this, "请稍后...", false);
        AddBusApi apis = RetrofitCompat.buildApi(RegisterInfoActivity.this, AddBusApi.class);

        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        Call<ResponseBody> call = apis.upLoadImage(body);


        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                ResponseBody body = response.body();
                try {
                    CustomProgressDialog.stop();
                    Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                    // For a non-2xx response body() is null, so imgpage is "", no field changes
                    // and the toast reports failure.
                    final String imgpage = body == null ? "" : body.string();

                    if (!TextUtils.isEmpty(imgpage)) {

                        // Front side only: the OCR name, ID number and gender are copied into the
                        // form together with the image, so they appear only once the upload has
                        // succeeded.
                        if (num == 0) {
                            personalcertificates_number_edt.setText(words);
                            personalnameedt.setText(nameword);
                            xb_xz_tv.setText(sexwords);
                            sfz_img.setImageURI(uri);
                            zfz_zimg_path = imgpage;
                        }

                        if (num == 1) {
                            sfzf_img.setImageURI(uri);
                            zfz_fimg_path = imgpage;
                        }
                        if (num == 2) {
                            driving_img.setImageURI(uri);
                            travel_path = imgpage;
                        }
                        if (num == 3) {
                            mancar_img.setImageURI(uri);
                            rchc = imgpage;
                        }
                        //租赁协议
                        if (num == 4) {
                            lease_img.setImageURI(uri);
                            affiliation=imgpage;
                        }
                        //道路运输许可证
                        if (num == 6) {
                            licence_img.setImageURI(uri);
                            permrt = imgpage;
                        }
                        //从业资格证
                        if (num == 9) {
                            cye_img_path = imgpage;
                            cyzgz_img.setImageURI(uri);
                        }

                        //营运证
                        if (num == 5) {
                            yyz_img_path = imgpage;
                            yyzLeaseImg.setImageURI(uri);
                        }


                    }

                    // filePath is cleared after every upload response, so the legend popup needs a
                    // fresh OCR capture before it will upload an ID side again.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            filePath="";
                            CommonUtils.showToast(TextUtils.isEmpty(imgpage) ? "上传失败" : "上传成功");
                        }

                    });


                } catch (IOException e) {
                    e.printStackTrace();
                    CustomProgressDialog.stop();
                }

            }

            // A transport failure only closes the dialog; the document field keeps its previous
            // value.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomProgressDialog.stop();
            }
        });

    }


    /**
     * Only prints the span's text to standard output; nothing is inserted into any view.
     */
    private void insertIntoEditText(SpannableString ss) {
        System.out.println("插入的图片：" + ss.toString());
    }

    // 获得选中图片的Spannable类型
    private SpannableString getBitmapMime(Bitmap bmp, Uri uri) {
        String path = uri.getPath(); // 获得图片的路径
        SpannableString ss = new SpannableString(path);
        ImageSpan span = new ImageSpan(this, bmp);
        ss.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private Uri originalUri;

    /**
     * 从URI获得文件的路径
     *
     * @param contentUri
     * @return
     */
    private String getRealPathFromURI(final Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }


    /**
     * Parallel lists built by runApis: options1Item[i] names regionBeans[i], options2Item[i][b]
     * names its second level, and options3Item[i][b][c] names its third. runApis only appends, and
     * it is called once, from initData.
     */
    private String address;
    final List<String> options1Item = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final List<RegionBean> regionBeans = new ArrayList<>();
    //选择地区
    private void region() {

        // A new picker is built on each call from the current list contents, and it always opens
        // at position 0,0,0.
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1, options2 and options3 index both the name lists and regionBeans.
                // runApis builds them in the same order, so the lists must stay aligned. If the
                // region list has not loaded yet, or the picked province has no cities or its city
                // no districts, there is nothing to pick.
                if (options1Item.isEmpty() || options2Item.get(options1).size() <= options2
                        || options3Item.get(options1).get(options2).size() <= options3) {
                    return;
                }
                String provice1 = options1Item.get(options1);//市
                String area1 = options2Item.get(options1).get(options2);//区
                String country1 = options3Item.get(options1).get(options2).get(options3);//县
                RegionBean regionBean = regionBeans.get(options1);

                // The ids and names sent to the server come from regionBeans at the same indices
                // as the displayed names. This relies on runApis having built both in the same
                // order.
                String onePortCityid = regionBean.getOnePortCityid();
                String twoPortCityid = regionBean.getList().get(options2).getTwoPortCityid();
                String threePortCityid = regionBean.getList().get(options2).getList().get(options3).getThreePortCityid();
                String onePortCityname = regionBean.getOnePortCityname();
                String twoPortCityname = regionBean.getList().get(options2).getTwoPortCityname();
                String threePortCityname = regionBean.getList().get(options2).getList().get(options3).getThreePortCityname();


                // The display text joins the three names with spaces and appends "    >", so for
                // picks A, B and C it becomes "A B C    >".
                if (type.equals("0")) {
                    personalregion_edt.setText(provice1 + " " + area1 + " " + country1 + "    >");
                } else {

                    areaedt.setText(provice1 + " " + area1 + " " + country1 + "    >");
                }

                // Produces an object with keys emptyPort1–3 holding ids and emptyPort1name–3name
                // holding names. If a put throws, the keys added so far are still serialised
                // below.
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("emptyPort1", onePortCityid);
                    jsonObject.put("emptyPort1name", onePortCityname);
                    jsonObject.put("emptyPort2", twoPortCityid);
                    jsonObject.put("emptyPort2name", twoPortCityname);
                    jsonObject.put("emptyPort3", threePortCityid);
                    jsonObject.put("emptyPort3name", threePortCityname);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonString = jsonObject.toString();
            }
        })

                .setTitleText("地址选择")
                .setContentTextSize(14)/*设置字体大小*/
                .setDividerColor(Color.GRAY)/*设置分割线的颜色*/
                .setSelectOptions(0, 0, 0)/*设置选择的3级单位*/
                .setBgColor(Color.WHITE)/*设置背景颜色*/
                .setTitleBgColor(Color.WHITE)/*设置标题背景颜色*/
                .setTitleColor(Color.BLACK)/*设置标题字体颜色*/
                .setCancelColor(Color.BLACK)/*设置取消按钮字体颜色*/
                .setSubmitColor(Color.parseColor("#4889DB"))/*设置确认按钮字体颜色*/
                .setTextColorCenter(Color.BLACK)/*设置选中项文字颜色*/
                .isCenterLabel(true) /*只在选中项显示label*/

                .setBackgroundId(0x66000000) /*设置外部遮罩颜色*/
                .build();

//三级联动效果
        pvOptions.setPicker(options1Item, options2Item, options3Item);

        pvOptions.show();

    }

    /**
     * Loads the region tree and flattens it into the picker's name lists with three nested loops:
     * top level, then second level, then third level. The twoid/threeid lists are built per
     * iteration but not stored in any field.
     */
    private void runApis() {

        Call<Result<ArrayList<RegionBean>>> call = RetrofitCompat.buildApi(RegisterInfoActivity.this, OptionsApi.class).getRegion();
        call.enqueue(new retrofit2.Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {

                try {
                    Result<ArrayList<RegionBean>> data = response.body();
                    if (data != null) {
                        CustomProgressDialog.stop();
                        // If data.getData() is null, addAll throws, the catch prints it, and the
                        // lists stay empty, so the picker has nothing to offer.
                        regionBeans.addAll(data.getData());
                        for (int i = 0; i < regionBeans.size(); i++) {//遍历市

                            ArrayList<String> twoname = new ArrayList<>();
                            ArrayList<String> twoid = new ArrayList<>();

                            ArrayList<ArrayList<String>> threename = new ArrayList<>();
                            ArrayList<ArrayList<String>> threeid = new ArrayList<>();

                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            for (int b = 0; b < regionBeans.get(i).getList().size(); b++) {//遍历区

                                String twoPortCityname1 = regionBeans.get(i).getList().get(b).getTwoPortCityname();
                                String twoPortCityid1 = regionBeans.get(i).getList().get(b).getTwoPortCityid();
                                twoname.add(twoPortCityname1);
                                twoid.add(twoPortCityid1);

                                ArrayList<String> threecon = new ArrayList<>();
                                ArrayList<String> threecidid = new ArrayList<>();
                                for (int c = 0; c < regionBeans.get(i).getList().get(b).getList().size(); c++) {//遍历县

                                    String threePortCityname = regionBeans.get(i).getList().get(b).getList().get(c).getThreePortCityname();
                                    String threePortCityid = regionBeans.get(i).getList().get(b).getList().get(c).getThreePortCityid();
                                    threecon.add(threePortCityname);
                                    threecidid.add(threePortCityid);
                                }
                                threename.add(threecon);
                                threeid.add(threecidid);
                            }

                            options2Item.add(twoname);
                            options3Item.add(threename);
                        }
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // On failure nothing happens. The lists stay empty and the picker guard ignores
            // selections.
            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {

            }
        });

    }


    /**
     * legendImg is replaced on each showPop call. onActivityResult and recIDCard write their
     * previews into the latest one.
     */
    private View popLayout;//说明弹出框布局
    private SimpleDraweeView legendImg;//说明图片
    private PopupWindow legendPop;//说明弹出框
    private String name;
    private String number;
    private String token;//调用百度OCR识别token

    /**
     * Starts true, and the OCR token callback sets it true again.
     */
    private boolean hasGotToken =true;
    /**
     * Path of the current OCR-checked ID image. "" means none is accepted: every OCR failure and
     * every upload response clears it, and the legend confirm button then skips the upload for
     * sides 0 and 1.
     */
    String filePath="";

    /**
     * The permission request does not block. The legend request is sent whether or not the
     * permissions are granted. Only a status of "0" opens the popup; any other response, or a
     * failure, shows nothing.
     */
    private void runSelLegend(final int type) {

        if (!checkAndRequestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            setListPermission(lackedPermission);
        }

        Call<Result<LegendBean>> call = RetrofitCompat.buildApi(RegisterInfoActivity.this, LoginApi.class).getLegend(userid, type);
        call.enqueue(new retrofit2.Callback<Result<LegendBean>>() {
            @Override
            public void onResponse(Call<Result<LegendBean>> call, Response<Result<LegendBean>> response) {

                Result<LegendBean> body = response.body();

                if (body != null) {
                    String status = body.getStatus();
                    if (status.equals("0")) {

                        List<LegendBean.ListBean> list = body.getData().getList();
                        if (list != null && list.size() > 0) {
                            LegendBean.ListBean listBean = list.get(0);
                            legendpath = listBean.getLegendpath();
                        }
                        //显示弹出框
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
     * Clearing file and filePath means the confirm button only uploads what is picked while this
     * popup is open. file2 and file6 are not cleared, so an earlier driving licence or permit
     * choice still counts.
     */
    private void showPop(int layoutid, final int type, String url) {
        file = null;
        filePath = "";
        //显示图例弹出框
        popLayout = LayoutInflater.from(this).inflate(layoutid, null);
        TextView tv = (TextView) popLayout.findViewById(R.id.legend_tv);
        SimpleDraweeView netImg = (SimpleDraweeView) popLayout.findViewById(R.id.legend_icon);
        legendImg = (SimpleDraweeView) popLayout.findViewById(R.id.legend_img);
        Button successBtn = (Button) popLayout.findViewById(R.id.success_btn);
        //显示网络图片
        netImg.setImageURI(url);

        //点击图片
        legendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sides 0 and 1 go to CameraActivity for OCR and return on request code 102. Other
                // types open the chooser with type as the request code, so type 2 returns on 2 or
                // 12 and type 6 on 6 or 16.
                if(type==0){
                    Intent intent = new Intent(RegisterInfoActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext(), "picz").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }else if(type==1){
                    Intent intent = new Intent(RegisterInfoActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext(), "picf").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardBack");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }else {
                    popupWindow_Show(1, type);
                }

            }
        });
        //点击确定按钮
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 1 upload the processed filePath. Types 2 and 6 upload file2 or file6
                // when they are non-null. Any other type gets no file1 and uploads nothing. For
                // example, type 0 with filePath "" and file null skips the upload and just closes
                // the popup.
                if(!filePath.isEmpty()||file!=null||type==2||type==6){
                    File file1=null;
                    if (type==1||type==0){
                        file1 = new File(BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, filePath));
                    }else if (type==2){//行驶证
                        file1 = file2;
                    }else if (type==6){
                        file1= file6;
                    }
                    if (file1 != null) {
                        upLoadImg(file1,type);
                    }
                }
                // Dismissal always fires poponDismissListener, which restores full window
                // brightness.
                legendPop.dismiss();
            }
        });


        legendPop = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出时调暗背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to 40% while the legend popup is open.
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        // 设置外部可点击
        legendPop.setOutsideTouchable(true);
        // 设置弹窗内可点击
        legendPop.setFocusable(true);
        // 必须要给调用setOutSideCancelable的View设置背景色，否则无法点击外部取消
        legendPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 监听弹窗关闭事件，主要是实现关闭时改变背景的透明度
        legendPop.setOnDismissListener(new poponDismissListener());
        // personLayout must already be attached; the popup is centred over it.
        legendPop.showAtLocation(personLayout, Gravity.CENTER, 0, 0);
    }

    //关闭pop
    class poponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Restores alpha 1.0, undoing the 0.4 dimming applied in showPop.
         */
        @Override
        public void onDismiss() {
            // 控制窗口透明度的方法
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * 识别身份证正反面，校验通过后显示图片
     */
    private void recIDCard(String idCardSide) {
        // filePath is replaced by the processed image path, so both the OCR request and the later
        // upload use that version.
        filePath = BitmapUtil.revitionLocalImage(RegisterInfoActivity.this, filePath);
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量0-100
        param.setImageQuality(20);
        // The result only sets the preview or clears filePath; the actual upload waits for the
        // legend popup's confirm button.
        OCR.getInstance(RegisterInfoActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {

                if (result == null) {
                    filePath = "";
                    CommonUtils.showToast("身份证校验错误");
                    return;
                }

                int iDirection = result.getDirection();
                // Only images the SDK reports at direction 0 are accepted; any detected rotation
                // rejects the card.
                if (iDirection != 0) {
                    filePath = "";

                    CommonUtils.showToast("身份证校验错误");
                    return;
                }
                // 根据身份证正反面进行UI展示

                if (result.getIdCardSide().equals("front")) {
                    // The front side needs more than 4 recognised fields (5 or more) to pass. If
                    // getName returns null, nothing is shown and filePath keeps its value.
                    if (result.getWordsResultNumber() > 4) {
                        if (result.getName() != null) {
                            Word name = result.getName();
                            nameword = name.getWords();
                            Word sex = result.getGender();
                            sexwords = sex.getWords();
                            Word idNumber = result.getIdNumber();
                            words = idNumber.getWords();
                            Word address = result.getAddress();
                            addresswords = address.getWords();

                            //验证身份证正面参数
                            if (nameword.isEmpty() || sexwords.isEmpty() || words.isEmpty() || addresswords.isEmpty()) {
                                CommonUtils.showToast("身份证正面校验有误");
                                filePath = "";
                                return;
                            }
                            //显示图片
                            Uri uri = Uri.parse("file://" + filePath);
                            legendImg.setImageURI(uri);
                        }
                    } else {
                        filePath = "";
                        CommonUtils.showToast("身份证正面校验有误");
                    }

                } else if (result.getIdCardSide().equals("back")) {
                    // The back side passes only with fewer than 4 recognised fields, and its
                    // authority, sign date and expiry date must all have text.
                    if (result.getWordsResultNumber() < 4) {

                        Word issueAuthority = result.getIssueAuthority();
                        String issueAuthority1 = issueAuthority.getWords();
                        Word expiryDate = result.getExpiryDate();
                        String expiryDate1 = expiryDate.getWords();
                        Word signDate = result.getSignDate();
                        String signDate1 = signDate.getWords();
                        //身份证反面参数判断
                        if (expiryDate1.isEmpty() || signDate1.isEmpty() || issueAuthority1.isEmpty()) {
                            filePath = "";
                            CommonUtils.showToast("身份证反面校验有误");
                            return;
                        }
                        //显示图片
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
                // On an SDK error the capture is discarded and the SDK message is shown as is.
                filePath = "";
                CommonUtils.showToast(error.getMessage());
            }
        });
    }


    @Override
    protected int initLayoutResId() {
        // The layout must contain every view id used in this class, including legend_pop_layout's
        // ids for showPop.
        return R.layout.activity_register_info;
    }

}
