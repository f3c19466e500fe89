/*
 * Shows the logged-in user's insurance records as a paged list, loaded from
 * WaybillApi.getWaybillInsur with the fixed type "6". initData registers with EventBus, reads the
 * user id from App.SP and ties the adapter to dataList. It then loads page 1 and sets
 * pull-to-refresh, which reloads page 1, and load-more, which appends the next page. dataList is
 * the shared list behind the adapter, and click() uses a view's tag as an index into it to open
 * that record's policy file. A .jpg file opens in an image pager and anything else goes to an
 * ACTION_VIEW intent. EventBus registration in initData is undone in onDestroy.
 */
package com.example.bustransport.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.example.bustransport.R;
import com.example.bustransport.adapter.InsuranceAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.InsuranceBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.WaybillApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click listener so that button clicks inside list rows come back to
 * click().
 */
public class InsuranceActivity extends BaseActivity implements InsuranceAdapter.AdapterClickListener {

    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.bx_layout)
    RelativeLayout bxLayout;
    @BindView(R.id.bxs_layout)
    RelativeLayout bxsLayout;
    @BindView(R.id.bx_lv)
    ListView bxLv;
    @BindView(R.id.bx_refresh)
    SmartRefreshLayout bxRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Read once in initData and passed to every page request.
     */
    private String userid;
    /**
     * Refresh resets this to 1, and load-more raises it before the request. It is lowered again when
     * the request fails; an empty page keeps it raised, so the next load-more asks for the page after that.
     */
    int pageNo = 1;
    /**
     * Created once in initData; every later update goes through setList with the same dataList.
     */
    private InsuranceAdapter insuranceAdapter;
    /**
     * Holds the last page received, replaced on each response from either request method.
     */
    private ArrayList<InsuranceBean> data;
    /**
     * Backing list for the adapter; page 1 replaces its contents, and each later page is appended.
     */
    private ArrayList<InsuranceBean> dataList = new ArrayList<>();
    /**
     * Holds the one image URL passed to the picture viewer; it is cleared before each use.
     */
    private ArrayList<String> list = new ArrayList<>();


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_insurance;
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy; onEvent only receives events
        // while registered.
        EventBus.getDefault().register(this);
        toolbarTitleTv.setText("保险管理");
        userid = App.SP.getString("loginUserid", "");
        dataList.clear();
        avi.show();
        // The activity is passed twice: as the context and as the AdapterClickListener that gets
        // row clicks.
        insuranceAdapter = new InsuranceAdapter(InsuranceActivity.this, dataList, InsuranceActivity.this);
        insuranceAdapter.setList(dataList);
        bxLv.setAdapter(insuranceAdapter);
        // The first load passes a literal 1, which matches pageNo's starting value.
        runWaybillApi(userid, 1);
        bxRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataList.clear();
                insuranceAdapter.setList(dataList);
                pageNo = 1;
                runWaybillApi(userid, pageNo);
                // finishRefresh runs right after the request is queued, so the header closes
                // before the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        bxRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo rises before the request. For example, after page 1 a load-more asks for
                // page 2, and if that call fails while pageNo is still 2, it goes back to 1.
                pageNo++;
                runWaybillMoreApi(userid, pageNo);
                refreshLayout.finishLoadmore();
            }
        });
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
/**
 * Loads one page and replaces dataList with it. A null or empty page shows bxLayout and hides
 * bxsLayout, and a non-empty page does the reverse. A null body changes neither list nor layouts.
 */
