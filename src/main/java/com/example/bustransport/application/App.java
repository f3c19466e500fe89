/*
 * Sets up process-wide state when the application starts: static preferences, a shared editor, the
 * server prefix for images and Fresco. It also holds a helper that finds the device's IPv4
 * address.
 */
package com.example.bustransport.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.librarycore.okface.result.RemoteService;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 应用入口：保存全局的 SharedPreferences、图片地址前缀和客服电话
 */
public class App extends Application {

    public static App application;
    public static SharedPreferences SP;
    public static SharedPreferences.Editor EDIT;
    /**
     * 客服电话
     */
    public static String PHONE = "4008009000";
    /**
     * 图片地址前缀，服务器返回的相对路径拼在它后面
     */
    public static String IMGPATH;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        SP = getSharedPreferences("bustransport", Context.MODE_PRIVATE);
        // One editor is shared by all callers through EDIT; changes take effect only after commit
        // or apply.
        EDIT = SP.edit();
        IMGPATH = RemoteService.serverUrl();
        // Fresco has to be initialized before any of its views are inflated, which is why it runs
        // at application start.
        Fresco.initialize(this);
    }

    /**
     * 本机的 IPv4 地址，登录和注册时上报；取不到时返回 127.0.0.1
     */
    public static String getIPAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in interface order; any exception,
            // including one from a null interface enumeration, falls through to the fallback.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "127.0.0.1";
    }
}
