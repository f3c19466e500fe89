package com.example.bustransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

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
        expectingToast(toast, view::performClick);
    }

    /** The user does something; waits for the app to answer it with this toast. */
    static void expectingToast(String toast, Runnable action) {
        ShadowToast.reset();
        action.run();
        Phone.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent clickToNextScreen(Activity screen, int id) {
        return clickToNextScreen(screen.findViewById(id));
    }

    static Intent clickToNextScreen(View view) {
        return nextScreen(view::performClick);
    }

    /** The user taps; waits for the screen the app starts on it. */
    static Intent nextScreen(Runnable tap) {
        tap.run();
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

    /** Waits for a prompt dialog to show and answers its title. */
    static String promptTitle() {
        Phone.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.prompt_title) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt_title)).getText().toString();
    }

    /** The user confirms the prompt that is up: answers the screen its positive button opens. */
    static Activity promptConfirmed() {
        return Phone.open(clickToNextScreen(ShadowDialog.getLatestDialog().findViewById(R.id.prompt_positive)));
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
        return userid(phone);
    }

    /**
     * A vehicle of the carrier's (重型普通货车: 9.6米, 25 t; five photos of colour 0x3366CC uploaded), saved as
     * AddVehicleActivity saves one; the platform has not audited it yet (server.auditVehicle does).
     */
    static void addVehicle(String userid, String carNo) {
        String photo = uploaded(photo(0x3366CC));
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
     * A carrier past the whole verification gate (as readyCarrier makes one) logs in from the start and taps an item of
     * 我的's grid; the grid's gate checks him again and lets the tap pass. Answers the item's screen.
     */
    static Activity mineGridItem(String phone, int position) {
        ListView grid = mineGrid(phone);
        return Phone.open(nextScreen(() -> grid.performItemClick(grid.getChildAt(position), position, position)));
    }

    /** A carrier logs in from the start and taps an item of 我的's grid that the gate holds back: answers the screen its prompt (温馨提示) opens. */
    static Activity mineGridPrompt(String phone, int position) {
        ListView grid = mineGrid(phone);
        ShadowDialog.reset();
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertEquals("温馨提示", promptTitle());
        return promptConfirmed();
    }

    private static ListView mineGrid(String phone) {
        return fragment(logIn(phone, "secret1", false), MineFragment.class).getView().findViewById(R.id.zhuye_layout_lv);
    }

    /**
     * A carrier whose verification the platform approved, with approved drivers he added through the
     * save-driver path: a login (password secret1) for each driver's phone, named 司机 and the phone's
     * last four digits. Answers the carrier's id.
     */
    static String carrierWithDrivers(String carrierPhone, String... driverPhones) {
        String carrierId = approvedCarrier(carrierPhone);
        addDrivers(carrierId, driverPhones);
        return carrierId;
    }

    /** Approved drivers the carrier adds through the save-driver path, as carrierWithDrivers adds them. */
    static void addDrivers(String carrierId, String... driverPhones) {
        for (String phone : driverPhones) {
            assertEquals("0", post("HxDrivers/saveHxDrivers.shtml", "driversId", "", "userid", carrierId,
                    "userMp", phone, "userPwd", "secret1", "realName", "司机" + phone.substring(7)));
        }
    }

    /**
     * A carrier past the whole verification gate, made through the backend's own paths: approved, with an audited
     * vehicle (as addVehicle makes one), drivers (as carrierWithDrivers makes them) and a bank card (trade password
     * 135790). Answers the carrier's id.
     */
    static String readyCarrier(String phone, String carNo, String... driverPhones) {
        signUp(phone, "secret1");
        server.review(phone, 1);
        return pastTheGate(phone, carNo, driverPhones);
    }

    /** What the rest of the gate asks an approved carrier (password secret1) for, as readyCarrier gives it. Answers his id. */
    static String pastTheGate(String phone, String carNo, String... driverPhones) {
        String carrierId = userid(phone);
        addDrivers(carrierId, driverPhones);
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
        shoot(form, clickToNextScreen(example.getContentView().findViewById(R.id.legend_img)), card);
        Phone.idle(Duration.ofMillis(100));
        return example;
    }

    /** The camera screen (BaiduAi.CameraActivity) the form started takes the card the phone's camera sees, for the form. */
    static void shoot(Activity form, Intent cameraScreen, Bitmap card) {
        Activity camera = Phone.open(cameraScreen);
        Phone.pointCamera(camera.findViewById(R.id.camera_preview_sv), card);
        camera.findViewById(R.id.camera_take_btn).performClick();
        Phone.returnResult(form, camera);
    }

    static void upload(PopupWindow example) {
        clickExpectingToast(example.getContentView().findViewById(R.id.success_btn), "上传成功");
    }

    /** Taps a picture slot and its example, picks the album's picture at this place and uploads it. */
    static void pickPicture(Activity form, int slot, int place) {
        PopupWindow example = popupAfter(form.findViewById(slot));
        fromAlbum(form, popupAfter(example.getContentView().findViewById(R.id.legend_img)), place);
        upload(example);
    }

    /** Taps a picture slot that offers the album or the camera and picks the album's picture at this place; the screen uploads it. */
    static void pickUploaded(Activity screen, View slot, int place) {
        expectingToast("上传成功", () -> fromAlbum(screen, popupAfter(slot), place));
    }

    /** Taps a picture slot that offers the album or the camera and takes this photo with the phone's camera app; the screen uploads it. */
    static void shootUploaded(Activity screen, View slot, File photo) {
        Intent capture = clickToNextScreen(popupAfter(slot).getContentView().findViewById(R.id.tv_xiangji));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        expectingToast("上传成功", () -> Phone.answerCamera(screen, capture, photo));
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
        withText(ShadowDialog.getLatestDialog(), "确定").get(0).performClick();
    }

    /** The views of a dialog (or under a root view) that show this text. */
    static List<View> withText(Dialog dialog, String text) {
        return withText(dialog.getWindow().getDecorView(), text);
    }

    static List<View> withText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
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

    /** A photo of something in one colour, with no code on it, as the camera takes one (Phone.picture). */
    static Bitmap photoBitmap(int color) {
        byte[] jpeg = Phone.picture(color);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The same photo in a file of the app's cache. */
    static File photo(int color) {
        return Phone.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), Integer.toHexString(color) + ".jpg"), color);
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
        return send("uploadimage/uploadimage.shtml", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", picture.getName(), RequestBody.create(MediaType.parse("image/jpeg"), picture))
                .build());
    }

    /** The colour (0xRRGGBB) at the centre of the picture the server holds under this URL. */
    static int centreColour(String url) {
        try {
            BufferedImage picture = ImageIO.read(new URL(url));
            return picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2) & 0xFFFFFF;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the list's row at this position, as the list's adapter makes it. */
    static View rowView(ListView rows, int i) {
        return rows.getAdapter().getView(i, null, rows);
    }

    /** The user scrolls the list to its end and drags it (in its refresh layout) up, to load more. */
    static void loadMore(ListView rows) {
        rows.setSelection(rows.getCount() - 1);
        Phone.idle(Duration.ofMillis(100));
        View refresh = (View) rows.getParent();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** Posts a form to the backend and answers the message of its reply. */
    static String msg(String path, String... fields) {
        return reply(path, fields).getString("msg");
    }

    static String texts(Activity screen, int... ids) {
        return texts(screen.getWindow().getDecorView(), ids);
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

    /**
     * A receipt of the driver's (password secret1) as WaybillDetailActivity posts it, through the backend's own path:
     * the load receipt (weight tons, a green weighbridge photo, loaded two hours ago) or the unload receipt (a red one,
     * an hour ago). His phone's location SDK has reported its position at the loading or the unloading place first,
     * as it does on start and on stop.
     */
    static void receipt(String driverPhone, String waybillId, boolean load, String weight) {
        JSONObject at = reply("TWaybill/sjwzXinxiGoods.shtml", "waybillId", waybillId).getJSONObject("data")
                .getJSONObject(load ? "maps" : "mapd");
        assertEquals("0000", post("platform/position.shtml", "shippingNoteNumber", waybillId, "lat", at.getString("lat"),
                "lon", at.getString("lng"), "time", String.valueOf(System.currentTimeMillis()), "spd", "0", "agl", "0", "hgt", "0"));
        assertEquals("0", post("TWaybill/saveTWaybill.shtml", "userid", userid(driverPhone), "waybillId", waybillId,
                load ? "loadingweight" : "actualweight", weight, load ? "loadingimage" : "landedimage",
                uploaded(photo(load ? Color.GREEN : Color.RED)), load ? "loadTime" : "actualweightTime",
                java.time.LocalDateTime.now().minusHours(load ? 2 : 1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "TWaybillState", load ? "0" : "1"));
    }

    /**
     * A waybill dispatched to the driver (as dispatch does), loaded with weight tons and unloaded with unloaded tons (as
     * receipt posts them), whose goods the shipper confirmed (server.confirmUnload) and which the platform paid, 50 yuan
     * of it onto the oil card 1000113200001234 (server.pay). Answers its id.
     */
    static String paidWaybill(String carrierId, String shipment, String carNo, String driverPhone, int weight, String unloaded) {
        String id = dispatch(carrierId, shipment, carNo, driverPhone, weight);
        receipt(driverPhone, id, true, String.valueOf(weight));
        receipt(driverPhone, id, false, unloaded);
        server.confirmUnload(id);
        server.pay(id, "1000113200001234", 50);
        return id;
    }

    /** The server's refusal (status -1) of the form posted to path with field key changed to value: its message. */
    static String refusal(String path, String[] fields, String key, String value) {
        String[] changed = fields.clone();
        changed[java.util.Arrays.asList(fields).indexOf(key) + 1] = value;
        JSONObject reply = reply(path, changed);
        assertEquals("-1", reply.getString("status"));
        return reply.getString("msg");
    }

    /** The texts of these views under root (a screen's or a list row's), joined by spaces. */
    static String texts(View root, int... ids) {
        ArrayList<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(root, id));
        }
        return String.join(" ", texts);
    }
}
