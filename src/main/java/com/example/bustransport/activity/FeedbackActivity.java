/*
 * Collects feedback text and a phone number from the user and sends them, with the stored login
 * user id, to the server through UserApi.getFeedBack. progressClick checks that both inputs are
 * non-empty before runFeedback enqueues the request. The answer arrives asynchronously in a
 * Retrofit callback. A status of "0" shows a toast and closes the screen; a different status or a
 * network failure shows a message and leaves the screen open.
 */
package com.example.bustransport.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.UserApi;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.info_edt)
    EditText infoEdt;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.fk_btn)
    Button fkBtn;


    private String loginUserid;

    @Override
    protected void initData() {
        // Pans the window instead of resizing it when the soft keyboard opens, so the focused
        // field is kept in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbarTitleTv.setText("投诉建议");
        // Empty string when no user id has been saved; it is sent unchanged in that case.
        loginUserid = App.SP.getString("loginUserid", "");

    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        fkBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.fk_btn:
                String zizi = infoEdt.getText().toString();
                String sName = phoneEdt.getText().toString();

                // Only emptiness is checked, content before phone, so a single toast names the
                // first missing input. The phone number's format is not validated.
                if (TextUtils.isEmpty(zizi)) {
                    CommonUtils.showToast("反馈的内容不能为空");
                } else if (TextUtils.isEmpty(sName)) {
                    CommonUtils.showToast("手机号不能为空");
                } else {
                    runFeedback(loginUserid, zizi, sName);
                }
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    private void runFeedback(String userid, String content, String phoneNo) {
        RetrofitCompat.buildApi(this, UserApi.class).getFeedBack(userid, content, phoneNo).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

                Result result = response.body();
                // A null body, such as for a non-2xx HTTP reply, shows nothing and keeps the
                // screen open.
                if (result != null) {
                    if (result.getStatus().equals("0")) {
                        CommonUtils.showToast("反馈成功，您的意见我们会虚心接受的");
                        finish();
                    } else {
                        CommonUtils.showToast(result.getMsg());
                    }
                }

            }

            // Called for transport errors such as no connection or a timeout, not for server-side
            // error statuses.
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonUtils.showToast("反馈提交失败，请检查网络后重试");
            }
        });

    }


    @Override
    protected int initLayoutResId() {
        return R.layout.feedback_activity;
    }
}
