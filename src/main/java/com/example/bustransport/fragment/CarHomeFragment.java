/*
 * Lists freight supply entries for the logged-in user, filtered by an origin and a destination
 * region the user picks, with pull-to-refresh, load-more and an advanced-search entry. initData
 * sets up the toolbar and list, then loads page 1 through runApi and the national region tree
 * through runQydApi. runQydApi flattens that tree into parallel name and id lists; runAddress
 * feeds them to a two-level picker, whose pick stores a region id in sfd_id or mdd_id and reloads
 * page 1. runApi replaces supplyList, runMoreApi appends to it, and both rely on the shared
 * pageNo. A MessageEvent on EventBus, registered in onStart, triggers the same reload.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bustransport.R;
import com.example.bustransport.activity.HightSeActivity;
import com.example.bustransport.activity.SupplyInfoActivity;
import com.example.bustransport.adapter.FindSupplyAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.bean.SupplyListBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.example.librarycore.remote.api.SupplyApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed to FindSupplyAdapter as its click listener, so the adapter's button callbacks reach click
 * below.
 */
public class CarHomeFragment extends BaseFragment implements FindSupplyAdapter.AdapterClickListener{
    /**
     * These view fields are package-private and are not assigned in this class; zwsjLayout is the
     * empty-state layout and avi the loading indicator.
     */
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView sfdTv;
    LinearLayout sfdLayout;
    TextView mddTv;
    LinearLayout mddLayout;
    ListView supplyLv;
    ImageView im;
    RelativeLayout zwsjLayout;
    SmartRefreshLayout goodsRefresh;
    AVLoadingIndicatorView avi;
    View fakeStatusBar;
    TextView toolbarInperentTv;
    private FindSupplyAdapter findSupplyAdapter;
    private String userid;
    /**
     * Page from the last response, reassigned on each body; supplyList holds the rows the adapter
     * shows.
     */
    private ArrayList<SupplyListBean> data;
    private ArrayList<SupplyListBean> supplyList = new ArrayList<SupplyListBean>();

    /**
     * Region tree flattened into parallel lists. options1Item.get(i) and options1Itemid.get(i) are
     * province i's name and id, and options2Item.get(i).get(j) with options2Itemid.get(i).get(j)
     * are its j-th city; the options3 lists add a third index for districts. Names and ids must
     * stay index-aligned, because the picker returns only indexes.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * Every region fetched, appended to on each successful response.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
    /**
     * True while a region request is in flight, so repeated taps on the origin or destination
     * field do not start a second request.
     */
    private boolean regionLoading;

    /**
     * An empty string means no filter on that side; a pick in runAddress replaces it with a city
     * id.
     */
    private String sfd_id = "";
    private String mdd_id = "";

