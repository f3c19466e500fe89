/*
 * Shows the user's money records as a paged list, with a total taken from the server. initData
 * reads the user id and type from preferences, loads page 1 through runApi and attaches the
 * adapter over datas. Pull to refresh empties datas and reloads page 1, while load more raises
 * pageNo and appends through runMoreApi. Tapping a row opens InformationActivity for that row's
 * waybillId.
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
import com.example.bustransport.adapter.UserMoneyMXAdapter;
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

public class UserMoneyMXActivity extends BaseActivity implements AccountAdapter.AdapterClickListener {
    LinearLayout toolbar_back_img;
    TextView toolbar_title_tv;
    TextView total_money;
    ListView listview;
    SmartRefreshLayout slayout;
    AVLoadingIndicatorView avi;
    RelativeLayout rela_layout;
    RelativeLayout zt_layout;
    RelativeLayout data_layout;
    private String loginUserid;
    /**
     * Rows from every page loaded so far, in request order. The adapter is given this same list,
     * and click looks up rows in it by index.
     */
    private ArrayList<MoneyListBean.DataBean.ListAllBean> datas = new ArrayList<>();
    /**
     * Last page requested, starting at 1. The refresh and load-more listeners change it, and
     * runMoreApi rolls it back when a request fails.
     */
    private int pageNo = 1;
    private String userType;
    private UserMoneyMXAdapter userMoneyMXAdapter;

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
        // loginUserid defaults to null and userType to an empty string when they are not stored;
        // both go into every list request unchanged.
        loginUserid = App.SP.getString("loginUserid", null);
        userType = App.SP.getString("userType", "");
        // The request is enqueued before the adapter is created. This works because Retrofit
        // delivers the callback later on the main thread, after initData has set
        // userMoneyMXAdapter.
        runApi(loginUserid,pageNo,userType);
        //创建适配器
        userMoneyMXAdapter = new UserMoneyMXAdapter(this, datas, this);
        listview.setAdapter(userMoneyMXAdapter);

        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptied before page 1 is requested again, because runApi appends whatever comes
                // back.
                datas.clear();;
                pageNo =1;
                runApi(loginUserid,pageNo,userType);
                // finishRefresh runs right after enqueuing, so the refresh header closes before
                // the data arrives.
                refreshlayout.finishRefresh();
            }
        });
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request and stays raised if that page
                // comes back empty; runMoreApi lowers it again when the request fails.
                pageNo++;
                runMoreApi(loginUserid,pageNo,userType);
                // As with refresh, the footer closes without waiting for the response.
                refreshlayout.finishLoadmore();
            }
        });
    }


    @Override
    public void click(View view) {
        // The view's tag serves as the row index into datas.
        int tag = (int) view.getTag();
        switch (view.getId()){
            case R.id.layout:
                Intent intent = new Intent(this,InformationActivity.class);
                intent.putExtra("waybillId", datas.get(tag).getWaybillId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Loads one page behind a blocking progress dialog. A non-empty page is appended to datas and
     * shown with the total; an empty page shows zt_layout instead.
     */
    public void runApi(String loginUserid, int pageNo, String userType) {
        CustomProgressDialog.show(this,"请稍后...",false);
        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        // The page number is sent as a string; for example, 3 becomes "3".
        Call<MoneyListBean> monreyList = bankCardApi.getMonreyList(loginUserid, pageNo + "", userType);
        monreyList.enqueue(new Callback<MoneyListBean>() {
            @Override
            public void onResponse(Call<MoneyListBean> call, Response<MoneyListBean> response) {
                CustomProgressDialog.stop();
                MoneyListBean body = response.body();
                if (body!=null){
                    MoneyListBean.DataBean data = body.getData();
                    if (data!=null){
                        List<MoneyListBean.DataBean.ListAllBean> listAll = data.getListAll();
                        // A null or empty listAll counts as no records: zt_layout is shown, and
                        // datas and the total keep their current contents.
                        if (listAll!=null && listAll.size()>0){
                            datas.addAll(listAll);
                            userMoneyMXAdapter.setData(datas);
                            zt_layout.setVisibility(View.GONE);
                            rela_layout.setVisibility(View.VISIBLE);
                            // Every page carries the total, and each non-empty page replaces the
                            // shown text with it.
                            total_money.setText(data.getFindTWaybillMoneySum());
                        }else {
                            zt_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<MoneyListBean> call, Throwable t) {
                CustomProgressDialog.stop();
                Toast.makeText(UserMoneyMXActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same request as runApi for a later page, but without the dialog. A non-empty page
     * is appended, an empty one changes nothing, and avi is hidden in every outcome. pageNo is
     * final so the failure callback can compare it with the field.
     */
    public void runMoreApi(String loginUserid, final int pageNo, String userType) {
        BankCardApi bankCardApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<MoneyListBean> monreyList = bankCardApi.getMonreyList(loginUserid, pageNo + "", userType);
        monreyList.enqueue(new Callback<MoneyListBean>() {
            @Override
            public void onResponse(Call<MoneyListBean> call, Response<MoneyListBean> response) {
                avi.hide();
                MoneyListBean body = response.body();
                if (body!=null){
                    MoneyListBean.DataBean data = body.getData();
                    if (data!=null){
                        List<MoneyListBean.DataBean.ListAllBean> listAll = data.getListAll();
                        if (listAll!=null && listAll.size()>0){
                            datas.addAll(listAll);
                            userMoneyMXAdapter.setData(datas);
                            rela_layout.setVisibility(View.VISIBLE);
                            total_money.setText(data.getFindTWaybillMoneySum());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<MoneyListBean> call, Throwable t) {
                avi.hide();
                // Rolls back only if no later action has moved the field. For example, a failed
                // page 3 sets pageNo from 3 to 2, but if a refresh has already reset it to 1, it
                // stays 1.
                if (UserMoneyMXActivity.this.pageNo == pageNo) {
                    UserMoneyMXActivity.this.pageNo = pageNo - 1;
                }
                Toast.makeText(UserMoneyMXActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
