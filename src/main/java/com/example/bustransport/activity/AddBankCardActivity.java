/*
 * Collects a cardholder name, card number and trade password, checks them locally, then asks the
 * server whether the user has set a trade password. On status "0", the MD5 of the typed password
 * is compared with the hash in preferences. A match saves name, number and hash and opens the
 * card-type screen. Any other status shows a dialog leading to password setup. realName, cardid
 * and bankPwd are filled by the click handler and read later on the response path.
 */
package com.example.bustransport.activity;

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
import com.example.bustransport.utils.MD5Util;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.utils.RegexUtils;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    LinearLayout toolbar_back_img;
    TextView toolbar_title_tv;
    EditText bank_username, bank_usernumber, bank_userpass;
    Button bank_usernext;


    private PromptDialog dialog;
    private String loginUserid;
    private String realName, cardid, bankPwd;
    /**
     * MD5 hash read from preferences once in initData; a change made elsewhere after this screen
     * opens is not seen by the comparison.
     */
    private String bankPwd1;
    private int tag = 0;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData() {
        toolbar_title_tv.setText("添加银行卡");
        loginUserid = App.SP.getString("loginUserid", "");
        bankPwd1 = App.SP.getString("bankPwd", "");
    }

    @Override
    protected void initListener() {
        //返回键
        toolbar_back_img.setOnClickListener(this);
        //下一步按钮点击
        bank_usernext.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            //下一步
            case R.id.bank_usernext:
                // 获取持卡人姓名等基本信息
                realName = bank_username.getText().toString().trim();
                cardid = bank_usernumber.getText().toString().trim();
                bankPwd = bank_userpass.getText().toString().trim();

                // Checks run in order and stop at the first failure, so each tap shows at most one
                // toast.
                if (TextUtils.isEmpty(realName)) {
                    CommonUtils.showToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardid)) {
                    CommonUtils.showToast("请输入您的银行卡号");
                    return;
                }
                if (!RegexUtils.checkBankCard(cardid)) {
                    CommonUtils.showToast("请输入正确的银行卡号");
                    return;
                }

                // An empty password only shows a toast; no request is sent.
                if (TextUtils.isEmpty(bankPwd)) {
                    CommonUtils.showToast("请输入您的密码");
                } else {
                    passSeting();
                }
                break;
        }
    }


    //查询是否已设置交易密码
    public void passSeting() {
        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);

        Call<Result> call = bankCardApi.isPassSetting(loginUserid);

        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                // Retrofit gives a null body for responses outside the 2xx range, which ends in
                // the retry toast.
                Result result = response.body();
                if (result != null) {
                    // Only status "0" leads to the password check; every other value is handled as
                    // no password set.
                    if (result.getStatus().equals("0")) {
                        isJYpass();
                    } else {
                        DialogIsPass();
                    }
                } else {
                    CommonUtils.showToast("请求失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Called for transport failures such as no connection, and when the response
                // cannot be converted.
                CommonUtils.showToast("网络请求失败，请检查网络后重试");
            }
        });
    }

    public void DialogIsPass() {
        final int typeNumber = 0;
        dialog = new PromptDialog(this, typeNumber);
//      设置弹窗详细内容
        dialog.setContentText("请先去设置交易密码");
        dialog.setTitleText("");
        // 设置弹窗不可取消
        dialog.setCancelable(false);
//      设置正面答案
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                // This activity is not finished, so after setting a password the user comes back
                // here and can tap next again.
                Intent intent = new Intent(AddBankCardActivity.this, AccountNumActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                dialog.dismiss();
            }
        });
//      设置反面答案
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 判断交易密码是否正确
    public void isJYpass() {
        String md5Pwd = MD5Util.string2MD5(bankPwd);
        if (!md5Pwd.equals(bankPwd1)) {
            CommonUtils.showToast("交易密码错误");
        } else {
            App.EDIT.putString("realName", realName);
            App.EDIT.putString("cardid", cardid);
            App.EDIT.putString("bankPwd", md5Pwd);
            // commit writes synchronously, so the values are stored before the next screen starts.
            App.EDIT.commit();

            startActivity(new Intent(this, AddBankCardTypeActivity.class));
            // Finishing removes this form from the back stack, so going back from the card-type
            // screen skips it.
            finish();
        }
    }

}
