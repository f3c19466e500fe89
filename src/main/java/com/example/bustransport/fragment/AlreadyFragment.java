/*
 * Pull-to-refresh list of system messages for the logged-in user, loaded one page at a time with
 * BankCardApi.getSystemList and appended to datas, which AlreadAdapter displays. getIntData loads
 * a page and records totalPages. Refresh and a return through onResume reload from page 1,
 * load-more advances pageNo until it passes totalPages, and a failed request steps pageNo back.
 * Tapping a row opens MessagDetailedActivity for that message's id.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.activity.MessagDetailedActivity;
import com.example.bustransport.adapter.AlreadAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.SystemMessageBean;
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

public class AlreadyFragment extends BaseFragment implements AlreadAdapter.AdapterClickListener {
    RelativeLayout zwsjLayout;
    ListView listview;
    SmartRefreshLayout slayout;
    AVLoadingIndicatorView avi;
    ImageView im;
    /**
     * Single list shared with AlreadAdapter: pages are appended in arrival order, and it is
     * cleared on every reload from page 1.
     */
    private List<SystemMessageBean.WaybillBean> datas=new ArrayList<>();
    private AlreadAdapter alreadAdapter;
    private int pageNo=1;
    private String loginUserid;
    /**
     * Page count from the latest successful response. It stays 0 until one arrives, so a load-more
     * before then stops at once.
     */
    private int totalPages;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_already;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initData() {
        loginUserid = App.SP.getString("loginUserid", null);
        datas.clear();
        // The request is queued before the adapter exists, and its callback arrives later on the
        // main thread, by which time alreadAdapter below is set.
        getIntData(1);
        alreadAdapter = new AlreadAdapter(getActivity(), datas,this);
        listview.setAdapter(alreadAdapter);
        alreadAdapter.setData(datas);
        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                datas.clear();
                alreadAdapter.setData(datas);
                pageNo=1;
                getIntData(pageNo);
                // finishRefresh runs as soon as the request is queued, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced first and checked afterwards. With totalPages 3 and pageNo 3,
                // it becomes 4, 4 > 3, so no request is made and pageNo stays at 4 until a refresh
                // resets it.
                pageNo++;
                if(pageNo>totalPages){
                    refreshlayout.finishLoadmore();
                    return;
                }else{
                    getIntData(pageNo);
                }
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void click(View view) {
        // The clicked view's tag must hold the row position as an Integer, and it indexes datas
        // directly.
        int  tag = (int) view.getTag(); //得到当前点击位置
        switch (view.getId()) {  //得到当前Id查询位置携带的数据
            case R.id.message_cardview:
                    Intent intent=new Intent(getActivity(), MessagDetailedActivity.class);
                    intent.putExtra("MessageId",datas.get(tag).getSystemMessageId());
                    startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    public void getIntData(final int pageNo) {
        CustomProgressDialog.show(getActivity(), "请稍后...", false);
        BankCardApi api = RetrofitCompat.buildApi(getActivity(), BankCardApi.class);
        api.getSystemList(loginUserid,pageNo+"","1").enqueue(new Callback<Result<SystemMessageBean>>() {
            @Override
            public void onResponse(Call<Result<SystemMessageBean>> call, Response<Result<SystemMessageBean>> response) {
                CustomProgressDialog.stop();
                Result<SystemMessageBean> body = response.body();
                // Only a body with status "0" is used. A null body or any other status leaves the
                // list and the empty layout as they were.
                if(body!=null&&body.getStatus().equals("0")){
                    SystemMessageBean data = body.getData();
                    if (data!=null){
                        totalPages = body.getData().getTotalPages();
                        List<SystemMessageBean.WaybillBean> waybill = body.getData().getWaybill();
                        if (waybill!=null&&waybill.size()>0){
                            zwsjLayout.setVisibility(View.GONE);
                            datas.addAll(waybill);
                            alreadAdapter.setData(datas);
                        }else {
                            // An empty page shows zwsjLayout whatever datas already holds.
                            zwsjLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }

            }
            @Override
            public void onFailure(Call<Result<SystemMessageBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                // pageNo is rolled back only if no later request changed it meanwhile. A failed
                // load-more for page 3 returns pageNo to 2, so the next load-more asks for 3
                // again. A failed page 1 leaves 0, so load-more then asks for page 1.
                if (AlreadyFragment.this.pageNo == pageNo) AlreadyFragment.this.pageNo--;
            }
        });
    }
      /**
       * onPause sets this so that onResume reloads page 1 on return. The first onResume after
       * creation sees false and loads nothing extra.
       */
      Boolean up=false;
    @Override
    public void onPause() {
        super.onPause();
        up=true;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (up){
            datas.clear();
            alreadAdapter.setData(datas);
            pageNo=1;
            getIntData(1);
            up=false;
        }
    }
}