private void runWaybillApi(String userid, int pageNo){
 RetrofitCompat.buildApi(this, WaybillApi.class).getWaybillInsur(userid, "6", pageNo)
         .enqueue(new Callback<Result<ArrayList<InsuranceBean>>>() {
     @Override
     public void onResponse(Call<Result<ArrayList<InsuranceBean>>> call, Response<Result<ArrayList<InsuranceBean>>> response) {
         // The indicator is hidden here and in onFailure.
         avi.hide();
         Result<ArrayList<InsuranceBean>> result = response.body();
         if (result != null) {
             data = result.getData();
             if (data == null || data.size() == 0) {
                 bxLayout.setVisibility(View.VISIBLE);
                 bxsLayout.setVisibility(View.GONE);
             } else  {
                 bxLayout.setVisibility(View.GONE);
                 bxsLayout.setVisibility(View.VISIBLE);
                 // Clears dataList before appending, so after this it holds
                 // only page 1.
                 dataList.clear();
                 dataList.addAll(data);
                 // runOnUiThread runs the Runnable at once when the caller is already on the UI
                 // thread, and otherwise posts it there.
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         insuranceAdapter.setList(dataList);
                     }
                 });

             }

         }
     }

     @Override
     public void onFailure(Call<Result<ArrayList<InsuranceBean>>> call, Throwable t) {
         avi.hide();
         CommonUtils.showToast("加载失败，请下拉刷新重试");
     }
 });
}
    /**
     * Appends one page to dataList. pageNo is final so the failure callback can compare it with
     * the field. A null or empty page leaves everything unchanged, including the loading
     * indicator.
     */
    private void runWaybillMoreApi(String userid, final int pageNo){
        RetrofitCompat.buildApi(this, WaybillApi.class).getWaybillInsur(userid, "6", pageNo)
                .enqueue(new Callback<Result<ArrayList<InsuranceBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<InsuranceBean>>> call, Response<Result<ArrayList<InsuranceBean>>> response) {
                        Result<ArrayList<InsuranceBean>> result = response.body();
                        if (result != null) {
                            data = result.getData();
                            if ( data != null && data.size() != 0) {
                                bxLayout.setVisibility(View.GONE);
                                bxsLayout.setVisibility(View.VISIBLE);
                                avi.hide();
                                dataList.addAll(data);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        insuranceAdapter.setList(dataList);
                                    }
                                });
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<InsuranceBean>>> call, Throwable t) {
                        // pageNo is lowered only if no refresh or later load-more has changed it
                        // since this request. Example: a page-3 request fails after a refresh
                        // reset the field to 1; 1 differs from 3, so nothing changes.
                        if (InsuranceActivity.this.pageNo == pageNo) {
                            InsuranceActivity.this.pageNo--;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from keeping a reference to this
        // activity and delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any MessageEvent reloads page 1 and resets pageNo. The next load-more therefore
     * continues from page 2.
     */
    @Subscribe
    public void onEvent(MessageEvent str) {
        pageNo = 1;
        dataList.clear();
        insuranceAdapter.setList(dataList);
        runWaybillApi(userid, 1);
    }

    @Override
    public void click(View v) {
        // The tag is cast to int, so it must hold an Integer index into dataList; a null tag
        // throws when it is unboxed.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.xz_btn:
                String fileUrl = dataList.get(position).getPownloadUrl();
                // A null or empty URL only shows a toast; nothing is opened.
                if (fileUrl == null || fileUrl.equals("")) {
                    CommonUtils.showToast("暂无保单");
                } else {
                    // The check needs more than four characters so the last four can be taken; a
                    // URL of one to four characters does nothing.
                    if (fileUrl != null &&  fileUrl.length() > 4)
                    {
                        // Takes the last four characters; "a/b.jpg" gives ".jpg". The match is
                        // case-sensitive, so ".JPG" goes to the intent branch.
                        String imgend = fileUrl.substring(fileUrl.length() - 4,
                                fileUrl.length());
                        if (imgend.equals(".jpg") ) {
                            // The list is cleared first so the pager shows only this file, at
                            // position 0.
                            list.clear();
                            list.add(fileUrl);
                            selectBig(0);
                        } else {
                            // Any other ending is handed to whatever app handles the URI.
                            Uri uri = Uri.parse(fileUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // If no app handles the URI, a toast says so.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                CommonUtils.showToast("无法打开保单");
                            }
                        }
                    }

                }

                break;
        }
    }
    /**
     * Opens the image pager over list, starting at the given position, with a page counter and
     * save on long press into "pictureviewer".
     */
    private void selectBig(int position) {
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)//图片数据List<String> 传入的是图片的网络请求地址 或者资源drawable的id
                .setPosition(position)//图片点击的位置
                .setDownloadPath("pictureviewer")//图片保存的路径
                .setIsShowNumber(true)//是否显示数字 例如 3/9
                .needDownload(true)//是否开启长按保存
                .setPlacrHolder(R.mipmap.ic_launcher)//占位符
                .build();
        ImagePagerActivity.startActivity(InsuranceActivity.this, config);
    }
}
