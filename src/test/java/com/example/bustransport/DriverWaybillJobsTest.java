/*
 * Drives the driver's side of waybills in ContractorActivity under Robolectric and checks the
 * resulting server state through direct requests. Each test builds a carrier, its drivers and
 * waybills through Jobs helpers, logs the driver in and keeps the main activity in the static app
 * field. From a list row it opens WaybillDetailActivity, where the load and unload receipts are
 * typed, photographed, timed and submitted. The After hook tears that activity down so its
 * reporting ends before the next test. Positions are read back through track, and the last test
 * checks the server's receipt, cancel and payment rules without any screens.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.GoEvaluateActivity;
import com.example.bustransport.activity.MapActivity;
import com.example.bustransport.activity.MyWailActivity;
import com.example.bustransport.activity.PDFViewActivity;
import com.example.bustransport.activity.WaybillDetailActivity;
import com.example.bustransport.fragment.CarrierHomeFragment;
import com.example.bustransport.fragment.CarrierMineFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.host.Phone;

/**
 * The driver's waybills (ContractorActivity): J30 the home list with location reporting, J31 my waybills, J32 and J33
 * the load and unload receipts, J34 cancel, J35 a finished waybill and its route; then the server's rules for the
 * receipts, cancelling and payment. Each driver's carrier is past the verification gate (Jobs.readyCarrier) and
 * dispatched his waybills (Jobs.dispatch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.Routes.class, instrumentedPackages = "com.amap.api.maps")
public class DriverWaybillJobsTest {

    /** The driver's app (ContractorActivity) in the test that runs. */
    private static Activity app;

    @BeforeClass
    public static void startBackend() {
        server = Phone.backend(0);
        // Sets the report interval to 300 for the whole class; it is cleared again after the last
        // test.
        System.setProperty("standin.reportInterval", "300");
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("standin.reportInterval");
        server.stop();
    }

    /** The driver lets the app take pictures and know where the phone is (the location SDK reads its GPS). */
    @Before
    public void driverAllowsCameraAlbumAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The driver leaves the app: its home tab stops reporting. */
    @After
    public void driverClosesTheApp() {
        // Null when a test never logged in, as in the server-rule test.
        if (app != null) {
            // Pause, stop, destroy: the lifecycle order an activity goes through when it closes.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(app);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(app);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(app);
            // Cleared so the next test's After hook does not tear down the same activity twice.
            app = null;
        }
    }

    @Test
    public void homeListsHisWaybillsOpensOneWithItsContractAndReportsThePhonesPositionsOnceLoaded() {
        String carrier = readyCarrier("13200000301", "晋B00301", "15200000301");
        // A finished waybill listed below the open one, so the list holds two.
        String done = paidWaybill(carrier, "930002", "晋B00301", "15200000301", 20, "20");
        String open = dispatch(carrier, "930001", "晋B00301", "15200000301", 30);
        ListView rows = homeRows("15200000301", 2);
        // The price is per tonne times weight: 85.00 × 30 = 2550.00.
        assertEquals("大同市 唐山市 930001 " + open + " 动力煤 30 曹妃甸港煤炭码头 420公里 2550.00【不含税】 待装车",
                row(rows, 0, R.id.provenance, R.id.destination, R.id.orderno, R.id.waybill, R.id.name, R.id.weight,
                        R.id.mines, R.id.distance, R.id.price, R.id.type));
        assertEquals(done + " 已完成", row(rows, 1, R.id.waybill, R.id.type));
        Activity detail = detail(rows, 0);
        Intent contract = clickToNextScreen(detail, R.id.ckht_rl);
        assertEquals(PDFViewActivity.class.getName(), contract.getComponent().getClassName());
        // The contract address is built from the backend's base URL and the order number 930001.
        assertEquals(server.baseUrl() + "static/contract/930001.pdf", contract.getStringExtra("contractaddress"));

        // The loading fix; it becomes the waybill's first real-time point below.
        Phone.gps(40.0345, 113.1057);
        load(detail, "30");
        Phone.await(() -> "运输中".equals(row(rows, 0, R.id.type)));
        Phone.gps(39.6, 115.2);
        // Each coordinate comes back multiplied by 600000: 39.6 gives 23760000 and 115.2 gives
        // 69120000.
        Phone.await(() -> track(open).contains("\"lon\":\"69120000\",\"lat\":\"23760000\""));
        JSONArray points = reply("TWaybillOperDetails/findRealTimePosition.shtml", "waybillId", open).getJSONArray("data");
        // 40.0345 × 600000 = 24020700 and 113.1057 × 600000 = 67863420, the loading position.
        assertEquals("24020700 67863420", points.getJSONObject(0).getString("lat") + " " + points.getJSONObject(0).getString("lon"));
    }

    @Test
    public void myWaybillsListsAllOfHisWaybillsPageByPage() {
        String carrier = readyCarrier("13200000311", "晋B00311", "15200000311");
        // Ten finished waybills plus one paid and one open make 12, two more than the first page
        // of ten.
        for (int i = 0; i < 10; i++) {
            paidWaybill(carrier, "930009", "晋B00311", "15200000311", 10, "10");
        }
        String paid = paidWaybill(carrier, "930002", "晋B00311", "15200000311", 20, "20");
        String open = dispatch(carrier, "930001", "晋B00311", "15200000311", 30);
        app = logIn("15200000311", "secret1", true);
        Activity mine = myWaybills();
        ListView rows = mine.findViewById(R.id.wdyd_list);
        Phone.await(() -> rows.getAdapter().getCount() == 10);
        // The open waybill is listed first, ahead of the finished ones.
        assertEquals("大同市 唐山市 " + open + " 930001 晋B00311 420公里 15200000311 2550.00 待装车", row(rows, 0, R.id.sfd_tv,
                R.id.mdd_tv, R.id.ydh_tv, R.id.hdh_tv, R.id.cph_tv, R.id.ysjl_tv, R.id.lxfs_tv, R.id.dj_tv, R.id.type_btn));
        assertEquals(paid + " 已完成", row(rows, 1, R.id.ydh_tv, R.id.type_btn));
        // Pulling the refresh layout with true brings the rest, 12 in all.
        pull(mine.findViewById(R.id.refreshLayout), rows, true);
        Phone.await(() -> rows.getAdapter().getCount() == 12);
        Activity detail = Phone.open(clickToNextScreen(rowView(rows, 0).findViewById(R.id.type_btn)));
        awaitText(detail.findViewById(R.id.ydh2), open);
        // A waybill still awaiting loading offers the load receipt and cancelling.
        assertEquals("装车磅单 取消运单", texts(detail, R.id.commint_btn, R.id.cancel_waybill_Btn));
    }

    @Test
    public void recordLoadingAfterTheWeightPictureAndTimeChecksPutsTheWaybillInTransitOnBothSides() {
        String carrier = readyCarrier("13200000321", "晋B00321", "15200000321");
        String id = dispatch(carrier, "930003", "晋B00321", "15200000321", 25);
        Activity detail = detail(homeRows("15200000321", 1), 0);
        assertEquals("930003 " + id + " 司机0321 15200000321 黑岱沟露天煤矿 高飞 13900000013 天津港南疆煤码头 郑伟 640公里 "
                        + "110.00元/吨 晋B00321 动力煤Q5000 0.2 450 20 干线普货运输 鄂尔多斯市鑫源能源有限公司 110.00元",
                texts(detail, R.id.hdh2, R.id.ydh2, R.id.lxr_tv, R.id.lxr_phone_tv, R.id.lxr_tv2, R.id.qyd_lxr_tv, R.id.qyd_phone_tv,
                        R.id.lxr_phone_tv2, R.id.mdd_lxr_tv, R.id.ysjl_tv, R.id.jjfs_tv, R.id.cph_tv, R.id.hwmx_tv, R.id.lhzl_tv,
                        R.id.lhdj_tv, R.id.xxf_tv, R.id.ywlx_tv, R.id.qymc_tv, R.id.danwei));
        // Checks run in order: weight, the 40-tonne cap, the photo, then the time. Each step fixes
        // only what the previous toast named.
        submit(detail, "请输入装车重量");
        type(detail, R.id.zczl_et, "40.5");
        submit(detail, "最大装车重量为40");
        // A refused weight is cleared from the field.
        assertEquals("", text(detail, R.id.zczl_et));
        // A unit suffix is accepted; the server stores 25.
        type(detail, R.id.zczl_et, "25吨");
        submit(detail, "请上传装车磅单");
        shootUploaded(detail, detail.findViewById(R.id.zc_img), photo(Color.GREEN));
        submit(detail, "请选择装车时间");
        // The position is set before submitting, so the fix recorded at loading is this one.
        Phone.gps(39.8653, 111.2402);
        String loaded = pickTime(detail, R.id.zcsj_et, LocalDateTime.now().minusHours(2));
        submit(detail, "操作成功");
        // Successful loading closes the detail screen.
        assertTrue(detail.isFinishing());
        JSONObject waybill = detail(carrier, id);
        assertEquals("1 运输中 25 " + loaded, waybill.getString("Waybillstate") + " " + waybill.getString("Waybillstate2") + " "
                + waybill.getString("Loadingweight") + " " + waybill.getString("LoadTime"));
        // The stored weighbridge photo keeps the green of the picture that was shot.
        assertTrue(Color.green(centreColour(waybill.getString("Loadingimage"))) > 200);
        // The carrier's state-1 list shows the waybill too.
        assertEquals(id, reply("TWaybill/findTWaybillList.shtml", "userid", carrier, "TWaybillState", "1", "pageNo", "1")
                .getJSONArray("data").getJSONObject(0).getString("WaybillId"));
        ListView rows = fragment(app, CarrierHomeFragment.class).getView().findViewById(R.id.cy_lv);
        Phone.await(() -> rows.getAdapter().getCount() == 1 && "运输中".equals(row(rows, 0, R.id.type)));
    }

    @Test
    public void recordUnloadingAfterTheTimeOrderCheckLeavesTheWaybillAwaitingConfirmation() {
        String carrier = readyCarrier("13200000331", "晋B00331", "15200000331");
        // The waybill is loaded first, since only one in transit accepts an unload receipt.
        String id = dispatch(carrier, "930008", "晋B00331", "15200000331", 35);
        ListView rows = homeRows("15200000331", 1);
        Phone.gps(37.91, 112.56);
        load(detail(rows, 0), "35");
        Phone.await(() -> "运输中".equals(row(rows, 0, R.id.type)));
        Activity detail = detail(rows, 0);
        // After loading, the weight is read-only and the two buttons turn into the unload receipt
        // and the route.
        assertEquals("35 卸车磅单 运输路线", texts(detail, R.id.zczl_et, R.id.commint_btn, R.id.cancel_waybill_Btn));
        assertFalse(detail.findViewById(R.id.zczl_et).isEnabled());
        submit(detail, "请输入卸车重量");
        type(detail, R.id.xczl_et, "34.8");
        submit(detail, "请上传卸车磅单");
        Phone.album(photo(Color.RED));
        pickUploaded(detail, detail.findViewById(R.id.xc_img), 0);
        submit(detail, "请选择卸车时间");
        // Three hours ago is before the loading two hours ago, so it is refused; the next pick ten
        // minutes ago passes.
        pickTime(detail, R.id.xcsj_et, LocalDateTime.now().minusHours(3));
        submit(detail, "卸车时间必须大于装车时间");
        Phone.gps(38.941, 118.46);
        String unloaded = pickTime(detail, R.id.xcsj_et, LocalDateTime.now().minusMinutes(10));
        submit(detail, "操作成功");
        JSONObject waybill = detail(carrier, id);
        // State 2, 待确认: it waits for the carrier's confirmation.
        assertEquals("2 待确认 34.8 " + unloaded, waybill.getString("Waybillstate") + " " + waybill.getString("Waybillstate2")
                + " " + waybill.getString("Actualweight") + " " + waybill.getString("ActualweightTime"));
        // The unload fix: 118.46 × 600000 = 71076000 and 38.941 × 600000 = 23364600.
        assertTrue(track(id).contains("\"lon\":\"71076000\",\"lat\":\"23364600\""));
        Phone.await(() -> "待确认".equals(row(rows, 0, R.id.type)));
        Activity done = detail(rows, 0);
        assertEquals("34.8 等待确认", texts(done, R.id.xczl_et, R.id.commint_btn));
        // Once unloaded, the button reads 等待确认 and no longer accepts taps.
        assertFalse(done.findViewById(R.id.commint_btn).isEnabled());
    }

    @Test
    public void cancelAWaybillBeforeLoading() {
        String carrier = readyCarrier("13200000341", "晋B00341", "15200000341");
        String id = dispatch(carrier, "930007", "晋B00341", "15200000341", 30);
        ListView home = homeRows("15200000341", 1);
        Activity detail = detail(home, 0);
        clickExpectingToast(detail, R.id.cancel_waybill_Btn, "运单已取消");
        assertTrue(detail.isFinishing());
        Phone.await(() -> home.getAdapter().getCount() == 0);
        // State 5, 已取消.
        assertEquals("5 已取消", detail(carrier, id).getString("Waybillstate") + " " + detail(carrier, id).getString("Waybillstate2"));
        // The carrier receives a system message naming the cancelled waybill.
        assertTrue(reply("HxTSystemMessage/findHxTSystemMessage.shtml", "userid", carrier).toJSONString()
                .contains("运单" + id + "已被司机取消。"));
        // After a cancel, the same driver and vehicle can be dispatched again, and 我的运单 lists only
        // the new waybill.
        String next = dispatch(carrier, "930007", "晋B00341", "15200000341", 30);
        ListView mine = myWaybills().findViewById(R.id.wdyd_list);
        Phone.await(() -> mine.getAdapter().getCount() == 1);
        assertEquals(next, row(mine, 0, R.id.ydh_tv));
    }

    @Test
    public void finishedWaybillShowsItsPicturesAmountsAndRouteAndOpensItsRating() {
        String carrier = readyCarrier("13200000351", "晋B00351", "15200000351");
        String id = paidWaybill(carrier, "930001", "晋B00351", "15200000351", 25, "24.5");
        Activity detail = detail(homeRows("15200000351", 1), 0);
        // Waits for the settlement: 85.00 × 24.5 = 2082.50, minus 150.00 and 50, gives 1882.50.
        awaitText(detail.findViewById(R.id.sjdz_tv), "1882.50元");
        assertEquals("25 24.5 1882.50=85.00×24.5-150.00-50 评价 运输路线", texts(detail, R.id.zczl_et, R.id.xczl_et, R.id.js_tv,
                R.id.commint_btn, R.id.cancel_waybill_Btn));
        JSONObject waybill = detail(carrier, id);
        // Tapping a picture hands its URL list to the viewer; the first entry is the stored
        // loading image.
        List<String> loading = clickToNextScreen(detail, R.id.zc_img).getStringArrayListExtra("pictureviewer.list");
        assertEquals(waybill.getString("Loadingimage"), loading.get(0));
        assertTrue(Color.green(centreColour(loading.get(0))) > 200);
        List<String> unloading = clickToNextScreen(detail, R.id.xc_img).getStringArrayListExtra("pictureviewer.list");
        assertTrue(Color.red(centreColour(unloading.get(0))) > 200);

        // Routes drawn by earlier tests stay in the list, so this test reads the first one added
        // after this index.
        int before = Phone.Routes.DRAWN.size();
        Activity map = Phone.open(clickToNextScreen(detail, R.id.cancel_waybill_Btn));
        assertTrue(map instanceof MapActivity);
        assertEquals("大同市 唐山市", texts(map, R.id.sfd_tv, R.id.mdd_tv));
        Phone.await(() -> Phone.Routes.DRAWN.size() > before);
        assertEquals("[lat/lng: (40.0345,113.1057), lat/lng: (38.941,118.46)]", Phone.Routes.DRAWN.get(before).toString());

        Activity rating = Phone.open(clickToNextScreen(detail, R.id.commint_btn));
        assertTrue(rating instanceof GoEvaluateActivity);
        // The rating screen shows the distance with one decimal place and the unit price per
        // tonne.
        assertEquals("大同市 唐山市 930001 动力煤Q5500 25 420.0公里 85.00元/吨", texts(rating, R.id.qd_tv, R.id.zd_tv, R.id.ydh_tv,
                R.id.hwmc_tv, R.id.hwzz_tv, R.id.ysjl_tv, R.id.ysjg_tv));
    }

    @Test
    public void receiptsFollowTheStatesCancelOnlyBeforeLoadingAndPaymentSettlesTheWeights() {
        String carrier = readyCarrier("13200000901", "晋B00901", "15200000901", "15200000902");
        String driver = userid("15200000901");
        String id = dispatch(carrier, "930001", "晋B00901", "15200000901", 20);
        // With no report yet, the track reply is "-1 暂无轨迹 null".
        assertEquals("-1 暂无轨迹 null", track(id));
        // A valid load receipt; each refused call below changes one key of it to show which check
        // fails.
        String[] load = {"userid", driver, "waybillId", id, "loadingweight", "20吨", "loadingimage", uploaded(photo(0x2E7D32)),
                "loadTime", hoursAgo(3), "TWaybillState", "0"};
        // A driver the waybill was not dispatched to does not see it at all.
        assertEquals("运单不存在", refused(load, "userid", userid("15200000902")));
        assertEquals("请输入装车重量", refused(load, "loadingweight", ""));
        assertEquals("最大装车重量为40", refused(load, "loadingweight", "40.5"));
        assertEquals("请上传装车磅单", refused(load, "loadingimage", "upload/none.jpg"));
        assertEquals("请选择装车时间", refused(load, "loadTime", "今天"));
        // The receipt must carry the waybill's current state, 0, before loading.
        assertEquals("运单状态已变化，请刷新后重试", refused(load, "TWaybillState", "1"));
        assertEquals("0", post("TWaybill/saveTWaybill.shtml", load));
        // Once loaded, the driver can no longer cancel.
        assertEquals("运单已装车，不能取消", msg("TWaybill/cancelWaybill.shtml", "userId", driver, "waybillId", id));
        String[] unload = {"userid", driver, "waybillId", id, "actualweight", "19.5", "landedimage", uploaded(photo(0xC62828)),
                "actualweightTime", hoursAgo(1), "TWaybillState", "1"};
        assertEquals("卸车时间必须大于装车时间", refused(unload, "actualweightTime", hoursAgo(4)));
        // A weight of 0 counts as missing.
        assertEquals("请输入卸车重量", refused(unload, "actualweight", "0"));
        assertEquals("0", post("TWaybill/saveTWaybill.shtml", unload));
        // Repeating the receipt with state 1 after the unload is refused, since the state has
        // moved on.
        assertEquals("运单状态已变化，请刷新后重试", refused(unload, "TWaybillState", "1"));
        JSONObject detail = detail(driver, id);
        assertEquals("2 待确认 20 19.5 干线普货运输", detail.getString("Waybillstate") + " " + detail.getString("Waybillstate2")
                + " " + detail.getString("Loadingweight") + " " + detail.getString("Actualweight") + " " + detail.getString("Businesstypename"));
        server.confirmUnload(id);
        // After confirmation and payment, the state is 4 and the amount is 85.00 × 19.5 = 1657.50,
        // minus 150.00 and the 50 for the oil card, giving 1457.50.
        server.pay(id, "1000113200001234", 50);
        detail = detail(carrier, id);
        assertEquals("4 1457.50=85.00×19.5-150.00-50 150.00 50", detail.getString("Waybillstate") + " "
                + detail.getString("ActualPayAmt") + " " + detail.getString("subtract") + " " + detail.getString("oilcardAment"));

        String second = dispatch(carrier, "930001", "晋B00901", "15200000902", 30);
        // A waybill dispatched to another driver is invisible to this one, but its carrier may
        // cancel it, though only once.
        assertEquals("运单不存在", msg("TWaybill/cancelWaybill.shtml", "userId", driver, "waybillId", second));
        assertEquals("0", post("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", second));
        assertEquals("运单已取消", msg("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", second));
        assertEquals("5 已取消", detail(carrier, second).getString("Waybillstate") + " " + detail(carrier, second).getString("Waybillstate2"));
        // After the cancel, the same driver and vehicle can be dispatched again.
        assertTrue(dispatch(carrier, "930001", "晋B00901", "15200000902", 30).length() > 0);
    }

    /** From the start, the driver's home tab (首页): answers its list once it shows this many waybills. */
    private static ListView homeRows(String phone, int count) {
        // Kept in app so the After hook closes it.
        app = logIn(phone, "secret1", true);
        ListView rows = fragment(app, CarrierHomeFragment.class).getView().findViewById(R.id.cy_lv);
        Phone.await(() -> rows.getAdapter().getCount() == count);
        return rows;
    }

    /** The driver's 我的运单, the first entry of his last tab's menu. */
    private static Activity myWaybills() {
        ListView menu = fragment(app, CarrierMineFragment.class).getView().findViewById(R.id.zhuye_layout_lv);
        // Clicks the menu's first row, position 0, and opens the screen that click starts.
        Activity mine = Phone.open(nextScreen(() -> menu.performItemClick(menu.getChildAt(0), 0, 0)));
        assertTrue(mine instanceof MyWailActivity);
        return mine;
    }

    /** Taps the state of the list's row at this position: the waybill's detail screen, filled in. */
    private static Activity detail(ListView rows, int position) {
        // Tapping the row's state text opens the detail; waiting for the waybill number makes sure
        // the fields have loaded.
        Activity detail = Phone.open(clickToNextScreen(rowView(rows, position).findViewById(R.id.type)));
        assertTrue(detail instanceof WaybillDetailActivity);
        Phone.await(() -> !text(detail, R.id.ydh2).isEmpty());
        return detail;
    }

    /** The texts of these views in the row at this position. */
    private static String row(ListView rows, int position, int... ids) {
        return texts(rowView(rows, position), ids);
    }

    /**
     * Records loading on the detail screen as the driver does: the weight, a weighbridge photo taken with the camera app,
     * loaded two hours ago; the location SDK starts reporting the waybill.
     */
    private static void load(Activity detail, String weight) {
        // Uses a green photo and a time two hours ago, which later unload times must come after.
        type(detail, R.id.zczl_et, weight);
        shootUploaded(detail, detail.findViewById(R.id.zc_img), photo(Color.GREEN));
        pickTime(detail, R.id.zcsj_et, LocalDateTime.now().minusHours(2));
        submit(detail, "操作成功");
    }

    /** Taps the receipt's button once its guard against repeated taps (a second) lets a tap through. */
    private static void submit(Activity detail, String toast) {
        try {
            // The one-second wait lets the button's guard against repeated taps let this tap
            // through.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        clickExpectingToast(detail, R.id.commint_btn, toast);
    }

    /** Opens a field's time picker, turns it to this day and minute and confirms: answers the time as the field shows it. */
    private static String pickTime(Activity screen, int field, LocalDateTime at) {
        screen.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Walks a fixed layout: the content's first child, its second child's first child, then
        // the date wheel and time wheel at positions 0 and 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        ((DatePicker) wheels.getChildAt(0)).updateDate(at.getYear(), at.getMonthValue() - 1, at.getDayOfMonth());
        ((TimePicker) wheels.getChildAt(1)).setHour(at.getHour());
        ((TimePicker) wheels.getChildAt(1)).setMinute(at.getMinute());
        withText(picker, "确定").get(0).performClick();
        // Seconds are set to zero because the wheels set only the day, hour and minute.
        String shown = at.withSecond(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        assertEquals(shown, text(screen, field));
        return shown;
    }

    private static String hoursAgo(int hours) {
        return LocalDateTime.now().minusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String refused(String[] receipt, String key, String value) {
        // Sends the receipt with one key replaced and answers the server's refusal message.
        return refusal("TWaybill/saveTWaybill.shtml", receipt, key, value);
    }

    private static JSONObject detail(String userid, String waybillId) {
        return reply("TWaybill/findTWaybillOne.shtml", "userid", userid, "waybillId", waybillId).getJSONObject("data");
    }

    /** The track the server answers for the waybill: status, message and points. */
    private static String track(String waybillId) {
        JSONObject reply = reply("TWaybillOperDetails/findTWaybillMediumGps.shtml", "waybillId", waybillId);
        // Joins status, msg and data with spaces, so an empty track reads "-1 暂无轨迹 null".
        return reply.getString("status") + " " + reply.getString("msg") + " " + reply.getString("data");
    }
}
