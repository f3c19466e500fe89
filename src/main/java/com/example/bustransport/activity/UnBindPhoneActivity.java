/*
 * Verifies an SMS code for the stored phone number, then opens one of three follow-up screens
 * chosen by the "codeType" intent extra. initData maps codeType to a title and to ident, the int
 * passed to getAuthcode when runYzm requests the code. Tapping code_tv saves the number in mobile,
 * builds an unstarted 60-second CountDownTimer and calls runYzm, which starts the timer only on
 * status "0". Tapping next calls setAuthcode, which checks mobile and the typed code with a
 * blocking call inside a Runnable passed to post. On status "0" it starts UpdatePhoneActivity,
 * UpdatePwdActivity or UpdateTransactionActivity.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.example.bustransport.utils.RegexUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 更换手机号页,修改密码页,设置交易密码页面
 */
public class UnBindPhoneActivity extends BaseActivity {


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
     * Second argument of getAuthcode in runYzm. initData sets 4, 1 or 2 for codeType 1, 2 or 3,
     * and keeps 4 for any other value.
     */
    private int ident = 4;
    /**
     * -1 when the extra is absent. Any value other than 1 to 3 leaves the title unset and makes a
     * verified code open nothing.
     */
    private int codeType;
    private String userphone;
    private CountDownTimer timer;
    /**
     * Set only on a code_tv tap and reused by setAuthcode. It is null if next is pressed before
     * any code was requested.
     */
    private String mobile;
    private String code1;
    /**
     * Code typed by the user, read when next is tapped and sent by setAuthcode.
     */
    private String code;

    @Override
    protected void initData() {
        userphone = App.SP.getString("userphone", "");
        oldPhoneTv.setText(userphone);
        oldPhoneTv.setEnabled(false);


        codeType = getIntent().getIntExtra("codeType", -1);
        // Example: codeType 2 sets ident to 1 and the password title, and a verified code then
        // opens UpdatePwdActivity.
        if (codeType == 1) {
            ident = 4;
            toolbarTitleTv.setText("解绑原手机号");
        } else if (codeType == 2) {
            ident = 1;
            toolbarTitleTv.setText("修改密码");
        } else if (codeType == 3) {
            toolbarTitleTv.setText("设置交易密码");
            ident = 2;
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_unbind_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from writing to codeTv after the activity is destroyed.
        // timer is null if no code was requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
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
                } else {
                    // Built but not started. runYzm starts it once the server accepts the send.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division gives whole seconds, e.g. 42500 ms left shows
                            // "42s".
                            codeTv.setText(millisUntilFinished / 1000 + "s");
                            codeTv.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            codeTv.setEnabled(true);
                            codeTv.setText("短信验证码");
                        }
                    };
                    runYzm(mobile);
                }
                break;
            case R.id.phone_next_btn:
                code = phoneCodeEt.getText().toString();
                // Only emptiness is checked here. The number was validated when the code was
                // requested.
                if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToast("请输入验证码");
                } else {
                    setAuthcode();
                }
                break;
        }
    }


    /**
     * Shows a progress dialog and verifies code against mobile. Because execute blocks, the
     * codeType dispatch runs through runOnUiThread.
     */
    public void setAuthcode() {
        CustomProgressDialog.show(UnBindPhoneActivity.this, "请稍后...", false);
        // UnBindPwdActivity types the String-code overload as Call<Result<String>>. The raw cast
        // lets it be stored as Call<Result<AuthcodeBean>>.
        final Call<Result<AuthcodeBean>> authcode = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, code);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    final Response<Result<AuthcodeBean>> execute = authcode.execute();
                    if (execute.isSuccessful()) {
                        // The dialog is closed as soon as any 2xx response arrives, before the
                        // status is checked.
                        CustomProgressDialog.stop();
                        Result<AuthcodeBean> body = execute.body();
                        if (body.getStatus().equals("0")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each branch finishes this screen so back skips it. An
                                    // unmatched codeType starts nothing and stays open.
                                    if (codeType == 1) {
                                        startActivity(new Intent(UnBindPhoneActivity.this, UpdatePhoneActivity.class));
                                        finish();
                                    } else if (codeType == 2) {
                                        startActivity(new Intent(UnBindPhoneActivity.this, UpdatePwdActivity.class));
                                        finish();
                                    } else if (codeType == 3) {
                                        startActivity(new Intent(UnBindPhoneActivity.this, UpdateTransactionActivity.class));
                                        finish();
                                    }
                                }
                            });
                        } else {
                            CustomProgressDialog.stop();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast("验证码有误");
                                }
                            });
                        }
                    } else {
                        CustomProgressDialog.stop();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // message() is the HTTP reason phrase. execute is final so the
                                // inner Runnable can read it.
                                CommonUtils.showToast(execute.message());
                            }
                        });
                    }
                } catch (Exception e) {
                    CustomProgressDialog.stop();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests a code for mobile with the number held in ident, then starts or resets the
     * countdown on the UI thread according to the returned status.
     */
    private void runYzm(String mobile) {
        final Call<Result<AuthcodeBean>> authcode = RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, ident);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result<AuthcodeBean>> execute = authcode.execute();
                    if (execute.isSuccessful()) {
                        final Result<AuthcodeBean> body = execute.body();
                        if (null != body) {
                            // Status "-1" shows the server message and resets codeTv. The timer
                            // was never started, so cancel just discards it.
                            if (body.getStatus().equals("-1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(body.getMsg());
                                        codeTv.setEnabled(true);
                                        timer.cancel();
                                        codeTv.setText("短信验证码");
                                    }
                                });
                            } else if (body.getStatus().equals("0")) {
                                // Status "0" starts the countdown. Any other status leaves codeTv
                                // unchanged.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timer.start();
                                        CommonUtils.showToast("验证码发送成功");
                                    }
                                });
                                // Stores the code returned in the response data.
                                code1 = body.getData().getCode();
                            }
                        }
                    } else {
                        // A non-2xx response only shows a toast, and the timer stays unstarted.
                        CommonUtils.showToast("验证码发送失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
