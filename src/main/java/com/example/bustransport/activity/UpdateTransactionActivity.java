/*
 * Lets a signed-in user set a new transaction password. It follows the same flow as the login
 * password form: initData reads the stored user id, progressClick checks the two inputs, and
 * runSavePwd sends only the new password. On a successful reply it also saves an MD5 hash of that
 * password locally under "bankPwd", then moves to the account screen.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.MD5Util;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateTransactionActivity extends BaseActivity {

    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.transaction_pwd_btn)
    Button transactionPwdBtn;
    /**
     * Hold the most recently entered inputs. They are overwritten on every tap of the submit
     * button, before any check runs.
     */
    private String newPwd;
    private String confirmPwd;
    private String loginUserid;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_update_transaction;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("新交易密码");
        loginUserid = App.SP.getString("loginUserid", "");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        transactionPwdBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.transaction_pwd_btn:
                newPwd = newPwdEt.getText().toString();
                confirmPwd = confirmPwdEt.getText().toString();
                // These are the same ordered checks as the login password form: new password
                // empty, confirmation empty, then exact case-sensitive equality. The first failure
                // shows a message and sends no request.
                if (TextUtils.isEmpty(newPwd)) {
                    CommonUtils.showToast("请输入密码");
                    return;
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    CommonUtils.showToast("请再次输入密码");
                    return;
                } else if (!confirmPwd.equals(newPwd)) {
                    CommonUtils.showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Only the new password is sent, because the confirmation has already been matched
                // against it.
                runSavePwd(loginUserid, newPwd);
                break;
        }
    }

    /**
     * The parameter is final so the callback can read it once the reply arrives. It hides the
     * field of the same name.
     */
    private void runSavePwd(String userId, final String newPwd) {
        Call<Result> registered = RetrofitCompat.buildApi(this, LoginApi.class)
                .getSaveTransaction(userId, newPwd);
        registered.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                // A null body, which Retrofit gives for non-success HTTP codes, shows nothing and
                // leaves the form open.
                if (result != null) {
                    if (result.getStatus().equals("0")) {
                        // The local hash is written only after the server reports status "0", so a
                        // rejected change never replaces the stored value.
                        String md5Pwd = MD5Util.string2MD5(newPwd);
                        App.EDIT.putString("bankPwd", md5Pwd);
                        App.EDIT.commit();
                        CommonUtils.showToast("修改交易密码成功");
                        startActivity(new Intent(UpdateTransactionActivity.this, AccountNumActivity.class));
                        UpdateTransactionActivity.this.finish();
                    } else {
                        CommonUtils.showToast(result.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonUtils.showToast("网络异常，修改交易密码失败，请稍后重试");
            }
        });
    }
}
