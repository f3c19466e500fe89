/*
 * Shows one activity message. The id arrives as the "messageId" string extra, a single request
 * fetches its detail, and a status "0" reply with data fills the time and text views. The back
 * area closes the screen.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.ActivityDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMessageDetailActivity extends BaseActivity {
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView mDetailed_time;
    TextView content;
    /**
     * Read once in initData and sent unchanged. It is null if the extra was absent or was not
     * stored as a String.
     */
    private String messageId;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("消息详情");
        messageId = getIntent().getStringExtra("messageId");
        getIntData();
    }

    /**
     * Only a body with status "0" and non-null data changes the views. A null body, any other
     * status or null data leaves them as the layout set them. No spinner is shown while the
     * request runs.
     */
    public void getIntData() {
        //活动消息详情
        BankCardApi iApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        iApi.getActivityListDetail(messageId).enqueue(new Callback<Result<ActivityDetailBean>>() {
            @Override
            public void onResponse(Call<Result<ActivityDetailBean>> call, Response<Result<ActivityDetailBean>> response) {
                Result<ActivityDetailBean> body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        ActivityDetailBean data = body.getData();
                        if (data != null) {
                            mDetailed_time.setText(data.getActTime());
                            content.setText(data.getActText());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ActivityDetailBean>> call, Throwable throwable) {

            }
        });
    }
}
