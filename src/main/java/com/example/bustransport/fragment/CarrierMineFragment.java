/*
 * Builds the profile screen: it reads the logged-in id from App.SP, fills a four-row menu and asks
 * the server for the avatar, masked phone, name and verification state. Clicks on the menu rows,
 * settings icon, avatar, logout and switch buttons go either to other screens or to network calls.
 * Logout and role switch run a blocking Retrofit execute inside post and report back through
 * MyHandler or runOnUiThread. Both end by removing or rewriting login keys in SharedPreferences
 * and starting another activity. Changing the avatar goes from a bottom popup to the image picker
 * or camera, then through onActivityResult, an upload and getPhoto, and back to runFindInfo so the
 * new image is shown.
 */
package com.example.bustransport.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.activity.EvaluateManagerActivity;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.activity.MainActivity;
import com.example.bustransport.activity.MineSetActivity;
import com.example.bustransport.activity.MoreActivity;
import com.example.bustransport.activity.MyWailActivity;
import com.example.bustransport.activity.UserMoneyMXSActivity;
import com.example.bustransport.adapter.PersonAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.bean.PersonBean;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.bustransport.view.NoScrollListView;
import com.example.librarycore.bean.FindInfosBean;
import com.example.librarycore.bean.LoginBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.LoginApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 承运商
 */
public class CarrierMineFragment extends BaseFragment {


