/*
 * Shows a paged list of supply entries fetched through SupplyApi.getFindShipping, filtered by a
 * start region id (sfd_id) and a destination region id (mdd_id). initData wires pull-to-refresh
 * and load-more to runApi and runMoreApi, which share pageNo and fill supplyList, the list given
 * to FindSupplyAdapter; runApi replaces its contents and runMoreApi appends to them. At the same
 * time runQydApi loads a three-level region tree and flattens it into the options lists, which
 * runAddress hands to a three-column picker. Picking a region stores its second-level id and
 * reloads page 1. Tapping a row's fh_btn opens SupplyInfoActivity for that entry unless its
 * TotalQuantity3 is zero.
 */
package com.example.bustransport.activity;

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
import com.example.bustransport.adapter.FindSupplyAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FindSupplyAdapter receives this activity as its click listener and calls click(View) with a view
 * whose tag holds the row index.
 */
public class FindSupplyActivity extends BaseActivity implements FindSupplyAdapter.AdapterClickListener {
    /**
     * Last list returned by a supply request; each response overwrites it before its items are
     * copied into supplyList.
     */
    private ArrayList<SupplyListBean> data;
    /**
     * The list handed to findSupplyAdapter; refresh and region picks clear it, load-more appends
     * to it, and click indexes into it.
     */
    private ArrayList<SupplyListBean> supplyList = new ArrayList<>();
    private FindSupplyAdapter findSupplyAdapter;
    /**
     * These package-private view fields are assigned by FindSupplyActivity_ViewBinding from layout
     * ids and set back to null by its unbind.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ListView supplyLv;
    ImageView im;
    RelativeLayout zwsjLayout;
    SmartRefreshLayout goodsRefresh;
    AVLoadingIndicatorView avi;
    LinearLayout sfdLayout;
    LinearLayout mddLayout;
    TextView sfdTv;
    TextView mddTv;

    /**
     * Read from App.SP under "loginUserid", empty string if absent, and sent with every list
     * request.
     */
    private String userid;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_find_supply;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("查找货源");

        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("高级搜索");

