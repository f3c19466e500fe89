/*
 * Shows OptionsBean entries, fetched page by page from OptionsApi.getOptions using filters passed
 * in the launching Intent, through an OptionsListAdapter. initData reads the filters and the user
 * id, attaches the adapter to the shared optionsBeans list and requests page one. Pull-to-refresh
 * empties the list and starts again at page one, while load-more advances pageNo. Each response
 * adds its page to optionsBeans, shows or hides the empty placeholder and hands the list back to
 * the adapter. Tapping an item's type2 view opens ReleaseOptionsActivity for that entry.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.OptionsListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsActivity extends BaseActivity implements OptionsListAdapter.AdapterClickListener {

    @BindView(R.id.ss_lv)
    ListView ssLv;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;
    private OptionsListAdapter optionsListAdapter;
    ArrayList<OptionsBean> optionsBeans = new ArrayList<>();
    /**
     * The filter values are read from the Intent once and reused unchanged for every page request;
     * any extra that was not supplied stays null.
     */
    String cityStrid, cityStrid2, cityStrid3, type, userid, length;
    int pageNo = 1;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_search_results;
    }

    @Override
    protected void initData() {
        avi.show();
        toolbarTitleTv.setText("车源");
        type = getIntent().getStringExtra("type");
        cityStrid = getIntent().getStringExtra("cityStrid");
        cityStrid2 = getIntent().getStringExtra("cityStrid2");
        cityStrid3 = getIntent().getStringExtra("cityStrid3");
        length = getIntent().getStringExtra("length");
        // A missing login id is sent as an empty string rather than null.
        userid = App.SP.getString("loginUserid","");
        optionsListAdapter = new OptionsListAdapter(this,optionsBeans,this);
        optionsListAdapter.setData(optionsBeans);
        ssLv.setAdapter(optionsListAdapter);
        runApi(pageNo);
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the new first page is
                // requested, so rows from the earlier load don't linger. The refresh indicator
                // finishes at once, not when the response arrives.
                optionsBeans.clear();
                optionsListAdapter.notifyDataSetChanged();
                pageNo = 1;
                runApi(pageNo);
                refreshLayout.finishRefresh();
            }
        });

        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // The end of the data is assumed when the item count is not a multiple of five.
                // Because size % 5 is never 5 or more, only the > 0 test decides. With 12 items
                // the result is 2, so a toast shows and no request is sent. With 10 items, or an
                // empty list, the result is 0 and the next page is requested.
                if(optionsBeans.size()%5<5&&optionsBeans.size()%5>0){
                    CommonUtils.showToast("已加载全部数据");
                    refreshLayout.finishLoadmore();
                }else {
                    pageNo++;
                    runApi(pageNo);
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }
    private void runApi(final int pageNo){
        RetrofitCompat.buildApi(this, OptionsApi.class)
                .getOptions(userid, pageNo, "",type,cityStrid,cityStrid2,cityStrid3,length,"0")
                .enqueue(new Callback<Result<ArrayList<OptionsBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<OptionsBean>>> call, Response<Result<ArrayList<OptionsBean>>> response) {
                        try {
                            Result<ArrayList<OptionsBean>> body = response.body();
                            if (body != null) {
                                // The indicator is hidden when a body arrives or the request
                                // fails, so it stays visible only on a null body.
                                avi.hide();
                                // The returned page is appended to the list shared with the
                                // adapter.
                                ArrayList<OptionsBean> data = body.getData();
                                if (data != null) {
                                    optionsBeans.addAll(data);
                                }
                                // The placeholder follows the whole accumulated list, so an empty
                                // later page keeps it hidden while rows from earlier pages remain.
                                if(optionsBeans.size()==0){
                                    zwsjLayout.setVisibility(View.VISIBLE);
                                }else {
                                    zwsjLayout.setVisibility(View.GONE);
                                }
                                // The adapter gets the same optionsBeans instance it already
                                // holds, and the update is posted with runOnUiThread so it runs on
                                // the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        optionsListAdapter.setData(optionsBeans);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception while handling the body is only printed; the list and
                            // the indicator keep whatever state they had reached.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<OptionsBean>>> call, Throwable t) {
                        avi.hide();
                        // pageNo is rolled back only when this request asked for a page above one
                        // and pageNo has not moved since, so the next load-more retries the same
                        // page. For example, if page 3 fails, pageNo goes back to 2 and the
                        // following load-more asks for 3 again. A refresh that reset pageNo to 1
                        // in the meantime is left alone.
                        if (pageNo > 1 && SearchResultsActivity.this.pageNo == pageNo) {
                            SearchResultsActivity.this.pageNo--;
                        }
                        CommonUtils.showToast("加载失败");
                    }
                });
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
    public void click(View v) {
        // The tag must hold an Integer position into optionsBeans; a tag of any other type fails
        // the cast.
        int position = (int) v.getTag();
        switch (v.getId()){
            case R.id.type2:
               Intent intent = new Intent(SearchResultsActivity.this, ReleaseOptionsActivity.class);
                intent.putExtra("VehicleSourceInfoid",optionsBeans.get(position).getVehicleSourceInfoid());
                intent.putExtra("type","1");
               startActivity(intent);
                break;

        }

    }

}
