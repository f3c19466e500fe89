/*
 * Confirms an SMS code the user types and then saves a bank card whose details arrive in the
 * launching Intent. A tap on the next button reads the code, and isCode checks it against the
 * reserved phone number loaded in initData. A status of "0" there calls bindBankCard, and a status
 * of "0" from the bind call opens a success dialog whose button moves to AccountActivity and
 * finishes this screen. All network calls are enqueued asynchronously through RetrofitCompat, and
 * every response with a null body is dropped without any message. The request fields are filled
 * only in initData, so each call sends whatever initData stored.
 */
package com.example.bustransport.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.CustomizeDialog;
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindBankCardCodeActivity extends BaseActivity {
    /**
     * Package-private so BindBankCardCodeActivity_ViewBinding, in the same package, can assign
     * these view fields; they stay null until that binding has run.
     */
    LinearLayout toolbar_back_img;
    TextView toolbar_title_tv;

    TextView bankcard_phone;
    EditText bankcard_phone_code;
    Button bank_usernext;

    /**
     * Cached dialog builder; once it is set, showRechargeDialog does nothing more, so the success
     * dialog appears at most once per activity instance.
     */
    private CustomizeDialog.Builder customizeDialog;

    /**
     * Values sent by bindBankCard or isCode; initData fills them from shared preferences and
     * Intent extras, and leaves null for any absent key.
     */
    private String loginUserid;
    private String realName;
    private String cardid;
    private String cardtype;
    private String bankCardInfoid;
    private String empot;
    private String bankPwd;
    private String detailedAddress;
    private String yhhedt;
    private String banknamedt;
    private String bankphoneedt;
    private String mBankCard_Name;
    private String bankAdress;
    private String reservedMp;
    /**
     * The code the user last typed, captured again on each tap of the next button.
     */
    private String bankCode;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_bind_bank_card_code;
    }

    @Override
    protected void initListener() {
        toolbar_back_img.setOnClickListener(this);
        bank_usernext.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.bank_usernext:
                // The code is taken exactly as typed, so a string of spaces passes the emptiness
                // check and is sent to the server.
                bankCode = bankcard_phone_code.getText().toString();
                if (TextUtils.isEmpty(bankCode)) {
                    CommonUtils.showToast("请输入验证码");
                } else {
                    isCode(bankCode);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        toolbar_title_tv.setText("添加银行卡");

        // Preference values are read first, but realName and cardid are then replaced by the
        // Intent extras, so an Intent without those extras leaves them null even if preferences
        // held them.
        loginUserid = App.SP.getString("loginUserid", null);
        realName = App.SP.getString("realName", null);
        cardid = App.SP.getString("cardid", null);
        // reservedMp is both shown in bankcard_phone and used by isCode as the number the code is
        // checked against.
        reservedMp = App.SP.getString("userphone", null);

        realName = getIntent().getStringExtra("realName");
        cardid = getIntent().getStringExtra("cardid");

        cardtype = getIntent().getStringExtra("cardtype");
        bankCardInfoid = getIntent().getStringExtra("bankCardInfoid");
        empot = getIntent().getStringExtra("empot");
        bankPwd = getIntent().getStringExtra("bankPwd");
        detailedAddress = getIntent().getStringExtra("detailedAddress");
        yhhedt = getIntent().getStringExtra("yhhedt");
        banknamedt = getIntent().getStringExtra("banknamedt");
        bankphoneedt = getIntent().getStringExtra("bankphoneedt");
        mBankCard_Name = getIntent().getStringExtra("mBankCard_Name");
        bankAdress = getIntent().getStringExtra("bankAdress");
        bankcard_phone.setText(reservedMp);
    }


    /**
     * Sends the card details once the code has been accepted. bankCardInfoid must hold a decimal
     * number, because Long.parseLong throws on null or on text such as "12a" before the request is
     * built. The arguments are positional, so their order must follow BankCardApi.getBindCard.
     */
    public void bindBankCard() {

        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<Result> cardCall = bankCardApi.getBindCard(realName, cardid, loginUserid,
                Long.parseLong(bankCardInfoid), cardtype, bankPwd, empot, detailedAddress,
                bankphoneedt, bankAdress, yhhedt);
        cardCall.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                if (result == null) {
                    return;
                }
                // Status "0" means the card was saved; any other status shows the server's own
                // message.
                if (result.getStatus().equals("0")) {
                    showRechargeDialog();
                } else {
                    CommonUtils.showToast(result.getMsg());
                }
            }

            // A network failure shows a toast, and the user stays on this screen.
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonUtils.showToast("网络异常，请稍后重试");
            }
        });
    }


    /**
     * Built lazily and guarded by the null check, so a second success in the same instance shows
     * nothing. The positive button dismisses the dialog, starts AccountActivity and finishes this
     * screen, so Back does not return to code entry.
     */
    public void showRechargeDialog() {
        if (customizeDialog == null) {
            customizeDialog = new CustomizeDialog.Builder(BindBankCardCodeActivity.this)
                    .setTitle("提示")
                    .setMessage("银行卡保存成功")
                    .setNegativeButtonUnable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            startActivity(new Intent(BindBankCardCodeActivity.this, AccountActivity.class));
                            finish();


                        }
                    }).show();
        }
    }

    /**
     * Requests a code for phoneNumber with the fixed type argument "12". The server's message is
     * shown whatever the status, and a failure shows nothing.
     */
    public void getCode(String phoneNumber) {
        BankCardApi instance = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<Result<AuthcodeBean>> resultCall = instance.getAuthcode(phoneNumber, "12");
        resultCall.enqueue(new Callback<Result<AuthcodeBean>>() {
            @Override
            public void onResponse(Call<Result<AuthcodeBean>> call, Response<Result<AuthcodeBean>> response) {
                Result<AuthcodeBean> result = response.body();
                if (result == null) {
                    return;
                }
                if (result.getStatus().equals("0")) {
                    CommonUtils.showToast(result.getMsg());
                } else {
                    CommonUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<Result<AuthcodeBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Checks yzm against reservedMp. Status "0" goes straight on to bindBankCard; any other status
     * shows a fixed wrong-code toast instead of the server message.
     */
    public void isCode(String yzm) {
        BankCardApi yzm1 = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<Result> iscode = yzm1.getIsCode(reservedMp, yzm);
        iscode.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                if (result==null){
                    return;
                }
                if (result.getStatus().equals("0")) {
                    bindBankCard();
                } else {
                    CommonUtils.showToast( "验证码输入错误");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

}
