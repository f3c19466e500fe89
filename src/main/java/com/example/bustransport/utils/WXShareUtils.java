/*
 * Lazily creates one shared WeChat IWXAPI for APP_ID and registers it on first use. Later calls
 * return the same instance.
 */
package com.example.bustransport.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：创建并注册到微信的 IWXAPI
 */
public class WXShareUtils {

    /**
     * 在微信开放平台登记的应用 AppID，须与应用签名对应
     */
    public static final String APP_ID = "wx0000000000000000";

    private static IWXAPI api;

    /**
     * 取得已向微信注册本应用的 IWXAPI，首次调用时创建并注册
     */
    public static synchronized IWXAPI reg(Context context) {
        if (api == null) {
            // The application context is used so that the static field does not keep an activity
            // alive.
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }
}
