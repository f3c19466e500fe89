/*
 * Shows a paged list of activity messages with pull-to-refresh and load-more. getData requests one
 * page and appends its items to datas, the list shared with AlreadActAdapter. Each response also
 * sets Number, which caps how far load-more may advance pageNo. A refresh raises
 * refreshGeneration, clears the list and restarts at page 1, so replies to older requests are
 * ignored. Tapping a row opens the detail screen with that message's id.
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
import com.example.bustransport.adapter.AlreadActAdapter;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.ActicityBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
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

/**
 * 活动消息列表
 */
public class ActivityMessageActivity extends BaseActivity implements AlreadActAdapter.AdapterClickListener {

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView im;
    RelativeLayout zwsjLayout;
    ListView hdLv;
    /**
     * The last page requested, starting at 1. Load-more raises it before requesting, and onFailure
     * may lower it back.
     */
    private int pageNo = 1;
    SmartRefreshLayout goodsRefresh;
    AVLoadingIndicatorView avi;
    private AlreadActAdapter alreadActAdapter;
    private List<ActicityBean.ListAllBean> datas = new ArrayList<>();
    /**
     * Upper bound for pageNo, taken from the last accepted response. It stays 0 until a response
     * arrives, so load-more requests nothing before then.
     */
    private int Number;
    /**
     * Raised on each refresh so that responses to requests queued before it are dropped.
     */
    private int refreshGeneration;


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_message;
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
        toolbarTitleTv.setText("活动消息");
        avi.show();
        datas.clear();
        alreadActAdapter = new AlreadActAdapter(this, datas, this);
        alreadActAdapter.setData(datas);
        hdLv.setAdapter(alreadActAdapter);
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshGeneration++;
                datas.clear();
                alreadActAdapter.setData(datas);
                pageNo = 1;
                getData(pageNo);
                // The indicator closes as soon as the request is queued, not when page 1 arrives.
                // The avi spinner is not shown again for refreshes.
                refreshLayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is raised before the check. Example: with Number 3 and pageNo 3, it
                // becomes 4, no request is sent and pageNo stays 4, so further pulls also send
                // nothing. When a request is sent, the indicator closes right after queuing it.
                pageNo++;
                if (pageNo <= Number) {
                    getData(pageNo);
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishLoadmore();
                    return;
                }
            }
        });
        getData(pageNo);
    }


    /**
     * The parameter shadows the pageNo field, which is why onFailure reaches the field through
     * ActivityMessageActivity.this. The generation is captured when the request is queued and
     * compared in both callbacks.
     */
    public void getData(final int pageNo) {
        //活动消息列表
        BankCardApi iApi = RetrofitCompat.buildApi(this, BankCardApi.class);
        Call<Result<ActicityBean>> activityList = iApi.getActivityList(pageNo, "");
        final int generation = refreshGeneration;
        try {
            activityList.enqueue(new Callback<Result<ActicityBean>>() {
                @Override
                public void onResponse(Call<Result<ActicityBean>> call, Response<Result<ActicityBean>> response) {
                    // Both a response and a failure hide the spinner.
                    avi.hide();
                    if (generation != refreshGeneration) {
                        return;
                    }
                    Result<ActicityBean> body = response.body();
                    if (body != null) {
                        if (body.getStatus().equals("0")) {
                            ActicityBean data = body.getData();
                            if (data != null) {
                                // Number is overwritten by every accepted page, so the cap follows
                                // the latest value the server reports.
                                Number = data.getNumber();
                                List<ActicityBean.ListAllBean> listAll = data.getListAll();
                                if (listAll != null && listAll.size() > 0) {

                                    zwsjLayout.setVisibility(View.GONE);
                                    // Items are appended in the order responses arrive; only a
                                    // refresh clears them.
                                    datas.addAll(listAll);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            alreadActAdapter.setData(datas);
                                        }
                                    });
                                } else {
                                    // Shown whenever a page comes back empty, including a later
                                    // page. A page with items hides it again.
                                    zwsjLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ActicityBean>> call, Throwable throwable) {
                    avi.hide();
                    // Rolls pageNo back only for a failed load-more that still matches the current
                    // state. Example: pageNo is 3 and page 3 fails, so pageNo returns to 2 and the
                    // next load-more asks for page 3 again. If a refresh has since reset pageNo to
                    // 1, the generations differ and nothing changes.
                    if (pageNo > 1 && generation == refreshGeneration && ActivityMessageActivity.this.pageNo == pageNo) {
                        ActivityMessageActivity.this.pageNo--;
                    }
                    Toast.makeText(ActivityMessageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void click(View v) {
        // The tag must be an Integer position into datas, set by AlreadActAdapter. The "messageId"
        // extra key must match the one ActivityMessageDetailActivity reads.
        int pos = (int) v.getTag();
        switch (v.getId()) {
            case R.id.message_cardview:
                Intent intent = new Intent(this, ActivityMessageDetailActivity.class);
                intent.putExtra("messageId", datas.get(pos).getActivityid());
                startActivity(intent);
                break;
        }
    }
}
