/*
 * Base for the app's screens. onCreate sets up the window, inflates the layout a subclass names,
 * binds its views and then calls the subclass hooks in a set order. It routes clicks delivered to
 * onClick to progressClick, adds slide animations to starts and finishes, and offers helpers for
 * network type, the status bar and the soft keyboard. Two permission helpers share fields:
 * checkAndRequestPermission fills lackedPermission, setListPermission requests a list with code
 * 1024, and the result callback sets isPermission. The camera file path is carried through the
 * saved instance state.
 */
package com.example.bustransport.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.bustransport.task.Lite;

import java.util.ArrayList;
import java.io.File;
import java.util.List;

/**
 *activity 的基类
 */
public abstract class BaseActivity extends AppCompatActivity  implements View.OnClickListener {

    /**
     * Read by setStatusBar, which runs before super.onCreate and before any subclass code in
     * onCreate. A subclass must therefore set it in a field initializer or constructor for it to
     * take effect.
     */
    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    protected boolean useStatusBarColor = false;
    /**
     * Set by the permission helpers and the request result callback. Below API 23 the helpers
     * treat permissions as granted.
     */
    public boolean isPermission = false;
    /**
     * Missing permissions are appended here, and nothing in this class clears the list, so
     * repeated checks can list a permission more than once.
     */
    public List<String> lackedPermission = new ArrayList<String>();
    /**
     * The file that a screen's camera shot is written to. One field serves every camera launch of
     * a screen, so only the most recent shot can be read back. It is kept across a rebuild of the
     * screen, so that onActivityResult can still read it.
     */
    protected File picture = null;

    /**
     * 完成activity的初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags, input mode and orientation are set before super.onCreate. setContentView
        // must come before ButterKnife.bind so the bound IDs exist, and the hooks run only after
        // binding so they can use the bound fields.
        setStatusBar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        super.onCreate(savedInstanceState);
        setContentView(initLayoutResId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
        initListener();

        // Installed only when unset, so the first screen created sets it up and later screens
        // reuse it.
        if (Lite.task == null) {
            Lite.install(this);
        }

    }

    /**
     * Needs Lite.task to be set, which onCreate does only after initView, initData and
     * initListener have returned.
     */
    protected void post(Runnable runnable) {
        Lite.task.postRunnable(runnable);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        progressClick(v);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
        // The transition pair is applied after super.finish to give the backward slide;
        // startActivity and startActivityForResult use the opposite pair.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 获取网络类型
     *
     * @return -1 无网络，1 WIFI，2 移动网络，3 cmnet
     */
    public int getNetworkType() {
        // -1 also covers connected types other than mobile and WiFi. A mobile network whose extra
        // info is "CMNET" in any case gives 3; any other mobile network gives 2.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemestatusBarColor) {//使用指定颜色
                getWindow().setStatusBarColor(getResources().getColor(R.color.bule));
            } else {//使用默认的，透明
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // On API 23 and up this second call replaces the flags set above. LAYOUT_STABLE is dropped
        // and the light status bar flag is added, so status bar icons are drawn dark.
        if (Build.VERSION.SDK_INT >= 23) {//兼容改变SystemBar颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then there is nothing
        // to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 检查权限，缺少的权限加入 lackedPermission；未指定时检查默认权限
     */
    public boolean checkAndRequestPermission(String... permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            // With no names, or an empty first name, the six default permissions are checked;
            // otherwise each given name is checked in order. Every missing one is added to
            // lackedPermission.
            if (permissions == null || permissions.length == 0 || permissions[0].isEmpty()) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(Manifest.permission.CAMERA);
                    isPermission = false;
                } else {
                    isPermission = true;
                }
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(Manifest.permission.CALL_PHONE);
                    isPermission = false;
                } else {
                    isPermission = true;
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    isPermission = false;
                } else {
                    isPermission = true;
                }
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    isPermission = false;
                } else {
                    isPermission = true;
                }

                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    isPermission = false;
                } else {
                    isPermission = true;
                }
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    isPermission = false;
                } else {
                    isPermission = true;
                }
                return isPermission;
            } else {
                for (int i = 0; i < permissions.length; i++) {
                    if (checkSelfPermission(permissions[i])
                            != PackageManager.PERMISSION_GRANTED) {
                        lackedPermission.add(permissions[i]);
                        isPermission = false;
                    } else {
                        isPermission = true;
                    }
                }
                return isPermission;
            }
        } else {
            // Below API 23 permissions are granted at install time, so no check is made.
            return true;
        }
    }

    public void setListPermission(List<String> list) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The list is copied into an array and requested with code 1024, the code that
            // onRequestPermissionsResult looks for.
            String[] permissions = new String[list.size()];
            list.toArray(permissions);
            requestPermissions(permissions, 1024);
        } else {
            isPermission = true;
        }
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // isPermission becomes true only for code 1024 with every entry granted. Any other result,
        // including an empty or cancelled one, sets it false and shows the long toast.
        if (requestCode == 1024 && hasAllPermissionsGranted(paramArrayOfInt)) {
            isPermission = true;
        } else {
            isPermission = false;
            Toast.makeText(this, "应用缺少必要的权限！部分功能不能使用！！！", Toast.LENGTH_LONG).show();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty array means the request was cancelled, so it does not pass.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // Stops at the first denied entry: {GRANTED, DENIED} gives false, while {GRANTED, GRANTED}
        // gives true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (picture != null) {
            // Only the path is saved, under the key "picture" that onRestoreInstanceState reads.
            // With no file, nothing is written and the rebuilt screen keeps picture null.
            outState.putString("picture", picture.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("picture");
        if (path != null) {
            picture = new File(path);
        }
    }

    /**
     * Optional hooks, empty by default. onCreate calls initView with the same saved state, then
     * initData, then initListener.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }


    /**
     * The layout resource that onCreate passes to setContentView.
     */
    protected abstract int initLayoutResId();

    protected abstract void initListener();

    /**
     * Receives every click passed to onClick, for views that use this activity as their listener.
     */
    protected abstract void progressClick(View view);
}
