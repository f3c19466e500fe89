/*
 * Shows the logged-in user's contracts as a paged list with pull-to-refresh and load-more, and
 * opens a contract's document when its row button is clicked. initData reads the user id from
 * App.SP, requests the first page with runApi and attaches the adapter. Refresh clears the list
 * and reloads page 1; load-more asks runMoreApi for the next page. Both request paths append to
 * the shared myContractList and push it to the adapter with setData, while pageNo and moreCall
 * carry state between the listeners and the network callbacks.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.MyContractAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.AgreeMentBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BargainManagerActivity extends BaseActivity implements MyContractAdapter.AdapterClickListener{

    /**
     * These package-visible view fields are filled by BargainManagerActivity_ViewBinding and are
     * null again after its unbind.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView im;
    RelativeLayout zwsjLayout;
    ListView htLv;
    SmartRefreshLayout slayout;
    AVLoadingIndicatorView avi;
    private MyContractAdapter myContractAdapter;
    /**
     * A single list instance shared with the adapter and every callback; it is cleared and
     * refilled in place, never replaced.
     */
    private ArrayList<AgreeMentBean> myContractList = new ArrayList<>();
    /**
     * The 1-based number of the last page requested; load-more raises it and refresh resets it to
     * 1.
     */
    private int pageNo = 1;
    private String userid;
    /**
     * Holds only the most recent load-more request so that refresh can cancel it; runApi calls are
     * not stored anywhere.
     */
    private Call<Result<ArrayList<AgreeMentBean>>> moreCall;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_bargain_manager;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("合同管理");
        // Falls back to an empty string when no user id is stored, and the request is still sent
        // with it.
        userid = App.SP.getString("loginUserid", "");
        avi.show();
        // This call only enqueues the request. Its callback uses myContractAdapter, created just
        // below, so the adapter must exist before any response is handled.
        runApi(userid, pageNo);
        myContractAdapter = new MyContractAdapter(this, myContractList, this);
        myContractAdapter.setData(myContractList);
        htLv.setAdapter(myContractAdapter);

        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cancelling the pending load-more keeps a late page from being appended after the
                // list is cleared. Its onFailure then sees isCanceled and leaves pageNo alone.
                // Example: pageNo is 3 while page 3 loads; refresh sets it to 1, and without that
                // check the failure would drop it to 0.
                if (moreCall != null) {
                    moreCall.cancel();
                }
                myContractList.clear();
                myContractAdapter.setData(myContractList);
                pageNo = 1;
                runApi(userid, pageNo);
                // finishRefresh runs at once, so the refresh indicator stops before the new page
                // arrives.
                refreshlayout.finishRefresh();
            }
        });

        //加载更多
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. A failed request lowers it again (not one
                // cancelled by a refresh); an empty page does not.
                pageNo++;
                runMoreApi(userid, pageNo);
                // The load-more indicator is likewise stopped without waiting for the response.
                refreshlayout.finishLoadmore();
            }
        });
    }
    /**
     * Loads one page for the first load or a refresh. An empty or missing data list shows
     * zwsjLayout; otherwise the layout is hidden and the page is appended. A null body, as for a
     * non-success response, only hides the loading indicator.
     */
    private void runApi(String userid, int page) {
        // The literal "6" is passed unchanged as the second argument of getWaybillList for every
        // page.
        Call<Result<ArrayList<AgreeMentBean>>> call = RetrofitCompat.buildApi(BargainManagerActivity.this, BankCardApi.class).getWaybillList(userid,"6", page);
        try {
            call.enqueue(new retrofit2.Callback<Result<ArrayList<AgreeMentBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<AgreeMentBean>>> call, Response<Result<ArrayList<AgreeMentBean>>> response) {
                    Result<ArrayList<AgreeMentBean>> mingxiResult = response.body();
                    avi.hide();
                    if (mingxiResult != null) {
                        ArrayList<AgreeMentBean> ContractList = mingxiResult.getData();
                        if (ContractList == null || ContractList.size() == 0) {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        } else {
                            zwsjLayout.setVisibility(View.GONE);
                            myContractList.addAll(ContractList);
                            // setData is posted to the UI thread and receives the same list
                            // object, so the adapter sees whatever the list holds when the
                            // Runnable runs.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myContractAdapter.setData(myContractList);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<AgreeMentBean>>> call, Throwable t) {
                    avi.hide();
                    CommonUtils.showToast("加载失败");
                    // Refresh clears the list before calling here, so a failed reload normally
                    // ends on the empty view.
                    if (myContractList.isEmpty()) {
                        zwsjLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests page pageNo and stores the call in moreCall before enqueueing it, so a refresh
     * started right after can cancel it. Unlike runApi, it never touches zwsjLayout, and it calls
     * setData even when the page was empty.
     */
    private void runMoreApi(String userid, int page) {
        Call<Result<ArrayList<AgreeMentBean>>> call = RetrofitCompat.buildApi(BargainManagerActivity.this, BankCardApi.class).getWaybillList(userid,"6", page);
        moreCall = call;
        try {
            call.enqueue(new retrofit2.Callback<Result<ArrayList<AgreeMentBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<AgreeMentBean>>> call, Response<Result<ArrayList<AgreeMentBean>>> response) {
                    Result<ArrayList<AgreeMentBean>> mingxiResult = response.body();
                    avi.hide();
                    if (mingxiResult != null) {
                        ArrayList<AgreeMentBean> ContractList = mingxiResult.getData();
                        if (ContractList != null && ContractList.size() > 0) {
                            myContractList.addAll(ContractList);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myContractAdapter.setData(myContractList);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<AgreeMentBean>>> call, Throwable t) {
                    // Example: after pages 1 and 2, load-more raises pageNo to 3. If that call
                    // fails, pageNo goes back to 2, and the next load-more asks for page 3 again.
                    if (!call.isCanceled()) {
                        pageNo--;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initListener() {
        // Only the back button is registered here; progressClick below closes the screen when it
        // is clicked.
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
        // The clicked view's tag must hold the row position as an Integer. A null tag or one of
        // another type fails this cast before the id is checked.
        int position = (int) v.getTag();
        switch (v.getId()){
            case R.id.ht_btn:
                // position is used without a bounds check, so it must index the list the adapter
                // is currently showing.
                if (myContractList.size()>0) {
                    if (myContractList!=null){
                        String aaddress  = myContractList.get(position).getContractaddress();
                        // A null or empty contract address produces a toast. Otherwise the address
                        // is passed to PDFViewActivity under the extra key contractaddress.
                        if (TextUtils.isEmpty(aaddress)){
                            CommonUtils.showToast("合同暂无");
                        } else{
                            Intent intent = new Intent(BargainManagerActivity.this, PDFViewActivity.class);
                            intent.putExtra("contractaddress",aaddress);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }
}
