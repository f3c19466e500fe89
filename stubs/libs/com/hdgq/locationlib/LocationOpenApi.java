// Stand-in for the freight platform's location SDK com.hdgq.locationlib (an offline aar that no
// registry serves; the national freight platform it signs the app in with and reports to cannot be
// had here). auth signs the app in as the platform does and answers the shipping notes being
// reported for; start, restart, pause and stop keep the notes they are given (running, paused,
// gone); start, restart, send and stop report the phone's position (its GPS fix) for each note to
// the platform at the URL of the setting locationlib.platform, which answers the interval it wants
// reports at. A note that is not running answers send with interval 0 (no more reports). Callers
// must supply a context, the vehicle, the driver and each note's route; the notes are kept for the
// app's process (its Application). Every answer is posted to the main thread.
package com.hdgq.locationlib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LocationOpenApi {
    /** The route a caller must give each note. */
    private static final String[] ROUTE = {"shippingNoteNumber", "serialNumber", "startCountrySubdivisionCode",
            "endCountrySubdivisionCode", "startLongitude", "startLatitude", "endLongitude", "endLatitude",
            "startLocationText", "endLocationText"};
    /** The app processes (their Application) auth signed in, each with its notes. */
    private static final Map<Context, Notes> SIGNED_IN = new WeakHashMap<>();

    /** An app process's notes by number and serial: running (reported for) and paused. */
    private static final class Notes {
        final Map<String, ShippingNoteInfo> running = new LinkedHashMap<>();
        final Map<String, ShippingNoteInfo> paused = new LinkedHashMap<>();

        /** true running, false paused, null not kept. */
        Boolean state(String key) {
            return running.containsKey(key) ? Boolean.TRUE : paused.containsKey(key) ? Boolean.FALSE : null;
        }
    }

    private static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        answer(listener::onSuccess, listener::onFailure, () -> {
            need(context, appId, appSecurity, enterpriseSenderCode, environment);
            if (System.getProperty("locationlib.platform") == null) {
                throw new Refusal("-2", "定位平台不可用");
            }
            synchronized (LocationOpenApi.class) {
                return new ArrayList<>(SIGNED_IN.computeIfAbsent(context.getApplicationContext(), c -> new Notes()).running.values());
            }
        });
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener::onSuccess, listener::onFailure, () -> change(context, vehicleNumber, driverName, remark, notes, null, true));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener::onSuccess, listener::onFailure, () -> change(context, vehicleNumber, driverName, remark, notes, true, null));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener::onSuccess, listener::onFailure, () -> change(context, vehicleNumber, driverName, remark, notes, false, true));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener::onSuccess, listener::onFailure, () -> change(context, vehicleNumber, driverName, remark, notes, true, false));
    }

    /** Reports the running notes' position; a note that is not running comes back with interval 0. */
    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        answer(listener::onSuccess, (code, message) -> listener.onFailure(code, message,
                notes == null ? new ArrayList<>() : Arrays.asList(notes)),
                () -> change(context, vehicleNumber, driverName, remark, notes, null, null));
    }

    /** Does the work off the main thread, as the SDK does, and answers on it. */
    private static void answer(Consumer<List<ShippingNoteInfo>> success, BiConsumer<String, String> failure,
                               Supplier<List<ShippingNoteInfo>> work) {
        new Thread(() -> {
            try {
                List<ShippingNoteInfo> notes = work.get();
                main(() -> success.accept(notes));
            } catch (Refusal r) {
                main(() -> failure.accept(r.code, r.getMessage()));
            }
        }, "locationlib").start();
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void need(Object... values) {
        for (Object v : values) {
            if (v == null || v.toString().trim().isEmpty()) {
                throw new Refusal("-1", "参数不完整");
            }
        }
    }

    /**
     * Moves each note from the state it must be in (running true, paused false, null not kept) to the next (null gone),
     * reporting the position unless it is paused; send (from and to null) reports the running notes. A note comes back
     * with the interval the platform asks for while it is running, else 0.
     */
    private static synchronized List<ShippingNoteInfo> change(Context context, String vehicle, String driver, String remark,
                                                              ShippingNoteInfo[] notes, Boolean from, Boolean to) {
        need(context, vehicle, driver);
        Notes kept = SIGNED_IN.get(context.getApplicationContext());
        if (kept == null) {
            throw new Refusal("-3", "未认证，请先调用auth");
        }
        if (notes == null || notes.length == 0) {
            throw new Refusal("-1", "缺少运单");
        }
        boolean send = from == null && to == null;
        for (ShippingNoteInfo note : notes) {
            need(note);
            for (String name : ROUTE) {
                need(field(note, name, null));
            }
            if (!send && kept.state(key(note)) != from) {
                throw new Refusal("-4", "运单" + note.getShippingNoteNumber() + (from == null ? "已开始" : from ? "未在上报" : "未暂停"));
            }
        }
        for (ShippingNoteInfo note : notes) {
            String key = key(note);
            Boolean next = send ? kept.state(key) : to;
            long interval = (send ? next == Boolean.TRUE : to != Boolean.FALSE) ? report(context, note, vehicle, driver, remark) : 0;
            field(note, "vehicleNumber", vehicle);
            field(note, "driverName", driver);
            field(note, "interval", next == Boolean.TRUE ? interval : 0L);
            if (!send) {
                kept.running.remove(key);
                kept.paused.remove(key);
                if (to != null) {
                    (to ? kept.running : kept.paused).put(key, note);
                }
            }
        }
        return new ArrayList<>(Arrays.asList(notes));
    }

    private static String key(ShippingNoteInfo note) {
        return note.getShippingNoteNumber() + "/" + field(note, "serialNumber", null);
    }

    /** Reads (value null) or fills in a note's field: the SDK fills in the vehicle, the driver and the interval. */
    private static Object field(ShippingNoteInfo note, String name, Object value) {
        try {
            Field f = ShippingNoteInfo.class.getDeclaredField(name);
            f.setAccessible(true);
            if (value != null) {
                f.set(note, value);
            }
            return f.get(note);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reports the phone's GPS fix for the note to the platform; answers the interval (ms) the platform asks for. */
    private static long report(Context context, ShippingNoteInfo note, String vehicle, String driver, String remark) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new Refusal("-5", "请开启定位权限");
        }
        Location fix = context.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            throw new Refusal("-6", "定位失败，请检查GPS");
        }
        String[] fields = {"shippingNoteNumber", note.getShippingNoteNumber(), "serialNumber", (String) field(note, "serialNumber", null),
                "vehicleNumber", vehicle, "driverName", driver, "remark", remark == null ? "" : remark,
                "lat", String.valueOf(fix.getLatitude()), "lon", String.valueOf(fix.getLongitude()), "time", String.valueOf(fix.getTime()),
                "spd", String.valueOf(Math.round(fix.getSpeed() * 3.6)), "agl", String.valueOf(Math.round(fix.getBearing())),
                "hgt", String.valueOf(Math.round(fix.getAltitude()))};
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("locationlib.platform")).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            if (!"0000".equals(answer.optString("status"))) {
                throw new Refusal(answer.optString("status"), answer.optString("msg"));
            }
            return answer.getJSONObject("data").getLong("interval");
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new Refusal("-7", "定位平台连接失败");
        }
    }
}
