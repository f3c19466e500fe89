/*
 * Shows the logged-in user's waybills in a paged list with pull-to-refresh and load-more, and
 * opens a waybill's document or its detail screen when a row button is tapped. initData wires the
 * list adapter and the refresh listeners, then starts an automatic refresh. Each refresh or
 * load-more sets pageNo and calls runWaybillApi, whose callback merges the returned page into
 * dataList, the list the adapter displays. pageNo, dataList and userid are shared by the
 * listeners, the network callbacks, the EventBus handler and click. A MessageEvent received while
 * registered resets to page 1 and reloads.
 */
package com.example.bustransport.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.example.bustransport.R;
import com.example.bustransport.activity.LoadCarActivity;
import com.example.bustransport.adapter.LoadCarAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.WaybillBean;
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

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the adapter's button clicks through click below; each button's tag is used as an index
 * into dataList.
 */
public class LoadCarFragment extends BaseFragment implements LoadCarAdapter.AdapterClickListener {

    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.dzc_layout)
    RelativeLayout dzcLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.dzc_list)
    ListView dzcList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData over dataList, so click handling and list updates assume initData has
     * already run.
     */
    private LoadCarAdapter loadCarAdapter;
    private String userid;
    /**
     * Page currently requested: starts at 1, is reset to 1 on refresh and on MessageEvent, is
     * raised by load-more, and is lowered again if that request fails.
     */
    int pageNo = 1;
    /**
     * Rows shown by the adapter, grown page by page and cleared whenever page 1 comes back.
     */
    private ArrayList<WaybillBean> dataList = new ArrayList<>();
    /**
     * Last page received from the server, replaced on each non-null response body.
     */
    private ArrayList<WaybillBean> data = new ArrayList<>();
    /**
     * Holds the single image URL handed to the picture viewer.
     */
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * Registers for EventBus each time the fragment starts; the check keeps a restart from
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

        // Empty string when no login id was saved, and it is sent to the server as is.
        userid = App.SP.getString("loginUserid", "");

        dataList.clear();
        // The adapter gets this fragment as its click listener, which routes its button taps to
        // click.
        loadCarAdapter = new LoadCarAdapter(getActivity(), dataList, this);
        loadCarAdapter.setList(dataList);
        dzcList.setAdapter(loadCarAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the empty-state layout and shows the spinner until the response callback
                // hides it again.
                dzcLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Back to the first page, so the callback clears dataList before adding the new
                // rows.
                pageNo = 1;
                runWaybillApi(userid, pageNo);
                refreshlayout.finishRefresh();
            }

        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                dzcLayout.setVisibility(View.GONE);
                avi.show();
                avi.setVisibility(View.VISIBLE);
                // Asks for the next page; if that request fails, onFailure lowers pageNo back by
                // one.
                pageNo++;
                runWaybillApi(userid, pageNo);
                refreshlayout.finishLoadmore();
            }
        });
        // Fires onRefresh once, which does the first load of page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Requests one page of waybills asynchronously for the given user and page. The parameter
     * pageNo shadows the field, so the callback can compare the page it asked for with the field's
     * current value. Results replace dataList on page 1 and are appended on later pages.
     */
    private void runWaybillApi(String userid, int pageNo) {

        WaybillApi waybillApi = RetrofitCompat.buildApi(getActivity(), WaybillApi.class);
        waybillApi.getSelWaybill(userid, "0", pageNo).enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                // Returns early when the fragment is no longer attached, since the later steps
                // call getActivity().
                if (getActivity() == null) {
                    return;
                }
                avi.hide();
                avi.setVisibility(View.GONE);
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();
                    // For a page with rows, page 1 replaces the list and later pages append: for
                    // example, 10 rows already shown plus a page 2 of 10 gives 20.
                    if (data != null && data.size() != 0) {
                        if (pageNo == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dzcLayout.setVisibility(View.GONE);
                                loadCarAdapter.setList(dataList);
                            }
                        });
                    } else if (pageNo == 1 || dataList.isEmpty()) {
                        // For an empty page, page 1 empties the list and shows the empty-state
                        // layout. On a later page the layout is shown only if nothing is listed
                        // yet; otherwise the current rows stay.
                        if (pageNo == 1) {
                            dataList.clear();
                            loadCarAdapter.setList(dataList);
                        }
                        dzcLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {
                avi.hide();
                avi.setVisibility(View.GONE);
                // Rolls back a failed load-more only while the field still equals the failed page,
                // so a refresh that has since reset pageNo to 1 is not undone. For example, if
                // page 3 fails while pageNo is still 3, pageNo becomes 2.
                if (pageNo > 1 && LoadCarFragment.this.pageNo == pageNo) {
                    LoadCarFragment.this.pageNo = pageNo - 1;
                }
            }
        });

    }

    private void runWaybillMoreApi(String userid, final int pageNo) {

        WaybillApi waybillApi = RetrofitCompat.buildApi(getActivity(), WaybillApi.class);
        waybillApi.getSelWaybill(userid, "0", pageNo).enqueue(new Callback<Result<ArrayList<WaybillBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<WaybillBean>>> call, Response<Result<ArrayList<WaybillBean>>> response) {
                Result<ArrayList<WaybillBean>> body = response.body();
                if (body != null) {
                    data = body.getData();
                    if (data != null && data.size() != 0) {
                        dzcLayout.setVisibility(View.GONE);
                        avi.hide();
                        dataList.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadCarAdapter.setList(dataList);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<WaybillBean>>> call, Throwable t) {

            }
        });

    }

    /**
     * Unregisters here as well as in onDestroyView; the isRegistered check makes whichever runs
     * second do nothing.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Any MessageEvent empties the list at once and reloads page 1 for the stored userid.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        dataList.clear();
        loadCarAdapter.notifyDataSetChanged();
        pageNo = 1;
        runWaybillApi(userid, pageNo);
    }

    /**
     * Stops EventBus delivery once the views are gone, because onEvent works on the adapter;
     * onStart registers again when the fragment starts again.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.load_car_fragment;
    }

    @Override
    public void click(View view) {
        // The tag is cast straight to int and used as the row's index into dataList.
        int tag = (int) view.getTag();
        switch (view.getId()) {
            case R.id.xz_btn:
                String pownloadUrl = dataList.get(tag).getPownloadUrl();
                // A null or empty URL means there is no document, so only a toast is shown.
                if (pownloadUrl == null || pownloadUrl.equals("")) {
                    CommonUtils.showToast("暂无保单");
                } else {
                    //下载
                    if (pownloadUrl != null && pownloadUrl.length() > 4) {
                        // Takes the last four characters, so "a/b.jpg" gives ".jpg". The match is
                        // case sensitive, so ".JPG" takes the other branch, and URLs of four
                        // characters or fewer do nothing at all.
                        String substring = pownloadUrl.substring(pownloadUrl.length() - 4, pownloadUrl.length());
                        if (substring.equals(".jpg")) {
                            //图片
                            picList.clear();
                            picList.add(pownloadUrl);

                            // The viewer opens the single image at index 0 with download enabled,
                            // saving into the pictureviewer folder.
                            PictureConfig config = new PictureConfig.Builder()
                                    .setListData(picList)//图片地址
                                    .setPosition(0)//图片下标（从0开始）
                                    .setDownloadPath("pictureviewer")//图片保存在SD卡的文件夹
                                    .setIsShowNumber(true)//是否显示数字下标
                                    .needDownload(true)//是否开启下载图片功能
                                    .setPlacrHolder(R.mipmap.ic_launcher)//默认图片
                                    .build();
                            ImagePagerActivity.startActivity(getActivity(), config);
                        } else {
                            // Any other URL goes to whichever app handles ACTION_VIEW; when no app
                            // can, the catch shows a toast instead of letting the exception
                            // escape.
                            Uri pdfUrl = Uri.parse(pownloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, pdfUrl);
                            try {
                                getActivity().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                CommonUtils.showToast("无法打开保单");
                            }
                        }
                    }
                }
                break;
            case R.id.staus_tv:
                Intent intent = new Intent(getActivity(), LoadCarActivity.class);
                // Passes the row's waybill id and contract address to LoadCarActivity under these
                // two extra keys.
                intent.putExtra("waybillId", dataList.get(tag).getWaybillId());
                intent.putExtra("Contractaddress", dataList.get(tag).getContractaddress());
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void lazyLoad() {

    }

}
