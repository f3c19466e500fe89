/*
 * License-plate search screen listing OptionsBean results for the logged-in user. A search tap
 * saves the text in sousuo and loads page 1 through runApi, which replaces the list;
 * pull-to-refresh does the same. Load-more raises pageNo and calls runMoreApi, which appends
 * instead. Both requests call OptionsApi.getOptions with identical fixed extra arguments and write
 * into the shared optionsBeans list behind the single adapter created in initData. Tapping a row's
 * xq_ll opens ReleaseOptionsActivity with that item's VehicleSourceInfoid and type "1".
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.OptionsListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.OptionsBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * :车牌查询页面
 */

public class NumberEnquiryActivity extends BaseActivity implements OptionsListAdapter.AdapterClickListener {

    LinearLayout toolbarBackImg;
    EditText importEt;
    ImageView ssIv;
    LinearLayout query;
    ListView ssLv;
    SmartRefreshLayout goodsRefresh;
    TextView toolbarRightTv;
    TextView toolbarInperentTv;
    TextView toolbarTitleTv;
    View fakeStatusBar;
    RelativeLayout dzcLayout;
    AVLoadingIndicatorView avi;
    RelativeLayout ssRl;
    private String userid;
    /**
     * This is the adapter's backing list. It is only cleared and appended to, never reassigned, so
     * the adapter always shows this one instance.
     */
    private ArrayList<OptionsBean> optionsBeans = new ArrayList<>();
    private OptionsListAdapter optionsListAdapter;
    /**
     * pageNo is 1 after a search or refresh and grows by one per load-more. A failed load-more may
     * step it back.
     */
    private int pageNo = 1;
    /**
     * sousuo is null until the first search, so a refresh before any search passes null as the
     * keyword.
     */
    private String sousuo;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_number_enquiry;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("车牌搜索");
        userid = App.SP.getString("loginUserid", "");
        optionsListAdapter = new OptionsListAdapter(this, optionsBeans, this);
        ssLv.setAdapter(optionsListAdapter);

        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified right away, so old rows disappear
                // before the new page arrives.
                optionsBeans.clear();
                optionsListAdapter.notifyDataSetChanged();
                pageNo = 1;
                runApi(pageNo, sousuo);
                // The refresh indicator is finished right after the request is queued, not when
                // the response comes back.
                refreshLayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, after page 1 has loaded, a
                // load-more asks for page 2.
                pageNo++;
                runMoreApi(pageNo, sousuo);
                // As with refresh, the indicator stops without waiting for the reply.
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void runApi(int i, String sss) {
        RetrofitCompat.buildApi(this, OptionsApi.class)
                .getOptions(userid, i, sss, "", "", "", "", "", "0")
                .enqueue(new Callback<Result<ArrayList<OptionsBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<OptionsBean>>> call, Response<Result<ArrayList<OptionsBean>>> response) {
                        try {
                            Result<ArrayList<OptionsBean>> body = response.body();
                            if (body != null) {
                                // The list is cleared again when the reply arrives, so this page
                                // replaces whatever was appended in the meantime instead of adding
                                // to it.
                                optionsBeans.clear();
                                ArrayList<OptionsBean> data = body.getData();
                                if (data != null && data.size() != 0) {
                                    optionsBeans.addAll(data);
                                    // dzcLayout is hidden when rows exist and shown when the first
                                    // page is null or empty.
                                    dzcLayout.setVisibility(View.GONE);
                                } else {
                                    dzcLayout.setVisibility(View.VISIBLE);
                                }
                                // The adapter is notified on the UI thread after the shared list
                                // has changed.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        optionsListAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parsing errors are only printed. The list keeps whatever state it
                            // reached before the exception.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<OptionsBean>>> call, Throwable t) {
                        // The failure toast is posted to the UI thread, and the list is left
                        // unchanged.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NumberEnquiryActivity.this, "搜索失败，请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }
    private void runMoreApi(final int i, String ssss) {
        RetrofitCompat.buildApi(this, OptionsApi.class)
                .getOptions(userid, i, ssss, "", "", "", "", "", "0")
                .enqueue(new Callback<Result<ArrayList<OptionsBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<OptionsBean>>> call, Response<Result<ArrayList<OptionsBean>>> response) {
                        try {
                            Result<ArrayList<OptionsBean>> body = response.body();
                            if (body != null) {
                                ArrayList<OptionsBean> data = body.getData();
                                // An empty or null page adds nothing, and pageNo keeps its raised
                                // value in that case.
                                if (data != null && data.size() != 0) {
                                    optionsBeans.addAll(data);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The adapter is handed the same list instance it already
                                        // holds, with the new rows appended.
                                        optionsListAdapter.setData(optionsBeans);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<OptionsBean>>> call, Throwable t) {
                        // The page is rolled back only if no later action moved it. For example,
                        // if the request for page 3 fails while pageNo is still 3, pageNo becomes
                        // 2. If a new search has reset it to 1 in the meantime, it stays 1.
                        if (NumberEnquiryActivity.this.pageNo == i) {
                            NumberEnquiryActivity.this.pageNo--;
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ssRl.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.ss_rl:
                // Unlike the driver search, the text is not trimmed before the check or the
                // request.
                sousuo = importEt.getText().toString();
                if (TextUtil.isEmpty(sousuo)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starting a new search resets paging, so later load-more calls continue from page
                // 2.
                pageNo = 1;
                runApi(pageNo, sousuo);
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    public void click(View view) {
        // The adapter is expected to put the row position as an Integer tag on the clicked view,
        // and it is used to index optionsBeans.
        int pos = (int) view.getTag();
        int id = view.getId();
        switch (id) {
            case R.id.xq_ll:
                Intent intent = new Intent(this, ReleaseOptionsActivity.class);
                intent.putExtra("VehicleSourceInfoid", optionsBeans.get(pos).getVehicleSourceInfoid());
                // The item id and a type of "1" are the only extras passed to
                // ReleaseOptionsActivity.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }
}
