/*
 * Searches drivers by name or phone number for the logged-in user and shows the matches in a list.
 * A tap on the search button hides the keyboard and checks the query. It then empties the shared
 * result list and sends one asynchronous request, whose response appends drivers to that list and
 * hands it to the adapter. Leaving the screen, by the toolbar back button or the hardware back
 * key, posts an empty MessageEvent, which DriverManageActivity handles by reloading its own list
 * from page one.
 */
package com.example.bustransport.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.DriverBindingAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.DriverBindingBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverBindingSeActivity extends BaseActivity {


    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    EditText importEt;
    RelativeLayout sjSsRl;
    ListView sibdSsLv;
    SmartRefreshLayout goodsRefresh;
    private String userid;
    /**
     * Only read, never changed in this class, so every search asks for page 1.
     */
    private int pageNo=1;
    /**
     * Backing list for the adapter; cleared before each search and filled by the response
     * callback.
     */
    private ArrayList<DriverBindingBean.HxDriversBean> driversBeanList=new ArrayList<>();
    private DriverBindingAdapter driverBindingAdapter;
    private PromptDialog dialog;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_driver_binding_se;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("绑定司机搜索");
        userid = App.SP.getString("loginUserid", "");//读取登录用户id
        driversBeanList.clear();
        driverBindingAdapter = new DriverBindingAdapter(this, driversBeanList, null);
        sibdSsLv.setAdapter(driverBindingAdapter);
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        sjSsRl.setOnClickListener(this);

    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.sj_ss_rl:
                // Runs first, so the keyboard closes even when the query is then rejected.
                hideInput();
                String job = importEt.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected here, so no request is
                // sent.
                if (TextUtils.isEmpty(job)){
                    CommonUtils.showToast("请输入司机姓名或手机号");
                    return;
                }
                // Cleared before the call because the response appends rather than replaces;
                // without this, matches from an earlier search would stay in the list.
                driversBeanList.clear();
                runApi(userid, pageNo,job);

                break;
            case R.id.toolbar_back_img:
                // Posted before finish so DriverManageActivity, which subscribes to MessageEvent,
                // clears its list and reloads page 1 when this screen closes.
                EventBus.getDefault().post(new MessageEvent<String>(""));
                finish();
                break;


        }
    }

    private void runApi(String userId, int pageNo, String job) {
        Call<Result<DriverBindingBean>> getDriversManager=RetrofitCompat.buildApi(this,OptionsApi.class).getSelecthxdrivers(userId,pageNo,job);
        // The try only covers the enqueue call itself; the callbacks run later and are outside it.
        try {
            getDriversManager.enqueue(new Callback<Result<DriverBindingBean>>() {
                @Override
                public void onResponse(Call<Result<DriverBindingBean>> call, Response<Result<DriverBindingBean>> response) {
                    Result<DriverBindingBean> rs=response.body();
                    // A null body, such as on an HTTP error reply, falls through with no toast and
                    // no list change.
                    if (rs!=null){
                        DriverBindingBean driverBindingBean=rs.getData();
                        // Status "0" is treated as success; any other status shows the server's
                        // message instead of results.
                        if (rs.getStatus().equals("0")){
                            if (driverBindingBean!=null){
                                List<DriverBindingBean.HxDriversBean> hxDriversBeans=driverBindingBean.getHxDrivers();
                                // A missing or empty driver list leaves the adapter untouched.
                                if (hxDriversBeans!=null&&hxDriversBeans.size()>0){
                                    driversBeanList.addAll(hxDriversBeans);
                                    DriverBindingSeActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                           driverBindingAdapter.setData(driversBeanList);
                                        }
                                    });
                                }
                            }
                        }else {
                            DriverBindingSeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(rs.getMsg());
                                }
                            });


                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<DriverBindingBean>> call, Throwable t) {
                    // Network or conversion failures only show a toast; the list keeps what it
                    // held, which is empty after the clear in progressClick.
                    DriverBindingSeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.showToast("搜索失败，请检查网络后重试");
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //隐藏系统键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null until the window's decor view exists; in that case there is
        // nothing to hide and the call is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same as the toolbar back button, so both ways out trigger the reload; unlike
        // that branch, finishing is left to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            EventBus.getDefault().post(new MessageEvent<String>(""));
        }

        return super.onKeyDown(keyCode, event);
    }
}