        userid = App.SP.getString("loginUserid", "");
        // The indicator stays visible until the first runApi response or failure hides it;
        // runMoreApi never touches it.
        avi.show();
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes stale rows at once; runApi
                // clears again when its answer arrives.
                supplyList.clear();
                findSupplyAdapter.notifyDataSetChanged();
                pageNo = 1;
                runApi(userid, pageNo, sfd_id, mdd_id);
                // finishRefresh runs right after the request is queued, not when it completes, so
                // the refresh header closes while the page is still loading.
                refreshLayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo moves forward before the request is sent. It is stepped back when the page
                // comes back empty or the call fails, so the next load-more asks for the same page
                // again.
                pageNo += 1;
                runMoreApi(userid, pageNo, sfd_id, mdd_id);
                // As with refresh, the footer closes immediately; the rows appear later when
                // runMoreApi's callback appends them.
                refreshLayout.finishLoadmore();
            }
        });

        supplyList.clear();
        // The adapter gets supplyList both here and through setData; later code keeps reusing this
        // same list object and calls setData again after each change.
        findSupplyAdapter = new FindSupplyAdapter(FindSupplyActivity.this, supplyList, this);
        findSupplyAdapter.setData(supplyList);
        supplyLv.setAdapter(findSupplyAdapter);
        // First load asks for page 1 with both region ids still empty.
        runApi(userid, pageNo, sfd_id, mdd_id);
        //获取始发地和目的地
        runQydApi();
    }

    /**
     * Raw region tree from getRegions. runQydApi only appends to it and to the options lists.
     * initData calls it first, and a region tap calls it again while no regions are loaded and no
     * request is pending.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
    /**
     * True from the moment runQydApi sends a request until its response or failure; progressClick
     * checks it so repeated taps do not start overlapping requests.
     */
    private boolean regionLoading;

    /**
     * For each top-level RegionBean, appends its name and id to options1Item/options1Itemid, a
     * list of its second-level names and ids to options2Item/options2Itemid, and one third-level
     * list per second-level entry to options3Item/options3Itemid. The six lists stay
     * index-aligned: options2Item.get(i) belongs to options1Item.get(i),
     * options3Item.get(i).get(j) to options2Item.get(i).get(j). Example: one province with two
     * cities holding three and zero districts gives options1Item [p], options2Item [[c1, c2]],
     * options3Item [[[d1, d2, d3], []]].
     */
    private void runQydApi() {
        regionLoading = true;
        OptionsApi loginApi = RetrofitCompat.buildApi(this, OptionsApi.class);
        Call<Result<ArrayList<RegionBean>>> procurementxx = loginApi.getRegions("1");
        procurementxx.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                regionLoading = false;
                // Closes the "请稍后..." dialog that progressClick shows when a region layout
                // is tapped before this data has arrived, whatever the answer. The picker does not
                // open by itself; the user taps again.
                CustomProgressDialog.stop();
                try {
                    // A null body, as Retrofit gives for a non-2xx reply, skips the flattening;
                    // the lists stay empty and regionLoading is already false, so the next region
                    // tap requests again.
                    Result<ArrayList<RegionBean>> result = response.body();
                    if (result != null) {

                        // A null data list makes addAll throw; the catch below swallows it and the
                        // options lists stay unchanged.
                        regionBeans.addAll(result.getData());

                        for (int i = 0; i < regionBeans.size(); i++) {
                            ArrayList<String> sheng2IdList = new ArrayList<>();
                            ArrayList<String> sheng2NameList = new ArrayList<>();

                            ArrayList<ArrayList<String>> shi3IdList = new ArrayList<>();
                            ArrayList<ArrayList<String>> shi3NameList = new ArrayList<>();

                            String onePortCityname = regionBeans.get(i).getOnePortCityname();
                            String onePortCityid = regionBeans.get(i).getOnePortCityid();
                            options1Item.add(onePortCityname);
                            options1Itemid.add(onePortCityid);

                            for (int j = 0; j < regionBeans.get(i).getList().size(); j++) {
                                String twoPortCityname = regionBeans.get(i).getList().get(j).getTwoPortCityname();
                                String twoPortCityid = regionBeans.get(i).getList().get(j).getTwoPortCityid();
                                sheng2IdList.add(twoPortCityname);
                                sheng2NameList.add(twoPortCityid);


                                ArrayList<String> shi3Id = new ArrayList<String>();
                                ArrayList<String> shi3Name = new ArrayList<String>();
                                for (int k = 0; k < regionBeans.get(i).getList().get(j).getList().size(); k++) {
                                    String threePortCityname = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityname();
                                    String threePortCityid = regionBeans.get(i).getList().get(j).getList().get(k).getThreePortCityid();
                                    shi3Id.add(threePortCityname);
                                    shi3Name.add(threePortCityid);
                                }
                                shi3IdList.add(shi3Id);
                                shi3NameList.add(shi3Name);

                            }
                            options2Item.add(sheng2IdList);
                            options2Itemid.add(sheng2NameList);

                            options3Item.add(shi3IdList);
                            options3Itemid.add(shi3NameList);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                // Clearing the flag and closing the dialog lets the user tap a region layout again
                // to retry.
                regionLoading = false;
                CustomProgressDialog.stop();
            }
        });
    }

    /**
     * Pull-to-refresh and picking a region reset this to 1.
     */
    private int pageNo = 1;
    /**
     * Second-level region ids chosen in the picker, empty until chosen; refresh and load-more pass
     * them with pageNo.
     */
    private String sfd_id = "";
    private String mdd_id = "";

    /**
     * Loads one page and replaces supplyList with it; the pageNo parameter shadows the field, so
     * callers pass the page explicitly. Non-empty data hides zwsj_layout, null or empty data shows
     * it and leaves the list empty. A null body leaves list and view untouched, and a failure only
     * hides the indicator and shows a toast. The last three getFindShipping arguments are always
     * empty strings here.
     */
    private void runApi(String userid, int pageNo, String sfdid, String mddid) {
        SupplyApi loginApi = RetrofitCompat.buildApi(this, SupplyApi.class);
        Call<Result<ArrayList<SupplyListBean>>> login = loginApi.getFindShipping(userid, pageNo, sfdid, mddid
                , "", "", "");
        try {
            login.enqueue(new Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call, Response<Result<ArrayList<SupplyListBean>>> response) {
                    avi.hide();
                    Result<ArrayList<SupplyListBean>> result = response.body();
                    if (result != null) {
                        data = result.getData();
                        supplyList.clear();
                        // Notifying right after the clear keeps the rows in step with supplyList
                        // even when the new page turns out empty and setData is never called.
                        findSupplyAdapter.notifyDataSetChanged();
                        if (data != null && data.size() != 0) {
                            zwsjLayout.setVisibility(View.GONE);
                            supplyList.addAll(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    findSupplyAdapter.setData(supplyList);
                                }
                            });
                        } else {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                    avi.hide();
                    CommonUtils.showToast("网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a load-more increment only if pageNo still equals the page that was asked for.
     * Example: load-more moves pageNo from 2 to 3, page 3 comes back empty, pageNo returns to 2.
     * If a refresh or region pick has meanwhile set pageNo to 1, the check fails and 1 is kept.
     */
    private void stepBackPage(int requestedPage) {
        if (pageNo == requestedPage) {
            pageNo = requestedPage - 1;
        }
    }

    /**
     * Appends the requested page to supplyList without clearing it; pageNo is final so the
     * callbacks can hand it to stepBackPage. An empty page, a null body or a failure each step
     * pageNo back, and zwsj_layout is never changed here.
     */
    private void runMoreApi(String userid, final int pageNo, String sfdid, String mddid) {
        SupplyApi loginApi = RetrofitCompat.buildApi(this, SupplyApi.class);
        Call<Result<ArrayList<SupplyListBean>>> login = loginApi.getFindShipping(userid, pageNo, sfdid, mddid
                , "", "", "");
        try {
            login.enqueue(new Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call, Response<Result<ArrayList<SupplyListBean>>> response) {
                    Result<ArrayList<SupplyListBean>> result = response.body();
                    if (result != null) {
                        data = result.getData();
                        if (data != null && data.size() > 0) {
                            supplyList.addAll(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    findSupplyAdapter.setData(supplyList);
                                }
                            });
                        } else {
                            stepBackPage(pageNo);
                        }
                    } else {
                        stepBackPage(pageNo);
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                    stepBackPage(pageNo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // These four views register the activity itself as click listener; the ids they carry are
        // the cases handled in progressClick.
        toolbarBackImg.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);
        sfdLayout.setOnClickListener(this);
        mddLayout.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // The advanced search screen opens and this activity finishes, so going back from
                // it does not return here.
                Intent intent = new Intent(FindSupplyActivity.this, HightSeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.sfd_layout:
                // options3Item stays empty until runQydApi has flattened the regions. Until then a
                // tap shows the progress dialog and, if no request is pending, requests them again.
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(this, "请稍后...", false);
                    if (!regionLoading) {
                        runQydApi();
                    }
                } else {
                    runAddress(0);
                }

                break;
            case R.id.mdd_layout:
                // Same gate as the start-region case; once the lists are ready the picker opens
                // with type 1, so the choice goes to mdd_id.
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(this, "请稍后...", false);
                    if (!regionLoading) {
                        runQydApi();
                    }
                } else {
                    runAddress(1);
                }
                break;
        }
    }

    //地址三级联动
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();

    /**
     * Builds and shows a three-column picker over the name lists; type 0 sets the start region,
     * any other value the destination. On confirm it shows the chosen second-level name, stores
     * that entry's id, resets pageNo and reloads page 1 through runApi. Each branch of the final
     * if passes "" for an unset id, so the request carries the current pair of ids.
     */
    private void runAddress(int type) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Closes any progress dialog left open by an earlier tap on a region layout.
                CustomProgressDialog.stop();
                //返回的分别是三个级别的选中位置
                String tx1 = options1Item.get(options1);
                String tx2 = options2Item.get(options1).get(option2);
                // A second-level entry can have no third-level items, so the index is checked
                // first and an out-of-range column yields an empty string.
                String tx3 = options3Item.get(options1).get(option2).size() > options3 ? options3Item.get(options1).get(option2).get(options3) : "";
                if (type == 0) {
                    sfdTv.setText(tx2);
                    sfd_id = options2Itemid.get(options1).get(option2);
                } else {
                    mddTv.setText(tx2);
                    mdd_id = options2Itemid.get(options1).get(option2);
                }

                // Resetting here makes the next load-more ask for page 2 of the new filter.
                pageNo = 1;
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
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // Only the name lists are shown; the confirm callback looks up ids at the same indices.
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    private void runFindSupply(String sfdid, String mddid) {
        SupplyApi loginApi = RetrofitCompat.buildApi(this, SupplyApi.class);
        Call<Result<ArrayList<SupplyListBean>>> login = loginApi.getFindShipping(userid, 1, sfdid, mddid
                , "", "", "");
        try {
            login.enqueue(new Callback<Result<ArrayList<SupplyListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<SupplyListBean>>> call, Response<Result<ArrayList<SupplyListBean>>> response) {
                    Result<ArrayList<SupplyListBean>> result = response.body();
                    if (result != null) {
                        data = result.getData();
                        supplyList.clear();
                        if (data != null && data.size() != 0) {
                            zwsjLayout.setVisibility(View.GONE);
                            supplyList.addAll(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    findSupplyAdapter.setData(supplyList);
                                }
                            });
                        } else {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<SupplyListBean>>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void click(View v) {
        // The tag must hold an Integer row index into supplyList.
        int index = (int) v.getTag();
        switch (v.getId()) {
            case R.id.fh_btn:
                // TotalQuantity3 is parsed as a double; exactly 0 blocks dispatch with a toast,
                // any other number opens SupplyInfoActivity, and a non-numeric string throws
                // NumberFormatException.
                if (Double.parseDouble(supplyList.get(index).getTotalQuantity3()) == 0) {
                    CommonUtils.showToast("货物余量为零，无法派出");
                } else {
                    Intent intent = new Intent(FindSupplyActivity.this, SupplyInfoActivity.class);
                    // SupplyInfoActivity receives the entry's id and two quantities under the
                    // extra keys "supplyid", "supplyzz" and "supplyyz".
                    intent.putExtra("supplyid", supplyList.get(index).getShippinglistId());
                    intent.putExtra("supplyzz", supplyList.get(index).getTotalQuantity());
                    intent.putExtra("supplyyz", supplyList.get(index).getTotalQuantity2());

                    startActivity(intent);
                }

                break;
        }
    }
}
