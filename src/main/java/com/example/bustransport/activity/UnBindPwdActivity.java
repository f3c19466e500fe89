/*
 * Verifies an SMS code for a phone number typed by the user and, if the server accepts it, opens
 * UpdateTransactionActivity. Tapping code_tv checks the number and enqueues getAuthcode with the
 * int 2. Tapping next checks the number and code and enqueues getAuthcode with the typed code.
 * Both use Retrofit's asynchronous enqueue, whose callbacks run on the main thread on Android, so
 * they show toasts and start activities directly. There is no countdown and no button disabling.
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
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.RegexUtils;
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnBindPwdActivity extends BaseActivity {


    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.old_phone_tv)
    EditText oldPhoneTv;
    @BindView(R.id.yzm_tv)
    TextView yzmTv;
    @BindView(R.id.phone_code_et)
    EditText phoneCodeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.phone_next_btn)
    Button phoneNextBtn;
    /**
     * Rewritten from the input field on each tap, so each request uses the number currently typed.
     */
    private String mobile;

    @Override
    protected void initData() {
        // Only the title is set. Unlike the other screens, the phone field is neither prefilled
        // nor disabled.
        toolbarTitleTv.setText("修改交易密码");
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_unbindpwd_phone;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        codeTv.setOnClickListener(this);
        phoneNextBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.code_tv:
                mobile = oldPhoneTv.getText().toString();
                if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                    // return exits progressClick. This has the same effect as break, since nothing
                    // follows the switch.
                    return;
                }
                RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, 2).enqueue(new Callback<Result<AuthcodeBean>>() {
                    @Override
                    public void onResponse(Call<Result<AuthcodeBean>> call, Response<Result<AuthcodeBean>> response) {
                        Result<AuthcodeBean> body = response.body();
                        if (body != null) {
                            // Status "0" shows a confirmation, and any other status shows the
                            // server's message. A null body, as with a non-2xx response, shows
                            // nothing.
                            CommonUtils.showToast(body.getStatus().equals("0") ? "验证码发送成功" : body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<AuthcodeBean>> call, Throwable t) {
                        CommonUtils.showToast("验证码发送失败");
                    }
                });
                break;
            case R.id.phone_next_btn:
                mobile = oldPhoneTv.getText().toString();
                String code = phoneCodeEt.getText().toString();
                if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToast("请输入验证码");
                    return;
                }
                // Here the String-code overload of getAuthcode is typed as Call<Result<String>>.
                RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, code).enqueue(new Callback<Result<String>>() {
                    @Override
                    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                        Result<String> body = response.body();
                        // A null body and a non-"0" status both produce the wrong-code toast, so
                        // an HTTP error reads the same as a rejected code.
                        if (body != null && body.getStatus().equals("0")) {
                            // This screen is not finished, so back returns to it.
                            startActivity(new Intent(UnBindPwdActivity.this, UpdateTransactionActivity.class));
                        } else {
                            CommonUtils.showToast("验证码有误");
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<String>> call, Throwable t) {
                        CommonUtils.showToast("请求失败");
                    }
                });
                break;
        }
    }
}
