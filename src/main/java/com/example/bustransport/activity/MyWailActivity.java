/*
 * Lists the logged-in user's waybills in pages of six, fetched with Retrofit from
 * BankCardApi.getCarrierPersonLists and shown through MyWailAdapter in a pull-to-refresh list.
 * initData registers with EventBus, reads the user id from App.SP, loads page 1 and installs the
 * refresh and load-more handlers. A posted MessageEvent resets the list the same way a
 * pull-to-refresh does. Each reset clears the shared list, returns to page 1 and bumps
 * listVersion, which load-more callbacks compare against so a page requested before a reset is not
 * appended after it.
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
import com.example.bustransport.adapter.MyWailAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.librarycore.bean.CarrierPersonBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWailActivity extends BaseActivity implements MyWailAdapter.AdapterClickListener {

    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView toolbarInperentTv;
    RelativeLayout yqxLayout,waybillLayout;
    ImageView im;
    ListView wdydList;//列表
    private String userid;/*id*/
    /**
     * Single backing list shared with the adapter; responses append to it and resets clear it in
     * place rather than replacing it.
     */
    private List<CarrierPersonBean> carrierPersonBeans = new ArrayList<>();/*集合*/
    private MyWailAdapter loadCarAdapter;/*适配器*/
    /**
     * Page last requested; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int pageNo = 1;/*页数*/
    /**
     * Bumped on each reset; load-more callbacks that captured an older value are ignored.
     */
    private int listVersion;/*列表重置次数*/
    AVLoadingIndicatorView avi;
    SmartRefreshLayout slayout;


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_my_wail;
    }

    @Override
    protected void initData() {
        //注册
        EventBus.getDefault().register(this);
        toolbarTitleTv.setText("我的运单");

        //获取id
        userid = App.SP.getString("loginUserid", "");

        // The first request is queued before the adapter is attached; Retrofit delivers its
        // callback later on the main thread, by which time loadCarAdapter is set.
        getData(userid,pageNo);

        /*适配器*/
        wdydList.setAdapter(loadCarAdapter = new MyWailAdapter(this,carrierPersonBeans,this));

        //刷新，加载
        slayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                carrierPersonBeans.clear();
                loadCarAdapter.setData(carrierPersonBeans);
                listVersion++;
                pageNo = 1;
                getData(userid,pageNo);
                // finishRefresh runs right after the request is queued, so the refresh header
                // closes without waiting for the response.
                refreshlayout.finishRefresh();
            }
        });
        slayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                getMoreData(userid,pageNo);
                // Likewise the load-more footer closes at once; the appended page shows up later
                // when the callback fires.
                refreshlayout.finishLoadmore();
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
     * 初始化数据
     */
    public void getData(String userid, int pageNo){
        // Every page request asks for six items, with the page number sent as a string such as
        // "2".
        String pageSize = "6";
        RetrofitCompat.buildApi(this, BankCardApi.class).getCarrierPersonLists(userid,pageSize,""+pageNo).enqueue(new Callback<Result<List<CarrierPersonBean>>>() {
            @Override
            public void onResponse(Call<Result<List<CarrierPersonBean>>> call, Response<Result<List<CarrierPersonBean>>> response) {
                Result<List<CarrierPersonBean>> all = response.body();
                if (all != null){
                    // The indicator is hidden when a body arrives; onFailure hides it and shows a
                    // message, leaving the list as it was.
                    avi.hide();
                    /*正确返回*/
                    if (all.getStatus().equals("0")){
                        List<CarrierPersonBean> bankCards = all.getData();
                        // With status "0", a non-empty list is appended and the empty-state layout
                        // hidden, while an empty or null list shows that layout; any other status
                        // only hides the indicator.
                        if (bankCards != null && bankCards.size() > 0){
                            carrierPersonBeans.addAll(bankCards);
                            loadCarAdapter.setData(carrierPersonBeans);
                            yqxLayout.setVisibility(View.GONE);
                        }else {
                            //没有数据
                            yqxLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<Result<List<CarrierPersonBean>>> call, Throwable t) {
                avi.hide();
                Toast.makeText(MyWailActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getMoreData(String userid, int pageNo){
        // Captures the list version at request time: page 3 requested at version 2 is dropped by
        // both callbacks if a refresh or MessageEvent has since raised listVersion to 3.
        final int version = listVersion;
        String pageSize = "6";
        RetrofitCompat.buildApi(this, BankCardApi.class).getCarrierPersonLists(userid,pageSize,""+pageNo).enqueue(new Callback<Result<List<CarrierPersonBean>>>() {
            @Override
            public void onResponse(Call<Result<List<CarrierPersonBean>>> call, Response<Result<List<CarrierPersonBean>>> response) {
                if (version != listVersion) return;
                Result<List<CarrierPersonBean>> all = response.body();
                if (all != null){
                    avi.hide();
                    /*正确返回*/
                    if (all.getStatus().equals("0")){
                        List<CarrierPersonBean> bankCards = all.getData();
                        // An empty or missing page leaves the list unchanged; only getData shows
                        // or hides the empty-state layout.
                        if (bankCards != null && bankCards.size() > 0){
                            carrierPersonBeans.addAll(bankCards);
                            loadCarAdapter.setData(carrierPersonBeans);
                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<Result<List<CarrierPersonBean>>> call, Throwable t) {
                if (version != listVersion) return;
                avi.hide();
                // Undoes the increment made in onLoadmore so the next load-more asks for the same
                // page again.
                MyWailActivity.this.pageNo--;
                Toast.makeText(MyWailActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**按钮点击事件*/
    @Override
    public void click(View v) {
        // The clicked view's tag must hold an Integer position, which indexes carrierPersonBeans,
        // the same list the adapter displays.
        int postion = (int) v.getTag();
        switch (v.getId()){
            case R.id.type_btn:/*查看运单*/
                Intent intent = new Intent(this,WaybillDetailActivity.class);
                String unitPrice = carrierPersonBeans.get(postion).getUnitPrice();
                // unitPrice is split on "/" and only the part before the first slash is passed on
                // as dunwei; for example "120/t" gives "120".
                String [] units = unitPrice.split("/");
                intent.putExtra("WaybillId",carrierPersonBeans.get(postion).getWaybillId());//运单id
                intent.putExtra("Waybillstate",carrierPersonBeans.get(postion).getWaybillstate());//运单状态
                intent.putExtra("contractaddress",carrierPersonBeans.get(postion).getContractaddress());
                intent.putExtra("dunwei",units[0]);
                startActivity(intent);
                break;
        }

    }

    //关闭过程
    @Override
    protected void onDestroy() {
        //注销
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onDestroy stops EventBus from delivering MessageEvent to this
        // activity once it is being destroyed.
        super.onDestroy();
    }

    //接收事件 刷新
    @Subscribe
    public void onEvent(MessageEvent event) {
        // Same reset as pull-to-refresh: clearing the list in place, bumping listVersion and
        // restarting at page 1 so older load-more responses are dropped.
        carrierPersonBeans.clear();
        loadCarAdapter.setData(carrierPersonBeans);
        listVersion++;
        pageNo = 1;
        getData(userid,1);
    }

}
