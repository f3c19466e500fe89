/*
 * Drives a carrier's driver screens end to end under Robolectric against one backend started for
 * the whole class, then checks the server's replies directly. Each test builds its own carrier
 * through the static Jobs helpers and uses its own phone numbers, because every test writes into
 * the same backend. A screen is reached by clicking a view and opening the Intent the click fires.
 * A list is read by waiting until its row count reaches an expected value and then flattening a
 * row's TextViews into one space-joined string.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.ContractorActivity;
import com.example.bustransport.activity.DriverBindingSeActivity;
import com.example.bustransport.activity.DriverManageActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.service.RecognizeService;
import com.example.librarycore.bean.DriverBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.host.Phone;

/**
 * J17-J21, a carrier company's drivers: the list, search, a driver's detail with binding and unbinding, adding a
 * driver (ID card through the camera screen and recognition, certificate number by QR scan), editing one; and the
 * recognition and server rules they rest on. Pictures carry pixels only in the native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Lens.class)
public class DriverJobsTest {

    /**
     * Front side of an ID card, one field per line; qr turns it into a picture for recognition,
     * and birth 19900102 comes back on the form as 1990/01/02.
     */
    private static final String FRONT = "姓名:张三\n性别:男\n民族:汉\n出生:19900102\n住址:北京市朝阳区建国路1号\n公民身份号码:110105199001021234";
    /**
     * Back side of the card; after recognition its two dates show as 2015/01/01 and 2035/01/01,
     * and the front slot refuses this text.
     */
    private static final String BACK = "签发机关:北京市公安局朝阳分局\n签发日期:20150101\n失效日期:20350101";
    /**
     * The same save endpoint creates a driver when driversId is empty and updates one when it
     * carries an id, as the server-rule test exercises.
     */
    private static final String SAVE = "HxDrivers/saveHxDrivers.shtml";

    @BeforeClass
    public static void startBackend() {
        // Stored in the shared server field for every test in the class, so data from earlier
        // tests stays in it.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once, after the last test of the class.
        server.stop();
    }

    @Before
    public void userAllowsCameraAndAlbum() {
        // Granted before each test so the app's permission checks pass and the camera and album
        // flows go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void driverListShowsTheCarriersDriversPageByPage() {
        // Eleven drivers, one more than the ten rows of the first page, so the second page holds
        // exactly one row: 15600000101 up to 15600000111.
        String[] phones = new String[11];
        for (int i = 0; i < phones.length; i++) {
            phones[i] = String.valueOf(15600000101L + i);
        }
        readyCarrier("13600000001", "晋A00001", phones);
        ListView rows = driverManagement("13600000001").findViewById(R.id.cy_lv);
        // Only the first page of ten has loaded here.
        Phone.await(() -> rows.getCount() == 10);
        assertEquals("司机0101 15600000101 审核通过", row(rows, 0));
        // Loading more appends the eleventh driver, which then sits at index 10.
        loadMore(rows);
        Phone.await(() -> rows.getCount() == 11);
        assertEquals("司机0111 15600000111 审核通过", row(rows, 10));
    }

    @Test
    public void searchAmongMyDriversAndAmongDriversFreeToBind() {
        // Two drivers bound to this carrier and one free driver, to tell the two search lists
        // apart.
        readyCarrier("13600000002", "晋A00002", "15600000201", "15600000202");
        freeDriver("15600000203");
        Activity list = driverManagement("13600000002");
        Activity mine = Phone.open(clickToNextScreen(list, R.id.query));
        // An empty search is refused with a toast before any request.
        clickExpectingToast(mine, R.id.ss_rl, "请输入搜索内容");
        assertEquals("司机0202 15600000202 审核通过", row(search(mine, "司机0202", 1), 0));
        type(mine, R.id.import_et, "15600000203");
        // The free driver is not bound to this carrier, so searching the carrier's own drivers for
        // his phone finds nothing.
        clickExpectingToast(mine, R.id.ss_rl, "暂未查到该司机");

        Activity free = Phone.open(clickToNextScreen(list, R.id.query1));
        // The prefix also matches the carrier's own 201 and 202, yet only 203 is listed, so the
        // free list leaves out bound drivers. The row starts with a space because the free
        // driver's name text is empty.
        assertEquals(" 15600000203 待审核", row(search(free, "1560000020", 1), 0));

        // The binding search screen is opened directly by Intent; it runs the same search but
        // through its own button and list ids.
        Activity binding = Phone.open(new Intent(RuntimeEnvironment.getApplication(), DriverBindingSeActivity.class));
        type(binding, R.id.import_et, "1560000020");
        binding.findViewById(R.id.sj_ss_rl).performClick();
        ListView found = binding.findViewById(R.id.sibd_ss_lv);
        Phone.await(() -> found.getCount() == 1);
        assertEquals(" 15600000203 待审核", row(found, 0));
    }

    @Test
    public void viewADriverBindAFreeOneAndUnbindOneOfMine() {
        readyCarrier("13600000003", "晋A00003", "15600000301");
        freeDriver("15600000302");
        Activity list = driverManagement("13600000003");
        ListView rows = list.findViewById(R.id.cy_lv);
        Phone.await(() -> rows.getCount() == 1);
        // Opened from the carrier's own list, the detail screen hides the bind and unbind button
        // (GONE).
        Activity detail = Phone.open(clickToNextScreen(rowView(rows, 0).findViewById(R.id.main_ll)));
        Phone.await(() -> text(detail, R.id.name).equals("司机0301"));
        assertEquals("15600000301", text(detail, R.id.contact_name));
        assertEquals(View.GONE, detail.findViewById(R.id.buttom_partc).getVisibility());

        // Opened from the free-driver search, the same detail screen offers 绑定司机.
        Activity toBind = Phone.open(clickToNextScreen(rowView(search(Phone.open(clickToNextScreen(list, R.id.query1)),
                "15600000302", 1), 0)));
        assertEquals("绑定司机", text(toBind, R.id.buttom_partc));
        // Binding returns to the driver list, which then holds two drivers.
        ListView bound = Phone.open(clickToNextScreen(toBind, R.id.buttom_partc)).findViewById(R.id.cy_lv);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Phone.await(() -> bound.getCount() == 2);

        // Opened from the search among the carrier's own drivers, the detail screen offers 解除绑定
        // instead.
        Activity toUnbind = Phone.open(clickToNextScreen(rowView(search(Phone.open(clickToNextScreen(list, R.id.query)),
                "司机0301", 1), 0).findViewById(R.id.main_ll)));
        assertEquals("解除绑定", text(toUnbind, R.id.buttom_partc));
        ListView left = Phone.open(clickToNextScreen(toUnbind, R.id.buttom_partc)).findViewById(R.id.cy_lv);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        Phone.await(() -> left.getCount() == 1);
        // After unbinding 0301, the only row left is the driver bound a moment ago.
        assertEquals(" 15600000302 待审核", row(left, 0));
    }

    @Test
    public void registerADriverAndFillHisRecord() {
        // A carrier with an audited vehicle and no driver yet, so the gate's prompt is the way
        // into the driver list.
        approvedCarrierWithVehicle("13600000005", "晋A00005");
        Activity register = driverRegistration("13600000005");
        // Checks run in a fixed order, and each case below fixes only the field the previous toast
        // named: empty phone, a seven-digit phone, empty password, then a five-character password.
        clickExpectingToast(register, R.id.registered_but, "请输入手机号");
        type(register, R.id.phone, "1560000");
        clickExpectingToast(register, R.id.registered_but, "请输入正确的手机号");
        type(register, R.id.phone, "15600000501");
        clickExpectingToast(register, R.id.registered_but, "请输入密码");
        type(register, R.id.psw, "12345");
        clickExpectingToast(register, R.id.registered_but, "密码不少于6位");
        Activity form = driverForm(register, "15600000501");
        // With the phone and password accepted, the record form's first check is the name.
        clickExpectingToast(form, R.id.but2, "姓名为空");

        // A photo of the front QR is taken and uploaded; recognition fills the name, sex, birth,
        // number and address fields.
        upload(takeCard(form, R.id.card_im, qr(FRONT)));
        assertEquals("张三 男 1990/01/02 110105199001021234 北京市朝阳区建国路1号", texts(form, R.id.name, R.id.sex_name,
                R.id.birth_name, R.id.identity_name, R.id.address));
        upload(takeCard(form, R.id.card_im2, qr(BACK)));
        assertEquals("2015/01/01 2035/01/01", texts(form, R.id.sfz_start_tv, R.id.sfz_end_tv));
        // With both card sides read, the driving licence number is the next required field.
        clickExpectingToast(form, R.id.but2, "驾驶证号为空");
        type(form, R.id.drive_name, "110105199001021234");
        type(form, R.id.c_vehicle_edt, "A2");
        // The album holds two photos, and the picks below take index 0 for R.id.driver and index 1
        // for R.id.driver_img.
        Phone.album(photo(Color.BLUE), photo(Color.GREEN));
        pickPicture(form, R.id.driver, 0);
        pickPicture(form, R.id.driver_img, 1);
        // The certificate QR comes from the backend for this ID number and name; the scanner's
        // result flows back to the form, which is awaited until the number shows.
        Activity scanner = Phone.open(clickToNextScreen(form, R.id.certificate_im));
        Phone.pointCamera(scanner.findViewById(R.id.scanner_view), qr(server.issueCertificate("110105199001021234", "张三")));
        Phone.returnResult(form, scanner);
        Phone.await(() -> text(form, R.id.certificate).equals("110105199001021234"));
        // Each picker is confirmed with its default choice; the saved record below shows what
        // those defaults became.
        for (int picker : new int[]{R.id.zg_tv, R.id.hytype_tv, R.id.djtype_tv, R.id.nsr_type_tv, R.id.jiazhao_start_tv,
                R.id.juz_layouty}) {
            confirmPicker(form, picker);
        }
        // Saving returns to the driver list with the new driver in it.
        ListView rows = Phone.open(clickToNextScreen(form, R.id.but2)).findViewById(R.id.cy_lv);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Phone.await(() -> rows.getCount() == 1);
        assertEquals("张三 15600000501 审核通过", row(rows, 0));
        // The record is fetched with the carrier id kept in App.SP under loginUserid.
        JSONObject saved = detail(App.SP.getString("loginUserid", ""), rows);
        assertEquals("110105199001021234 Y 5431 01 0 北京市 东城区 " + text(form, R.id.jiazhao_start_tv), String.join(" ",
                saved.getString("practitionersNo"), saved.getString("qualification"), saved.getString("industrytype"),
                saved.getString("registrationclassification"), saved.getString("taxpayerstatus"),
                saved.getString("provincename"), saved.getString("areanoname"), saved.getString("licenseissued")));

        // The token is dropped so the next logIn has to sign in with the new driver's own phone
        // and password.
        App.SP.edit().remove("token").commit();
        assertTrue(logIn("15600000501", "driver1", true) instanceof ContractorActivity);
    }

    @Test
    public void editADriversRecord() {
        // A carrier with no driver yet; its id owns the driver created below.
        String carrierId = carrierWithDrivers("13600000006");
        // One uploaded picture path serves all four image fields of the record.
        String picture = uploaded(photo(Color.RED));
        // The driver is created straight on the server. sex "0" shows as 男 on the form, and the
        // dates keep their time of day on screen.
        String driverId = reply(SAVE, "driversId", "", "userid", carrierId, "userMp", "15600000601", "userPwd", "secret1",
                "realName", "李四", "sex", "0", "chushengTime", "1985-05-06", "idNumber", "110105198505061234",
                "idPositive", picture, "idOpposite", picture, "driversLicense", picture, "practitionersImage", picture,
                "driversLicenseNo", "110105198505061234", "vechilecType", "A2", "practitionersNo", "110105198505061234",
                "address", "北京市朝阳区建国路2号", "jZdaddress", "北京市 北京市 朝阳区", "empot", "{\"emptyPort3\":\"110105\"}",
                "licenseissued", "2016-03-01 00:00:00", "licensedeadline", "2026-03-01 00:00:00",
                "issuingauthority", "北京市公安局公安交通管理局").getJSONObject("data").getString("driversId");
        // The carrier passes the gate only now, so the driver list opens through the grid and
        // shows the driver created above.
        pastTheGate("13600000006", "晋A00006");
        ListView rows = driverManagement("13600000006").findViewById(R.id.cy_lv);
        Phone.await(() -> rows.getCount() == 1);
        Activity detail = Phone.open(clickToNextScreen(rowView(rows, 0).findViewById(R.id.main_ll)));
        Phone.await(() -> text(detail, R.id.name).equals("李四"));
        assertEquals("2016-03-01 00:00:00 2026-03-01 00:00:00", texts(detail, R.id.jiazhao_start_tv, R.id.jszyxsj_tv));

        // The detail's toolbar action opens the form in edit mode, titled 修改司机.
        Activity form = Phone.open(clickToNextScreen(detail, R.id.toolbar_right_tv));
        // Waits until the record has loaded into the form before typing over its fields.
        Phone.await(() -> text(form, R.id.juz_address).equals("北京市 北京市 朝阳区"));
        assertEquals("修改司机 男 2016-03-01 00:00:00", texts(form, R.id.toolbar_title_tv, R.id.sex_name, R.id.jiazhao_start_tv));
        type(form, R.id.gsname_edt, "顺达物流");
        type(form, R.id.password, "newpass1");
        // Saving an edit also returns to DriverManageActivity and shows the same 添加成功 toast as
        // adding.
        assertTrue(Phone.open(clickToNextScreen(form, R.id.but2)) instanceof DriverManageActivity);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // areanoname comes back as 朝阳区, the last part of the jZdaddress sent on creation.
        JSONObject saved = reply("HxDrivers/findHxDriversOne.shtml", "userid", carrierId, "driversId", driverId).getJSONObject("data");
        assertEquals("顺达物流 男 2016-03-01 00:00:00 2026-03-01 00:00:00 朝阳区", String.join(" ", saved.getString("corporatename"),
                saved.getString("sex"), saved.getString("licenseissued"), saved.getString("licensedeadline"),
                saved.getString("areanoname")));
        // The changed password is the one the login endpoint accepts now ("0").
        assertEquals("0", post("tuser/userlogin.shtml", "userMp", "15600000601", "userPwd", "newpass1", "userType", "2"));
    }

    @Test
    public void recognitionReadsTheCardInThePictureAndRefusesOtherPictures() {
        approvedCarrierWithVehicle("13600000007", "晋A00007");
        Activity form = driverForm(driverRegistration("13600000007"), "15600000701");
        // A plain colour photo holds no card at all.
        refused(form, R.id.card_im, photoBitmap(Color.BLUE), "未识别到卡片，请重新拍摄");
        // A readable QR without card fields, and the back text shown to the front slot, both fail
        // the front check.
        refused(form, R.id.card_im, qr("http://127.0.0.1/qualification/1.html"), "身份证正面校验有误");
        refused(form, R.id.card_im, qr(BACK), "身份证正面校验有误");
        // The mirror case: front text shown to the back slot.
        refused(form, R.id.card_im2, qr(FRONT), "身份证反面校验有误");
        // The front QR turned a quarter turn is read, but it fails with a different message.
        Matrix quarterTurn = new Matrix();
        quarterTurn.postRotate(90);
        Bitmap front = qr(FRONT);
        refused(form, R.id.card_im, Bitmap.createBitmap(front, 0, 0, front.getWidth(), front.getHeight(), quarterTurn, true),
                "身份证校验错误");

        // A one-element array lets the callback lambda store its result.
        String[] number = new String[1];
        RecognizeService.recBankCard(form, file(qr("卡号:6222 0210 0112 3456 789")).getPath(),
                bean -> number[0] = bean.getBank_card_number());
        Phone.await(() -> number[0] != null);
        assertEquals("6222 0210 0112 3456 789", number[0]);
        // A blank photo gives a toast and never reaches the callback, so the number read earlier
        // stays.
        expectingToast("未识别到卡片，请重新拍摄",
                () -> RecognizeService.recBankCard(form, photo(Color.BLUE).getPath(), bean -> number[0] = "read"));
        assertEquals("6222 0210 0112 3456 789", number[0]);
    }

    @Test
    public void serverRulesOfDriversAndTheirCarriers() {
        // Two carriers, each with one driver; mine refers to the first carrier, theirs to the
        // other carrier's driver.
        String mine = carrierWithDrivers("13600000008", "15600000801");
        carrierWithDrivers("13600000009", "15600000802");
        String own = driverId("15600000801");
        String theirs = driverId("15600000802");
        // 15600000802 already belongs to the other carrier's driver.
        assertEquals("该手机号已注册", msg(SAVE, "driversId", "", "userid", mine, "userMp", "15600000802", "userPwd", "secret1"));
        assertEquals("图片不存在，请重新上传", msg(SAVE, "driversId", "", "userid", mine, "userMp", "15600000803",
                "userPwd", "secret1", "idPositive", "upload/none.jpg"));
        assertEquals("-1", post("tuser/userlogin.shtml", "userMp", "15600000803", "userPwd", "secret1", "userType", "2"));
        // A driver bound to another carrier can be neither saved, read, rebound nor updated by
        // this carrier.
        assertEquals("该司机未与您绑定", msg(SAVE, "driversId", theirs, "userid", mine, "realName", "王五"));
        assertEquals("该司机已绑定其他承运商", msg("HxDrivers/findHxDriversOne.shtml", "userid", mine, "driversId", theirs));
        assertEquals("该司机已绑定其他承运商", msg("HxDrivers/saveHxDriversBindingState.shtml", "userid", mine, "driversId", theirs));
        assertEquals("该司机未与您绑定", msg("HxDrivers/updateHxDrivers.shtml", "userid", mine, "driversId", theirs));
        // The binding-state call succeeds for the carrier's own driver, and afterwards its list
        // still holds one driver.
        assertEquals("0", post("HxDrivers/saveHxDriversBindingState.shtml", "userid", mine, "driversId", own));
        assertEquals(1, reply("HxDrivers/findHxDriversList.shtml", "userid", mine, "pageNo", "1").getJSONArray("data").size());
    }

    /** From the start, 我的 → 司机管理 by a carrier past the whole gate (readyCarrier): the grid opens the driver list. */
    private static Activity driverManagement(String carrierPhone) {
        // The fourth entry (index 3) of the 我的 grid.
        Activity list = mineGridItem(carrierPhone, 3);
        assertTrue(list instanceof DriverManageActivity);
        return list;
    }

    /**
     * From the start, 我的 → 司机管理 by a carrier with an audited vehicle and no driver yet: the gate's prompt opens the
     * driver list, whose 添加司机 opens the registration of a driver.
     */
    private static Activity driverRegistration(String carrierPhone) {
        Activity list = mineGridPrompt(carrierPhone, 3);
        assertTrue(list instanceof DriverManageActivity);
        // The list's toolbar action, 添加司机, opens the driver registration.
        return Phone.open(clickToNextScreen(list, R.id.toolbar_right_tv));
    }

    /** A user who logged in as a driver once: a driver bound to no carrier. */
    private static void freeDriver(String phone) {
        signUp(phone, "secret1");
        // Status "0" means the free driver's login succeeded.
        assertEquals("0", post("tuser/userlogin.shtml", "userMp", phone, "userPwd", "secret1", "userType", "2"));
    }

    private static String driverId(String phone) {
        // Relies on every driver in this class having the password secret1.
        return reply("tuser/userlogin.shtml", "userMp", phone, "userPwd", "secret1", "userType", "2")
                .getJSONObject("data").getString("userid");
    }

    private static JSONObject detail(String carrierId, ListView rows) {
        // Only the first row is used; callers check beforehand that the list holds exactly one.
        String driverId = ((DriverBean) rows.getAdapter().getItem(0)).getDriversId();
        return reply("HxDrivers/findHxDriversOne.shtml", "userid", carrierId, "driversId", driverId).getJSONObject("data");
    }

    /** The driver's phone and password (driver1) on the registration screen open his record's form. */
    private static Activity driverForm(Activity register, String phone) {
        type(register, R.id.phone, phone);
        // Seven characters, enough to pass the six-character minimum.
        type(register, R.id.psw, "driver1");
        return Phone.open(clickToNextScreen(register, R.id.registered_but));
    }

    private static ListView search(Activity screen, String text, int found) {
        type(screen, R.id.import_et, text);
        screen.findViewById(R.id.ss_rl).performClick();
        ListView rows = screen.findViewById(R.id.cy_lv);
        // Waits for the expected count; a search that finds more or fewer rows never returns.
        Phone.await(() -> rows.getCount() == found);
        return rows;
    }

    /** The texts a row shows, in order, joined by spaces. */
    private static String row(ListView rows, int i) {
        // Texts are collected depth first in child order, so the joined string follows the row's
        // layout.
        ArrayList<String> texts = new ArrayList<>();
        collect(rowView(rows, i), texts);
        return String.join(" ", texts);
    }

    private static void collect(View view, ArrayList<String> texts) {
        // Buttons and EditTexts extend TextView, so their texts count as well; a TextView's
        // children are not visited.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void refused(Activity form, int side, Bitmap picture, String toast) {
        // Any picture, side and toast combination that recognition must reject.
        expectingToast(toast, () -> takeCard(form, side, picture));
    }
}
