/*
 * Registers a phone number in two steps. The code button validates the phone, prepares a 60-second
 * countdown and asks the server to send a code; the countdown starts only when the server answers
 * "0". The register button validates all inputs, then checks the code and registers through two
 * blocking Retrofit calls in sequence. A successful registration saves the phone, returned user id
 * and type, then opens RegisterInfoActivity and finishes. The timer field is shared between the
 * click handler, runYzm's callbacks and onDestroy.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.RegexUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.RegisterBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.register_username_img)
    ImageView registerUsernameImg;
    @BindView(R.id.register_phone_edt)
    EditText registerPhoneEdt;
    @BindView(R.id.register_code_img)
    ImageView registerCodeImg;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.yzm_btn)
    Button yzmBtn;

    @BindView(R.id.login_password_img)
    ImageView loginPasswordImg;
    @BindView(R.id.login_password_edt)
    EditText loginPasswordEdt;
    @BindView(R.id.qr_password_img)
    ImageView qrPasswordImg;
    @BindView(R.id.qr_password_edt)
    EditText qrPasswordEdt;
    @BindView(R.id.gx_check)
    CheckBox gxCheck;
    @BindView(R.id.register_xy_tv)
    TextView registerXyTv;
    @BindView(R.id.bt_register)
    Button btRegister;
    /**
     * Created on each valid code request but not started there; runYzm starts it on status "0" and
     * cancels it on "-1", and onDestroy cancels it too.
     */
    private CountDownTimer timer;
    private String mobile;
    private String code;
    private String password;
    private String qrpassword;

    /**
     * Passed as the second argument of the code request in runYzm; nothing in this class changes
     * it from 0.
     */
    private int ident = 0;
    private String ipAddress;
    /**
     * Read from the launching intent; it is sent with the registration, stored in preferences and
     * forwarded to RegisterInfoActivity, and is null if the extra was absent.
     */
    private String type;


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("注册");

        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void initListener() {
        btRegister.setOnClickListener(this);
        toolbarBackImg.setOnClickListener(this);
        yzmBtn.setOnClickListener(this);
        registerXyTv.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_back_img:
                finish();
                break;
            // Checks run in order, empty phone and then format, and only the first failing check
            // shows a toast.
            case R.id.yzm_btn:
                hideInput();
                mobile = registerPhoneEdt.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtils.showToast("请输入手机号");
                } else if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                } else {
                    // Integer division floors the remaining time, e.g. 42750 ms shows "42s". The
                    // button stays disabled while ticks arrive and is re-enabled with its label
                    // restored in onFinish.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            yzmBtn.setText(millisUntilFinished / 1000 + "s");
                            yzmBtn.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            yzmBtn.setEnabled(true);
                            yzmBtn.setText("短信验证码");
                        }
                    };
                    // The timer is passed to runYzm only through the field, so it must be assigned
                    // before this call.
                    runYzm(mobile);


                }
                break;
            case R.id.register_xy_tv:
                Intent intent = new Intent(this, UserClauseActivity.class);
                // The extra "count" is set to "1" as a string, not an int.
                intent.putExtra("count", "1");
                startActivity(intent);

                break;
            // Validation order is phone empty, phone format, code, password, confirmation, then
            // whether the two passwords match, then the agreement checkbox. The first failure
            // shows its toast and nothing is sent.
            case R.id.bt_register:
                ipAddress = App.getIPAddress(this);
                mobile = registerPhoneEdt.getText().toString().trim();
                code = codeEdt.getText().toString().trim();
                password = loginPasswordEdt.getText().toString().trim();
                qrpassword = qrPasswordEdt.getText().toString().trim();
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

                } else {
                    if (!password.equals(qrpassword)) {
                        CommonUtils.showToast("两次密码不一致请重新输入");
                    } else if (!gxCheck.isChecked()) {
                        CommonUtils.showToast("请阅读注册协议");
                    } else {
                        CustomProgressDialog.show(this, "请稍后...", false);
                        // Same getAuthcode name as in runYzm but called with the entered code
                        // instead of ident; the raw Call cast drops the generic result type.
                        final Call<Result> authcode = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, code);

                        post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // execute() is synchronous, so the code check and the
                                    // registration below run one after the other on whatever
                                    // thread runs this Runnable. Toasts are routed through
                                    // runOnUiThread.
                                    Response<Result> response = authcode.execute();
                                    if (response.isSuccessful()) {
                                        Result result = response.body();
                                        Log.e("校验=", result.getStatus());
                                        // Registration is attempted only when the code check
                                        // returns status "0"; any other status stops the dialog
                                        // and shows the wrong-code toast.
                                        if (result.getStatus().equals("0")) {
                                            // The fourth argument is the fixed string "1", and
                                            // ipAddress was captured when the button was tapped.
                                            Response<Result<RegisterBean>> register = RetrofitCompat.buildApi(RegisterActivity.this, LoginApi.class).getRegister(mobile, password, qrpassword, "1", ipAddress, type).execute();
                                            if (register.isSuccessful()) {
                                                CustomProgressDialog.stop();
                                                Result<RegisterBean> body = register.body();

                                                // If the body or its data is null, the dialog is
                                                // already stopped but no toast appears and the
                                                // screen stays open.
                                                if (body != null) {
                                                    RegisterBean data = body.getData();
                                                    if (data != null) {
                                                        String userid = data.getUserid();
                                                        App.EDIT.putString("userphone", mobile);
                                                        App.EDIT.putString("loginUserid", userid);
                                                        App.EDIT.putString("type", type);
                                                        // commit() writes the three values before
                                                        // RegisterInfoActivity is started, so that screen
                                                        // can read them.
                                                        App.EDIT.commit();
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                CommonUtils.showToast("注册成功");
                                                            }
                                                        });
                                                        Intent intent2 = new Intent(RegisterActivity.this, RegisterInfoActivity.class);
                                                        intent2.putExtra("type", type);
                                                        startActivity(intent2);
                                                        finish();
                                                    }
                                                }
                                            } else {
                                                CustomProgressDialog.stop();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        CommonUtils.showToast("注册失败");
                                                    }
                                                });
                                            }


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
                                        // An unsuccessful HTTP response on the code check shows
                                        // the response's status message instead of a fixed text.
                                        CustomProgressDialog.stop();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                CommonUtils.showToast(response.message());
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
                }
                break;


        }

    }

    /**
     * Sends the code request for the given number with ident. Status "-1" shows the toast,
     * re-enables the button and cancels the timer. Status "0" starts the countdown. Any other
     * status, or a null body, leaves the button as it was.
     */
    private void runYzm(String mobie) {
        final Call<Result> resultCall = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobie, ident);

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> execute = resultCall.execute();
                    if (execute.isSuccessful()) {
                        Result result = execute.body();
                        if (result != null) {
                            // A null status would throw here and be caught below, so nothing
                            // visible happens.
                            if (result.getStatus().equals("-1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("手机号已存在，请重新输入");
                                        yzmBtn.setEnabled(true);
                                        timer.cancel();
                                        yzmBtn.setText("短信验证码");
                                    }
                                });

                            } else if (result.getStatus().equals("0")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timer.start();
                                        CommonUtils.showToast("验证码发送成功");
                                    }
                                });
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
     * 隐藏软键盘
     */
    @Override protected void hideInput() {
        // peekDecorView returns null if the window's decor has not been created yet; in that case
        // there is no token to hide the keyboard from, so nothing is done.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // timer is null if no valid code request was ever made. Cancelling stops onTick and
        // onFinish from updating the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
