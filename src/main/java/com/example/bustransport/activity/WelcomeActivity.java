/*
 * Splash screen that waits two seconds and then opens the guide, main or login screen, choosing
 * from values saved in App.SP. initData reads the saved values and posts a Runnable to a Handler;
 * onDestroy removes that Runnable so a screen that is already gone cannot start another one.
 * getDatToken logs in again with the saved phone, password and user type, then routes by the reply
 * status and user type. UploadApp fetches the server's app version into the version field. Two
 * static-free helpers read this package's version name from PackageManager.
 */
package com.example.bustransport.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.bean.AppUploadBean;
import com.example.librarycore.bean.LoginBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.example.librarycore.remote.api.LoginApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Filled from App.SP in initData, with "" for missing keys; getDatToken sends userphone,
     * userPwdOld and userType as login parameters and reads userType again in its reply handler.
     */
    private String userPwdOld, ipAddress, userphone, loginUserid, userType;
    private boolean firstStart;
    private String token;
    /**
     * Kept as fields so onDestroy can cancel the same Runnable that initData posted.
     */
    private Handler handler;
    private Runnable runnable;
    public static String downloadpath;

    @Override
    protected int initLayoutResId() {
        // On Lollipop and later the status bar is made transparent and the layout is drawn behind
        // it, so the splash layout reaches the top edge of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_welcome;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Missing keys fall back to "" or false, so token is never null after this point unless
        // the stored value itself is null.
        userPwdOld = App.SP.getString("userPwdOld", "");
        userphone = App.SP.getString("userphone", "");
        firstStart = App.SP.getBoolean("firstStart", false);
        token = App.SP.getString("token", "");
        loginUserid = App.SP.getString("loginUserid", "");
        userType = App.SP.getString("userType", "");

        handler = new Handler();
        //延迟执行页面跳转
        runnable = new Runnable() {
            @Override
            public void run() {
                // A missing key counts as true, so a fresh install goes to GuideActivity once; the
                // flag is then stored as false, so every later launch takes the else branch.
                Boolean firststart = App.SP.getBoolean("firstStartPage", true);
                if (firststart == true) {
                    startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                    App.EDIT.putBoolean("firstStartPage", false);
                    // commit writes synchronously, so the flag is saved before the activity
                    // finishes.
                    App.EDIT.commit();
                    // finish removes the splash from the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                } else {
                    // A token longer than five characters counts as logged in. The default "" has
                    // length 0, and a value like "abc" has length 3, so both go to LoginActivity.
                    if (token != null && token.length() > 5) {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        //延迟2s
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Sends the saved credentials, the device IP and a fixed "0" to LoginApi. On status "0",
     * userType "1" stores bankPwb under "bankPwd" and opens MainActivity, and any other user type
     * opens ContractorActivity; any other status opens LoginActivity.
     */
    public void getDatToken() {
        ipAddress = App.getIPAddress(WelcomeActivity.this);
        LoginApi api = RetrofitCompat.buildApi(WelcomeActivity.this, LoginApi.class);
        Call<Result<LoginBean>> call = api.getLogin(userphone, userPwdOld, ipAddress, userType,"0");
        call.enqueue(new Callback<Result<LoginBean>>() {
            @Override
            public void onResponse(Call<Result<LoginBean>> call, Response<Result<LoginBean>> response) {
                Result<LoginBean> result = response.body();
                // A null body, for example from an HTTP error, skips every branch, so no screen is
                // opened and this activity stays open.
                if (result != null) {
                    if (result.getStatus().equals("0")) {
                        if(userType.equals("1")) {
                            String bankPwb = result.getData().getBankPwb();
                            App.EDIT.putString("bankPwd", bankPwb);
                            App.EDIT.commit();
                            // MainActivity starts only after commit has saved the bank password.
                            startActivity((new Intent(WelcomeActivity.this, MainActivity.class)));
                        }else{
                            startActivity((new Intent(WelcomeActivity.this, ContractorActivity.class)));
                        }
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    // Runs for every non-null body, so the splash closes after either the success
                    // route or the login route.
                    finish();
                }
            }

            // A network failure is ignored: the activity neither navigates nor finishes.
            @Override
            public void onFailure(Call<Result<LoginBean>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void progressClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // handler is null if initData never ran; removing the callback stops the two-second jump
        // from starting a screen after this activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Returns "" when the package lookup throws or the version name is null or empty; otherwise
     * returns the name from the package's PackageInfo.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            int code = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Unlike getAppVersionName, this passes lookup errors to the caller and can return a null
     * name.
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Set only by UploadApp, and only when the server reports status "0"; otherwise it keeps its
     * previous value, which starts as null.
     */
    private String version;

    /**
     * Asynchronous: version changes later, on the main thread's callback, and stays as it was on
     * failure, on a null body or on a non-zero status.
     */
    public void UploadApp() {
        BankCardApi api = RetrofitCompat.buildApi(WelcomeActivity.this, BankCardApi.class);
        Call<Result<AppUploadBean>> call = api.getLoadNewApp();
        call.enqueue(new Callback<Result<AppUploadBean>>() {
            @Override
            public void onResponse(Call<Result<AppUploadBean>> call, Response<Result<AppUploadBean>> response) {
                Result<AppUploadBean> result = response.body();
                if (result != null) {
                    if (result.getStatus().equals("0")) {
                        version = result.getData().getVersion();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<AppUploadBean>> call, Throwable t) {

            }
        });
    }

}
