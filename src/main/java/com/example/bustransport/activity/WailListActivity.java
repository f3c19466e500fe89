/*
 * Lists the waybill details for one start date and origin-destination pair, page by page, with
 * pull-to-refresh and load-more, and lets the user tick waybills and email them to an address
 * typed into a popup. initData reads the route, totals and date from the intent and loads page 1;
 * runApi appends each page to beans, which the adapter shows. click keeps the ticked waybill ids
 * in list and ids, and the email button opens showPopWindow, whose confirm button calls tanEmail
 * with those ids.
 */
package com.example.bustransport.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.WailDetailAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.RegexUtils;
import com.example.librarycore.bean.WailDetailOneBean;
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

public class WailListActivity extends BaseActivity implements WailDetailAdapter.AdapterClickListener {

    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView im;
    RelativeLayout ywcLayout;
    AVLoadingIndicatorView avi;
    RecyclerView sftjDetailList;
    SmartRefreshLayout slayout;
    RelativeLayout waybillLayout;
    LinearLayout sfu_layout,sfa_layout;
    Button send_email;
    TextView ydjb_tv,sf_tv,shifa_tv;

    LinearLayout big_layout;//弹窗的父布局


    private String userid;
    /**
     * Shared with the adapter by reference, so every change here must be followed by a notify call
     * for the list on screen to update.
     */
    private List<WailDetailOneBean> beans = new ArrayList<>();
    private WailDetailAdapter wailDetailAdapter;
    private String startTime, startTime02;//startTime02 为 startTime 的前10位日期
    private int areanon, dAreanon;//起始目的地
    private String CountNumber, MoneySum, WeightNumber;//已接运单总件数  已收运费总金额   提运费
    /**
     * Page last requested; reset to 1 on refresh, raised by load-more and lowered again when that
     * request fails.
     */
    private int pageNo = 1;
    private String waybillId;
    private Long[] ids;//邮件上传

