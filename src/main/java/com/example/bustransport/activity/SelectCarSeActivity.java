/*
 * Lets the user search vehicles by typed text and pick one from a paged list. A tap on the search
 * area asks for page 1 with the trimmed text kept in imEt. Pull-to-refresh repeats page 1 and
 * load-more asks for the next page, and all three send loginUserid, pageNo and imEt to
 * getNewVehicle. Every reply is appended to vehicleBeanList, the one list the adapter shows, so
 * each new page 1 must empty that list first. Tapping a row posts a SelectcarEvent with that row's
 * id and plate and closes the screen.
 */
package com.example.bustransport.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.SelecarseAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.SelectcarEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.VehicleBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCarSeActivity extends BaseActivity implements SelecarseAdapter.AdapterClickListener {

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    EditText importEt;
    ImageView ssIv;
    RelativeLayout ssRl;
    LinearLayout query;
    ListView ssLv;
    SmartRefreshLayout goodsRefresh;
    /**
     * Rebuilt on each search, but always over vehicleBeanList.
     */
    private SelecarseAdapter selecarseAdapter;

    /**
     * Shared by the adapter and both request callbacks. Only refresh and search empty it, so
     * replies pile up in the order they arrive.
     */
    private List<VehicleBean> vehicleBeanList = new ArrayList<>();

    /**
     * Page last asked for: 1 after refresh or search, raised by load-more and lowered by a failed
     * load-more.
     */
    private int pageNo = 1;


    @Override
    protected void initData() {
        // An absent key yields an empty string, which is then sent as the user id.
        loginUserid = App.SP.getString("loginUserid", "");
        type = App.SP.getString("type", "");
        toolbarTitleTv.setText("车辆搜索");
        // Nothing is requested here, so the list stays empty until the first search answers.
        vehicleBeanList.clear();
        selecarseAdapter = new SelecarseAdapter(this, vehicleBeanList, this);
        selecarseAdapter.setList(vehicleBeanList);
        ssLv.setAdapter(selecarseAdapter);


        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying the list before the request makes the page-1 reply replace the old rows
                // rather than follow them. imEt is still null if no search has run yet.
                vehicleBeanList.clear();
                selecarseAdapter.setList(vehicleBeanList);
                pageNo = 1;
                runApi(loginUserid, pageNo, imEt);
                // The spinner is closed at once, not when the reply arrives.
                refreshlayout.finishRefresh();
            }
        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed request rolls it back. After an
                // empty page, the next load-more asks for the page after it.
                pageNo++;
                runMoreApi(loginUserid, pageNo, imEt);
                refreshlayout.finishLoadmore();
            }
        });
    }

  /**
   * Sends the request for one page and appends any rows it returns. pageNo is final so the failure
   * callback can compare the page it asked for with the field.
   */
  private   void runMoreApi(String loginUserid, final int pageNo, String message) {
        final Call<Result<ArrayList<VehicleBean>>> newVehicle = RetrofitCompat.buildApi(SelectCarSeActivity.this, OptionsApi.class).getNewVehicle(loginUserid, pageNo, message, "", "2");
        newVehicle.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    Result<ArrayList<VehicleBean>> body = response.body();
                    if (body != null) {
                        ArrayList<VehicleBean> data = body.getData();
                        if (data.size() > 0) {
                            if (null != data) {
                                // Rows go after those already shown, so page 3 follows page 2 only
                                // if the replies arrive in that order.
                                vehicleBeanList.addAll(data);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        selecarseAdapter.setList(vehicleBeanList);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the reply is printed and otherwise
                    // ignored.
                    e.printStackTrace();
                }
            }

            // A network failure leaves the list unchanged, lowers pageNo again and shows nothing
            // to the user.
            @Override
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {
                // Only the newest page is rolled back. With pages 2 and 3 both pending the field
                // is 3, so a failed page 2 leaves it at 3 and a failed page 3 drops it to 2.
                if (SelectCarSeActivity.this.pageNo == pageNo) {
                    SelectCarSeActivity.this.pageNo--;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        ssRl.setOnClickListener(this);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_select_car_se;
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.ss_rl:
                // The trimmed text is kept in imEt, which refresh and load-more reuse until the
                // next search.
                imEt = importEt.getText().toString().trim();
                if (TextUtils.isEmpty(imEt)) {
                    CommonUtils.showToast("请输入内容");
                } else {
                    //搜索
                    vehicleBeanList.clear();
                    pageNo = 1;
                    // A fresh adapter over the same emptied list replaces the old one on the
                    // ListView before page 1 is requested.
                    selecarseAdapter = new SelecarseAdapter(this, vehicleBeanList, this);
                    ssLv.requestLayout();
                    selecarseAdapter.setList(vehicleBeanList);
                    ssLv.setAdapter(selecarseAdapter);
                    runApi(loginUserid, pageNo, imEt);
                }
                break;
        }
    }

    private String loginUserid;
    private String imEt;
    private String type;

    /**
     * Requests one page and appends its rows the same way runMoreApi does. A failure here changes
     * neither the list nor pageNo.
     */
    private void runApi(String loginUserid, int pageNo, String message) {
        final Call<Result<ArrayList<VehicleBean>>> newVehicle = RetrofitCompat.buildApi(SelectCarSeActivity.this, OptionsApi.class).getNewVehicle(loginUserid, pageNo, message, "", "2");
        newVehicle.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    Result<ArrayList<VehicleBean>> body = response.body();
                    if (body != null) {
                        ArrayList<VehicleBean> data = body.getData();
                        if (data.size() > 0) {
                            if (null != data) {
                                vehicleBeanList.addAll(data);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        selecarseAdapter.setList(vehicleBeanList);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {

            }
        });
    }

    @Override
    public void click(View view) {
        // The tag holds the row position as an Integer. It indexes vehicleBeanList, so that list
        // must still match the rows the adapter shows.
        int tag =
                (int) view.getTag();
        switch (view.getId()) {
            case R.id.main_ll:
                String vehicleInfoid = vehicleBeanList.get(tag).getVehicleInfoid();
                String carNo = vehicleBeanList.get(tag).getCarNo();
                // Subscribers on the default EventBus receive the chosen vehicle's id and plate,
                // and then the screen closes.
                EventBus.getDefault().post(new SelectcarEvent(vehicleInfoid, carNo));
                finish();
                break;
        }
    }
}
