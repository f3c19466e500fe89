/*
 * Shows a paged list of shipments found with the filters passed in the starting Intent. initData
 * reads five filters into the search_ fields and asks for page 1. Pull-to-refresh repeats page 1
 * and load-more raises pageNo and asks for that page, both reading the same fields. Page-1 replies
 * replace supplyList and load-more replies are appended to it, and the adapter always shows that
 * list. Tapping a row's fh_btn opens SupplyInfoActivity for that row.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bustransport.R;
import com.example.bustransport.adapter.SourchSearchAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.SupplyListBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.SupplyApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SourceSearchActivity extends BaseActivity implements SourchSearchAdapter.AdapterClickListener {

    ListView sourceSearchLv;
    SmartRefreshLayout goodsRefresh;
    private SourchSearchAdapter sourchSearchAdapter;
    /**
     * Holds the last reply's rows, whichever request wrote them. The screen shows supplyList
     * instead.
     */
    private ArrayList<SupplyListBean> data;
    /**
     * These defaults last only until initData overwrites them with Intent extras.
     */
    private String search_sfd_id = "", search_mdd_id = "", search_sfd_idshops = "", search_startTime = "",
            search_provinceStrid = "";
    /**
     * Page last asked for: reset to 1 by refresh, raised by load-more and lowered by a failed
     * load-more.
     */
    private int pageNo = 1;

    private ArrayList<SupplyListBean> supplyList = new ArrayList<>();
    private String userid;
    AVLoadingIndicatorView avi;
    ImageView im;
    RelativeLayout zwsjLayout;
    View fakeStatusBar;
    LinearLayout toolbarBackImg;
    TextView toolbarInperentTv;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;


    @Override
    protected void initData() {
        toolbarTitleTv.setText("高级货源");
        toolbarRightTv.setVisibility(View.VISIBLE);
        userid = App.SP.getString("loginUserid", "");
        // The indicator is hidden when either request answers or fails.
        avi.show();
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // The listeners read the search_ fields when they fire, so they use the Intent
                // values loaded further down.
                search_RunData(search_sfd_id, search_mdd_id, search_sfd_idshops, search_startTime, search_provinceStrid);
                // The spinner is closed at once. Old rows stay until the page-1 reply clears them.
                refreshlayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A failed load-more lowers it again, so the next attempt asks for the same page.
                pageNo++;
                search_RunDataMore(search_sfd_id, search_mdd_id, search_sfd_idshops, search_startTime, search_provinceStrid);
                refreshlayout.finishLoadmore();
            }
        });
        // The adapter is built on supplyList, and both requests fill that list.
        supplyList.clear();
        sourchSearchAdapter = new SourchSearchAdapter(this, supplyList, this);
        sourchSearchAdapter.setData(supplyList);
        sourceSearchLv.setAdapter(sourchSearchAdapter);
        Intent intent = getIntent();
        // getStringExtra gives null for an absent extra, and that null is passed on to the
        // request.
        search_sfd_id = intent.getStringExtra("sfd_id");
        search_mdd_id = intent.getStringExtra("mdd_id");
        search_sfd_idshops = intent.getStringExtra("shops");
        search_startTime = intent.getStringExtra("startTime");
        search_provinceStrid = intent.getStringExtra("provinceStrid");
        search_RunData(search_sfd_id, search_mdd_id, search_sfd_idshops, search_startTime, search_provinceStrid);
    }

    //加载更多货源数据
    private void search_RunDataMore(String search_sfd_id, String search_mdd_id,
                                    String search_sfd_idshops, String search_startTime,
                                    String search_provinceStrid) {
        // Reads the field pageNo when the request is built, so it asks for the page load-more has
        // just raised.
        Call<Result<ArrayList<SupplyListBean>>> list = RetrofitCompat.buildApi(this, SupplyApi.class).getFindShipping(userid, pageNo, search_sfd_id, search_mdd_id, search_sfd_idshops, search_startTime, search_provinceStrid);
        try {
            list.enqueue(new retrofit2.Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call, Response<Result<ArrayList<SupplyListBean>>> response) {
                    avi.hide();
                    Result<ArrayList<SupplyListBean>> result = response.body();
                    if (result != null) {
                        data = result.getData();
                        // An empty or missing page leaves the list unchanged and pageNo advanced,
                        // so the next load-more asks for the page after it.
                        if (data != null && data.size() != 0) {
                            supplyList.addAll(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sourchSearchAdapter.setData(supplyList);
                                }
                            });
                        }
                    }

                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                    avi.hide();
                    // Lowered without checking which page failed, so two failed loads in a row
                    // each take one off.
                    pageNo--;
                    Toast.makeText(SourceSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void search_RunData(String search_sfd_id, String search_mdd_id, String search_sfd_idshops,
                                String search_startTime, String search_provinceStrid) {
        // The page is fixed at 1 here, whatever pageNo holds.
        Call<Result<ArrayList<SupplyListBean>>> list = RetrofitCompat
                .buildApi(this, SupplyApi.class)
                .getFindShipping(userid, 1, search_sfd_id, search_mdd_id, search_sfd_idshops, search_startTime,
                        search_provinceStrid);
        try {
            list.enqueue(new retrofit2.Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call,
                                       Response<Result<ArrayList<SupplyListBean>>> response) {
                    avi.hide();
                    Result<ArrayList<SupplyListBean>> result = response.body();
                    if (result != null) {
                        data = result.getData();
                        // Old rows are cleared only when a body arrives. A failure or a null body
                        // keeps them on screen.
                        supplyList.clear();
                        // An empty first page shows zwsjLayout. A first page with rows hides it
                        // again.
                        if (data == null || data.size() == 0) {
                            zwsjLayout.setVisibility(View.VISIBLE);
                            sourchSearchAdapter.setData(supplyList);
                        } else {
                            zwsjLayout.setVisibility(View.GONE);
                            supplyList.addAll(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sourchSearchAdapter.setData(supplyList);
                                }
                            });
                        }
                    }

                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                    avi.hide();
                    Toast.makeText(SourceSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_source_search;
    }

    @Override
    public void click(View view) {
        // The row position comes from the view's tag and indexes supplyList, which must still
        // match the adapter's rows.
        int tag = (int) view.getTag();
        switch (view.getId()) {
            case R.id.fh_btn:
                Intent intent = new Intent(this, SupplyInfoActivity.class);
                // SupplyInfoActivity receives the tapped row's shipment id and its two quantity
                // values under these keys.
                intent.putExtra("supplyid", supplyList.get(tag).getShippinglistId());
                intent.putExtra("supplyzz", supplyList.get(tag).getTotalQuantity());
                intent.putExtra("supplyyz", supplyList.get(tag).getTotalQuantity2());
                startActivity(intent);
                break;
        }
    }
}
