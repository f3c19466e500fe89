/*
 * Shows the detail of one system message. initData reads the "MessageId" extra and calls
 * getIntData, which requests that message and fills the time and content views. Only a status of
 * "0" with non-null data updates the screen. A null body, any other status or a network failure
 * leaves both views unchanged and shows no notice.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.SystemMessageDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagDetailedActivity extends BaseActivity {
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.mDetailed_time)
    TextView mDetailed_time;
    @BindView(R.id.content)
    TextView content;

    /**
     * Set from the intent in initData before getIntData reads it; it is null if the extra is
     * absent.
     */
    private String messageId;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_messag_detailed;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("消息详情");
        Intent intent = getIntent();
        messageId = intent.getStringExtra("MessageId");

        getIntData();
    }

    public void getIntData(){
        RetrofitCompat.buildApi(this, BankCardApi.class)
                .<Result<SystemMessageDetailBean>>getSystemListDetail(messageId)
                .enqueue(new Callback<Result<SystemMessageDetailBean>>(){

                    @Override
                    public void onResponse(Call<Result<SystemMessageDetailBean>> call, Response<Result<SystemMessageDetailBean>> response) {
                        Result<SystemMessageDetailBean> body = response.body();
                        if (body!=null){
                            // "0" is the only status treated as success here, unlike the "0000"
                            // that MapActivity checks.
                            if (body.getStatus().equals("0")){
                                SystemMessageDetailBean data = body.getData();
                                if (data!=null){
                                    mDetailed_time.setText(data.getCreatetime());
                                    content.setText(data.getContent());
                                }
                            }
                        }
                    }

                    // Failures are ignored: there is no toast and no retry.
                    @Override
                    public void onFailure(Call<Result<SystemMessageDetailBean>> call, Throwable t) {

                    }
                });
    }
}
