/*
 * Message hub with two entries and two unread badges. initData reads the logged-in user id from
 * App.SP, then getSystemIntData and getActivityData each request a record count and write it into
 * their badge button. Tapping an entry opens SystemMessageActivity or ActivityMessageActivity. The
 * up flag, set in onPause and checked in onResume, refetches both counts when the user comes back,
 * so the badges reflect what was read on those screens.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.ActicityBean;
import com.example.librarycore.bean.SystemMessageBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageManagerActivity extends BaseActivity {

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
    @BindView(R.id.system_message)
    LinearLayout system_message;
    @BindView(R.id.activity_message)
    LinearLayout activity_message;
    @BindView(R.id.notred_system_num)
    Button notred_system_num;
    @BindView(R.id.notred_act__num)
    Button notred_act__num;

    private List<SystemMessageBean.WaybillBean> datas = new ArrayList<>();

    private String loginUserid;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_message_manager;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("消息管理");
        // Defaults to null when no "loginUserid" has been saved.
        loginUserid = App.SP.getString("loginUserid", null);

        getSystemIntData();
        getActivityData();
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        system_message.setOnClickListener(this);
        activity_message.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.system_message:
                startActivity(new Intent(this, SystemMessageActivity.class));
                break;
            case R.id.activity_message:
                startActivity(new Intent(this, ActivityMessageActivity.class));
                break;
        }
    }


    /**
     * Badge text rule: a count above 99 shows "99+" and anything else shows the number. For
     * example, 150 gives "99+" and 42 gives "42".
     */
    public void getSystemIntData(){
        RetrofitCompat.buildApi(this, BankCardApi.class)
                .<Result<SystemMessageBean>>getSystemList(loginUserid,"0","0")
                .enqueue(new Callback<Result<SystemMessageBean>>(){

                    @Override
                    public void onResponse(Call<Result<SystemMessageBean>> call, Response<Result<SystemMessageBean>> response) {
                        Result<SystemMessageBean> body = response.body();
                        // A null body or any status other than "0" leaves the badge exactly as it
                        // was.
                        if (body!=null && body.getStatus().equals("0")){
                            SystemMessageBean data = body.getData();
                            // The system badge is shown whenever data is non-null, even with 0
                            // records, and is hidden only when data is null.
                            if (data!=null){
                                notred_system_num.setVisibility(View.VISIBLE);
                                if (data.getTotalRecords()>99){
                                    notred_system_num.setText("99+");
                                }else {
                                    notred_system_num.setText(data.getTotalRecords()+"");
                                }
                            }else {
                                notred_system_num.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Failures are ignored, and the badge keeps its previous state.
                    @Override
                    public void onFailure(Call<Result<SystemMessageBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * Same 99+ rule as getSystemIntData, but this badge is hidden when the count is 0 or less.
     */
    public void getActivityData(){
        RetrofitCompat.buildApi(this, BankCardApi.class)
                .<Result<ActicityBean>>getActivityList(0,"0")
                .enqueue(new Callback<Result<ActicityBean>>(){
                    @Override
                    public void onResponse(Call<Result<ActicityBean>> call, Response<Result<ActicityBean>> response) {
                        Result<ActicityBean> body = response.body();
                        if (body!=null){
                            if (body.getStatus().equals("0")){
                                ActicityBean data = body.getData();
                                if (data!=null) {
                                    data.getListAll();
                                    // A count of 0 or a negative count hides the badge; a positive
                                    // count shows it.
                                    if (data.getTotalRecords()<=0) {
                                        notred_act__num.setVisibility(View.GONE);
                                    } else {
                                        notred_act__num.setVisibility(View.VISIBLE);
                                        if (data.getTotalRecords()>99){
                                            notred_act__num.setText("99+");
                                        }else {
                                            notred_act__num.setText(data.getTotalRecords()+"");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ActicityBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * Starts false. onPause sets it, and the next onResume refetches both counts and clears it, so
     * the first resume after creation sends no extra requests.
     */
    Boolean up = false;
    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only after a pause, for example on returning from SystemMessageActivity or
        // ActivityMessageActivity.
        if (up){
            getSystemIntData();
            getActivityData();
            up = false;
        }
    }

}
