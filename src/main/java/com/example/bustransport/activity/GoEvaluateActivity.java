/*
 * Shows the details of one shipping record passed as the Serializable extra "evalueBean" and
 * submits a star rating with a text review for it. initData fills the text views and records the
 * rating as the bar changes; progressClick checks that both a rating and text exist before
 * runEvalue sends them with the logged-in user id and the record's shippinglistId through
 * UserApi.getEvalue. A status of "0" shows the server message, opens EvaluateManagerActivity and
 * closes this screen; any other status only shows the message.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.EvalueBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.UserApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评价页面
 */
public class GoEvaluateActivity extends BaseActivity {
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView qdTv;
    TextView zdTv;
    TextView ydhTv;
    TextView hwmcTv;
    TextView hwzzTv;
    TextView hwylTv;
    TextView hwkdTv;
    TextView ysjlTv;
    TextView ysjgTv;
    RatingBar mRatingBarw;
    EditText evalueContent;
    Button btPj;

    /**
     * pjxj stays null until the rating bar reports a change, so submitting without touching it is
     * blocked; shippinglistId is copied from the passed record.
     */
    private String loginUserid, pjxj, evalue, shippinglistId;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_go_evaluate;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("评价");
        loginUserid = App.SP.getString("loginUserid", "");
        // The extra is required: without it evalueBean is null and the next line throws.
        EvalueBean evalueBean = (EvalueBean) getIntent().getSerializableExtra("evalueBean");
        shippinglistId = evalueBean.getShippinglistId();

        qdTv.setText(evalueBean.getCityname());
        zdTv.setText(evalueBean.getCityname2());
        ydhTv.setText(evalueBean.getShippinglistId());
        hwmcTv.setText(evalueBean.getGoodsName());
        hwzzTv.setText(evalueBean.getTotalQuantity());
        hwylTv.setText(evalueBean.getTotal() + "吨");
        hwkdTv.setText(evalueBean.getFreightYardname());
        ysjlTv.setText(evalueBean.getSDistance() + "公里");
        ysjgTv.setText(evalueBean.getPrice());

        //星级评分
        mRatingBarw.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Fractional ratings are truncated, so 3.5 stars becomes "3"; a rating of 0 gives
                // "0", which passes the empty check.
                pjxj = String.valueOf((int) rating);
            }
        });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        btPj.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.bt_pj:
                evalue = evalueContent.getText().toString();
                // The rating is checked before the text, so only one toast shows at a time;
                // whitespace-only text is not empty to TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(pjxj)) {
                    CommonUtils.showToast("请选择评分");
                } else if (TextUtils.isEmpty(evalue)) {
                    CommonUtils.showToast("请输入评价内容");
                } else {
                    runEvalue(loginUserid, pjxj, evalue, shippinglistId);
                }
                break;
        }
    }

    private void runEvalue(String userid, String pjxj, String evalue, String shippinglistId) {
        UserApi userApi = RetrofitCompat.buildApi(this, UserApi.class);
        Call<Result> affirm = userApi.getEvalue(userid, pjxj, evalue, shippinglistId);
        affirm.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A null body, as for a non-2xx reply, shows nothing and keeps the user on this
                // screen.
                Result result = response.body();
                if (result != null) {
                    String status = result.getStatus();
                    // Only status "0" takes the success path and leaves the screen; any other
                    // status leaves the form filled in so it can be sent again.
                    if (status.equals("0")) {
                        String msg = result.getMsg();
                        CommonUtils.showToast(msg);
                        startActivity(new Intent(GoEvaluateActivity.this, EvaluateManagerActivity.class));
                        finish();
                    } else {
                        CommonUtils.showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Network or conversion failures only show a toast; the rating and text stay on
                // screen for another attempt.
                CommonUtils.showToast("评价提交失败，请检查网络后重试");
            }
        });
    }
}
