// Stand-in for the freight-platform location SDK com.hdgq.locationlib (offline aar, not served by
// any registry). The SDK reports a vehicle's positions to the national freight platform, which
// cannot be reached here. auth and send answer onFailure with "not available" (so no reporting
// timer is ever scheduled); start/stop/restart/pause answer onSuccess with the notes they were
// given, because the app submits a waybill's loading/unloading only after they succeed. Every
// answer is posted to the main thread.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;

public class LocationOpenApi {
    private static final String UNAVAILABLE_CODE = "-1";
    private static final String UNAVAILABLE_MSG = "定位上报服务不可用 (location reporting not available)";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        MAIN.post(() -> listener.onFailure(UNAVAILABLE_CODE, UNAVAILABLE_MSG));
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        accept(notes, listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        accept(notes, listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        accept(notes, listener);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        accept(notes, listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        MAIN.post(() -> listener.onFailure(UNAVAILABLE_CODE, UNAVAILABLE_MSG, new ArrayList<>(Arrays.asList(notes))));
    }

    private static void accept(ShippingNoteInfo[] notes, OnResultListener listener) {
        MAIN.post(() -> listener.onSuccess(new ArrayList<>(Arrays.asList(notes))));
    }
}
