/*
 * Hosts the five-tab home screen that LoginActivity opens for type 1 users, and prompts them
 * toward the remaining account setup. initData loads the saved user id, fills the pager with five
 * fragments and links it to the tab indicator; selecting the first or second page triggers
 * runFindInfo, which asks the server for the user's verification state. The response goes through
 * UserType, which shows a dialog for unverified, pending or rejected users; for verified users one
 * of Car, Driver or Bank_Cark may prompt the next missing step. Each prompt replaces the shared
 * dialog field. Pressing back twice within two seconds exits the process.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.MainAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.fragment.AccountFragment;
import com.example.bustransport.fragment.CarHomeFragment;
import com.example.bustransport.fragment.MineFragment;
import com.example.bustransport.fragment.VehicleSourceFragment;
import com.example.bustransport.fragment.WaybillFragment;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tab_1)
    AlphaTabView tab1;
    @BindView(R.id.tab_2)
    AlphaTabView tab2;
    @BindView(R.id.tab_3)
    AlphaTabView tab3;
    @BindView(R.id.tab_4)
    AlphaTabView tab4;
    @BindView(R.id.tab_5)
    AlphaTabView tab5;
    @BindView(R.id.alpha_Indicator)
    AlphaTabsIndicator alphaIndicator;
    private FragmentTransaction ftransaction;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String userid;
    /**
     * Set from the verification response before UserType runs, and sent as the "type" extra when
     * the guide dialog opens RegisterInfoActivity.
     */
    private int identityType;
    /**
     * The most recent prompt; each dialog method overwrites it with a new instance.
     */
    PromptDialog dialog;

    @Override
    protected void initData() {
        // Id saved by LoginActivity on success; it is an empty string if none was saved and is
        // still sent to the server unchanged.
        userid = App.SP.getString("loginUserid", "");
        // Insertion order fixes the tab indices: 0 CarHomeFragment, 1 VehicleSourceFragment, 2
        // WaybillFragment, 3 AccountFragment, 4 MineFragment.
        mFragmentList.add(new CarHomeFragment());
        mFragmentList.add(new VehicleSourceFragment());
        mFragmentList.add(new WaybillFragment());
        mFragmentList.add(new AccountFragment());
        mFragmentList.add(new MineFragment());

        vpHome.setAdapter(new MainAdapter(getSupportFragmentManager(), mFragmentList));
        // A limit of 5 pages on each side of the current one keeps all five fragments alive while
        // swiping.
        vpHome.setOffscreenPageLimit(5);
        alphaIndicator.setViewPager(vpHome);
        alphaIndicator.getTabView(0).showNumber(0);
        alphaIndicator.getTabView(1).showNumber(0);
        alphaIndicator.getTabView(2).showNumber(0);
        alphaIndicator.getTabView(3).showNumber(0);
        alphaIndicator.getTabView(4).showNumber(0);
        // The screen opens on tab 4, MineFragment.
        alphaIndicator.setTabCurrenItem(4);
        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The verification check runs every time either of the first two pages is
                // selected, so its dialogs can appear again on each visit.
                if (position == 0 || position == 1) {
                    runFindInfo(userid);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void progressClick(View v) {


    }

    /**
     * 上次按返回键的时间，两次间隔不超过2秒则退出
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // firstTime starts at 0, so the first press always shows the hint; presses at 10000 ms
            // and 11500 ms differ by 1500, within 2000, so the second one exits, while a second
            // press at 12500 ms would only show the hint and restart the timer.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, R.string.exit_tv,
                        Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit(0) ends the whole process after finishing this activity.
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 此处调用用户信息认证
     *
     * @param userid 用户id
     */
    private void runFindInfo(String userid) {
        // enqueue runs asynchronously and Retrofit on Android delivers the callback on the main
        // thread, so the dialogs can be shown directly from it.
        Call<Result<FindinfoBean>> findinfo = RetrofitCompat.buildApi(this, LoginApi.class).getFindinfo(userid);
        try {
            findinfo.enqueue(new retrofit2.Callback<Result<FindinfoBean>>() {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response) {
                    Result<FindinfoBean> body = response.body();
                    if (body != null) {
                        String status = body.getStatus();
                        String  msg = body.getMsg();
                        // A status other than "0" shows the server msg; a null body, or a "0"
                        // status without data, does nothing.
                        if (status.equals("0")){
                        FindinfoBean data = body.getData();
                        if (data != null) {
                            int userAuth = data.getUserAuth();
                            // identityType is stored before UserType runs because the guide dialog
                            // that UserType may open reads the field when confirmed.
                            identityType = data.getIdentityType();
                            int i = UserType(userAuth);
                            // Any state other than verified (1) moves the indicator to tab 4. A
                            // verified user is checked for the vehicle, driver and bank card flags
                            // in that order, and only the first flag equal to "1" gets a prompt.
                            if (i != 1) {
                                alphaIndicator.setTabCurrenItem(4);
                            }else{
                               if (data.getCysVehicleRelationAuth().equals("1")){
                                   alphaIndicator.setTabCurrenItem(4);
                                   Car();
                               }else if (data.getDriversAuth().equals("1")){
                                   alphaIndicator.setTabCurrenItem(4);
                                   Driver();
                               } else if (data.getTUsrbankcardAuth().equals("1")){
                                   alphaIndicator.setTabCurrenItem(4);
                                   Bank_Cark();
                               }else{
                                   return;
                               }
                            }
                        }
                    }else{
                            CommonUtils.showToast(msg);
                        }

                    }
                }

                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户认证判断
     *
     * @param userAuth 用户认证状态
     * @return 已知状态返回该状态，否则返回-1
     */
    public int UserType(int userAuth) {
        if (userAuth == 0) {
            initGuideView();
            return userAuth;
        } else if (userAuth == 1) {
            return userAuth;
        } else if (userAuth == 2) {
            dialog = new PromptDialog(this, 0);
            dialog.setTitleText("当前用户信息认证审核中……");
            dialog.setCancelable(false);
            dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                @Override
                public void onClick(PromptDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return userAuth;
        } else if (userAuth == 3) {
            dialog = new PromptDialog(this, 0);
            dialog.setTitleText("当前用户信息无法认证，请联系客服");
            dialog.setCancelable(false);
            dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                @Override
                public void onClick(PromptDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return userAuth;
        }
        return -1;
    }

    //是否认证
    private void initGuideView() {
        dialog = new PromptDialog(this, 0);
        dialog.setContentText("当前用户信息未认证，是否前往认证？");
        dialog.setTitleText("身份认证");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                Intent intent = new Intent(MainActivity.this, RegisterInfoActivity.class);
                intent.putExtra("type", identityType + "");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 银行卡提示弹框
     */
    public void Bank_Cark() {
        dialog = new PromptDialog(this, 1);
        dialog.setContentText("只有绑定银行卡后才可以正常派单哦");
        dialog.setTitleText("温馨提示");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                startActivity(new Intent(MainActivity.this,AccountActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 车辆提示弹框
     */
    public void Car() {
        dialog = new PromptDialog(this, 1);
        dialog.setContentText("只有已注册成功的车辆才可以正常派单哦");
        dialog.setTitleText("温馨提示");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {

                startActivity(new Intent(MainActivity.this,CarsManageActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 司机提示弹框
     */
    public void Driver() {
        dialog = new PromptDialog(this, 1);
        dialog.setContentText("只有已注册成功的司机才可以正常派单哦");
        dialog.setTitleText("温馨提示");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                startActivity(new Intent(MainActivity.this,DriverManageActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