    /**
     * Next page for load-more; refresh, a region pick and a MessageEvent reset it to 1.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_find_supply;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each stop, and EventBus rejects registering the same subscriber
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListener() {
        toolbarRightTv.setOnClickListener(this);
        sfdLayout.setOnClickListener(this);
        mddLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        toolbarTitleTv.setText("查找货源");
        // The back button is hidden, and the right toolbar text becomes the advanced-search entry
        // handled in processClick.
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarBackImg.setVisibility(View.GONE);
        toolbarRightTv.setText("高级搜索");
        userid = App.SP.getString("loginUserid", "");
        // The indicator stays visible until the first runApi callback hides it.
        avi.show();
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared and the adapter notified before the request, so the list
                // empties at once instead of waiting for the response.
                supplyList.clear();
                findSupplyAdapter.notifyDataSetChanged();
                pageNo = 1;
                runApi(userid, pageNo, sfd_id, mdd_id);
                refreshLayout.finishRefresh();
            }
        });

        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request; the failure callback in runMoreApi steps
                // it back.
                pageNo = pageNo + 1;
                runMoreApi(userid, pageNo, sfd_id, mdd_id);
                refreshLayout.finishLoadmore();
            }
        });
        // The adapter is created before the first runApi because the response callback calls
        // findSupplyAdapter.
        supplyList.clear();
        findSupplyAdapter = new FindSupplyAdapter(getActivity(), supplyList,this);
        findSupplyAdapter.setData(supplyList);
        supplyLv.setAdapter(findSupplyAdapter);

        // Page 1 with the initial empty filters, while the region tree loads alongside it for the
        // picker.
        runApi(userid, pageNo, sfd_id, mdd_id);
        runQydApi();
    }

    //获取全国地址
    private void runQydApi() {
        // Set before enqueueing and cleared in both callbacks, so processClick knows whether a
        // request is pending.
        regionLoading = true;
        Call<Result<ArrayList<RegionBean>>> regions = RetrofitCompat.buildApi(getActivity(), OptionsApi.class).getRegions("1");
        regions.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                regionLoading = false;
                // Closes the wait dialog that processClick shows while the tree is missing.
                CustomProgressDialog.stop();
                try {
                    Result<ArrayList<RegionBean>> body = response.body();
                    if (body != null) {
                        // The nested loops walk province i, city j and district x. A province with
                        // two cities of three districts each adds one name to options1Item, a
                        // two-name list to options2Item and a list of two three-name lists to
                        // options3Item, with matching ids in the id lists.
                        regionBeans.addAll(body.getData());
                        for (int i = 0; i < regionBeans.size(); i++) {
                            final ArrayList<String> options2Items_01 = new ArrayList<>();
                            final ArrayList<String> options2ItemsId_01 = new ArrayList<>();
                            final ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                            final ArrayList<ArrayList<String>> options3ItemsId_01 = new ArrayList<>();
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());


                            for (int j = 0; j < regionBeans.get(i).getList().size(); j++) {
                                String posttwoCityname = regionBeans.get(i).getList().get(j).getTwoPortCityname();
                                String posttwoid = regionBeans.get(i).getList().get(j).getTwoPortCityid();
                                options2Items_01.add(posttwoCityname);
                                options2ItemsId_01.add(posttwoid);
                                //该市的三级地址
                                ArrayList<String> threeCityCityId_01 = new ArrayList<>();
                                ArrayList<String> threeCityCityname_01 = new ArrayList<>();
                                for (int x = 0; x < regionBeans.get(i).getList().get(j).getList().size(); x++) {
                                    String postThreeCityname = regionBeans.get(i).getList().get(j).getList().get(x).getThreePortCityname();
                                    String postThreeCityId = regionBeans.get(i).getList().get(j).getList().get(x).getThreePortCityid();
                                    threeCityCityname_01.add(postThreeCityname);
                                    threeCityCityId_01.add(postThreeCityId);
                                }
                                options3Items_01.add(threeCityCityname_01);
                                options3ItemsId_01.add(threeCityCityId_01);

                            }
                            options2Item.add(options2Items_01);
                            options2Itemid.add(options2ItemsId_01);
                            options3Item.add(options3Items_01);
                            options3Itemid.add(options3ItemsId_01);
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                    }
                } catch (Exception e) {
                    // Any exception while reading the tree, such as a null data list, is printed
                    // and the remaining items are skipped; regionLoading was already reset above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                // If the lists are still empty after a failure, the next tap on either field shows
                // the dialog and requests again.
                regionLoading = false;
                CustomProgressDialog.stop();
            }
        });
    }

    /**
     * Loads one page and makes it the whole list: any non-null body clears supplyList first, and a
     * null or empty page shows the empty layout. Every caller in this class passes page 1.
     */
    private void runApi(final String userId, final int pageno, final String sfdid, final String mddid) {
        Call<Result<ArrayList<SupplyListBean>>> findShipping = RetrofitCompat.buildApi(getActivity(), SupplyApi.class)
                .getFindShipping(userId, pageno, sfdid, mddid, "", "", "");
        try {
            findShipping.enqueue(new Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call,
                                       final Response<Result<ArrayList<SupplyListBean>>> response) {
                    avi.hide();
                    final Result<ArrayList<SupplyListBean>> body = response.body();
                    if (body != null) {
                        data = body.getData();
                        supplyList.clear();
                        if (data != null && data.size() != 0) {
                            zwsjLayout.setVisibility(View.GONE);
                            supplyList.addAll(data);
                            // isAdded guards getActivity, which returns null once the fragment is
                            // detached.
                            if (isAdded()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        findSupplyAdapter.setData(supplyList);
                                    }
                                });
                            }
                        } else {
                            // Shows the empty layout and tells the adapter that supplyList is now
                            // empty.
                            zwsjLayout.setVisibility(View.VISIBLE);
                            findSupplyAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                    // Hides the indicator and shows a short failure toast; existing rows stay.
                    avi.hide();
                    CommonUtils.showToast("网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Appends one page to supplyList. An empty or null page adds nothing and leaves pageNo
     * advanced.
     */
    private void runMoreApi(final String userId, final int pageno, final String sfdid, final String mddid) {
        Call<Result<ArrayList<SupplyListBean>>> findShipping = RetrofitCompat.buildApi(getActivity(), SupplyApi.class)
                .getFindShipping(userId, pageno, sfdid, mddid, "", "", "");
        try {
            findShipping.enqueue(new Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call,
                                       final Response<Result<ArrayList<SupplyListBean>>> response) {
                    final Result<ArrayList<SupplyListBean>> body = response.body();
                    if (body != null) {
                        data = body.getData();
                        if (data != null && data.size() > 0) {
                            supplyList.addAll(data);
                            if (isAdded()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        findSupplyAdapter.setData(supplyList);
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                    // Steps the counter back only if no newer load-more or reset has changed it
                    // since. A failed page 4 moves pageNo from 4 to 3, while the same failure
                    // after a refresh reset it to 1 leaves it at 1.
                    if (pageNo == pageno) pageNo--;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_tv:
                // Opens the advanced search screen; this fragment reads no result from it.
                Intent intent = new Intent(getActivity(), HightSeActivity.class);
                startActivity(intent);
                break;
            case R.id.sfd_layout:
                // An empty options3Item means the region tree has not arrived yet. The waiting
                // dialog appears and, if no request is pending, the regions are requested again;
                // the picker needs another tap once runQydApi has filled the lists and closed it.
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(getActivity(), "请稍后...", false);
                    if (!regionLoading) {
                        runQydApi();
                    }
                } else {
                    runAddress(0);
                }
                break;
            // Same as the origin case, but the pick sets the destination.
            case R.id.mdd_layout:
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(getActivity(), "请稍后...", false);
                    if (!regionLoading) {
                        runQydApi();
                    }
                } else {
                    runAddress(1);
                }
                break;
        }
    }

    /**
     * type 0 picks the origin and any other value picks the destination. The picker shows two
     * levels, provinces and their cities, so options3 is ignored and the filter ids are city ids.
     */
    private void runAddress(final int type) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        CustomProgressDialog.stop();
                        // The indexes go into both the name and the id lists, e.g. options1 2 and
                        // options2 0 give the first city of the third province, which relies on
                        // the lists staying aligned.
                        String tx = options2Item.get(options1).
                                get(options2);
                        if (type == 0) {
                            sfdTv.setText(tx);
                            sfd_id = options2Itemid.get(options1).get(options2);

                        } else {
                            mddTv.setText(tx);
                            mdd_id = options2Itemid.get(options1).get(options2);
                        }
                        // Every pick restarts from page 1, whichever side changed.
                        pageNo = 1;
                        // Every branch passes the current ids, with an empty id sent as "", so
                        // each request matches runApi(userid, 1, sfd_id, mdd_id).
                        if (sfd_id.length() > 0 && mdd_id.length() > 0) {
                            runApi(userid, 1, sfd_id, mdd_id);
                        } else if (sfd_id.length() == 0 && mdd_id.length() == 0) {
                            runApi(userid, 1, "", "");
                        } else if (sfd_id.length() == 0) {
                            runApi(userid, 1, "", mdd_id);
                        } else if (mdd_id.length() == 0) {
                            runApi(userid, 1, sfd_id, "");
                        }
                    }
                })
                .setTitleText(type == 0 ? "始发地" : "目的地")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Only the first two levels are set, matching the two indexes read in onOptionsSelect.
        pvOptions.setPicker(options1Item, options2Item);
        pvOptions.show();
    }

    @Override
    public void click(View v) {
        // The tag must be an Integer index into supplyList; a missing tag or one of another type
        // throws here.
        int index = (Integer) v.getTag();

        switch (v.getId()) {
            case R.id.fh_btn:
                // The remaining quantity is parsed as a number; zero blocks dispatch with a toast,
                // and text that is not a number throws NumberFormatException.
                if (Double.parseDouble(supplyList.get(index).getTotalQuantity3()) == 0) {
                    CommonUtils.showToast("货物余量为零，无法派出");
                } else {
                    // Passes the entry's id and two of its quantity fields to SupplyInfoActivity
                    // as extras.
                    Intent intent = new Intent(getActivity(), SupplyInfoActivity.class);
                    intent.putExtra("supplyid", supplyList.get(index).getShippinglistId());
                    intent.putExtra("supplyzz", supplyList.get(index).getTotalQuantity());
                    intent.putExtra("supplyyz", supplyList.get(index).getTotalQuantity2());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both onDestroyView and onDestroy unregister behind isRegistered, so whichever runs
        // second does nothing; onStart registers again when the fragment restarts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销EventBus
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        supplyList.clear();
        pageNo = 1;
        findSupplyAdapter.notifyDataSetChanged();
        runApi(userid, pageNo, sfd_id, mdd_id);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销EventBus
        }
        super.onDestroyView();
    }
}
