/*
 * Robolectric tests of the carrier's supply side, through the screens and then against the
 * server's rules directly. The backend is started once for the class. Each carrier gets his own
 * numbers and goes through readyCarrier, or approvedCarrier for server-only checks. supplyTab logs
 * in and waits on the first tab. at, item and row read the list through its adapter. supply, ids
 * and remaining query the list endpoint; paidan builds an accepted dispatch, and refusal varies
 * one of its fields. Native graphics and the PdfEngine shadows let the contract render real
 * pixels.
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
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.DesignateWaybillActivity;
import com.example.bustransport.activity.PDFViewActivity;
import com.example.bustransport.activity.SupplyInfoActivity;
import com.example.bustransport.fragment.CarHomeFragment;
import com.example.librarycore.bean.SupplyListBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import standin.host.PdfEngine;
import standin.host.Phone;

/**
 * The carrier's supply (查找货源): J7 browse and filter the goods, J8 advanced search, J9 a supply item's details,
 * contacts and contract, J10 dispatch a waybill; then the server's rules for the list and the dispatch. Each carrier
 * is past the verification gate (Jobs.readyCarrier). The phone's PDF engine and graphics are the host's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PdfEngine.class, PdfEngine.Page.class})
public class SupplyJobsTest {

    @BeforeClass
    public static void startBackend() {
        // One server for all tests of the class, so each dispatch changes remainders that later
        // tests see.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the shared server after the last test.
        server.stop();
    }

    @Test
    public void supplyListLoadsRefreshesPagesAndNarrowsByOriginAndDestination() {
        // Returns the carrier's id, used by the direct server calls.
        String carrier = readyCarrier("13300000701", "蒙K70701", "15300000701");
        CarHomeFragment home = supplyTab("13300000701");
        ListView rows = home.getView().findViewById(R.id.supply_lv);
        // The first page holds 10 rows.
        Phone.await(() -> rows.getAdapter().getCount() == 10);
        assertEquals("大同市 唐山市 930001 动力煤 600 600 大同塔山煤矿 420公里 85.00元/吨【不含税】", row(rows, 0, R.id.qd_tv,
                R.id.zd_tv, R.id.hwdh_tv, R.id.hwmc_tv, R.id.hwzl_tv, R.id.hwyl_tv, R.id.hwkd_tv, R.id.ysjl_tv, R.id.ysjg_tv));
        // Dispatching all 30 tons of 930007 empties it, and the refreshed first page no longer
        // holds it.
        dispatch(carrier, "930007", "蒙K70701", "15300000701", 30);
        View refresh = home.getView().findViewById(R.id.goods_refresh);
        // Judging by the counts that follow, false refreshes from the top and keeps 10 rows, while
        // true appends the next page, making 12.
        pull(refresh, rows, false);
        Phone.await(() -> rows.getAdapter().getCount() == 10 && at(rows, "930007") < 0);
        pull(refresh, rows, true);
        Phone.await(() -> rows.getAdapter().getCount() == 12);
        int emptied = at(rows, "930007");
        // The emptied shipment is the last row, on the second page.
        assertEquals(11, emptied);
        assertEquals("30 0", row(rows, emptied, R.id.hwzl_tv, R.id.hwyl_tv));
        // The row's own button refuses a shipment with nothing left.
        clickExpectingToast(item(rows, emptied, R.id.fh_btn), "货物余量为零，无法派出");
        // A further pull after the last page adds nothing: after a second of idle time the count
        // is still 12.
        pull(refresh, rows, true);
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(12, rows.getAdapter().getCount());

        // Picking an origin narrows the list to the two shipments starting from 大同市; picking a
        // destination narrows it to one.
        pick(home.getView().findViewById(R.id.sfd_layout), 3, 1);
        Phone.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("大同市 大同市", row(rows, 0, R.id.qd_tv) + " " + row(rows, 1, R.id.qd_tv));
        pick(home.getView().findViewById(R.id.mdd_layout), 2, 1);
        Phone.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("大同市 唐山市 930001", row(rows, 0, R.id.qd_tv, R.id.zd_tv, R.id.hwdh_tv));
        assertEquals("大同市 唐山市", text(home.getView(), R.id.sfd_tv) + " " + text(home.getView(), R.id.mdd_tv));
        // With this origin nothing matches: the empty layout shows, and a second later the list
        // has neither items nor leftover row views.
        pick(home.getView().findViewById(R.id.sfd_layout), 0, 0);
        Phone.await(() -> home.getView().findViewById(R.id.zwsj_layout).getVisibility() == View.VISIBLE);
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void advancedSearchByPlacesGoodsAndLoadingTimeLeadsToTheMatchingItem() {
        readyCarrier("13300000711", "蒙K70711", "15300000711");
        CarHomeFragment home = supplyTab("13300000711");
        Activity search = Phone.open(clickToNextScreen(home.getView().findViewById(R.id.toolbar_right_tv)));
        pick(search.findViewById(R.id.start_add), 4, 2);
        pick(search.findViewById(R.id.stop_add), 1, 0);
        type(search, R.id.shop_what, "动力煤");
        // Confirms the loading-time picker with its preset value.
        confirmPicker(search, R.id.start_car);
        assertEquals("鄂尔多斯市 天津市", texts(search, R.id.sfd_tv, R.id.mdd_tv));
        Activity results = Phone.open(clickToNextScreen(search, R.id.bt_ok));
        ListView rows = results.findViewById(R.id.source_search_lv);
        // Places, goods and loading time together leave exactly one shipment.
        Phone.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("930003 动力煤 黑岱沟露天煤矿", row(rows, 0, R.id.hwdh_tv, R.id.hwmc_tv, R.id.hwkd_tv));
        // The 派车 button of the result opens the shipment's detail screen.
        Activity detail = Phone.open(clickToNextScreen(item(rows, 0, R.id.fh_btn)));
        awaitText(detail.findViewById(R.id.qyd_tv), "黑岱沟露天煤矿");
        assertEquals("天津港南疆煤码头 动力煤", texts(detail, R.id.lxr_phone_tv2, R.id.hwmx_tv));
    }

    @Test
    public void supplyItemShowsItsDetailsCallsItsContactsAndOpensItsContract() {
        readyCarrier("13300000721", "蒙K70721", "15300000721");
        CarHomeFragment home = supplyTab("13300000721");
        Activity detail = supplyItem(home, "930003");
        awaitText(detail.findViewById(R.id.qyd_tv), "黑岱沟露天煤矿");
        assertEquals("高飞 13900000013 天津港南疆煤码头 郑伟 13900000015 640公里 动力煤 黑岱沟矿 110.00元/吨 0.2 450 20 "
                        + "重型半挂牵引车 单价 孙丽 13900000004 24小时装车。 鄂尔多斯市鑫源能源有限公司",
                texts(detail, R.id.qyd_lxr_tv, R.id.qyd_phone_tv, R.id.lxr_phone_tv2, R.id.mdd_lxr_tv, R.id.mdd_phone_tv,
                        R.id.ysjl_tv, R.id.hwmx_tv, R.id.kd_tv, R.id.jjfs_tv, R.id.lhzl_tv, R.id.lhdj_tv, R.id.xxf_tv,
                        R.id.cx_tv, R.id.yfbj_tv, R.id.lxr_tv, R.id.lxrsj_tv, R.id.fs_tv, R.id.hzqimc_tv));
        // CALL_PHONE is granted, yet the dialing icon still sends only ACTION_DIAL, with the
        // loading contact's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = clickToNextScreen(detail, R.id.dialing_icon);
        assertEquals(Intent.ACTION_DIAL + " tel:13900000013", call.getAction() + " " + call.getData());

        Activity contract = Phone.open(clickToNextScreen(detail, R.id.ht_tv));
        assertTrue(contract instanceof PDFViewActivity);
        // The PDF view's first child is a RecyclerView with one ImageView per rendered page.
        RecyclerView pages = (RecyclerView) ((ViewGroup) contract.findViewById(R.id.pdfView)).getChildAt(0);
        // Rendering is asynchronous, so the wait lasts until the single page has a drawable.
        Phone.await(() -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The page keeps the A4 ratio of 595 by 842 points; a width of 1190 gives a height of 842
        // * 1190 / 595 = 1684, with integer division.
        assertEquals(842 * page.getWidth() / 595, page.getHeight());
        // Near the top, at 1/40 of the height, the page is this blue; OR-ing in full alpha
        // compares only the colour channels. The centre is white.
        assertEquals(Color.rgb(51, 102, 204), page.getPixel(page.getWidth() / 2, page.getHeight() / 40) | 0xFF000000);
        assertEquals(Color.WHITE, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));

        // 930002 has no contract, so its contract row only toasts.
        Activity none = supplyItem(home, "930002");
        awaitText(none.findViewById(R.id.qyd_tv), "朔州平鲁煤矿");
        clickExpectingToast(none, R.id.ht_tv, "暂无合同");
    }

    @Test
    public void dispatchAWaybillToAPickedVehicleAndDriverAfterTheFormsChecks() {
        String carrier = readyCarrier("13300000731", "蒙K70731", "15300000731");
        addVehicle(carrier, "蒙K70732");
        server.auditVehicle("蒙K70732", 2);
        // The second driver is added straight on the server, giving the pickers two rows each.
        assertEquals("0", post("HxDrivers/saveHxDrivers.shtml", "driversId", "", "userid", carrier, "userMp", "15300000732",
                "userPwd", "secret1", "realName", "司机0732"));
        CarHomeFragment home = supplyTab("13300000731");
        Activity detail = supplyItem(home, "930011");
        awaitText(detail.findViewById(R.id.qyd_tv), "日照港岚山港区");
        Activity form = Phone.open(clickToNextScreen(detail, R.id.fh_btn));
        assertTrue(form instanceof DesignateWaybillActivity);
        assertEquals("日照港岚山港区 天津港南疆煤码头 930011 铁矿石 600 600 港口矿 720公里 70.00元/吨",
                texts(form, R.id.qd_tv, R.id.zd_tv, R.id.hwdh_tv, R.id.hwmc_tv, R.id.hwzl_tv, R.id.hwyl_tv, R.id.hwkd_tv,
                        R.id.ysjl_tv, R.id.ysjg_tv));
        // The form checks weight, vehicle, the vehicle's weight limit and driver, in that order,
        // before dispatching.
        clickExpectingToast(form, R.id.bt_designate, "请输入载重量");
        type(form, R.id.zdl_edt, "20");
        clickExpectingToast(form, R.id.bt_designate, "请选择车辆");
        Activity cars = Phone.open(clickToNextScreen(form, R.id.xzcl_layout));
        ListView carRows = cars.findViewById(R.id.cy_lv);
        Phone.await(() -> carRows.getAdapter().getCount() == 2);
        pull(cars.findViewById(R.id.goods_refresh), carRows, false);
        // Two vehicles are listed; row 1 is the carrier's first vehicle, whose plate the form then
        // shows.
        pickRow(cars, R.id.cy_lv, 2, 1);
        assertEquals("蒙K70731", text(form, R.id.cp_tv));
        type(form, R.id.zdl_edt, "45");
        // The limit only applies once a vehicle is picked; with 蒙K70731 it is 39 tons.
        clickExpectingToast(form, R.id.bt_designate, "载重量不能超过39吨");
        type(form, R.id.zdl_edt, "20");
        clickExpectingToast(form, R.id.bt_designate, "请选择司机");
        pickRow(Phone.open(clickToNextScreen(form, R.id.cyr_layout)), R.id.cyr_lv, 2, 0);
        assertEquals("司机0731", text(form, R.id.cyr_tv));

        // The picker's search replaces the earlier pick: an empty search toasts, then a plate
        // fragment finds one vehicle.
        Activity carSearch = Phone.open(clickToNextScreen(Phone.open(clickToNextScreen(form, R.id.xzcl_layout)), R.id.query));
        found(carSearch, "请输入内容", "70732");
        assertEquals("蒙K70732", text(form, R.id.cp_tv));
        Activity driverSearch = Phone.open(clickToNextScreen(Phone.open(clickToNextScreen(form, R.id.cyr_layout)), R.id.query));
        found(driverSearch, "请输入搜索内容", "0732");
        assertEquals("司机0732", text(form, R.id.cyr_tv));
        // Picks the second business type from the form's list.
        pick(form.findViewById(R.id.ywlx_tv), 1);
        assertEquals("城市配送", text(form, R.id.ywlx_tv));
        ShadowDialog.reset();
        form.findViewById(R.id.bt_designate).performClick();
        assertEquals("抢单成功", promptTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok).performClick();
        // Closing the success prompt empties the driver field.
        assertEquals("", text(form, R.id.cyr_tv));

        ListView rows = home.getView().findViewById(R.id.supply_lv);
        // The home list's remainder for 930011 drops from 600 to 580 once the 20 tons are
        // dispatched.
        Phone.await(() -> at(rows, "930011") >= 0 && "580".equals(row(rows, at(rows, "930011"), R.id.hwyl_tv)));
        // The carrier's waybill list, filtered by state 0, holds the new waybill with the picked
        // vehicle, the driver and the cities.
        JSONObject waybill = waybills("TWaybill/findTWaybillList.shtml", carrier, "0").getJSONObject(0);
        assertEquals("930011 待装车 铁矿石 20 蒙K70732 15300000732 日照市 天津市", waybill.getString("ShippinglistId") + " "
                + waybill.getString("Waybillstate2") + " " + waybill.getString("GoodsName") + " " + waybill.getString("TotalQuantity")
                + " " + waybill.getString("CarNo") + " " + waybill.getString("UserMp") + " " + waybill.getString("SCityname")
                + " " + waybill.getString("DCityname"));
        // The driver finds the same waybill in his own list, filtered by state 6.
        assertEquals(waybill.getString("WaybillId"), waybills("TWaybill/findTWaybillListThred.shtml", driverId(carrier, "15300000732"), "6")
                .getJSONObject(0).getString("WaybillId"));
    }

    @Test
    public void supplyListFiltersEachCriterionAndPagesToAnEmptyPage() {
        String carrier = approvedCarrier("13300000741");
        // Page 0 returns all 12 shipments, while pages 1, 2 and 3 give 10, 2 and none, so 10 + 2 =
        // 12.
        assertEquals(12, supply(carrier, "0").size());
        assertEquals(10, supply(carrier, "1").size());
        assertEquals(2, supply(carrier, "2").size());
        assertEquals(0, supply(carrier, "3").size());
        // Three different origin codes all give the same four shipments.
        assertEquals("930003 930005 930010 930013", ids(supply(carrier, "0", "sAreanoid", "150600")));
        assertEquals("930003 930005 930010 930013", ids(supply(carrier, "0", "sAreanoid", "150000")));
        assertEquals("930003 930005 930010 930013", ids(supply(carrier, "0", "sAreanoid", "150622")));
        assertEquals("930003 930009 930010 930011 930013", ids(supply(carrier, "0", "dAreanoid", "120100")));
        assertEquals("930001 930003 930009 930013", ids(supply(carrier, "0", "goodName", "动力煤")));
        assertEquals("930009", ids(supply(carrier, "0", "goodName", "Q5800")));
        assertEquals("930002 930005 930010", ids(supply(carrier, "0", "TargetOrePointId", "5")));
        // The time filter travels in originOrePointId; 50 hours from now leaves nine shipments.
        LocalDateTime inTwoDays = LocalDateTime.now().plusHours(50);
        assertEquals("930001 930003 930004 930008 930009 930010 930011 930012 930013",
                ids(supply(carrier, "0", "originOrePointId", inTwoDays.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))));
        // An unknown area code and an unparseable time leave the list unfiltered: all 12
        // shipments.
        assertEquals(12, supply(carrier, "0", "sAreanoid", "999999", "originOrePointId", "明天").size());
        // An unknown userid gets -1 instead of a list.
        assertEquals("-1", post("TShippinglist/findTShipping.shtml", "userid", "1", "pageNo", "1"));
    }

    @Test
    public void dispatchChecksTheShipmentVehicleAndDriverAndTakesItsWeightFromTheRemainder() {
        String carrier = readyCarrier("13300000751", "蒙K70751", "15300000751");
        String other = readyCarrier("13300000752", "蒙K70752", "15300000752");
        addVehicle(carrier, "蒙K70753");
        assertEquals("0", post("HxDrivers/saveHxDrivers.shtml", "driversId", "", "userid", carrier, "userMp", "15300000753",
                "userPwd", "secret1", "realName", "司机0753"));
        // ok is a dispatch the server accepts; each refusal below changes one of its fields.
        String[] ok = paidan(carrier, "蒙K70751", "15300000751", "930012", "35");
        signUp("13300000753", "secret1");
        // A signed-up but unverified user as carrier is refused before anything else.
        assertEquals("您尚未通过身份认证", refusal(ok, "mycarrierid", userid("13300000753")));
        assertEquals("货源不存在或已关闭", refusal(ok, "shippinglistId", "930006"));
        assertEquals("请输入载重量", refusal(ok, "weight", ""));
        // One ton over the 350 left is refused, and the message names the remainder.
        assertEquals("货物余量不足，剩余350吨", refusal(ok, "weight", "351"));
        // A dispatch built for the other carrier, used only as a source of his vehicle and driver
        // ids.
        String[] others = paidan(other, "蒙K70752", "15300000752", "930012", "1");
        assertEquals("该车辆未与您绑定", refusal(ok, "cysVehicleRelation", value(others, "cysVehicleRelation")));
        assertEquals("该车辆未与您绑定", refusal(ok, "vehicleinfoid", value(others, "vehicleinfoid")));
        // 蒙K70753 was added but never audited, so an otherwise valid dispatch with it is refused.
        assertEquals("该车辆未通过平台审核", refusal(paidan(carrier, "蒙K70753", "15300000751", "930012", "35"), "weight", "35"));
        assertEquals("该司机未与您绑定", refusal(ok, "driversid", value(others, "driversid")));
        assertEquals("0", post("TWaybill/addTWaybill.shtml", ok));
        // Once ok is accepted, the same driver is refused even one more ton.
        assertEquals("该司机有未完成的运单", refusal(ok, "weight", "1"));
        // 350 - 35 = 315 left, both in the list and on the form.
        assertEquals("315 315", remaining(carrier, "930012"));
        // Another driver may use the same vehicle: 315 - 15 = 300.
        assertEquals("0", post("TWaybill/addTWaybill.shtml", paidan(carrier, "蒙K70751", "15300000753", "930012", "15")));
        assertEquals("300 300", remaining(carrier, "930012"));
        assertEquals(2, waybills("TWaybill/findTWaybillList.shtml", carrier, "0").size());
        // Both the carrier and the driver of the second dispatch get a message naming goods,
        // weight, cities and vehicle.
        for (String user : new String[]{carrier, driverId(carrier, "15300000753")}) {
            String messages = reply("HxTSystemMessage/findHxTSystemMessage.shtml", "userid", user).getJSONObject("data").toJSONString();
            assertTrue(messages, messages.contains("焦煤15吨，朔州市至唐山市，车辆蒙K70751"));
        }
    }

    /** From the start, the carrier's first tab, 查找货源: the verification gate lets him stay there. */
    private static CarHomeFragment supplyTab(String phone) {
        Activity main = logIn(phone, "secret1", false);
        ViewPager tabs = main.findViewById(R.id.vp_home);
        // The tab is chosen first, then the list is awaited; half a second later the gate must
        // still leave him on tab 0.
        tabs.setCurrentItem(0);
        CarHomeFragment home = fragment(main, CarHomeFragment.class);
        ListView rows = home.getView().findViewById(R.id.supply_lv);
        Phone.await(() -> rows.getAdapter().getCount() > 0);
        Phone.idle(Duration.ofMillis(500));
        assertEquals(0, tabs.getCurrentItem());
        return home;
    }

    /** Taps 派车 on the home list's row of this shipment: its detail screen. */
    private static Activity supplyItem(CarHomeFragment home, String shipment) {
        ListView rows = home.getView().findViewById(R.id.supply_lv);
        // The row is awaited because the list fills after the server answers.
        Phone.await(() -> at(rows, shipment) >= 0);
        Activity detail = Phone.open(clickToNextScreen(item(rows, at(rows, shipment), R.id.fh_btn)));
        assertTrue(detail instanceof SupplyInfoActivity);
        return detail;
    }

    /** The position of a shipment's row, -1 if the list does not show it. */
    private static int at(ListView rows, String shipment) {
        // Linear scan over the adapter's items, comparing shipment ids, not over visible rows.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((SupplyListBean) rows.getAdapter().getItem(i)).getShippinglistId().equals(shipment)) {
                return i;
            }
        }
        return -1;
    }

    /** The view with this id in the row at this position, as the list shows it. */
    private static View item(ListView rows, int position, int id) {
        // A fresh row view, built with no view to recycle, so rows off screen can be read and
        // tapped too.
        return rows.getAdapter().getView(position, null, rows).findViewById(id);
    }

    /** The texts of these views in the row at this position. */
    private static String row(ListView rows, int position, int... ids) {
        // Builds the row once; texts are joined with single spaces and no leading space.
        View row = rows.getAdapter().getView(position, null, rows);
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? " " : "").append(text(row, id));
        }
        return out.toString();
    }

    /** Waits for a picker screen's rows and taps the one at this position: the pick goes back to the form. */
    private static void pickRow(Activity picker, int list, int count, int position) {
        ListView rows = picker.findViewById(list);
        // Waits for the exact count, so a partial load is not picked from.
        Phone.await(() -> rows.getAdapter().getCount() == count);
        item(rows, position, R.id.main_ll).performClick();
        // A pick must close the picker and return to the form.
        assertTrue(picker.isFinishing());
    }

    /** Searches on a picker's search screen, first with nothing typed, and picks the one row found. */
    private static void found(Activity search, String empty, String text) {
        // Searching with nothing typed only toasts the picker's own prompt.
        clickExpectingToast(search, R.id.ss_rl, empty);
        type(search, R.id.import_et, text);
        search.findViewById(R.id.ss_rl).performClick();
        pickRow(search, R.id.ss_lv, 1, 0);
    }

    private static JSONArray supply(String userid, String pageNo, String... filters) {
        // copyOf pads the four fixed fields with nulls up to their full length, and arraycopy
        // fills the tail; two filters give six entries.
        String[] fields = Arrays.copyOf(new String[]{"userid", userid, "pageNo", pageNo}, 4 + filters.length);
        System.arraycopy(filters, 0, fields, 4, filters.length);
        return reply("TShippinglist/findTShipping.shtml", fields).getJSONArray("data");
    }

    private static String ids(JSONArray rows) {
        String[] ids = new String[rows.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = rows.getJSONObject(i).getString("ShippinglistId");
        }
        // Sorting makes the result independent of the order the server answers in.
        Arrays.sort(ids);
        return String.join(" ", ids);
    }

    /** A shipment's remaining tons as the list and the detail's dispatch form show them. */
    private static String remaining(String userid, String shipment) {
        // Page 0 returns every shipment. The two remainder fields are joined, and a shipment not
        // listed fails the test.
        for (Object row : supply(userid, "0")) {
            if (((JSONObject) row).getString("ShippinglistId").equals(shipment)) {
                return ((JSONObject) row).getString("TotalQuantity2") + " " + ((JSONObject) row).getString("TotalQuantity3");
            }
        }
        throw new AssertionError(shipment);
    }

    /** The fields DesignateWaybillActivity posts to dispatch weight tons of a shipment to this vehicle and driver. */
    private static String[] paidan(String carrier, String carNo, String driverPhone, String shipment, String weight) {
        // The carrier's vehicle with this plate, first match, supplies both the vehicle id and the
        // relation id.
        JSONObject vehicle = reply("TVehicleInfo/findTVehicleInfoAll.shtml", "userid", carrier, "carNo", carNo)
                .getJSONArray("data").getJSONObject(0);
        // Keys and values alternate, as post and Jobs.refusal expect.
        return new String[]{"userid", "900001", "mycarrierid", carrier, "driversid", driverId(carrier, driverPhone),
                "weight", weight, "vehicleinfoid", vehicle.getString("VehicleInfoid"), "shippinglistId", shipment,
                "businesstypecode", "1002996", "cysVehicleRelation", vehicle.getString("cysVehicleRelation")};
    }

    private static String driverId(String carrier, String phone) {
        // Finds the driver by phone in the carrier's list and takes the first match's id.
        return reply("HxDrivers/findHxDriversList.shtml", "userid", carrier, "userName", phone).getJSONArray("data")
                .getJSONObject(0).getString("DriversId");
    }

    private static String value(String[] fields, String key) {
        // The value sits right after its key in the alternating array.
        return fields[Arrays.asList(fields).indexOf(key) + 1];
    }

    /** The server's refusal of a dispatch whose field has another value. */
    private static String refusal(String[] fields, String key, String value) {
        // Sends the dispatch with this one field changed, and returns the server's message.
        return Jobs.refusal("TWaybill/addTWaybill.shtml", fields, key, value);
    }

    private static JSONArray waybills(String path, String userid, String state) {
        // First page of this user's waybills in the given state.
        return reply(path, "userid", userid, "TWaybillState", state, "pageNo", "1").getJSONArray("data");
    }
}
