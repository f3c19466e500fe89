/*
 * Signs a user in by phone number and password, then opens a home screen chosen by the selected
 * user type. initData restores the saved phone and, when the remember flag is set, the saved
 * password, and wires the radio group and checkbox; progressClick dispatches taps, and the login
 * tap calls runApi after a connectivity check. runApi validates the input, shows a spinner and
 * posts a runnable that executes the request synchronously, stores the result in shared fields and
 * signals MyHandler with a message code. MyHandler reads those same fields (body, message,
 * userType) to save data, navigate or show the error.
 */
package com.example.bustransport.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.RegexUtils;
import com.example.librarycore.bean.LoginBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.username_img)
    ImageView usernameImg;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.password_img)
    ImageView passwordImg;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.new_register_tv)
    TextView newRegisterTv;
    @BindView(R.id.forget_password_tv)
    TextView forgetPasswordTv;
    @BindView(R.id.cys_rudiobtn)
    RadioButton cysRudiobtn;
    @BindView(R.id.cyr_rudiobtn)
    RadioButton cyrRudiobtn;
    @BindView(R.id.shipmaster_tv)
    TextView shipmasterTv;
    @BindView(R.id.type_redio)
    RadioGroup typeRedio;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    /**
     * Error text set by the request runnable for HTTP or exception failures; MyHandler shows it in
     * the FAILE case and resets it to null, otherwise it falls back to the server's msg.
     */
    private String message;
    private String phone;
    private String password;
    private String ipAddress;
    /**
     * Result of getNetworkType; -1 is treated as no connection both at startup and before each
     * login attempt.
     */
    private int networkType;
    //注册标签
    private static final int REGISTER = -2;
    /**
     * Message codes mirror the server status strings: "-1" maps to FAILE, "-2" to REGISTER and "0"
     * to SUCCESS.
     */
    private static final int FAILE = -1;
    private static final int SUCCESS = 0;
    /**
     * Last parsed login response; written by the request runnable and read afterwards by MyHandler
     * for the token, bank password and error msg, so it is set before any message is sent.
     */
    private Result<LoginBean> body;
    private ProgressDialog progressDialog;
    private MyHandler handler;
    private String userid;
    private String userid2;
    /**
     * Either "1" or "2", set from the radio group; sent with the login request, saved on success,
     * and used by MyHandler to pick the next screen.
     */
    private String userType;

    //设置布局
    @Override
    protected int initLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Prefills the phone saved by the last successful login, or an empty string when there is
        // none.
        String phone = App.SP.getString("userphone", "");
        phoneEdt.setText(phone);
        // Defaults to type 1, the value the cysRudiobtn branch below assigns, until the user picks
        // the other radio button.
        userType = "1";
        // Handler() binds to the looper of the thread running initData, so handleMessage runs on
        // that thread whichever thread sends the message.
        handler = new MyHandler();
        networkType = this.getNetworkType();
        if (networkType == -1) {
            CommonUtils.showToast("未检测到网络，请检查网络链接状态");
        }
        // The password is restored only when the remember flag is on; it comes from userPwdOld,
        // which every successful login overwrites whether or not the box is checked.
        Boolean remember = App.SP.getBoolean("ISCHECK", false);
        if (remember) {
            checkBox1.setChecked(true);
            String password = App.SP.getString("userPwdOld", "");
            passwordEdt.setText(password);
        }
        //添加RadioGroup的选择监听器
        typeRedio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (cyrRudiobtn.getId() == checkedId) {
                    userType = "2";
                }
                if (cysRudiobtn.getId() == checkedId) {
                    userType = "1";
                }
            }
        });
        // The remember flag is committed on every toggle, so it takes effect even if the user
        // never logs in.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkBox1.isChecked()) {
                    App.EDIT.putBoolean("ISCHECK", true).commit();
                } else {
                    App.EDIT.putBoolean("ISCHECK", false).commit();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        btLogin.setOnClickListener(this);
        cyrRudiobtn.setOnClickListener(this);
        cysRudiobtn.setOnClickListener(this);
        newRegisterTv.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.bt_login:
                hideInput();
                // Connectivity is checked again on each tap because it may have changed since
                // initData.
                networkType = this.getNetworkType();
                if (networkType == -1) {
                    CommonUtils.showToast("未检测到网络，请检查网络链接状态");
                } else {
                    runApi();
                }
                break;
            //忘记密码
            case R.id.forget_password_tv:
                // The trimmed phone, possibly empty, is passed to the retrieval screen under the
                // "phone" extra.
                phone = phoneEdt.getText().toString().trim();
                Intent intent1 = new Intent(LoginActivity.this, RetrievePasswordActivityActivity.class);
                intent1.putExtra("phone",phone);
                startActivity(intent1);
                break;
            //注册
            case R.id.new_register_tv:
                startActivity(new Intent(LoginActivity.this, UserTypeActivity.class));
                break;
            //用注册协议
            case R.id.register_xy_tv:
                Intent intent = new Intent( LoginActivity.this, UserClauseActivity.class);
                intent.putExtra("count", "1");
                startActivity(intent);
                break;

            // Taps on the two radio buttons end up here; their selection is handled by the
            // RadioGroup listener set in initData.
            default:
                break;
        }
    }

    private void runApi() {
        // Checks run in order and stop at the first failure: empty phone, a number RegexUtils
        // rejects, empty password, then length; for example "  12345 " trims to 5 characters and
        // shows the 6-character minimum toast.
        phone = phoneEdt.getText().toString().trim();
        password = passwordEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast("请输入手机号");
        } else if (!RegexUtils.isChinaPhoneLegal(phone)) {
            CommonUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            CommonUtils.showToast("请输入密码");
        } else if (password.length() < 6) {
            CommonUtils.showToast("密码不少于6位");
        } else {
            ipAddress = App.getIPAddress(this);
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在登录请稍等");
            progressDialog.show();
            // The call is built before posting, with the validated phone and password, the device
            // IP, the current userType and a fixed "0" argument.
            Call<Result<LoginBean>> login = RetrofitCompat.buildApi(LoginActivity.this, LoginApi.class).getLogin(phone, password, ipAddress, userType, "0");
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // execute() blocks until the response arrives; every outcome handled below
                        // is reported to MyHandler as a message code.
                        Response<Result<LoginBean>> execute = login.execute();
                        if (execute.isSuccessful()) {
                            body = execute.body();
                            if (body != null) {
                                // The status string decides the message; a status other than "-1",
                                // "-2" or "0" sends no message at all.
                                if (body.getStatus().equals("-1")) {//登录失败
                                    handler.sendEmptyMessage(FAILE);//-1
                                    progressDialog.dismiss();
                                } else if (body.getStatus().equals("-2")) {//异常
                                    handler.sendEmptyMessage(REGISTER);//-2
                                } else if (body.getStatus().equals("0")) {//登录成功
                                    // User ids, token, password, phone and type are staged on the
                                    // editor and written in one commit before SUCCESS is sent;
                                    // MainActivity later reads loginUserid from these preferences.
                                    userid = body.getData().getUserid();
                                    userid2 = body.getData().getUserid2();
                                    App.EDIT.putString("loginUserid", userid);
                                    App.EDIT.putString("loginUserid2", userid2);
                                    App.EDIT.putString("token", body.getData().getToken());
                                    App.EDIT.putString("userPwdOld", password);
                                    App.EDIT.putString("userphone", phone);
                                    App.EDIT.putString("userType", userType);
                                    App.EDIT.commit();
                                    handler.sendEmptyMessage(SUCCESS);
                                }
                            }
                        } else {
                            // HTTP error status: message is set so that MyHandler shows this text
                            // instead of a msg from body.
                            message = "登录失败";
                            progressDialog.dismiss();
                            handler.sendEmptyMessage(FAILE);//-1

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("错误=", e + "");
                        // Any exception thrown in the block lands here; the network hint goes into
                        // message so that MyHandler does not read body.
                        message = "登录失败，请检查网络";
                        progressDialog.dismiss();
                        handler.sendEmptyMessage(FAILE);//-1
                    }
                }
            });
        }
    }

    /**
     * Consumes the codes sent from the runApi runnable, on the looper the handler was created on.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    //登录成功后隐藏虚拟键盘
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (m.isActive()) {
                        m.hideSoftInputFromWindow(passwordEdt.getWindowToken(), 0);
                    }
                    // Type 1 saves the token again, plus the bank password from getBankPwb, before
                    // opening MainActivity; type 2 opens ContractorActivity instead.
                    if (userType.equals("1")) {
                        String token = body.getData().getToken();
                        App.EDIT.putString("token", token);
                        String bankPwd = body.getData().getBankPwb();
                        App.EDIT.putString("bankPwd", bankPwd);
                        App.EDIT.commit();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    } else if (userType.equals("2")) {
                        startActivity(new Intent(LoginActivity.this, ContractorActivity.class));
                    }
                    // finishAffinity closes this activity and any below it in the task, so
                    // pressing back on the new screen does not return to login.
                    finishAffinity();
                    CommonUtils.showToast("登录成功");
                    progressDialog.dismiss();
                    break;
                case FAILE:
                    // An empty message means the server rejected the login with status "-1", so
                    // the server's msg is shown; otherwise the local text is shown once and
                    // cleared so it cannot hide a later server rejection.
                    if (TextUtils.isEmpty(message)){
                        CommonUtils.showToast(body.getMsg());
                        progressDialog.dismiss();
                    }else{
                        CommonUtils.showToast(message);
                        message = null;
                    }

                    break;
                // Sent for server status "-2".
                case REGISTER:
                    CommonUtils.showToast("登录异常");
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
