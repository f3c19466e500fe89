/*
 * Shows the carrier's message page with unread-count badges for the system and activity messages.
 * initData reads the stored login id and fires two Retrofit calls. Each callback shows its badge
 * with a count, or hides it when the count is zero. Taps on the two rows open the matching message
 * screens through processClick. After the fragment has been paused, the next onResume refetches
 * both counts, so the badges refresh when the user returns.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.activity.ActivityMessageActivity;
import com.example.bustransport.activity.SystemMessageActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.librarycore.bean.ActicityBean;
import com.example.librarycore.bean.SystemMessageBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierMessageFragment extends BaseFragment {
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
    /**
     * Stays null when no login id is stored, and is passed to the system-message request as it is.
     */
    private String loginUserid;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_carrier_message;
    }

    @Override
    public void initData() {
        toolbarTitleTv.setText("消息");
        // Loaded before the requests below, which read this field.
        loginUserid = App.SP.getString("loginUserid", null);
        getIntData();
        getActivityData();
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setVisibility(View.GONE);
        // The fragment itself is the click listener for both rows, and processClick tells them
        // apart by view id.
        system_message.setOnClickListener(this);
        activity_message.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.system_message:
                Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_message:
                Intent actintent = new Intent(getActivity(), ActivityMessageActivity.class);
                startActivity(actintent);
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }


    public void getIntData() {
        BankCardApi bankCardApi = RetrofitCompat.buildApi(getActivity(), BankCardApi.class);
        Call<Result<SystemMessageBean>> systemList = bankCardApi.getSystemList(loginUserid, "0", "0");
        systemList.enqueue(new Callback<Result<SystemMessageBean>>() {
            @Override
            public void onResponse(Call<Result<SystemMessageBean>> call, Response<Result<SystemMessageBean>> response) {
                Result<SystemMessageBean> body = response.body();
                // Only a status of "0" counts as success, and any other status leaves the badge as
                // it was.
                if (body != null && body.getStatus().equals("0")) {
                    // The badge shows the size of the waybill list in the data, and an empty or
                    // missing list hides it.
                    List waybill = body.getData().getWaybill();
                    if (waybill != null && waybill.size() > 0) {
                        notred_system_num.setVisibility(View.VISIBLE);
                        notred_system_num.setText("" + waybill.size());
                    } else {
                        notred_system_num.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<SystemMessageBean>> call, Throwable t) {

            }
        });
    }

    public void getActivityData() {
        BankCardApi bankCardApi = RetrofitCompat.buildApi(getActivity(), BankCardApi.class);
        Call<Result<ActicityBean>> systemList = bankCardApi.getActivityList(0, "0");
        systemList.enqueue(new Callback<Result<ActicityBean>>() {
            @Override
            public void onResponse(Call<Result<ActicityBean>> call, Response<Result<ActicityBean>> response) {
                Result<ActicityBean> body = response.body();
                if (body != null && body.getStatus().equals("0")) {
                    ActicityBean data = body.getData();
                    if (data != null) {
                        data.getListAll();
                        // The activity badge uses totalRecords, so 3 shows "3" and 0 hides it.
                        int totalRecords = data.getTotalRecords();
                        if (totalRecords > 0) {
                            notred_act__num.setVisibility(View.VISIBLE);
                            notred_act__num.setText("" + totalRecords);
                        } else {
                            notred_act__num.setVisibility(View.GONE);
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
     * Set in onPause, and it makes the next onResume refetch. The first resume after initData
     * therefore does not send duplicate requests.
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
        if (up) {
            getIntData();
            getActivityData();
            // Reset so the counts are fetched only once per pause.
            up = false;
        }
    }
}
