/*
 * Shows a paged list of fund records for the logged-in user, loaded from BankCardApi.getMonreyList
 * with the user id and type read from shared preferences. initData fetches page 1 through runApi
 * and attaches an adapter over the shared datas list. Pull-to-refresh empties that list and starts
 * again at page 1, while load-more raises pageNo and appends the next page through runMoreApi.
 * Tapping a row opens InformationsActivity with that row's waybill id.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.AccountAdapter;
import com.example.bustransport.adapter.UserMoneyMXSAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.MoneyListBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.remote.api.BankCardApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserMoneyMXSActivity extends BaseActivity implements AccountAdapter.AdapterClickListener {

    LinearLayout toolbar_back_img;
    TextView toolbar_title_tv;
    RelativeLayout data_layout;
    AVLoadingIndicatorView avi;
    SmartRefreshLayout slayout;
    ListView listview;
    TextView total_money;
    RelativeLayout rela_layout;
    RelativeLayout zt_layout;

    /**
     * Single backing list shared by the adapter and both network callbacks. Rows are only
     * appended, and only the refresh listener empties it.
     */
    private ArrayList<MoneyListBean.DataBean.ListAllBean> datas = new ArrayList<>();
    private UserMoneyMXSAdapter userMoneyMXAdapters;
    private String loginUserid;
    /**
     * Page requested most recently: it starts at 1, goes up by one per load-more, and drops by one
     * when that load fails.
     */
    private int pageNo = 1;
    private String userType;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_user_money_mx;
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
        }
    }

    @Override
    protected void initData() {
        toolbar_title_tv.setText("资金明细");

        // loginUserid falls back to null and userType to an empty string when a key is missing.
        // Both are passed unchanged as request parameters.
        loginUserid = App.SP.getString("loginUserid", null);
        userType = App.SP.getString("userType", "");

        // runApi only enqueues the call, so initData goes on to create the adapter that the
        // response callback later fills.
        runApi(loginUserid, pageNo, userType);
        userMoneyMXAdapters = new UserMoneyMXSAdapter(this, datas, this);

        listview.setAdapter(userMoneyMXAdapters);

        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first keeps the refreshed page 1 from landing after the old rows. The
                // adapter gets the empty list at once, so stale rows vanish before the reply.
                datas.clear();
                userMoneyMXAdapters.setData(datas);
                pageNo = 1;
                runApi(loginUserid, pageNo, userType);
                // This is called right after enqueuing, so the refresh indicator stops before the
                // response arrives.
                refreshlayout.finishRefresh();
            }
        });
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves before the request so runMoreApi asks for the new page; on the
                // first load-more, 1 becomes 2.
                pageNo++;
                runMoreApi(loginUserid, pageNo, userType);
                refreshlayout.finishLoadmore();
            }
        });

    }

    @Override
    public void click(View v) {
        // The cast needs the clicked view's tag to hold the row position as an Integer. That
        // position indexes datas to find the waybill id.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.layout:
                Intent intent = new Intent(UserMoneyMXSActivity.this, InformationsActivity.class);
                intent.putExtra("waybillId", datas.get(position).getWaybillId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches one page behind a non-cancelable progress dialog, sending pageNo as a string. A
     * non-empty list appends rows, shows the sum from getFindTWaybillMoneySum and hides the
     * empty-state layout. An empty or null list shows that layout, and a failure only shows a
     * toast.
     */
    public void runApi(String loginUserid, int pageNo, String userType) {
        CustomProgressDialog.show(this, "请稍后...", false);
        RetrofitCompat.buildApi(this, BankCardApi.class)
                .getMonreyList(loginUserid, pageNo + "", userType)
                .enqueue(new Callback<MoneyListBean>() {
                    @Override
                    public void onResponse(Call<MoneyListBean> call, Response<MoneyListBean> response) {
                        CustomProgressDialog.stop();
                        MoneyListBean moneyListBean = response.body();
                        // Retrofit gives a null body for non-2xx responses, so those end here with
                        // only the dialog dismissed.
                        if (moneyListBean != null) {
                            MoneyListBean.DataBean data = moneyListBean.getData();
                            if (data != null) {
                                List<MoneyListBean.DataBean.ListAllBean> listAll = data.getListAll();
                                if (listAll != null && listAll.size() > 0) {
                                    datas.addAll(listAll);
                                    userMoneyMXAdapters.setData(datas);
                                    rela_layout.setVisibility(View.VISIBLE);
                                    total_money.setText(data.getFindTWaybillMoneySum());
                                    zt_layout.setVisibility(View.GONE);
                                } else {
                                    // no records: show the empty-state layout
                                    zt_layout.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyListBean> call, Throwable t) {
                        CustomProgressDialog.stop();
                        Toast.makeText(UserMoneyMXSActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Loads a later page without the progress dialog. It appends rows and updates the total as
     * runApi does, but never touches the empty-state layout, so an empty page just adds nothing.
     */
    public void runMoreApi(String loginUserid, final int pageNo, String userType) {
        RetrofitCompat.buildApi(this, BankCardApi.class)
                .getMonreyList(loginUserid, pageNo + "", userType)
                .enqueue(new Callback<MoneyListBean>() {
                    @Override
                    public void onResponse(Call<MoneyListBean> call, Response<MoneyListBean> response) {
                        avi.hide();
                        MoneyListBean moneyListBean = response.body();
                        if (moneyListBean != null) {
                            MoneyListBean.DataBean data = moneyListBean.getData();
                            if (data != null) {
                                List<MoneyListBean.DataBean.ListAllBean> listAll = data.getListAll();
                                if (listAll != null && listAll.size() > 0) {
                                    datas.addAll(listAll);
                                    userMoneyMXAdapters.setData(datas);
                                    rela_layout.setVisibility(View.VISIBLE);
                                    total_money.setText(data.getFindTWaybillMoneySum());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyListBean> call, Throwable t) {
                        // Rolls back only if no newer load-more has moved pageNo since this
                        // request. For example, if the page-3 request fails while pageNo is still
                        // 3, pageNo returns to 2 and the next load-more retries page 3.
                        if (UserMoneyMXSActivity.this.pageNo == pageNo) {
                            UserMoneyMXSActivity.this.pageNo--;
                        }
                    }
                });
    }
}
