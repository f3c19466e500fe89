/*
 * Lets a user bind a new phone number, verified by an SMS code. Tapping the code view validates
 * the number typed in `oldPhoneTv`, starts a 60-second countdown on that view, and calls `runYzm`,
 * which requests a code and stores the code returned in the response in `code1`. Tapping complete
 * checks that a number was taken by an earlier code request and that the typed code equals
 * `code1`. It then sends the stored user phone and the new number through `runSavePhone`, which
 * opens LoginActivity on success. `mobile` and `code1` are the state shared between the two
 * clicks, so completing only works after a code request.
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
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePhoneActivity extends BaseActivity {
    /**
     * These package-private fields are assigned by UpdatePhoneActivity_ViewBinding, not in this
     * class. They are null until that binding runs and again after it unbinds.
     */
    EditText oldPhoneTv;
    TextView yzmTv;
    EditText phoneCodeEt;
    TextView codeTv;
    Button completeBtn;
    TextView toolbarTitleTv;
    LinearLayout toolbarBackImg;
    TextView toolbarInperentTv;
    TextView toolbarRightTv;

    /**
     * Created anew on each code request and cancelled in onDestroy and on failed requests.
     */
    private CountDownTimer timer;
    /**
     * The stored number for key "userphone", read in initData and sent as the first number in
     * runSavePhone.
     */
    private String userphone;
    /**
     * The code taken from a successful authcode response. It stays null until one arrives, so
     * completing before that always fails the code check.
     */
    private String code1;
    /**
     * Set only when the code view is tapped, so it holds the number that the sent code belongs to.
     */
    private String mobile;
    private String code;
    /**
     * Passed unchanged as the second argument of getAuthcode.
     */
    private int ident = 4;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("绑定新手机号");
         // Because `userphone` is still null here, the default argument is null when no value is
         // stored under "userphone".
         userphone = App.SP.getString("userphone", userphone);


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its tick and finish callbacks no longer update `codeTv` after the
        // activity is gone. The null check covers the case where no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // Registers the activity itself as listener for the three views whose ids progressClick
        // switches on.
        toolbarBackImg.setOnClickListener(this);
        codeTv.setOnClickListener(this);
        completeBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.code_tv:
                // Reads the number from `oldPhoneTv`. Despite its name, this is the new number to
                // bind.
                mobile = oldPhoneTv.getText().toString();
                // Empty input and numbers rejected by RegexUtils.isChinaPhoneLegal both return
                // before the timer starts, so no countdown runs for an invalid number.
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtils.showToast("请输入手机号");
                    return;
                } else if (!RegexUtils.isChinaPhoneLegal(mobile)) {
                    CommonUtils.showToast("请输入正确的手机号");
                    return;
                }
                // The timer runs for 60 s with a 1 s interval. Each tick shows the whole seconds
                // left using integer division: 59 400 ms left shows "59s". Each tick also keeps
                // the view disabled so it cannot be tapped again; onFinish re-enables it and
                // restores its label.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        codeTv.setText(millisUntilFinished / 1000 + "s");
                        codeTv.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        codeTv.setEnabled(true);
                        codeTv.setText("短信验证码");

                    }
                }.start();

                // The request starts right after the countdown, so the failure paths in runYzm can
                // cancel this timer.
                runYzm(mobile);
                break;
            case R.id.complete_btn:
                code = phoneCodeEt.getText().toString();
                // `mobile` is null until a code has been requested, so this check rejects
                // completing without one, even if the number field is filled in.
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToast("请输入验证码");
                    return;
                }
                // The typed code is compared with the code saved from the authcode response. While
                // `code1` is null, every input fails this check.
                if (!code.equals(code1)) {
                    CommonUtils.showToast("请输入正确的验证码");
                    return;
                }
                runSavePhone(userphone,mobile);
                break;
        }
    }

    /**
     * Sends "0", the stored user phone and the new number to getSavePhone asynchronously. On
     * status "0" it shows a toast, opens LoginActivity and finishes this screen. Any other status
     * shows the server message, a null body shows nothing, and a network failure shows a failure
     * toast.
     */
    private void runSavePhone(String userphone,final String newMobile) {
        LoginApi bankApi = RetrofitCompat.buildApi(this, LoginApi.class);
        bankApi.getSavePhone("0", userphone, newMobile).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                if (result != null) {
                    if (result.getStatus().equals("0")) {
                        CommonUtils.showToast("绑定手机号成功");
                        startActivity(new Intent(UpdatePhoneActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        CommonUtils.showToast(result.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonUtils.showToast("绑定手机号失败，请检查网络");
            }
        });
    }


    private void runYzm(String mobile) {
        // Builds the call with `ident` and runs it synchronously inside the Runnable given to
        // `post`. Each UI change is sent back through runOnUiThread.
        final Call<Result> authcode = (Call) RetrofitCompat.buildApi(this, LoginApi.class).getAuthcode(mobile, ident);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> response = authcode.execute();
                    if (response.isSuccessful()) {
                        final Result result = response.body();
                        if (result != null) {
                            // Status "-1" resets the code view at once: it re-enables it, cancels
                            // the countdown and restores the label, so the user can retry without
                            // waiting out the 60 s.
                            if (result.getStatus().equals("-1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("手机号已存在，请重新输入");
                                        codeTv.setEnabled(true);
                                        timer.cancel();
                                        codeTv.setText("短信验证码");

                                    }
                                });
                            } else if(result.getStatus().equals("0")){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast("验证码发送成功");
                                    }
                                });

                                // `code1` is set only for status "0". Any other status leaves the
                                // previous value and the running countdown as they are.
                                code1 = ((AuthcodeBean) result.getData()).getCode();
                            }

                        }

                    } else {
                        CommonUtils.showToast("验证码发送失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.showToast("验证码发送失败");
                            codeTv.setEnabled(true);
                            timer.cancel();
                            codeTv.setText("短信验证码");
                        }
                    });
                }

            }
        });
    }

}
