/*
 * Verifies an SMS code sent to the stored phone number, then saves the transaction password that
 * arrived in the "transPwd" intent extra. Tapping code_tv builds a 60-second CountDownTimer and
 * calls runYzm, which requests a code and starts the timer only when the server answers status
 * "0". Tapping the next button checks the typed code with a blocking call inside a Runnable passed
 * to post. On status "0" it hands over to runSavePwd, which enqueues the save and, on success,
 * stores an MD5 hash of the password, opens AccountActivity and finishes. The timer field is
 * shared by the click handler, runYzm and onDestroy.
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
import com.example.bustransport.utils.MD5Util;
import com.example.bustransport.utils.RegexUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import java.io.IOException;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Response;

public class TransCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar_inperent_tv)
    TextView mToolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout mToolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.old_phone_tv)
    EditText mOldPhoneTv;
    @BindView(R.id.yzm_tv)
    TextView mYzmTv;
    @BindView(R.id.phone_code_et)
    EditText mPhoneCodeEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.phone_next_btn)
    Button mPhoneNextBtn;
    /**
     * Read from shared preferences in initData and shown in a disabled field, so the code is
     * always requested for this stored number. An absent value gives "", which fails the phone
     * check.
     */
    private String userphone;
    /**
     * Replaced with a new, unstarted timer on every code_tv tap. runYzm starts or cancels it, and
     * onDestroy cancels it.
     */
    private CountDownTimer timer;
    private String transCode;
    private String code;
    /**
     * User id from preferences, sent with the password in runSavePwd. It is "" when not stored.
     */
    private String loginUserid;
    /**
     * Password to be saved, read from the "transPwd" extra. It is null if the launching Intent
     * omits it, and it is passed unchanged to runSavePwd.
     */
    private String transPwd;

    @Override
    protected void initData() {
        mToolbarTitleTv.setText("设置交易密码");
        userphone = App.SP.getString("userphone", "");
        loginUserid = App.SP.getString("loginUserid", "");
        mOldPhoneTv.setText(userphone);
        // Disabling the field keeps the number fixed, so both click branches validate the stored
        // number rather than user input.
        mOldPhoneTv.setEnabled(false);
        transPwd = getIntent().getStringExtra("transPwd");
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_trans_code;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to mCodeTv after the activity is gone.
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        mToolbarBackImg.setOnClickListener(this);
        mCodeTv.setOnClickListener(this);
        mPhoneNextBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.code_tv:
                String mobile = mOldPhoneTv.getText().toString();
                if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                } else {
                    // The timer is only constructed here. runYzm starts it after the server
                    // confirms the send, so a rejected request never shows a countdown.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division turns the remaining milliseconds into whole
                            // seconds, e.g. 42500 ms becomes "42s".
                            mCodeTv.setText(millisUntilFinished / 1000 + "s");
                            // Disabled on each tick so no second request can be sent during the
                            // countdown. onFinish re-enables it and restores the label.
                            mCodeTv.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            mCodeTv.setEnabled(true);
                            mCodeTv.setText("短信验证码");
                        }
                    };
                    runYzm(mobile);
                }
                break;
            case R.id.phone_next_btn:
                final String mobile1 = mOldPhoneTv.getText().toString();
                // The typed code, validated only for emptiness before being sent for verification
                // below.
                transCode = mPhoneCodeEt.getText().toString();
                if (!RegexUtils.isChinaPhoneLegal(mobile1)) {
                    CommonUtils.showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(transCode)) {
                    CommonUtils.showToast("请输入验证码");
                } else {
                    // The dialog stays up through verification and, on success, through
                    // runSavePwd, whose callback stops it.
                    CustomProgressDialog.show(TransCodeActivity.this, "请稍后...", false);
                    // UnBindPwdActivity types the String-code overload of getAuthcode as
                    // Call<Result<String>>. The raw cast lets it be stored as
                    // Call<Result<AuthcodeBean>> here.
                    final Call<Result<AuthcodeBean>> authcode = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile1, transCode);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            Response<Result<AuthcodeBean>> execute;
                            try {
                                // execute blocks until the response arrives, so UI work after it
                                // goes through runOnUiThread.
                                execute = authcode.execute();
                                if (execute.isSuccessful()) {
                                    Result<AuthcodeBean> body = execute.body();
                                    // Status "0" means the code was accepted. The password is then
                                    // saved with the user id and password read in initData.
                                    if (body.getStatus().equals("0")) {
                                        runSavePwd(loginUserid, transPwd);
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
                                    // A non-2xx HTTP response closes the dialog and shows a retry
                                    // prompt.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CustomProgressDialog.stop();
                                            CommonUtils.showToast("验证失败，请重试");
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A network or conversion I/O failure lands here, and the dialog
                                // is closed so the screen isn't left blocked.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomProgressDialog.stop();
                                        CommonUtils.showToast("网络异常，请重试");
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks the server to send a code to mobile, passing the int 1 as the second argument of
     * getAuthcode. It then updates mCodeTv and the timer from the reply.
     */
    private void runYzm(String mobile) {
        final Call<Result<AuthcodeBean>> authcode = RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, 1);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result<AuthcodeBean>> execute = authcode.execute();
                    if (execute.isSuccessful()) {
                        final Result<AuthcodeBean> body = execute.body();
                        if (null != body) {
                            // Status "-1" shows the server's message and resets the button.
                            // Cancelling the still-unstarted timer has no visible effect.
                            if (body.getStatus().equals("-1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(body.getMsg());
                                        mCodeTv.setEnabled(true);
                                        timer.cancel();
                                        mCodeTv.setText("短信验证码");
                                    }
                                });
                            } else if (body.getStatus().equals("0")) {
                                // Status "0" starts the countdown built in progressClick. Any
                                // other status leaves the button untouched.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timer.start();
                                        CommonUtils.showToast("验证码发送成功");
                                    }
                                });
                                // Stores the code returned in the response data.
                                code = body.getData().getCode();
                            }
                        }
                    } else {
                        // A non-2xx response shows a failure toast, and the timer is never
                        // started.
                        CommonUtils.showToast("验证码发送失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Enqueues the save asynchronously. Retrofit delivers the callback on the main thread on
     * Android, so views and activities are used directly there.
     */
    private void runSavePwd(String userid, final String pwd) {
        retrofit2.Call<Result> call = RetrofitCompat.buildApi(this, LoginApi.class).getSaveTransaction(userid, pwd);
        call.enqueue(new retrofit2.Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result body = response.body();
                // The dialog shown before verification is closed here for every response, whatever
                // the body holds.
                CustomProgressDialog.stop();
                // A null body, as with a non-2xx response, closes the dialog and shows nothing.
                if (null != body) {
                    if (body.getStatus().equals("0")) {
                        // Only an MD5 hash of the new password is kept locally, under "bankPwd".
                        String transPwd = MD5Util.string2MD5(pwd);
                        App.EDIT.putString("bankPwd", transPwd);
                        // commit writes synchronously before the activity switches.
                        App.EDIT.commit();
                        CommonUtils.showToast("修改交易密码成功");
                        // On success this opens AccountActivity and finishes this screen, so back
                        // does not return to it.
                        startActivity(new Intent(TransCodeActivity.this, AccountActivity.class));
                        finish();
                    } else {
                        // A non-"0" status shows the server's message and keeps the screen open
                        // for another try.
                        CommonUtils.showToast(body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // On failure nothing is stored locally.
                CustomProgressDialog.stop();
                CommonUtils.showToast("网络异常，交易密码未保存");
            }
        });

    }

}