    // popupWindow email
    private PopupWindow mPopupWindow;
    private View popLayout;
    /**
     * Waybill ids of the ticked rows, as strings, in tick order; ids is rebuilt from it.
     */
    List<String> list = new ArrayList<>();
    private String jsonString;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_wail_list;
    }

    @Override
    protected void initData() {
        // 获取本地数据
        userid = App.SP.getString("loginUserid", "");
        String SAreanoname = getIntent().getStringExtra("SAreanoname");
        String DAreanoname = getIntent().getStringExtra("DAreanoname");
        toolbarTitleTv.setText(SAreanoname + " - " + DAreanoname);
        //tag 为 0 时隐藏统计栏和邮件按钮
        String tag = getIntent().getStringExtra("tag");
        // The intent must carry tag, since equals is called on it directly; the same tag is also
        // passed to the adapter.
        if (tag.equals("0")) {
            sfu_layout.setVisibility(View.GONE);
            sfa_layout.setVisibility(View.GONE);
            send_email.setVisibility(View.GONE);
        }
        CountNumber = getIntent().getStringExtra("CountNumber");
        MoneySum = getIntent().getStringExtra("MoneySum");
        WeightNumber = getIntent().getStringExtra("WeightNumber");
        ydjb_tv.setText(CountNumber + " 笔");
        sf_tv.setText(MoneySum + " 元");
        shifa_tv.setText(WeightNumber + " 吨");
        startTime = getIntent().getStringExtra("startTime");
        // startTime must have at least 10 characters; only its first 10 characters are sent as the
        // query date.
        startTime02 = startTime.substring(0, 10);
        areanon = getIntent().getIntExtra("areanon", 0);
        dAreanon = getIntent().getIntExtra("dAreanon", 0);
        beans.clear();
        // 运单明细数据
        runApi(userid, pageNo);
        wailDetailAdapter = new WailDetailAdapter(this, beans, tag, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        sftjDetailList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        sftjDetailList.setLayoutManager(manager);
        sftjDetailList.setAdapter(wailDetailAdapter);
        // :上拉下拉刷新
        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying first empties the list on screen before page 1 is
                // requested again.
                beans.clear();
                wailDetailAdapter.notifyDataSetChanged();
                pageNo = 1;
                runApi(userid, pageNo);
                // Finishes the refresh animation at once, without waiting for the request to
                // return.
                refreshlayout.finishRefresh(); // 刷新完成
            }
        });
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //数量不是5的整数倍时视为已加载全部
                if (beans.size() % 5 < 5 && beans.size() % 5 > 0) {
                    CommonUtils.showToast("已加载全部数据");
                    refreshlayout.finishLoadmore();
                } else {
                    pageNo++;
                    runApi(userid, pageNo);
                    refreshlayout.finishLoadmore();
                }
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        send_email.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img: {
                finish();
            }
            break;
            case R.id.send_email: {
                // 弹出邮箱输入框
                showPopWindow(big_layout, R.layout.send_email_layout);
            }
            break;
        }
    }

    //查询运单明细
    public void runApi(String userid, final int pageNo) {
        RetrofitCompat.buildApi(this, BankCardApi.class)
                .getWailDetailLists(startTime02, userid, areanon + "", dAreanon + "", pageNo + "")
                .enqueue(new Callback<Result<List<WailDetailOneBean>>>() {
                    @Override
                    public void onResponse(Call<Result<List<WailDetailOneBean>>> call, Response<Result<List<WailDetailOneBean>>> response) {
                        // A null body, a status other than "0" or an empty data list leaves beans
                        // unchanged; only a non-empty page is appended.
                        Result<List<WailDetailOneBean>> body = response.body();
                        if (body != null) {
                            if (body.getStatus().equals("0")) {
                                List<WailDetailOneBean> data = body.getData();
                                if (data != null && data.size() > 0) {
                                    beans.addAll(data);
                                    wailDetailAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<List<WailDetailOneBean>>> call, Throwable t) {
                        CommonUtils.showToast("加载失败");
                        // The shared counter is lowered only if it still equals the failed page
                        // and that page is above 1: a failed page 3 turns pageNo back to 2, so the
                        // next load-more asks for 3 again, while a refresh that already reset it
                        // to 1 is left alone.
                        if (pageNo > 1 && WailListActivity.this.pageNo == pageNo) {
                            WailListActivity.this.pageNo--;
                        }
                    }
                });
    }

    @Override
    public void click(View view) {
        // The row view's tag must be an Integer position in beans; the row's CheckBox state
        // decides whether that row's waybill id is added to or removed from list.
        int tag = (int) view.getTag();
        CheckBox isCheck = view.findViewById(R.id.isCheck);
        if (isCheck.isChecked() == true) {//true 已选中 false未选中
            send_email.setEnabled(true);
            waybillId = beans.get(tag).getWaybillId();
            list.add(waybillId);
        } else {
            waybillId = beans.get(tag).getWaybillId();
            // remove drops only the first matching id, and the send button stays enabled only
            // while at least one id remains.
            list.remove(waybillId);
            send_email.setEnabled(list.size() > 0);
        }
        // Each id string must parse as a long or Long.valueOf throws; when list is empty, ids
        // keeps the array built last.
        if (list.size() > 0) {
            ids = new Long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = Long.valueOf(list.get(i));
            }
        }
        for (Long id : ids) {
        }
    }

    /**
     * The popup and its content are created once and reused, so the confirm button reads the address
     * typed in the popup shown; later calls show it if hidden and dismiss it if shown.
     * While it is shown, window alpha 0.4 dims the activity, and the dismiss listener restores
     * 1.0.
     */
    private void showPopWindow(View view, int layout) {
        // The click listeners below are set again on every call, each replacing the previous one
        // on the same button.
        if (popLayout == null) popLayout = LayoutInflater.from(this).inflate(layout, null);
        //填充邮箱的名称
        popLayout.findViewById(R.id.usr_true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText uer_input_password = popLayout.findViewById(R.id.uer_input_email);
                String toString = uer_input_password.getText().toString().trim();
                // 关闭PopupWindow
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                // Dismissing first triggers the dismiss listener, which restores full window alpha
                // before the address is checked and sent.
                tanEmail(toString);
            }
        });
        popLayout.findViewById(R.id.usr_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // 显示PopupWindow
        if (mPopupWindow == null) {
            // Focusable plus a transparent background drawable lets the EditText take input and
            // lets touches outside the popup or the back key dismiss it.
            mPopupWindow = new PopupWindow(popLayout, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.4f;
            getWindow().setAttributes(params);
            //设置点击弹窗外隐藏自身
            mPopupWindow.setOutsideTouchable(true);
            //设置焦点
            mPopupWindow.setFocusable(true);
            //设置背景颜色
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            //设置消失监听
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });
            //设置相对父控件的位置（一般为Gravity.CENTER，即居中）
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.4f;
                getWindow().setAttributes(params);
                //设置相对父控件的位置（一般为Gravity.CENTER，即居中）
                mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        }
    }

    public void tanEmail(String toString) {
        // An address failing RegexUtils.checkEmail only shows a toast; the popup is already
        // dismissed, so the user reopens it to try again.
        boolean b = RegexUtils.checkEmail(toString);
        if (!b) {
            CommonUtils.showToast("请输入正确的邮箱格式");
        } else {
            // Sends the user id, the ticked ids and the address, with "0" as the last argument;
            // ids is whatever click built last.
            RetrofitCompat.buildApi(this, BankCardApi.class).
                    getCenterEmail(userid, ids, toString, "0")
                    .enqueue(new Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            Result resultWail = response.body();
                            if (resultWail != null) {
                                // Status "0" shows a success toast and any other status shows the
                                // server message; both close the activity, while a null body or a
                                // failed call leaves it open.
                                if (resultWail.getStatus().equals("0")) {
                                    CommonUtils.showToast("发送成功");
                                    finish();
                                } else {
                                    CommonUtils.showToast(resultWail.getMsg());
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                        }
                    });
        }
    }
}
