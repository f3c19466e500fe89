package com.example.bustransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.MineFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.backend.StandInServer;
import standin.host.Phone;

/** What a user does on the screens, and accounts made the way the app makes them, for the job tests. */
final class Jobs {

    static StandInServer server;

    /** A later start (the guide was seen) shows the login screen. */
    static Activity loginScreen() {
        App.EDIT.putBoolean("firstStartPage", false).commit();
        Activity login = Phone.launch();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Logs in from the start as the carrier company or the driver and opens the screen that follows. */
    static Activity logIn(String phone, String password, boolean driver) {
        return logIn(loginScreen(), phone, password, driver);
    }

    /** Logs in on a login screen that is up and opens the screen that follows. */
    static Activity logIn(Activity login, String phone, String password, boolean driver) {
        type(login, R.id.phone_edt, phone);
        type(login, R.id.password_edt, password);
        if (driver) {
            login.findViewById(R.id.cyr_rudiobtn).performClick();
        }
        return Phone.open(clickToNextScreen(login, R.id.bt_login));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void clickExpectingToast(Activity screen, int id, String toast) {
        clickExpectingToast(screen.findViewById(id), toast);
    }

    static void clickExpectingToast(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        Phone.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent clickToNextScreen(Activity screen, int id) {
        return clickToNextScreen(screen.findViewById(id));
    }

    static Intent clickToNextScreen(View view) {
        view.performClick();
        Intent[] next = new Intent[1];
        Phone.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for a prompt dialog with this title and answers the screen it opens with its positive button. */
    static String promptTitle() {
        Phone.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.prompt_title) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt_title)).getText().toString();
    }

    /** An account made the way the app makes one: SMS code, its check, then register. */
    static void signUp(String phone, String password) {
        signUp(phone, password, "0");
    }

    /** An account of a member type, "0" an individual or "1" a company, made the way the app makes one. */
    static void signUp(String phone, String password, String identityType) {
        smsChecked(phone, "0");
        assertEquals("0", post("tuser/register.shtml", "userMp", phone, "userPwd", password, "userPwdConfirm", password,
                "userType", "1", "identityType", identityType));
    }

    /** Posts a form to the backend and answers the status of its reply. */
    static String post(String path, String... fields) {
        return reply(path, fields).getString("status");
    }

    /** Posts a form to the backend and answers its reply. */
    static JSONObject reply(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return JSON.parseObject(send(path, form.build()));
    }

    private static String send(String path, RequestBody body) {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + path).post(body).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An SMS code of this ident sent to the phone and checked, as the app's screens do before the next step. */
    static void smsChecked(String phone, String ident) {
        assertEquals("0", post("XpSmsRecord/saveXpSmsRecord.shtml", "mobile", phone, "ident", ident));
        assertEquals("0", post("XpSmsRecord/checkVerificationCode.shtml", "usermp", phone, "vcode", server.lastSmsCode(phone)));
    }

    /** A carrier's trade password and a bank card of 中国工商银行, each saved after its SMS code, as the app saves them. */
    static void bankCard(String phone, String password, String tradePwd, String number) {
        String userid = reply("tuser/userlogin.shtml", "userMp", phone, "userPwd", password, "userType", "1")
                .getJSONObject("data").getString("userid");
        smsChecked(phone, "1");
        assertEquals("0", post("tuser/updateTUser.shtml", "userid", userid, "breakPwd", tradePwd));
        smsChecked(phone, "3");
        assertEquals("0", post("TUsrbankcard/saveTUsrbankcard.shtml", "realName", "张三", "cardid", number,
                "userUserid", userid, "bankCardInfoid", "1", "cardtype", "0", "bankPwd", tradePwd,
                "detailedAddress", "建国路1号", "userMp", phone, "zhName", "北京市 北京市 朝阳区"));
    }

    /** Waits until the view shows the text: the screens fill their views when the server's reply arrives. */
    static void awaitText(TextView view, String text) {
        Phone.await(() -> text.equals(view.getText().toString()));
    }

    /** A carrier whose verification the platform approved, made through the backend's own paths; answers his userid. */
    static String approvedCarrier(String phone) {
        signUp(phone, "secret1");
        server.review(phone, 1);
        return reply("tuser/userlogin.shtml", "userMp", phone, "userPwd", "secret1", "userType", "1")
                .getJSONObject("data").getString("userid");
    }

    /**
     * A vehicle of the carrier's (重型普通货车: 9.6米, 25 t; five photos of colour 0x3366CC uploaded), saved as
     * AddVehicleActivity saves one; the platform has not audited it yet (server.auditVehicle does).
     */
    static void addVehicle(String userid, String carNo) {
        String photo = send("uploadimage/uploadimage.shtml", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), Phone.picture(0x3366CC)))
                .build());
        assertEquals("0", post("TVehicleInfo/saveTVehicleInfo.shtml", "userid", userid, "vehiclelicenseplatecolor", "2",
                "carNo", carNo, "cartypeId", "2", "daoluzhengImage", photo, "drivingLicense", photo, "drivingLicenseFan", photo,
                "affiliationagreement", photo, "peopleandvehicles", photo, "vehicleproperties", "1"));
    }

    /** An approved carrier with a vehicle (as addVehicle makes one) that the platform audited; answers his userid. */
    static String approvedCarrierWithVehicle(String phone, String carNo) {
        String userid = approvedCarrier(phone);
        addVehicle(userid, carNo);
        server.auditVehicle(carNo, 2);
        return userid;
    }

    /**
     * Opens the picker behind a view (again, as a user does, until its options have come), turns its wheels to
     * the options at these indexes and confirms.
     */
    static void pick(View opener, int... options) {
        ViewGroup[] picker = new ViewGroup[1];
        Phone.await(() -> {
            ShadowDialog.reset();
            opener.performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            picker[0] = shown == null ? null : (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            if (picker[0] == null || picker[0].getChildCount() != 3) {
                return false;
            }
            NumberPicker first = (NumberPicker) ((ViewGroup) picker[0].getChildAt(2)).getChildAt(0);
            boolean ready = !first.getDisplayedValues()[0].isEmpty();
            if (!ready) {
                ((ViewGroup) picker[0].getChildAt(0)).getChildAt(0).performClick();
            }
            return ready;
        });
        for (int i = 0; i < options.length; i++) {
            ReflectionHelpers.callInstanceMethod(((ViewGroup) picker[0].getChildAt(2)).getChildAt(i), "setValueInternal",
                    ClassParameter.from(int.class, options[i]), ClassParameter.from(boolean.class, true));
        }
        ((ViewGroup) picker[0].getChildAt(0)).getChildAt(2).performClick();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A code other than the one sent. */
    static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /**
     * A carrier whose verification the platform approved opens an item of 我的's grid, as the grid does once its setup
     * gate (an approved vehicle and driver, a bank card: the fleet's and the bank cards' issues) lets the tap pass.
     */
    static Activity mineGridItem(String phone, int position) {
        signUp(phone, "secret1");
        server.review(phone, 1);
        return approvedMineGridItem(phone, position);
    }

    /** A carrier (password secret1) whose verification the platform approved opens an item of 我的's grid, as above. */
    static Activity approvedMineGridItem(String phone, int position) {
        MineFragment mine = fragment(logIn(phone, "secret1", false), MineFragment.class);
        awaitText(mine.getView().findViewById(R.id.rz_type), "认证完成");
        mine.setActivitys(position);
        return Phone.follow(mine.getActivity());
    }

    /**
     * A carrier whose verification the platform approved, with approved drivers he added through the
     * save-driver path: a login (password secret1) for each driver's phone, named 司机 and the phone's
     * last four digits. Answers the carrier's id.
     */
    static String carrierWithDrivers(String carrierPhone, String... driverPhones) {
        String carrierId = approvedCarrier(carrierPhone);
        for (String phone : driverPhones) {
            assertEquals("0", post("HxDrivers/saveHxDrivers.shtml", "driversId", "", "userid", carrierId,
                    "userMp", phone, "userPwd", "secret1", "realName", "司机" + phone.substring(7)));
        }
        return carrierId;
    }

    /**
     * A carrier past the whole verification gate, made through the backend's own paths: approved, with an audited
     * vehicle (as addVehicle makes one), a driver (as carrierWithDrivers makes one) and a bank card (trade password
     * 135790). Answers the carrier's id.
     */
    static String readyCarrier(String phone, String carNo, String driverPhone) {
        String carrierId = carrierWithDrivers(phone, driverPhone);
        addVehicle(carrierId, carNo);
        server.auditVehicle(carNo, 2);
        bankCard(phone, "secret1", "135790", "6222021001123456");
        return carrierId;
    }

    /** The carrier's main screen opens on its last tab; selecting the find-goods tab checks the verification. */
    static String gateTitle(Activity main) {
        ShadowDialog.reset();
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(0);
        return promptTitle();
    }

    static PopupWindow popupAfter(View tap) {
        ShadowApplication phone = shadowOf(RuntimeEnvironment.getApplication());
        PopupWindow before = phone.getLatestPopupWindow();
        tap.performClick();
        Phone.await(() -> phone.getLatestPopupWindow() != before);
        return phone.getLatestPopupWindow();
    }

    /** Taps an ID-card side and its example, and takes the card with the camera screen; the picture is recognised. */
    static PopupWindow takeCard(Activity form, int side, Bitmap card) {
        PopupWindow example = popupAfter(form.findViewById(side));
        Activity camera = Phone.open(clickToNextScreen(example.getContentView().findViewById(R.id.legend_img)));
        Phone.pointCamera(camera.findViewById(R.id.camera_preview_sv), card);
        camera.findViewById(R.id.camera_take_btn).performClick();
        Phone.returnResult(form, camera);
        Phone.idle(Duration.ofMillis(100));
        return example;
    }

    static void upload(PopupWindow example) {
        tapExpectingToast(example.getContentView().findViewById(R.id.success_btn), "上传成功");
    }

    /** Taps a picture slot and its example, picks the album's picture at this place and uploads it. */
    static void pickPicture(Activity form, int slot, int place) {
        PopupWindow example = popupAfter(form.findViewById(slot));
        fromAlbum(form, popupAfter(example.getContentView().findViewById(R.id.legend_img)), place);
        upload(example);
    }

    /** Taps a picture slot that offers the album or the camera and picks the album's picture at this place; the screen uploads it. */
    static void pickUploaded(Activity screen, View slot, int place) {
        ShadowToast.reset();
        fromAlbum(screen, popupAfter(slot), place);
        Phone.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The album, chosen in the album-or-camera popup: its picture at this place goes back to the screen. */
    static void fromAlbum(Activity screen, PopupWindow chooser, int place) {
        Activity album = Phone.open(clickToNextScreen(chooser.getContentView().findViewById(R.id.tv_xiangce)));
        GridView pictures = album.findViewById(R.id.img_select_gv);
        Phone.await(() -> pictures.getCount() > place);
        pictures.performItemClick(null, place, place);
        album.findViewById(R.id.img_select_ok_btn).performClick();
        Phone.returnResult(screen, album);
    }

    /** Taps a picker's field and confirms what it offers first (dates: now). */
    static void confirmPicker(Activity form, int field) {
        form.findViewById(field).performClick();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    static void tapExpectingToast(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        Phone.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A QR code holding the text, as printed on a card. */
    static Bitmap qr(String text) {
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            Bitmap picture = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return picture;
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo of something in one colour, with no code on it. */
    static Bitmap photoBitmap(int color) {
        Bitmap picture = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    static File photo(int color) {
        return file(photoBitmap(color));
    }

    static File file(Bitmap picture) {
        try {
            File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Uploads a picture as the app does (multipart part "image") and answers the reference the server gives. */
    static String uploaded(File picture) {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("image", picture.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), picture))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "uploadimage/uploadimage.shtml").post(body).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form to the backend and answers the message of its reply. */
    static String msg(String path, String... fields) {
        return reply(path, fields).getString("msg");
    }

    static String texts(Activity screen, int... ids) {
        ArrayList<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(screen, id));
        }
        return String.join(" ", texts);
    }

    /** The id of the user of this phone (password secret1), as logging in answers it. */
    static String userid(String phone) {
        return reply("tuser/userlogin.shtml", "userMp", phone, "userPwd", "secret1", "userType", "1")
                .getJSONObject("data").getString("userid");
    }

    /** The user's profile as the server answers it (findHxTUserById). */
    static JSONObject profile(String phone) {
        return reply("tuser/findHxTUserById.shtml", "userid", userid(phone)).getJSONObject("data");
    }

    /**
     * Dispatches a waybill as DesignateWaybillActivity does, through the backend's own paths: weight tons of a
     * shipment to the carrier's driver (by phone) on his vehicle (by plate), 干线普货运输. Answers the waybill's id.
     */
    static String dispatch(String carrierId, String shipment, String carNo, String driverPhone, int weight) {
        JSONObject vehicle = reply("TVehicleInfo/findTVehicleInfoAll.shtml", "userid", carrierId, "carNo", carNo)
                .getJSONArray("data").getJSONObject(0);
        JSONObject paidan = reply("TWaybill/addTWaybill.shtml", "userid", reply("TShippinglist/findTShippingOne.shtml",
                        "userid", carrierId, "ShippinglistId", shipment).getJSONObject("data").getString("Userid"),
                "mycarrierid", carrierId, "driversid", reply("HxDrivers/findHxDriversList.shtml", "userid", carrierId,
                        "userName", driverPhone).getJSONArray("data").getJSONObject(0).getString("DriversId"),
                "weight", String.valueOf(weight), "vehicleinfoid", vehicle.getString("VehicleInfoid"), "shippinglistId", shipment,
                "businesstypecode", "1002996", "cysVehicleRelation", vehicle.getString("cysVehicleRelation"));
        assertEquals(paidan.getString("msg"), "0", paidan.getString("status"));
        return paidan.getJSONObject("data").getString("WaybillId");
    }

    /** Drags a list's refresh layout, as a finger does: down at the list's top refreshes it, up at its end loads more. */
    static void pull(View layout, android.widget.ListView rows, boolean more) {
        Phone.await(() -> {
            rows.scrollListBy(more ? rows.getHeight() : -rows.getHeight());
            return !rows.canScrollVertically(more ? 1 : -1);
        });
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float dy = more ? -300 : 300;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * i, actions[i], x, i == 0 ? y : y + dy, 0));
        }
    }
}
