/*
 * Collects the details for adding a bank card, checks the entered transaction password against a
 * stored digest, requests an SMS code and passes everything on to the next screen. initData reads
 * preferences, starts the OCR token request, and loads the bank list and the three-level region
 * tree asynchronously into fields that the pickers read later. Scanning needs both the camera
 * permission and a token, and the camera result comes back through onActivityResult to fill the
 * card number and type. Submitting validates the fields in order, then isJYpass compares password
 * digests and, when the server status is "0", saves some fields and starts
 * BindBankCardCodeActivity.
 */
package com.example.bustransport.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bustransport.BaiduAi.CameraActivity;
import com.example.bustransport.BaiduAi.FileUtil;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.bean.BankCardBean;
import com.example.bustransport.service.RecognizeService;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.MD5Util;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.BankCardsBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankActivity extends BaseActivity {

    LinearLayout mToolbarBackImg;
    TextView mToolbarTitleTv;
    TextView mToolbarRightTv;
    EditText mBankUsername;
    Button mBankUsernext;
    TextView mBankCardType;
    LinearLayout mCardtypeLayout;
    TextView mBankCardName;
    LinearLayout mCardnameLayout;
    TextView mBankUsernumber;
    EditText mBankUserpass;
    TextView mToolbarInperentTv;
    TextView mBankAdressName;
    LinearLayout mCardnameAdressLayout;
    RelativeLayout layoutbank_name;
    TextView bankname_edt;
    TextView bankphone_edt;
    ImageView mScanningImg;
    EditText yhh_edt;
    EditText mAdressTv;

    /**
     * Plain password as typed; isJYpass digests it before comparing.
     */
    private String bankPwd;
    private String bank_card_number;
    /**
     * Stored MD5 digest read from preferences; an empty value means no transaction password has
     * been set yet.
     */
    private String bankPwd1;
    private String loginUserid;
    private String userid;
    private String mBankCard_Type;
    private String mBankCard_Name;
    private PromptDialog dialog;
    private String aderess;
    private String cardid;
    private String realName;
    private String phone;
    private String bankAdress;
    private String bankCardInfoId;

    /**
     * 银行名称
     */
    private String bank_name;


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initData() {
        mToolbarTitleTv.setText("添加银行卡");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        // Missing keys give "" for the user id and password digest, but null for the phone, which
        // is later passed to getAuthcode as is.
        loginUserid = App.SP.getString("loginUserid", "");
        bankPwd1 = App.SP.getString("bankPwd", "");
        phone = App.SP.getString("userphone", null);
        // 用AK和SK获取百度AI识别银行卡所需的token
        initAccessTokenWithAkSk();

        // 初始化银行卡类型
        bankTypes.add("储蓄卡");
        // showBankType maps the entry "储蓄卡" to type 0 and every other entry, here only "信用卡", to
        // type 1.
        bankTypes.add("信用卡");

        // Both requests are asynchronous, so bankCards, dataBeans and the option lists stay empty
        // until their responses arrive.
        getCards();

        //获取地址信息
        runApi();
    }

    // 获取免费资源授权所需要的Access token
    private boolean hasGotToken = false;

    /**
     * Asynchronous: on success it stores the token and sets hasGotToken, which checkTokenStatus
     * reads; on failure the flag stays false, so every later scan attempt is refused.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // Reported through alertText, which posts the toast to the UI thread.
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    /**
     * Title and message are joined with no separator, and the toast is posted through
     * runOnUiThread so callers on other threads can use it.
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
     * Shows a toast as a side effect whenever it returns false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            CommonUtils.showToast("token还未成功获取");
        }
        return hasGotToken;
    }

    @Override
    protected void initListener() {
        // The ids of these views are the cases handled in progressClick.
        mToolbarBackImg.setOnClickListener(this);
        mScanningImg.setOnClickListener(this);
        mBankUsernext.setOnClickListener(this);
        mCardtypeLayout.setOnClickListener(this);
        mCardnameLayout.setOnClickListener(this);
        mCardnameAdressLayout.setOnClickListener(this);
        layoutbank_name.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        // Runs before the switch, so it applies to every click, the back button included.
        hideInput();
        switch (v.getId()) {
            case R.id.scanning_img:
                // 相机权限申请
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above a missing camera permission is handed to
                    // setListPermission and the click ends; after granting, the user has to tap
                    // again.
                    if (!checkAndRequestPermission(Manifest.permission.CAMERA)) {
                        setListPermission(lackedPermission);
                        return;
                    }
                }
                // Without a token the camera is not opened at all.
                if (!checkTokenStatus()) {
                    return;
                }

                // 调用拍照页面
                Intent intent = new Intent(AddBankActivity.this, CameraActivity.class);
                // onActivityResult reads the image back from the same FileUtil.getSaveFile path,
                // so both places must keep using it.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                // The request code ties this launch to the check in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;
            case R.id.bank_usernext:
                // Every field is read into members before validation because isJYpass and its
                // callback use these members, not the views.
                realName = mBankUsername.getText().toString().trim();
                banknamedt = bankname_edt.getText().toString().trim();
                cardid = mBankUsernumber.getText().toString().trim();
                bankphoneedt = bankphone_edt.getText().toString().trim();
                bankPwd = mBankUserpass.getText().toString().trim();
                mBankCard_Type = mBankCardType.getText().toString().trim();
                mBankCard_Name = mBankCardName.getText().toString().trim();
                // Not trimmed, because it is compared with the exact placeholder text below.
                bankAdress = mBankAdressName.getText().toString();
                aderess = mAdressTv.getText().toString();

                // Checks run in a fixed order (bank name, contact, holder, card number, password,
                // card type, card, branch address, detailed address), and only the first failure
                // is toasted. Return and break end the click the same way, since nothing follows
                // the switch.
                if (banknamedt.isEmpty()) {
                    CommonUtils.showToast("请输入银行名称");
                    return;
                }else if (bankphoneedt.isEmpty()) {
                    CommonUtils.showToast("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    CommonUtils.showToast("请输入持卡人姓名");
                    break;
                }
                if (TextUtils.isEmpty(cardid)) {
                    CommonUtils.showToast("请输入您的银行卡号");
                    break;
                }
                if (TextUtils.isEmpty(bankPwd)) {
                    CommonUtils.showToast("请输入您的密码");
                    break;
                }
                if (mBankCard_Type.isEmpty()) {
                    CommonUtils.showToast("请选择您的银行卡类型");
                    break;
                }
                if (mBankCard_Name.isEmpty()) {
                    CommonUtils.showToast("请选择您的银行卡");
                    break;
                }
                // The literal placeholder text counts as no region selected; region() is what
                // replaces it.
                if (bankAdress.equals("请选择")) {
                    CommonUtils.showToast("请选择开户支行地址");
                    break;
                }
                if (TextUtils.isEmpty(aderess)) {
                    CommonUtils.showToast("请输入详细地址");
                    break;
                }
                // Reached only when every check above has passed.
                isJYpass();
                break;
            case R.id.toolbar_back_img:
                AddBankActivity.this.finish();
                break;
            case R.id.cardtype_layout:
                showBankType();
                break;
            case R.id.cardname_layout:
                showBankCards(1);
                break;
            case R.id.cardname_adress_layout:
                // An empty options3Item means the region tree has not arrived yet, so the request
                // is sent again instead of opening an empty picker; the user taps again once it
                // loads.
                if (options3Item.size() == 0) {
                    runApi();
                } else {
                    region();
                }
                break;
            case R.id.layout_bank_name:
                // Type 0 fills only the bank name text and leaves bankCardInfoId unchanged.
                showBankCards(0);
                break;
            default:
                break;

        }
    }

    //交易密码是否设置
    public void DialogIsPass() {
        // Not cancelable, so the user has to choose one of the two buttons.
        dialog = new PromptDialog(this, 0);
        dialog.setContentText("请先去设置交易密码");
        dialog.setTitleText("");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                Intent intent = new Intent(AddBankActivity.this, AccountNumActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return;
    }

    //交易密码是否正确
    public void isJYpass() {
        // The digest is computed first because the stored value is a digest; the same digest is
        // later saved and passed on.
        final String newBankPwd = MD5Util.digest(bankPwd);
        // An empty stored digest means no password exists yet, so the dialog is shown and no
        // request is sent.
        if (TextUtils.isEmpty(bankPwd1)) {
            DialogIsPass();
        } else if (!newBankPwd.equals(bankPwd1)) {
            CommonUtils.showToast("交易密码错误");
        } else {

            // Every path of the runnable below stops this dialog, the exception path included.
            CustomProgressDialog.show(this, "请稍后...", false);
            // Type 3 is passed unchanged to getAuthcode together with the stored phone.
            final Call authcode = RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(phone, 3);
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // execute() blocks until the response arrives; view work afterwards goes
                        // through runOnUiThread.
                        Response response = authcode.execute();
                        CustomProgressDialog.stop();
                        if (response.isSuccessful()) {
                            final Result body = (Result) response.body();
                            if (body != null) {
                                // Status "-1" shows the server message and "0" moves on; any other
                                // status does nothing beyond stopping the dialog.
                                if (body.getStatus().equals("-1")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonUtils.showToast(body.getMsg());
                                        }
                                    });
                                } else if (body.getStatus().equals("0")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // commit() writes the preferences synchronously before
                                            // the next screen starts.
                                            App.EDIT.putString("realName", realName);
                                            App.EDIT.putString("cardid", cardid);
                                            App.EDIT.putString("bankPwd", newBankPwd);
                                            App.EDIT.commit();
                                            Intent intent = new Intent(AddBankActivity.this, BindBankCardCodeActivity.class);
                                            // Sent as a string, for example 0 becomes "0"; it
                                            // stays "-1" if neither the picker nor a scan has set
                                            // a type.
                                            intent.putExtra("cardtype", "" + bank_card_type);
                                            intent.putExtra("bankCardInfoid", bankCardInfoId);
                                            // jsonString holds the last region chosen in region(),
                                            // or "" if none was chosen.
                                            intent.putExtra("empot", jsonString);
                                            intent.putExtra("detailedAddress", aderess);
                                            intent.putExtra("cardid", cardid);
                                            intent.putExtra("realName", realName);
                                            intent.putExtra("bankPwd", newBankPwd);
                                            intent.putExtra("bankPwd", bankPwd);
                                            intent.putExtra("yhhedt", yhhedt);
                                            intent.putExtra("banknamedt", banknamedt);
                                            intent.putExtra("bankphoneedt", bankphoneedt);
                                            intent.putExtra("mBankCard_Name", mBankCard_Name);
                                            intent.putExtra("bankAdress", bankAdress);
                                            AddBankActivity.this.startActivity(intent);
                                            // Finishing here means going back from the code screen
                                            // does not return to this form.
                                            finish();
                                        }
                                    });
                                }
                            }
                        } else {
                            CommonUtils.showToast("验证码发送失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomProgressDialog.stop();
                        alertText("验证码发送失败", "");
                    }
                }
            });
        }
        return;
    }

    /**
     * Matches the startActivityForResult call in progressClick.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Stays -1 until the type picker sets 0 or 1, or a scan copies the OCR type.
     */
    private int bank_card_type = -1;
    private String token;
    private String banknamedt;
    /**
     * 手机号
     */
    private String bankphoneedt;
    /**
     * 银行编号
     */
    private String yhhedt = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，银行卡识别
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(BankCardBean bean) {
                            bank_card_number = bean.getBank_card_number();
                            // Spaces are stripped, for example "6222 0212 3456" becomes
                            // "622202123456".
                            bank_card_number = bank_card_number.replace(" ", "");
                            // Only the stored type changes; the card type label is untouched, so
                            // the form check still needs the picker.
                            bank_card_type = bean.getBank_card_type();
                            mBankUsernumber.setText(bank_card_number);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance(this).release();
    }

    /**
     * Option source for showBankType, filled once in initData.
     */
    private List<String> bankTypes = new ArrayList<>();
    /**
     * Display names only; the same index in dataBeans gives the matching entry with its id.
     */
    private List<String> bankCards = new ArrayList<>();
    private List<BankCardsBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Asynchronous; the lists are filled only when the body is present and its status is "0".
     */
    public void getCards() {
        RetrofitCompat.buildApi(this, BankCardApi.class).getBankCards().enqueue(new Callback<BankCardsBean>() {
            @Override
            public void onResponse(Call<BankCardsBean> call, Response<BankCardsBean> response) {
                BankCardsBean bean = response.body();
                if (bean != null&&bean.getStatus().equals("0")) {
                    List<BankCardsBean.DataBean> data = bean.getData();
                    // bankCards is cleared before refilling, while dataBeans is appended to with
                    // addAll.
                    bankCards.clear();
                    if (data != null && data.size() > 0) {
                        dataBeans.addAll(data);
                        for (int i = 0; i < data.size(); i++) {
                            bankCards.add(data.get(i).getBankName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BankCardsBean> call, Throwable t) {
                // On failure both lists stay as they were.
                CommonUtils.showToast("获取银行列表失败");
            }
        });
    }

    private void showBankType() {
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes bankTypes; the two level-two and level-three values are ignored
                // for this single-level picker.
                String s = bankTypes.get(options1);
                if (s.equals("储蓄卡")) {
                    bank_card_type = 0;
                } else {
                    bank_card_type = 1;
                }
                mBankCardType.setText(s);
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.rgb(221, 221, 221))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.rgb(72, 137, 219))
                .setSubmitColor(Color.rgb(72, 137, 219))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        pvCustomOptions.setPicker(bankTypes);
        pvCustomOptions.show();
    }

    /**
     * type 1 fills the card name and bankCardInfoId; any other value fills only the bank name
     * text.
     */
    private void showBankCards(int type) {

        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking index 2, for example, shows bankCards[2] and takes the id from
                // dataBeans[2], so both lists must list banks in the same order.
                String s = bankCards.get(options1);
                if (type == 1) {
                    mBankCardName.setText(s);
                    bankCardInfoId = dataBeans.get(options1).getBankCardInfoid();
                } else {
                    bankname_edt.setText(s);
                }


            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.rgb(221, 221, 221))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.rgb(72, 137, 219))
                .setSubmitColor(Color.rgb(72, 137, 219))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        pvCustomOptions.setPicker(bankCards);
        pvCustomOptions.show();
    }




    /**
     * 获取地址选择信息
     */
    private void runApi() {
        // Asynchronous; it fills the parallel name and id lists that region() shows and reads.
        RetrofitCompat.buildApi(this, OptionsApi.class).getRegion().enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                try {
                    Result<ArrayList<RegionBean>> result = response.body();
                    if (result != null) {
                        CustomProgressDialog.stop();
                        // The response is appended to regionBeans, and the loop below then walks
                        // every entry from index 0, appending to the option lists.
                        regionBeans.addAll(result.getData());
                        for (int i = 0; i < regionBeans.size(); i++) {
                            // Per first-level entry: names and ids of its second level, and for
                            // each of those a list of third-level names and ids.
                            ArrayList<String> two = new ArrayList<>();
                            ArrayList<String> twoId = new ArrayList<>();
                            ArrayList<ArrayList<String>> three = new ArrayList<>();
                            ArrayList<ArrayList<String>> threeIds = new ArrayList<>();

                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            // A first-level entry with two second-level children, the first having
                            // three children, gives two names in two and two lists in three, the
                            // first of size 3.
                            for (int j = 0; j < regionBeans.get(i).getList().size(); j++) {
                                String twoItem = regionBeans.get(i).getList().get(j).getTwoPortCityname();
                                String twoItemId = regionBeans.get(i).getList().get(j).getTwoPortCityid();
                                two.add(twoItem);
                                twoId.add(twoItemId);
                                ArrayList<String> threeItem = new ArrayList<>();
                                ArrayList<String> threeItemId = new ArrayList<>();
                                for (int k = 0; k < regionBeans.get(i).getList().get(j).getList().size(); k++) {
                                    String threeItems = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityname();
                                    String threeItemsId = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityid();

                                    threeItem.add(threeItems);
                                    threeItemId.add(threeItemsId);
                                }
                                three.add(threeItem);
                                threeIds.add(threeItemId);
                            }
                            // Index i in all four outer lists refers to the same first-level entry
                            // as options1Item[i].
                            options2Item.add(two);
                            options2Itemid.add(twoId);
                            options3Item.add(three);
                            options3Itemid.add(threeIds);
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
     * Names and ids are kept in parallel: [i] is level one, [i][j] level two and [i][j][k] level
     * three, and region() reads both with the same indexes.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();

    final List<RegionBean> regionBeans = new ArrayList<>();
    /**
     * Rebuilt on every region selection.
     */
    private JSONObject object = null;
    private String jsonString = "";


    private void region() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options2Item.get(options1).size() <= options2 || options3Item.get(options1).get(options2).size() <= options3) {
                    return;
                }
                // The three names are joined with single spaces, for example "A B C".
                String tx = options1Item.get(options1)
                        + " " + options2Item.get(options1).get(options2)
                        + " " + options3Item.get(options1).get(options2).get(options3)
                        + "";
                mBankAdressName.setText(tx);
                object = new JSONObject();
                // JSONObject.put declares a checked JSONException, hence the try.
                try {
                    object.put("emptyPort1", options1Itemid.get(options1));
                    object.put("emptyPort1name", options1Item.get(options1));
                    object.put("emptyPort2", options2Itemid.get(options1).get(options2));
                    object.put("emptyPort2name", options2Item.get(options1).get(options2));
                    object.put("emptyPort3", options3Itemid.get(options1).get(options2).get(options3));
                    object.put("emptyPort3name", options3Item.get(options1).get(options2).get(options3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent as the "empot" extra when isJYpass starts the next screen.
                jsonString = object.toString();
            }
        })

                .setTitleText("始发地")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true)
                .setBackgroundId(0x66000000)
                .build();

        // The picker reads the same list objects that runApi fills, so later additions show up the
        // next time it is built.
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }
}
