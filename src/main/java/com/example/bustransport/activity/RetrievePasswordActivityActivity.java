/*
 * Password-reset screen: the user enters a phone number, asks for an SMS code, then submits the
 * code with a new password entered twice. The send-code button checks the phone, builds a
 * 60-second countdown and calls runYzm, which starts the countdown only when the server answers
 * status "0". The submit button validates fields in a fixed order. setAuthcode then verifies the
 * code and, on status "0", Forgetpassword posts the new password and opens LoginActivity on
 * success. Each network call runs synchronously inside a Runnable passed to post, and most button
 * and toast updates after a response go back through runOnUiThread.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import retrofit2.Call;
import retrofit2.Response;

public class RetrievePasswordActivityActivity extends BaseActivity {

    /**
     * These fields are package-visible so RetrievePasswordActivityActivity_ViewBinding can assign
     * the views; they stay null until that binding runs.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView forgetPhoneImg;
    EditText forgetPhoneEdt;
    ImageView forgetCodeImg;
    EditText codeEdt;
    Button yzmBtn;
    ImageView newUsernameImg;
    EditText newPasswordEdt;
    ImageView affirmImg;
    EditText affirmEdt;
    Button nextBtn;
    TextView retrieveLoginTv;
    /**
     * Form values are captured on each click. Forgetpassword sends password and qrpassword as they
     * were stored here, and userPwdOld comes from shared preferences in initData.
     */
    private String mobile,code,qrpassword,password,userPwdOld;
    /**
     * A new timer is created on each valid send-code click and is started only after the server
     * accepts the request; onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Filled from the send-code response data when the status is "0".
     */
    private String code1;
    private int ident=19;
    private String userphone;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_retrieve_password_activity;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would write to yzmBtn after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener; progressClick switches on these same three ids.
        toolbarBackImg.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        yzmBtn.setOnClickListener(this);
    }

        @Override
    protected void initData() {
        toolbarTitleTv.setText("忘记密码");
        // These early reads are not what gets sent, because progressClick re-reads both fields on
        // every click.
        mobile = forgetPhoneEdt.getText().toString().trim();
        code = codeEdt.getText().toString().trim();
        // Prefills the phone field from the "phone" extra of the launching Intent.
        userphone=getIntent().getStringExtra("phone");
        forgetPhoneEdt.setText(userphone);

        // The previously stored password, used only to reject a new password identical to it.
        userPwdOld=App.SP.getString("userPwdOld","");

    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            // Checks run top to bottom and stop at the first failure, so only one toast shows. For
            // example, a valid phone and code with passwords "abc123" and "abc124" stop at the
            // mismatch message, and no request is made.
            case R.id.next_btn:
                mobile = forgetPhoneEdt.getText().toString().trim();
                code = codeEdt.getText().toString().trim();
                password = newPasswordEdt.getText().toString().trim();
                qrpassword = affirmEdt.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtils.showToast("请输入手机号");
                } else if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToast("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    CommonUtils.showToast("请输入密码");
                } else if (TextUtils.isEmpty(qrpassword)) {
                    CommonUtils.showToast("请再次输入密码");
                }else if(!password.equals(qrpassword)){
                    CommonUtils.showToast("两次密码不一致请重新输入");
                }else if (password.equals(userPwdOld)){
                    CommonUtils.showToast("不能和原密码一致");
                }else {
                    setAuthcode();
                }
                break;
            // Only the phone is needed to request a code.
            case R.id.yzm_btn:
                mobile = forgetPhoneEdt.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtils.showToast("请输入手机号");
                } else if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                } else {
                    // The timer is built before the request so runYzm's callbacks can start or
                    // cancel it; it is not started here. A tick with 59400 ms left shows "59s",
                    // because l / 1000 truncates.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            yzmBtn.setText(l / 1000 + "s");
                            // Disabling on every tick keeps the button locked for the whole
                            // countdown, until onFinish re-enables it.
                            yzmBtn.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            yzmBtn.setEnabled(true);
                            yzmBtn.setText("短信验证码");
                        }
                    };
                    runYzm(mobile);
                }
                break;
            case R.id.toolbar_back_img:
                finish();
                break;


        }
    }

    /**
     * Requests an SMS code for mobile. The Call is built on the calling thread, executed
     * synchronously inside the Runnable given to post, and its outcome is split on the body's
     * status string.
     */
    private void runYzm(String mobile) {
        final Call<Result> authcode = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, 1);

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> execute = authcode.execute();
                    if (execute.isSuccessful()) {
                        Result body = execute.body();
                        if (body != null) {
                            // Status "-1" shows the refusal toast, cancels the not-yet-started
                            // timer and restores the button text.
                            if (body.getStatus().equals("-1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("手机号已存在，请重新输入");
                                        yzmBtn.setEnabled(true);
                                        timer.cancel();
                                        yzmBtn.setText("短信验证码");
                                    }
                                });
                            } else if (body.getStatus().equals("0")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timer.start();
                                        CommonUtils.showToast("验证码发送成功");
                                    }
                                });
                                // The data payload is cast to AuthcodeBean, so the API must return
                                // that bean for this status.
                                AuthcodeBean data = (AuthcodeBean) body.getData();
                                code1 = data.getCode();
                            }
                        }
                    } else {
                        CommonUtils.showToast("验证码发送失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Verifies the entered code for mobile using the two-argument getAuthcode. Only a status "0"
     * answer continues to Forgetpassword, which is run through runOnUiThread because it shows a
     * dialog.
     */
    public void setAuthcode() {

        CustomProgressDialog.show(this, "请稍后...", false);//显示加载框
        final Call<Result> authcode = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile,code);

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> execute = authcode.execute();

                    if (execute.isSuccessful()) {
                        // The loading dialog is stopped in each outcome, including exceptions,
                        // before any follow-up dialog or toast.
                        CustomProgressDialog.stop();
                        Result result = execute.body();
                        String status = result.getStatus();
                        if (status.equals("0")) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Forgetpassword opens its own loading dialog and starts the
                                    // second request.
                                    Forgetpassword();
                                }
                            });

                        }else{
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
                                // The anonymous class can capture execute because that local is
                                // never reassigned.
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
     * Sends the new password and its confirmation for mobile. It reads the fields stored by
     * progressClick rather than the form, so those fields must already hold the validated values.
     */
    public void Forgetpassword() {

        CustomProgressDialog.show(this, "请稍后...", false);//显示加载框
        final Call<Result<Object>> forgetpassword = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getForgetpassword(mobile, password, qrpassword);

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result<Object>> execute = forgetpassword.execute();

                    if (execute.isSuccessful()) {
                        CustomProgressDialog.stop();
                        final Result result = execute.body();
                        if(result!=null){
                            // Captured as a final local so the toast Runnable can read it; status
                            // "0" counts as a successful reset.
                            final boolean reset = result.getStatus().equals("0");
                            if (reset) {
                                Intent intent = new Intent(RetrievePasswordActivityActivity.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure the toast shows the server's own message from
                                    // getMsg.
                                    CommonUtils.showToast(reset ? "密码重置成功" : result.getMsg());
                                }
                            });
                        }

                    } else {
                        // An unsuccessful HTTP response only closes the dialog, with no message.
                        CustomProgressDialog.stop();
                    }
                } catch (Exception e) {
                    CustomProgressDialog.stop();
                    e.printStackTrace();
                }

            }
        });
    }
}
