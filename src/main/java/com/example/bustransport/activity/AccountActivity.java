/*
 * Lists the signed-in user's bank cards and lets the user add or unbind one. initData reads the
 * user id from App.SP, shows a spinner, attaches an add-card footer to the list and requests the
 * cards. The response fills cardsBeans, the same list handed to AccountAdapter, and hides the
 * spinner. Tapping the footer first asks the server whether a transaction password exists, then
 * opens either the add-card screen or a prompt to set one. Tapping a card passes its fields to
 * UnbindBankCardActivity and finishes this screen.
 */
package com.example.bustransport.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.AccountAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.UserCardsBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountActivity extends BaseActivity implements AccountAdapter.AdapterClickListener {

    LinearLayout toolbar_back_img;
    TextView toolbar_title_tv;
    RelativeLayout data_layout;
    AVLoadingIndicatorView avi;
    SmartRefreshLayout slayout;
    ListView listview;
    /**
     * Shared with the adapter. getInterData clears and refills this list, and click reads the
     * tapped card from it by position, so its order must match the rows shown.
     */
    private ArrayList<UserCardsBean> cardsBeans = new ArrayList<>();
    private AccountAdapter adapter;
    /**
     * Read from App.SP under "loginUserid" with null as the default, and sent as-is with both
     * requests.
     */
    private String loginUserid;
    /**
     * Holds the last prompt built by ShowPopWindow; each call replaces it with a new dialog.
     */
    private PromptDialog dialog;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initListener() {
        toolbar_back_img.setOnClickListener(this);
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

    @SuppressLint("InflateParams")
    @Override
    protected void initData() {
        toolbar_title_tv.setText("银行卡管理");
        loginUserid = App.SP.getString("loginUserid", null);
        avi.show();
        // Inflated with a null parent, which is what the SuppressLint above covers. The footer
        // sits after the card rows, so it is still present when the user has no cards.
        View view = View.inflate(this, R.layout.add_card_layout, null);
        view.findViewById(R.id.addcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passSeting();
            }
        });
        listview.addFooterView(view);
        getInterData();
        // Load-more is switched off because the card request takes no page parameter and returns
        // all cards at once.
        slayout.setEnableLoadmore(false);
        adapter = new AccountAdapter(this, cardsBeans, this);
        adapter.setData(cardsBeans);
        listview.setAdapter(adapter);
    }


    /**
     * Checks for a transaction password. Status "0" opens AddBankActivity and closes this screen;
     * any other status shows the set-password prompt. A null body does nothing; a failed call
     * shows a message.
     */
    public void passSeting() {
        BankCardApi iApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        iApi.isPassSetting(loginUserid).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result body = response.body();
                if (body != null) {
                    if (body.getStatus().equals("0")) {
                        startActivity(new Intent(AccountActivity.this, AddBankActivity.class));
                        finish();
                    } else {
                        ShowPopWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable throwable) {
                Toast.makeText(AccountActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds a prompt marked non-cancellable, with two buttons that each dismiss it. Confirm also
     * opens SetTransPwdActivity but keeps this screen open, unlike the status "0" path in
     * passSeting, which finishes it.
     */
    public void ShowPopWindow() {
        dialog = new PromptDialog(this, 0);
        dialog.setContentText("请设置交易密码");
        dialog.setTitleText("设置交易密码");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                Intent intent = new Intent(AccountActivity.this, SetTransPwdActivity.class);
                startActivity(intent);
                promptDialog.dismiss();
            }
        });
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles taps reported by AccountAdapter. The view's tag is unboxed as the row position, so
     * it must be an Integer that indexes cardsBeans. Any other tag type throws ClassCastException,
     * and a stale index throws IndexOutOfBoundsException.
     */
    @Override
    public void click(View v) {

        int pos = (int) v.getTag();
        switch (v.getId()) {
            case R.id.cardView:

                // Copies six card fields as string-keyed extras, which must match the keys
                // UnbindBankCardActivity reads; this screen then finishes.
                Intent intent = new Intent(this, UnbindBankCardActivity.class);
                intent.putExtra("cardimage", cardsBeans.get(pos).getCardimage());
                intent.putExtra("bankName", cardsBeans.get(pos).getBankName());
                intent.putExtra("cardtype", cardsBeans.get(pos).getCardtype());
                intent.putExtra("Servicetel", cardsBeans.get(pos).getServicetel());
                intent.putExtra("cardid", cardsBeans.get(pos).getCardid());
                intent.putExtra("cardid2", cardsBeans.get(pos).getCardid2());
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Empties cardsBeans before requesting, so a reload never appends to old entries. The list is
     * refilled only when the status is "0", and setData runs even when data is null or empty. A
     * null body or any other status only hides the spinner; a failure hides it and shows a toast.
     */
    public void getInterData() {
        cardsBeans.clear();
        //银行卡数据
        BankCardApi iApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        try {
            iApi.getuserCards(loginUserid).enqueue(new Callback<Result<ArrayList<UserCardsBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<UserCardsBean>>> call, Response<Result<ArrayList<UserCardsBean>>> response) {
                    Result<ArrayList<UserCardsBean>> body = response.body();
                    // The spinner is hidden here and also in onFailure.
                    avi.hide();
                    if (body != null) {
                        if (body.getStatus().equals("0")) {
                            ArrayList<UserCardsBean> data = body.getData();
                            if (data != null && data.size() > 0) {
                                cardsBeans.addAll(data);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setData(cardsBeans);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<UserCardsBean>>> call, Throwable throwable) {
                    avi.hide();
                    Toast.makeText(AccountActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while enqueueing; errors from the request itself
            // arrive in onFailure instead.
            e.printStackTrace();
        }


    }
}
