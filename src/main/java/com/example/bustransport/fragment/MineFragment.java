/*
 * Shows the signed-in user's profile page: a header with avatar, masked phone, real name and
 * verification label, and a ten-row menu of management screens. initData reads the stored user id,
 * fetches the profile asynchronously with runFindInfo and builds the menu. A menu tap either opens
 * its screen at once through setActivitys and attestation, or first refetches the profile and
 * checks verification, vehicle, driver and bank-card flags, showing a PromptDialog for the first
 * one that blocks. Logout and role switch run blocking Retrofit calls inside post; the logout
 * result reaches MyHandler as a message code, while the switch result is handled in place. Status
 * and ids are shared through the App.SP and App.EDIT preferences, and an EventBus event can
 * trigger a profile refresh.
 */
package com.example.bustransport.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.example.bustransport.R;
import com.example.bustransport.activity.AccountActivity;
import com.example.bustransport.activity.AddVehicleActivity;
import com.example.bustransport.activity.BargainManagerActivity;
import com.example.bustransport.activity.CarsManageActivity;
import com.example.bustransport.activity.ContractorActivity;
import com.example.bustransport.activity.DriverManageActivity;
import com.example.bustransport.activity.EvaluateManagerActivity;
import com.example.bustransport.activity.InsuranceActivity;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.activity.MessageManagerActivity;
import com.example.bustransport.activity.MineSetActivity;
import com.example.bustransport.activity.MoreActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.activity.UserInfoActivity;
import com.example.bustransport.activity.UserTerraceServiceActivity;
import com.example.bustransport.activity.WaybillManageActivity;
import com.example.bustransport.adapter.PersonAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.bean.PersonBean;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.NoScrollListView;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.bean.LoginBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment
{
    @BindView(R.id.rz_layout)
    LinearLayout rzLayout;
    @BindView(R.id.user_mp_tv)
    TextView userMpTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.mine_set_img)
    ImageView mineSetImg;
    @BindView(R.id.rz_type)
    TextView rzType;
    @BindView(R.id.bt_esc)
    Button btEsc;
    /**
     * Avatar view, filled from the profile URL by setImageURI and clickable to open the full-size
     * picture viewer.
     */
    @BindView(R.id.uesr_head)
    SimpleDraweeView uesrHead;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollViewLayout;
    /**
     * Labelled in initData; a click runs runSwich.
     */
    @BindView(R.id.switch_btn)
    Button switchBtn;
    /**
     * Receives logout outcomes from runApi; it is created in initData, so initData must have run
     * before the logout button is used.
     */
    private MyHandler hander;

    /**
     * Menu rows, one PersonBean per entry of name; the same list object is handed to
     * PersonAdapter, so it is cleared and refilled rather than replaced.
     */
    List list = new ArrayList();
    private PersonAdapter personAdapter;
    @BindView(R.id.zhuye_layout_lv)
    NoScrollListView zhuyeLayoutLv;
    /**
     * Most recent PromptDialog; each helper that shows a prompt overwrites this reference with a
     * new dialog.
     */
    private PromptDialog dialog;
    /**
     * userid comes from the loginUserid preference and is replaced by runSwich after a successful
     * switch; userid2 is only ever set there.
     */
    private String userid, userid2;
    private String userRq;
    /**
     * userHeadImg holds the avatar URL from the last profile response and stays null until one
     * arrives, which is then what the picture viewer would receive.
     */
    private String userPhone, userHeadImg;
    private String realName;
    /**
     * Verification status from the server: 0 unverified, 1 verified, 2 under review, 3 rejected,
     * as the inline comments state; it is 0 before the first response.
     */
    private int userAuth;
    /**
     * Identity type from the server; saved as a string preference and passed as the string extra
     * type to RegisterInfoActivity.
     */
    private int identityType;
    /**
     * Message codes sent from runApi to MyHandler; their values match the server statuses 0, -1
     * and -2 that select them, though an HTTP error or an exception also maps to FAILE.
     */
    private static final int SUCCESS = 0;
    private static final int FAILE = -1;
    private static final int UNUSUAL = -2;
    /**
     * Reused list for the picture viewer; it only ever holds the current avatar URL.
     */
    ArrayList<String> lists = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so the nested Runnables inside runSwich can read the login result.
     */
    private Result<LoginBean> body;

    @Override
    public void onStart()
    {
        super.onStart();
        // The isRegistered guard lets onStart run on every restart without registering twice, and
        // re-registers after onDestroyView has removed the subscription.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Menu labels in display order; a row's position selects the code passed to attestation, so
     * reordering entries changes which screen each row opens. icon must have at least as many
     * entries as name, because initData indexes both with the same counter; both hold ten.
     */
    String[] name = {"身份认证", "运单统计", "车辆管理", "司机管理", "保险管理", "合同管理", "评价管理", "消息管理", "平台客服", "更多"};
    int[] icon = {R.drawable.sfrz_img, R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5, R.drawable.g6, R.drawable.g7, R.drawable.ptkf_img, R.drawable.g8};


    @Override
    public void initData()
    {
        // Empty when no login id was saved; the value is sent to the server as is.
        userid = App.SP.getString("loginUserid", "");
        switchBtn.setText("切换司机");
        // Asynchronous: the header fills in when the response arrives, while the menu below is
        // built immediately.
        runFindInfo(userid);
        hander = new MyHandler();
        scrollViewLayout.smoothScrollTo(0, 0);
        // Clearing first keeps rows from being duplicated if initData runs again on the same
        // fragment.
        list.clear();
        for (int i = 0; i < name.length; i++)
        {
            PersonBean per = new PersonBean();
            per.setIcon(icon[i]);
            per.setName(name[i]);
            list.add(per);
        }
        personAdapter = new PersonAdapter(getActivity(), list);
        zhuyeLayoutLv.setAdapter(personAdapter);
        // A tap goes straight to setActivitys only when the cached status is 1 and the vehicle,
        // driver and bank-card flags stored by an earlier check are all 0. The flags start as
        // empty strings, so the first tap always takes the network path.
        zhuyeLayoutLv.setOnItemClickListener((parent, view, position, id) -> {
            if (userAuth == 1)
            {
                if (cysVehicleRelationAuth.equals("0"))
                {
                    if (driversAuth.equals("0"))
                    {
                        if (tUsrbankcardAuth.equals("0"))
                        {
                            // All checks were cached as passed, so the row opens without a network
                            // round trip.
                            setActivitys(position);
                        } else
                        {
                            // A flag not cached as 0 triggers a fresh profile fetch, and the row
                            // opens only if the new data passes every check.
                            runFindInfo(userid, position);
                        }
                    } else
                    {
                        runFindInfo(userid, position);
                    }
                } else
                {
                    runFindInfo(userid, position);
                }
            } else
            {
                runFindInfo(userid, position);
            }
        });
    }

    private void initGuideView()
    {
        // Not cancelable; the confirm action opens registration with identityType, converted to a
        // string, as the type extra.
        dialog = new PromptDialog(getActivity(), 0);
        dialog.setContentText("当前用户信息未认证，是否前往认证？");
        dialog.setTitleText("身份认证");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", dialog1 -> {
            Intent intent2 = new Intent(getActivity(), RegisterInfoActivity.class);
            intent2.putExtra("type", identityType + "");
            startActivity(intent2);
            dialog1.dismiss();
        });
        dialog.show();
    }

    // 管理
    private void attestation(String userType)
    {
        // Routes a menu code to its screen by the cached userAuth. Status 0 prompts to add a
        // vehicle, 1 opens the screen for codes 1 to 9, 2 allows only the user page and otherwise
        // shows an under-review notice, and 3 shows the rejected notice; any other status does
        // nothing.
        if (userAuth == 0)
        {
            dialog = new PromptDialog(getActivity(), 1);
            dialog.setContentText("只有已注册成功的车辆跟司机才可以正常派单哦");
            dialog.setTitleText("温馨提示");
            dialog.setCancelable(false);
            dialog.setPositiveListener("确定", dialog1 -> {
                startActivity(new Intent(getActivity(), AddVehicleActivity.class));
                dialog1.dismiss();
            });
            dialog.show();
        } else if (userAuth == 1)
        {
            // Code 0, the identity row, calls this method again with user, which for status 1
            // opens UserInfoActivity.
            if (userType.equals("0"))
            {
                attestation("user");
            } else if (userType.equals("1"))
            {
                startActivity(new Intent(getActivity(), WaybillManageActivity.class));
            } else if (userType.equals("2"))
            {
                startActivity(new Intent(getActivity(), CarsManageActivity.class));
            } else if (userType.equals("3"))
            {
                startActivity(new Intent(getActivity(), DriverManageActivity.class));
            } else if (userType.equals("4"))
            {
                startActivity(new Intent(getActivity(), InsuranceActivity.class));
            } else if (userType.equals("5"))
            {
                startActivity(new Intent(getActivity(), BargainManagerActivity.class));
            } else if (userType.equals("6"))
            {
                startActivity(new Intent(getActivity(), EvaluateManagerActivity.class));
            } else if (userType.equals("7"))
            {
                startActivity(new Intent(getActivity(), MessageManagerActivity.class));
            } else if (userType.equals("8"))
            {
                startActivity(new Intent(getActivity(), UserTerraceServiceActivity.class));
            } else if (userType.equals("9"))
            {
                // The More screen gets userRq from the last profile response as the zxCode extra;
                // it is null if no profile has loaded yet.
                Intent intent1 = new Intent(getActivity(), MoreActivity.class);
                intent1.putExtra("zxCode", userRq);
                startActivity(intent1);
            } else if (userType.equals("user"))
            {
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            }


        } else if (userAuth == 2)
        {
            if (userType.equals("user"))
            {
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            } else
            {
                // Also sets the header label to under review, in case it still shows an older
                // status.
                rzType.setText("审核中");
                dialog = new PromptDialog(getActivity(), 0);
                dialog.setTitleText("当前用户信息认证审核中……");
                dialog.setCancelable(false);
                dialog.setOnListener("ok", Dialog -> {
                    Dialog.dismiss();
                });
                dialog.show();
            }
        } else if (userAuth == 3)
        {
            dialog = new PromptDialog(getActivity(), 0);
            dialog.setTitleText("当前用户信息无法认证，请联系客服");
            dialog.setCancelable(false);
            dialog.setOnListener("ok", Dialog -> {
                Dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Blocking prompt whose confirm opens AccountActivity; the check flow shows it when the
     * bank-card flag is 1.
     */
    public void Bank_Cark()
    {
        dialog = new PromptDialog(getActivity(), 1);
        dialog.setContentText("只有绑定银行卡后才可以正常派单哦");
        dialog.setTitleText("温馨提示");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", dialog1 -> {
            startActivity(new Intent(getActivity(), AccountActivity.class));
            dialog1.dismiss();
        });
        dialog.show();
    }

    public void Car()
    {
        // Same dialog pattern as Bank_Cark, leading to CarsManageActivity; shown when the vehicle
        // flag is 1.
        dialog = new PromptDialog(getActivity(), 1);
        dialog.setContentText("只有已注册成功的车辆才可以正常派单哦");
        dialog.setTitleText("温馨提示");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", dialog1 -> {
            startActivity(new Intent(getActivity(), CarsManageActivity.class));
            dialog1.dismiss();
        });
        dialog.show();
    }

    public void Driver()
    {
        // Same dialog pattern again, leading to DriverManageActivity; shown when the driver flag
        // is 1.
        dialog = new PromptDialog(getActivity(), 1);
        dialog.setContentText("只有已注册成功的司机才可以正常派单哦");
        dialog.setTitleText("温馨提示");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", dialog1 -> {
            startActivity(new Intent(getActivity(), DriverManageActivity.class));
            dialog1.dismiss();
        });
        dialog.show();
    }


    // 用户身份类型
    public int UserType(int id)
    {
        // 0.未认证 1.已认证 2.审核中 3.被拒绝
        if (id == 0)
        {
            // Returns the status unchanged for 0 to 3 and -1 for anything else, and shows a prompt
            // for every value except 1; callers go on only when it returns 1. For 0 the prompt is
            // the guide to registration.
            initGuideView();
            return id;
        } else if (id == 1)
        {
            return id;
        } else if (id == 2)
        {
            // Same under-review notice that attestation shows for status 2.
            dialog = new PromptDialog(getActivity(), 0);
            dialog.setTitleText("当前用户信息认证审核中……");
            dialog.setCancelable(false);
            dialog.setOnListener("ok", Dialog -> {
                Dialog.dismiss();
            });
            dialog.show();
            return id;
        } else if (id == 3)
        {
            dialog = new PromptDialog(getActivity(), 0);
            dialog.setTitleText("当前用户信息无法认证，请联系客服");
            dialog.setCancelable(false);
            dialog.setOnListener("ok", Dialog -> {
                Dialog.dismiss();
            });
            dialog.show();
            return id;
        } else
        {
            return -1;
        }
    }

    public void setActivitys(int position)
    {
        // Row positions map one to one onto the string codes 0 to 9 that attestation understands;
        // any other position does nothing.
        switch (position)
        {
            case 0:
                attestation("0");
                break;
            case 1:
                attestation("1");
                break;
            case 2:
                attestation("2");
                break;
            case 3:
                attestation("3");
                break;
            case 4:
                attestation("4");
                break;
            case 5:
                attestation("5");
                break;
            case 6:
                attestation("6");
                break;
            case 7:
                attestation("7");
                break;
            case 8:
                attestation("8");
                break;
            case 9:
                attestation("9");
                break;
        }
    }


    /**
     * Vehicle, driver and bank-card flags cached by the last full check, where 1 means that step
     * still blocks; they start empty, so the tap handler cannot take its shortcut until a check
     * has stored 0 in all three.
     */
    private String driversAuth = "";
    private String cysVehicleRelationAuth = "";
    private String tUsrbankcardAuth = "";

    // 仅查看用户基本信息
    private void runFindInfo(String userID)
    {
        // The API is built on each call; the callback runs later and writes the fields and views,
        // so values read elsewhere come from the most recent response.
        Call<Result<FindinfoBean>> call = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getFindinfo(userID);
        try
        {
            call.enqueue(new Callback<Result<FindinfoBean>>()
            {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response)
                {
                    {

                        Result<FindinfoBean> result = response.body();
                        // A null body, as Retrofit gives for a non-2xx response, is ignored
                        // without any message.
                        if (result != null)
                        {
                            String status = result.getStatus();
                            String msg = result.getMsg();
                            // Status 0 means success; any other status shows the server's message
                            // as a toast.
                            if (status.equals("0"))
                            {
                                FindinfoBean data = result.getData();
                                if (data != null)
                                {
                                    userHeadImg = data.getUserHead();//用户登录头像
                                    uesrHead.setImageURI(userHeadImg);
                                    userPhone = data.getUserMp();//用户登录账号

                                    // Masks the middle four digits, e.g. 12345678901 becomes
                                    // 123****8901; the number must be at least 11 characters,
                                    // because characters 7 to 10 are taken by position.
                                    userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
                                    userMpTv.setText(userPhone);
                                    realName = data.getRealName();
                                    userNameTv.setText(realName);
                                    userRq = data.getUserRq();
                                    userAuth = data.getUserAuth();//用户认证
                                    identityType = data.getIdentityType();//身份类型


                                    // Persists status as an int and identity type as a string;
                                    // commit writes synchronously before the label is updated.
                                    App.EDIT.putInt("userAuth", userAuth);
                                    App.EDIT.putString("identityType", identityType + "");
                                    App.EDIT.commit();

                                    // 0.未认证 1.已认证 2.审核中 3.被拒绝
                                    if (userAuth == 0)
                                    {
                                        // A status outside 0 to 3 leaves the previous label in
                                        // place.
                                        rzType.setText("未认证");
                                    } else if (userAuth == 1)
                                    {
                                        rzType.setText("认证完成");
                                    } else if (userAuth == 2)
                                    {
                                        rzType.setText("审核中");
                                    } else if (userAuth == 3)
                                    {
                                        rzType.setText("拒绝");
                                    }
                                }
                            } else
                            {
                                CommonUtils.showToast(msg);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t)
                {
                    // A network failure only shows a toast; all fields keep their previous values.
                    CommonUtils.showToast("请求失败");
                }
            });
        } catch (Exception e)
        {
            // Catches only exceptions thrown while enqueuing; errors inside the callback happen
            // later and are not caught here.
            e.printStackTrace();
        }
    }

    // 查看用户信息+车辆、司机、银行卡核验
    private void runFindInfo(String userID, int postion)
    {
        // Variant used by menu taps: it refreshes the same header data, then decides whether the
        // tapped row may open. The blocking progress dialog is stopped on both response and
        // failure, though failure shows no message.
        CustomProgressDialog.show(getContext(), "校验中，请稍后...", false);
        Call<Result<FindinfoBean>> call = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getFindinfo(userID);
        try
        {
            call.enqueue(new Callback<Result<FindinfoBean>>()
            {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response)
                {
                    {
                        // Stopped before the body is checked, so every response path, including a
                        // null body, closes the dialog.
                        CustomProgressDialog.stop();
                        Result<FindinfoBean> result = response.body();
                        if (result != null)
                        {
                            String status = result.getStatus();
                            String msg = result.getMsg();
                            if (status.equals("0"))
                            {
                                FindinfoBean data = result.getData();
                                if (data != null)
                                {
                                    userHeadImg = data.getUserHead();//用户登录头像
                                    uesrHead.setImageURI(userHeadImg);
                                    userPhone = data.getUserMp();//用户登录账号
                                    userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
                                    userMpTv.setText(userPhone);
                                    realName = data.getRealName();
                                    userNameTv.setText(realName);
                                    userRq = data.getUserRq();
                                    userAuth = data.getUserAuth();//用户认证
                                    identityType = data.getIdentityType();//身份类型


                                    App.EDIT.putInt("userAuth", userAuth);
                                    App.EDIT.putString("identityType", identityType + "");
                                    App.EDIT.commit();

                                    // 0.未认证 1.已认证 2.审核中 3.被拒绝
                                    if (userAuth == 0)
                                    {
                                        rzType.setText("未认证");
                                    } else if (userAuth == 1)
                                    {
                                        rzType.setText("认证完成");
                                    } else if (userAuth == 2)
                                    {
                                        rzType.setText("审核中");
                                    } else if (userAuth == 3)
                                    {
                                        rzType.setText("拒绝");
                                    }


                                    // Only verified users continue; for 0, 2 or 3 UserType has
                                    // already shown the matching prompt, and for any other value
                                    // nothing is shown.
                                    if (UserType(userAuth) != 1)
                                    {
                                        return;
                                    }
                                    // 车辆核验
                                    cysVehicleRelationAuth = data.getCysVehicleRelationAuth();
                                    // Checks run in a fixed order, vehicle then driver then bank
                                    // card, and stop at the first flag equal to 1 with its prompt;
                                    // flags after it keep their old cached values. For example,
                                    // vehicle 0 and driver 1 shows the driver prompt and leaves
                                    // the bank flag unread.
                                    if (cysVehicleRelationAuth.equals("1"))
                                    {
                                        Car();
                                        return;
                                    }
                                    // 司机核验
                                    driversAuth = data.getDriversAuth();
                                    if (driversAuth.equals("1"))
                                    {
                                        Driver();
                                        return;
                                    }

                                    // 银行卡绑定核验
                                    tUsrbankcardAuth = data.getTUsrbankcardAuth();
                                    if (tUsrbankcardAuth.equals("1"))
                                    {
                                        Bank_Cark();
                                        return;
                                    }

                                    // 进行管理类
                                    setActivitys(postion);
                                }
                            } else
                            {
                                CommonUtils.showToast(msg);
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t)
                {
                    // Failure only closes the progress dialog; the tapped row does not open.
                    CustomProgressDialog.stop();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener()
    {
        // Registers the fragment itself as click listener for five views, whose ids processClick
        // switches on.
        mineSetImg.setOnClickListener(this);
        uesrHead.setOnClickListener(this);
        btEsc.setOnClickListener(this);
        rzLayout.setOnClickListener(this);
        switchBtn.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v)
    {
        switch (v.getId())
        {
            //退出登录
            case R.id.bt_esc:
                // Logout; the outcome arrives in MyHandler as a message code.
                runApi(userid);
                break;
            //打开设置
            case R.id.mine_set_img:
                Intent intent = new Intent(getActivity(), MineSetActivity.class);
                // The type preference is committed synchronously, so the value is written before
                // the settings screen is launched.
                App.EDIT.putString("type", "1");
                App.EDIT.commit();
                startActivity(intent);
                break;
            //查看头像
            case R.id.uesr_head:
                // Rebuilds the one-item list from the current avatar, so the viewer opens at
                // position 0 on that image.
                lists.clear();
                lists.add(userHeadImg);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(lists)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.head1)
                        .build();
                ImagePagerActivity.startActivity(getActivity(), config);
                break;
            case R.id.switch_btn:
                runSwich();
                break;
        }
    }

    /**
     * Logs in again with the stored phone and password, the device IP and the fixed arguments 2
     * and 0, to switch role. On status 0 it replaces the stored ids, token and credentials, sets
     * userType to 2 and restarts at ContractorActivity, clearing the task with finishAffinity;
     * statuses -1 and -2 send the user to LoginActivity instead.
     */
    private void runSwich()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在切换请稍等");
        progressDialog.show();
        String pwd = App.SP.getString("userPwdOld", "");
        String phone = App.SP.getString("userphone", "");
        String ip = App.getIPAddress(getActivity());
        // The call is only built here; execute inside the Runnable passed to post performs the
        // request and blocks there until it returns.
        Call<Result<LoginBean>> call = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getLogin(phone, pwd, ip, "2", "0");
        post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Response<Result<LoginBean>> response = call.execute();
                    // A non-2xx HTTP response shows the switch error but stays on this screen.
                    if (response.isSuccessful())
                    {
                        body = response.body();
                        if (body != null)
                        {
                            // Status -1 shows the server's own message and -2 a generic switch
                            // error; both clear the task and return to login.
                            if (body.getStatus().equals("-1"))
                            {
                                // Toasts are wrapped in runOnUiThread so they reach the UI thread,
                                // whatever thread runs this Runnable.
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        CommonUtils.showToast(body.getMsg());
                                    }
                                });
                                progressDialog.dismiss();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (body.getStatus().equals("-2"))
                            {
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        CommonUtils.showToast("切换异常");
                                    }
                                });
                                progressDialog.dismiss();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finishAffinity();

                            } else if (body.getStatus().equals("0"))
                            {
                                // The new ids and token replace the stored session; pwd and phone
                                // are written back unchanged from the values read above.
                                userid = body.getData().getUserid();
                                userid2 = body.getData().getUserid2();
                                App.EDIT.putString("loginUserid", userid);
                                App.EDIT.putString("loginUserid2", userid2);
                                App.EDIT.putString("token", body.getData().getToken());
                                App.EDIT.putString("userPwdOld", pwd);
                                App.EDIT.putString("userphone", phone);//用户手机号
                                App.EDIT.putString("userType", "2");
                                App.EDIT.commit();
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        CommonUtils.showToast("切换成功");
                                    }
                                });
                                progressDialog.dismiss();
                                Intent intent = new Intent(getActivity(), ContractorActivity.class);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else
                            {
                                // Any other status, like a null body below, only closes the
                                // spinner, with no message and no navigation.
                                progressDialog.dismiss();
                            }
                        } else
                        {
                            progressDialog.dismiss();
                        }
                    } else
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                CommonUtils.showToast("切换异常");
                            }
                        });
                        progressDialog.dismiss();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    // The toast is skipped when the fragment is no longer attached to an activity.
                    if (getActivity() != null)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                CommonUtils.showToast("切换异常");
                            }
                        });
                    }
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks the server to end the session for userid, blocking on execute inside the posted
     * Runnable, and reports through hander: status 0 sends SUCCESS, -1 FAILE, -2 UNUSUAL; an HTTP
     * error or an exception sends FAILE.
     */
    private void runApi(String userid)
    {
        CustomProgressDialog.show(getActivity(), "请稍后...", false);
        Call call = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getEsclogin(userid);
        post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Response response = call.execute();
                    if (response.isSuccessful())
                    {
                        CustomProgressDialog.stop();
                        Result result = (Result) response.body();
                        // A null body or an unrecognised status sends no message, so no toast
                        // appears; the progress dialog is already stopped by then.
                        if (result != null)
                        {
                            String status = result.getStatus();
                            if (status.equals("0"))
                            {
                                hander.sendEmptyMessage(SUCCESS);
                            } else if (status.equals("-1"))
                            {
                                hander.sendEmptyMessage(FAILE);
                            } else if (status.equals("-2"))
                            {
                                hander.sendEmptyMessage(UNUSUAL);
                            }
                        }
                    } else
                    {
                        CustomProgressDialog.stop();
                        hander.sendEmptyMessage(FAILE);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    CustomProgressDialog.stop();
                    hander.sendEmptyMessage(FAILE);
                }
            }
        });
    }

    @Override
    protected int getLayoutID()
    {
        return R.layout.mine_fragment_layout;
    }

    @Override
    protected void lazyLoad()
    {
    }

    @Override
    public void onDestroyView()
    {
        // Unsubscribed in both onDestroyView and onDestroy; the isRegistered checks make the
        // second call do nothing, and onStart registers again if the view is recreated.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event)
    {
        // Refreshes the header only for events carrying an empty message; all other events are
        // ignored.
        if (event.message.equals(""))
        {
            runFindInfo(userid);
        }
    }

    /**
     * Bound to the looper of the thread that creates it in initData; it turns runApi's codes into
     * toasts and, on success, into the logout cleanup.
     */
    private class MyHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SUCCESS:
                    CommonUtils.showToast("退出登录成功");
                    // Removes login id, token and user type; the saved password is removed only
                    // when the ISCHECK preference is false, so a true flag keeps it for the next
                    // login. The phone number and loginUserid2 stay stored.
                    SharedPreferences.Editor editor = App.SP.edit();
                    editor.remove("loginUserid");
                    editor.remove("token");
                    editor.remove("userType");
                    if (!App.SP.getBoolean("ISCHECK", false)) {
                        editor.remove("userPwdOld");
                    }
                    editor.commit();
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    // Only the hosting activity is finished, unlike the switch flow, which clears
                    // the whole task.
                    getActivity().finish();
                    break;
                case FAILE:
                    CommonUtils.showToast("请求失败");
                    break;
                case UNUSUAL:
                    CommonUtils.showToast("退出异常");
                    break;
            }
        }
    }
}