    @BindView(R.id.mine_set_img)
    ImageView mineSetImg;
    @BindView(R.id.uesr_head)
    SimpleDraweeView uesrHead;
    @BindView(R.id.rz_type)
    TextView rzType;
    @BindView(R.id.rz_layout)
    LinearLayout rzLayout;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_mp_tv)
    TextView userMpTv;
    @BindView(R.id.zhuye_layout_lv)
    NoScrollListView zhuyeLayoutLv;
    @BindView(R.id.scroll_view_layout)
    ScrollView scrollViewLayout;
    @BindView(R.id.bt_esc)
    Button btEsc;
    @BindView(R.id.switch_btn)
    Button swichBtn;
    /**
     * Raw list of PersonBean rows given to PersonAdapter; initData clears it before refilling, so
     * calling initData again does not duplicate the rows.
     */
    List list = new ArrayList();
    /**
     * Menu labels in the order the item click switch expects, positions 0 to 3.
     */
    String[] name = {"我的运单", "资金明细", "评价管理","更多"};
    /**
     * Parallel to name, so icon[i] goes with name[i]; the loop runs over name.length, so this
     * array must be at least as long as name.
     */
    int[] icon = {R.drawable.g1, R.mipmap.money_mx, R.drawable.g6,R.drawable.g8};
    private PopupWindow popupWindow = null;

    /**
     * Message codes that runApi sends to MyHandler; they correspond to the server statuses "0",
     * "-1" and "-2".
     */
    private static final int SUCCESS = 0;
    private static final int FAILE = -1;
    private static final int UNUSUAL = -2;

    private PersonAdapter personAdapter;

    @Override
    public void initData() {
        // Stored id, or an empty string when none was saved; the profile request, logout and
        // avatar update all use it.
        userid = App.SP.getString("loginUserid", "");
        swichBtn.setText("切换承运商");
        scrollViewLayout.smoothScrollTo(0, 0);
        // Created on the thread that runs initData, so the Handler uses that thread's Looper;
        // runApi depends on this field being set here first.
        hander = new MyHandler();

        list.clear();
        for (int i = 0; i < name.length; i++) {
            PersonBean pb = new PersonBean();
            pb.setIcon(icon[i]);
            pb.setName(name[i]);
            list.add(pb);
        }

        personAdapter = new PersonAdapter(getActivity(), list);
        zhuyeLayoutLv.setAdapter(personAdapter);

        // Positions follow the name array (0 waybills, 1 fund details, 2 evaluation management, 3
        // more); any other position does nothing.
        zhuyeLayoutLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Intent waybill = new Intent(getActivity(), MyWailActivity.class);//我的运单
                        startActivity(waybill);
                        break;
                    case 1://资金明细
                        Intent money = new Intent(getActivity(), UserMoneyMXSActivity.class);
                        startActivity(money);
                        break;
                    case 2://评价管理
                        Intent evaluate = new Intent(getActivity(), EvaluateManagerActivity.class);
                        startActivity(evaluate);
                        break;
                    case 3:
                        Intent more = new Intent(getActivity(), MoreActivity.class);//更多
                        startActivity(more);
                        break;
                }
            }
        });


        // Called last, once the list is ready; the response fills the header views asynchronously.
        runFindInfo(userid);
    }

    /**
     * Callers pass the stored user id. enqueue runs the request asynchronously and the callback
     * writes into the header views; a null body, null data or a failed request leave the views
     * unchanged.
     */
    private void runFindInfo(String userphone) {
        Call<Result<FindInfosBean>> thefindinfos = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getFindinfos(userphone);
        try {
            thefindinfos.enqueue(new Callback<Result<FindInfosBean>>() {
                @Override
                public void onResponse(Call<Result<FindInfosBean>> call, Response<Result<FindInfosBean>> response) {
                    Result<FindInfosBean> body = response.body();
                    if (body == null) return;

                    FindInfosBean data = body.getData();
                    if (data == null) return;
                    userHeadImg = data.getUserHead();//头像
                    uesrHead.setImageURI(userHeadImg);
                    userPhone = data.getUserMp();//电话
                    // Keeps characters 0 to 2 and 7 to 10 and masks the rest, so "12345678901"
                    // becomes "123****8901"; substring(7, 11) needs the number to have at least 11
                    // characters.
                    userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
                    userMpTv.setText(userPhone);

                    realName = data.getRealName();//姓名
                    userNameTv.setText(realName);

                    // Any state outside 0 to 3 leaves rzType showing its previous text.
                    userAuth = data.getUserState();//实名认证 0未认证，1已认证，2审核中，3拒绝
                    if (userAuth == 0) {
                        rzType.setText("未认证");
                    } else if (userAuth == 1) {
                        rzType.setText("认证完成");
                    } else if (userAuth == 2) {
                        rzType.setText("审核中");
                    } else if (userAuth == 3) {
                        rzType.setText("拒绝");
                    }


                }

                @Override
                public void onFailure(Call<Result<FindInfosBean>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mine_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        // The fragment itself is the listener for these four views, and processClick tells them
        // apart by view id.
        mineSetImg.setOnClickListener(this);
        uesrHead.setOnClickListener(this);
        btEsc.setOnClickListener(this);
        swichBtn.setOnClickListener(this);

    }


    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.mine_set_img:
                Intent intent = new Intent(getActivity(), MineSetActivity.class);
                // commit writes synchronously, so "type" is already stored as "2" when
                // MineSetActivity starts.
                App.EDIT.putString("type", "2");
                App.EDIT.commit();//提交修改
                startActivity(intent);
                break;
            case R.id.uesr_head:
                // Opens the bottom popup for changing the avatar; the 1 is passed on to the picker
                // as the "selnum" extra.
                popupWindow_Show(1, false);
                break;
            case R.id.bt_esc:
                runApi(userid);
                break;
            case R.id.switch_btn:
                runSwich();
                break;

        }
    }

    private String userid;

    /**
     * Logs in again with the phone and password saved in preferences plus the device IP, then acts
     * on the returned status. The dialog is shown before post so it stays visible while the
     * blocking execute runs, and every branch below, the catch included, dismisses it.
     */
    private void runSwich() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在切换请稍等");
        progressDialog.show();

        String pwd = App.SP.getString("userPwdOld", "");
        String userphone = App.SP.getString("userphone", "");
        String ip = App.getIPAddress(getActivity());

        Call<Result<LoginBean>> login = RetrofitCompat.buildApi(getActivity(), LoginApi.class)
                .getLogin(userphone, pwd, ip, "1", "0");
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result<LoginBean>> execute = login.execute();
                    if (execute.isSuccessful()) {
                        // Kept in the body field rather than a local variable so the runOnUiThread
                        // Runnables below can read it.
                        body = execute.body();

                        if (body == null) {
                            progressDialog.dismiss();
                            return;
                        }
                        // Status "-1" shows the server's own message, opens LoginActivity, and
                        // finishAffinity closes this activity together with those below it that
                        // share its affinity.
                        if (body.getStatus().equals("-1")) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast(body.getMsg());
                                }
                            });

                            progressDialog.dismiss();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finishAffinity();
                        } else if (body.getStatus().equals("-2")) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast("切换异常");
                                }
                            });
                            progressDialog.dismiss();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finishAffinity();
                        } else if (body.getStatus().equals("0")) {
                            // Also updates the userid field, so later calls from this fragment use
                            // the new id.
                            userid = body.getData().getUserid();//注册承运商
                            userid2 = body.getData().getUserid2();//注册货主

                            App.EDIT.putString("loginUserid", userid);
                            App.EDIT.putString("loginUserid2", userid2);

                            App.EDIT.putString("token", body.getData().getToken());
                            App.EDIT.putString("userPwdOld", pwd);
                            App.EDIT.putString("userphone", userphone);
                            App.EDIT.putString("userType", "1");//保存用户类型

                            App.EDIT.commit();//提交修改
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showToast("切换成功");
                                }
                            });
                            progressDialog.dismiss();
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            getActivity().finishAffinity();
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("切换异常");
                            }
                        });
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // getActivity() returns null once the fragment is detached, and in that case
                    // the toast is skipped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("切换异常");
                            }
                        });
                    }
                    progressDialog.dismiss();
                }
            }
        });
    }

    private ProgressDialog progressDialog;
    private Result<LoginBean> body;

    /**
     * Sends the logout request for the given id (callers pass userid) and turns the status into a
     * MyHandler message. Unknown statuses, an unsuccessful response or an exception do nothing
     * beyond closing the dialog.
     */
    private void runApi(String userphone) {
        CustomProgressDialog.show(getActivity(), "请稍后...", false);
        Call<Result> tehlogin = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getEsclogin(userphone);
        post(new Runnable() {
            @Override
            public void run() {

                try {
                    Response<Result> execute = tehlogin.execute();
                    // Stopped as soon as execute returns, before the status is read, so no branch
                    // leaves the dialog open; the catch stops it as well.
                    CustomProgressDialog.stop();
                    if (execute.isSuccessful()) {
                        Result body = execute.body();
                        if (body != null) {
                            String status = body.getStatus();
                            if (status.equals("0")) {
                                hander.sendEmptyMessage(SUCCESS);
                            } else if (status.equals("-1")) {
                                hander.sendEmptyMessage(FAILE);
                            } else if (status.equals("-2")) {
                                hander.sendEmptyMessage(UNUSUAL);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomProgressDialog.stop();
                }
            }
        });
    }

    private MyHandler hander;

    /**
     * Handles messages on the Looper it was created with. Only SUCCESS changes stored state; FAILE
     * and UNUSUAL only show a toast.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    CommonUtils.showToast("退出登陆成功");
                    // Removes the id, token and type, and userPwdOld unless 记住密码 is ticked, but
                    // keeps userphone and loginUserid2.
                    SharedPreferences.Editor edit = App.SP.edit();
                    edit.remove("loginUserid");
                    edit.remove("token");
                    edit.remove("userType");
                    if (!App.SP.getBoolean("ISCHECK", false)) {
                        edit.remove("userPwdOld");
                    }
                    edit.commit();
                    // Unlike runSwich, this uses finish(), which closes only the current activity.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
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

    private String img;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Camera photos are written to the root of external storage.
     */
    public static final File sImgPath = Environment.getExternalStorageDirectory();
    /**
     * Path of the pending camera photo. It is saved in the instance state so that onActivityResult
     * can still find it if the fragment is recreated while the camera is open.
     */
    private File picture = null;

    /**
     * Inflates a new popup on each call and shows it at the bottom of the activity window; iselnum
     * is forwarded to ImgSelectActivity as "selnum".
     */
    private void popupWindow_Show(final int iselnum, boolean cut) {

        View vpopup = LayoutInflater.from(getActivity()).inflate(R.layout.act_pump, null);

        TextView tv_xiangji = (TextView) vpopup.findViewById(R.id.tv_xiangji);
        TextView tv_xiangce = (TextView) vpopup.findViewById(R.id.tv_xiangce);
        TextView tv_cancel = (TextView) vpopup.findViewById(R.id.tv_cancel);


        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                popupWindow_Dismiss();
            }
        });

        //相册按钮
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            private Intent intent;

            @Override
            public void onClick(View v) {
                intent = new Intent();
                intent.setClass(getActivity(), ImgSelectActivity.class);
                intent.putExtra("selnum", iselnum);
                // Request code 2 is handled by the album branch of onActivityResult.
                startActivityForResult(intent, 2);
                popupWindow.dismiss();
            }
        });

        //拍照按钮
        tv_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拍照
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                //下面这句指定调用相机拍照后的照片存储的路径
                picture = new File(sImgPath, "temp" + System.currentTimeMillis()
                        + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(picture));
                // Request code 3 is matched by the camera branch of onActivityResult, which reads
                // picture back.
                startActivityForResult(intent, 3);
                // 销毁弹出框
                popupWindow_Dismiss();
            }
        });

        // 创建PopupWindow对象
        popupWindow = null;
        popupWindow = new PopupWindow(vpopup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 需要获取焦点才能接收点击事件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置一个透明的背景，不然无法接收点击事件
        // With the focus flag and background drawable set above, a touch outside the popup closes
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);// 设置动画
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Does nothing when no popup has been created or it is already hidden.
     */
    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private String substring1;
    private String substring;
    private String userid2;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only set once the camera has been launched; otherwise nothing is saved.
        if (picture != null) {
            outState.putString("picture", picture.getPath());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the pending camera path so the camera branch of onActivityResult can use it
        // after recreation.
        if (savedInstanceState != null && savedInstanceState.getString("picture") != null) {
            picture = new File(savedInstanceState.getString("picture"));
        }
    }

    /**
     * Handles three request codes. Code 1 decodes the image URI into a span that is only printed;
     * code 2 uploads the images chosen in ImgSelectActivity; code 3 uploads the camera photo.
     * Codes 2 and 3 share one flow: pass the path through BitmapUtil.revitionLocalImage, POST it
     * as the multipart field "image", strip the reply's outer characters, then call getPhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ContentResolver resolver = getActivity().getContentResolver();

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            originalUri = data.getData(); //获得图片的uri
            Bitmap bm = null;
            // 获取图片
            try {
                bm = BitmapFactory.decodeStream(resolver.openInputStream(originalUri));
                insertIntoEditText(getBitmapMime(bm, originalUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {// 相册结果
            if (data == null) {
                return;
            }
            Bundle bun = data.getExtras();
            boolean op = bun.getBoolean("op", false);
            int imgnum = bun.getInt("imgnum", 0);
            List<ImageModel> list = new ArrayList<ImageModel>();
            list = (List<ImageModel>) bun.getSerializable("imgselect");
            String paths = "";
            // Joins the paths with commas and then drops the trailing comma, so paths a and b give
            // "a,b," and then "a,b".
            for (ImageModel im : list) {
                paths += im.getPath() + ",";
            }

            if (!paths.equals("") && paths.length() > 0) {
                imgs = paths.substring(0, paths.length() - 1).toString();
                file = new File(BitmapUtil.revitionLocalImage(getActivity(), imgs));
            }

            // The dialog is stopped first thing in both upload callbacks.
            CustomProgressDialog.show(getActivity(), "请稍后...", false);
            AddBusApi addBusApi = RetrofitCompat.buildApi(getActivity(), AddBusApi.class);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            Call<ResponseBody> call = addBusApi.upLoadImage(MultipartBody.Part.createFormData("image", file.getName(), requestBody));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    ResponseBody body = response.body();
                    try {
                        CustomProgressDialog.stop();
                        // A null body counts as an empty reply, which skips getPhoto and shows the
                        // failure toast.
                        String string = body == null ? "" : body.string();
                        if (!TextUtils.isEmpty(string)) {
                            // Drops the first and last character of the reply, so a 9-character
                            // reply keeps characters 1 to 7; the result is sent on as the new
                            // avatar value.
                            substring = string.substring(1, string.length() - 1);
                            getPhoto(substring);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast(TextUtils.isEmpty(string) ? "上传失败" : "上传成功");
                            }
                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("上传失败");
                }
            });
        }

        if (requestCode == 3) {// 拍照
            // 取消拍照时没有可上传的图片
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // picture was set by the camera button or, after recreation, restored in
            // onActivityCreated.
            img = picture.toString();

            file = new File(BitmapUtil.revitionLocalImage(getActivity(), img));

            CustomProgressDialog.show(getActivity(), "请稍后...", false);
            AddBusApi addBusApi = RetrofitCompat.buildApi(getActivity(), AddBusApi.class);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            Call<ResponseBody> call = addBusApi.upLoadImage(MultipartBody.Part.createFormData("image", file.getName(), requestBody));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    ResponseBody body = response.body();
                    try {
                        CustomProgressDialog.stop();
                        String string = body == null ? "" : body.string();
                        if (!TextUtils.isEmpty(string)) {
                            // Same reply handling as the album branch, but stored in substring1.
                            substring1 = string.substring(1, string.length() - 1);
                            getPhoto(substring1);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast(TextUtils.isEmpty(string) ? "上传失败" : "上传成功");
                            }
                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CustomProgressDialog.stop();
                    CommonUtils.showToast("上传失败");
                }
            });
        }


    }

    private File file;
    private Uri originalUri;
    private String imgs;
    private String userHeadImg;
    private String userPhone;
    private String realName;
    private int userAuth;

    /**
     * Only prints the span's text to standard output.
     */
    private void insertIntoEditText(SpannableString ss) {
        System.out.println("插入的图片：" + ss.toString());
    }

    /**
     * Wraps the URI path in a SpannableString and covers its whole length with an ImageSpan of the
     * bitmap, so the text would render as that picture.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);//这里也可以是一个用户自定义的常量，在后面解析的时候用正则表达式解析出来即可。
        ImageSpan span = new ImageSpan(getActivity(), pic);
        ss.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Sends the uploaded image value together with userid, then reloads the header on the UI
     * thread through runFindInfo so the new avatar appears. Any non-null body triggers the reload
     * whatever its status, and exceptions are only printed.
     */
    public void getPhoto(String stringimg) {

        Call<Result> ettapi = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getPhone(userid, stringimg);

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<Result> execute = ettapi.execute();
                    if (execute != null) {
                        Result body = execute.body();
                        if (body != null) {
                            body.getMsg();

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {//提交头像成功加载头像
                                    runFindInfo(userid);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
