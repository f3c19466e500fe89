/*
 * Drives the carrier app's vehicle and vehicle-source screens under Robolectric by tapping, typing
 * and using pickers, then checks what the screens show and what the backend stores, read back
 * through its JSON endpoints. One backend serves the whole class, so tests share its data. Each
 * test therefore uses its own phone numbers and plates. Screen tests move between screens with
 * clickToNextScreen and Phone.open and wait for loads with Phone.await. Several point the server
 * property at a dead address to force the failure path, then restore it. The private helpers at
 * the bottom wrap the endpoints and read rows, tabs, pickers and photo colours.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.AddVehicleActivity;
import com.example.bustransport.activity.CarsManageActivity;
import com.example.bustransport.activity.VehicleDetailsActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.VehicleSourceFragment;
import com.example.librarycore.bean.VehicleBean;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;


import standin.host.Phone;

/**
 * Vehicles: J13 list my vehicles, J14 add one, J15 view and edit one, J16 find one by plate and bind or unbind it.
 * Vehicle sources: J11 publish one, J12 open and change one. Then the server's rules for both. Graphics are the
 * phone's own (native), so a photo keeps its colour through the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleJobsTest {

    /**
     * The pickers set time only to the minute, so an expected end time is built with this pattern
     * and ":00" is appended for the seconds the server stores.
     */
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /**
     * The format in which save sends startTime and endTime to the backend.
     */
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @BeforeClass
    public static void startBackend() {
        // The backend goes into the shared field server, which stopBackend later stops.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // This runs only after every test, so rows written by one test are still there during the
        // others.
        server.stop();
    }

    @Test
    public void vehicleListShowsTheCarriersVehiclesAPageAtATime() {
        // Returns the new carrier's userid, which the endpoint helpers take.
        String userid = approvedCarrier("13700000001");
        // Twelve vehicles is one full page of ten plus two more, so a second page exists.
        for (int i = 1; i <= 12; i++) {
            addVehicle(userid, String.format("晋A%05d", i));
        }
        // Another carrier's vehicle must not show up; the final count of 12 proves it is left out.
        addVehicle(approvedCarrier("13700000002"), "晋B00001");
        CarsManageActivity list = vehicleList("13700000001");
        ListView rows = list.findViewById(R.id.cy_lv);
        // The first page holds ten rows.
        Phone.await(() -> rows.getAdapter().getCount() == 10);
        // Newest first: the plate added last is at the top.
        assertEquals("晋A00012", ((VehicleBean) rows.getAdapter().getItem(0)).getCarNo());
        // The real address is kept so it can be restored.
        String api = System.getProperty("bustransport.server");
        // Requests to this address fail, which drives the list's error path.
        System.setProperty("bustransport.server", "http://127.0.0.1:1/");
        expectingToast("加载失败", () -> pull(list.findViewById(R.id.goods_refresh), rows, false));
        // The loading dialog must be closed after a failed refresh, not left hanging.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        loadMore(rows);
        // A fixed wait, because a failed load-more changes no row that could be awaited.
        Phone.idle(Duration.ofSeconds(1));
        System.setProperty("bustransport.server", api);
        // The retry must still fetch page two, so the failed attempt did not move the page counter
        // past it.
        loadMore(rows);
        Phone.await(() -> rows.getAdapter().getCount() == 12);
        // The two rows on page two are appended, and the oldest plate ends up last, at position
        // 11.
        assertEquals("晋A00001", ((VehicleBean) rows.getAdapter().getItem(11)).getCarNo());
        // Page three is empty, so the count stays at 12.
        loadMore(rows);
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.waybill_layout).getVisibility());
    }

    @Test
    public void addVehicleWithItsPhotosAfterTheScreensChecks() {
        approvedCarrier("13700000011");
        CarsManageActivity list = vehicleList("13700000011");
        // This layout is visible while the carrier has no vehicle; it turns GONE once a row
        // exists.
        Phone.await(() -> list.findViewById(R.id.ywc_layout).getVisibility() == View.VISIBLE);
        Activity add = Phone.open(clickToNextScreen(list, R.id.toolbar_right_tv));
        assertTrue(add instanceof AddVehicleActivity);
        // Each tap on the save button checks one more field, in this order: plate, then type, then
        // the first photo.
        clickExpectingToast(add, R.id.but2, "车牌号码不能为空");
        type(add, R.id.cph_et, "晋A12345");
        clickExpectingToast(add, R.id.but2, "请选择车辆类型");
        pick(add.findViewById(R.id.models_text), 1);
        clickExpectingToast(add, R.id.but2, "牵引车道路运输证不能为空");

        // Entry 0 of the colour list is stored as plate-colour code "1".
        pick(add.findViewById(R.id.color), 0);
        // Each of the five slots gets its own colour, so every server field below can be matched
        // to the slot that filled it.
        fromAlbum(add, R.id.affiliation_icon, 0xCC3333);
        fromCamera(add, R.id.xsz_icon, 0x33CC33);
        fromAlbum(add, R.id.yyz_icon, 0x3333CC);
        fromAlbum(add, R.id.relation_icon, 0xCCCC33);
        fromCamera(add, R.id.rchz_icon, 0x33CCCC);
        // Saving sends the user back to the list, which then reloads with the new row.
        clickExpectingToast(add, R.id.but2, "添加成功");
        ListView rows = list.findViewById(R.id.cy_lv);
        Phone.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.waybill_layout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ywc_layout).getVisibility());
        VehicleBean row = (VehicleBean) rows.getAdapter().getItem(0);
        // Only the type was picked, so the length and load come with type entry 1. A new vehicle
        // has audit status 0.
        assertEquals("晋A12345 重型普通货车 9.6米 25 0", row.getCarNo() + " " + row.getCarttypeName() + " "
                + row.getVehicleLenName() + " " + row.getMaxLoad() + " " + row.getAuditStatus());
        // The userid is read from the login stored in shared preferences, because this test did
        // not keep the one approvedCarrier returned.
        JSONObject saved = vehicle(App.SP.getString("loginUserid", ""), row.getVehicleInfoid());
        assertEquals("1", saved.getString("Vehiclelicenseplatecolors"));
        // The slot-to-field mapping is checked by colour, and the field names do not have to match
        // the slot ids.
        assertColour(0xCC3333, saved.getString("daoluzhengImage"));
        assertColour(0x33CC33, saved.getString("DrivingLicense"));
        assertColour(0x3333CC, saved.getString("drivinglicenseFan"));
        assertColour(0xCCCC33, saved.getString("affiliationagreement"));
        assertColour(0x33CCCC, saved.getString("peopleandvehicles"));
    }

    @Test
    public void vehicleDetailShowsItsDataAndPhotosThenEditingChangesThem() {
        String userid = approvedCarrier("13700000021");
        addVehicle(userid, "晋A20001");
        CarsManageActivity list = vehicleList("13700000021");
        ListView rows = list.findViewById(R.id.cy_lv);
        Phone.await(() -> rows.getAdapter().getCount() == 1);
        // Tapping the row's main layout opens the vehicle's detail screen.
        Activity detail = Phone.open(clickToNextScreen(row(rows, 0, R.id.main_ll)));
        assertTrue(detail instanceof VehicleDetailsActivity);
        // The detail screen loads its data asynchronously, so the test waits for the plate.
        Phone.await(() -> "晋A20001".equals(text(detail, R.id.cph_et)));
        assertEquals("黄色 重型普通货车", text(detail, R.id.color) + " " + text(detail, R.id.models_text));
        // The server record supplies the photo URLs that the screen should have loaded.
        JSONObject shown = vehicle(userid, ((VehicleBean) rows.getAdapter().getItem(0)).getVehicleInfoid());
        for (String photo : new String[]{"daoluzhengImage", "DrivingLicense", "drivinglicenseFan", "affiliationagreement",
                "peopleandvehicles"}) {
            // A URL found in Fresco's bitmap memory cache shows that the detail screen fetched and
            // decoded that photo.
            Phone.await(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(shown.getString(photo))));
            // Every photo addVehicle uploads has the colour 0x3366CC.
            assertColour(0x3366CC, shown.getString(photo));
        }

        Activity edit = Phone.open(clickToNextScreen(detail, R.id.toolbar_right_tv));
        // The edit screen opens already filled with the vehicle's plate.
        assertEquals("修改车辆信息 晋A20001", text(edit, R.id.toolbar_title_tv) + " " + text(edit, R.id.cph_et));
        pick(edit.findViewById(R.id.color), 2);
        pick(edit.findViewById(R.id.models_text), 3);
        fromCamera(edit, R.id.rchz_icon, 0xCC33CC);
        // The edit screen shows the same toast text as the add screen.
        clickExpectingToast(edit, R.id.but2, "添加成功");
        JSONObject edited = vehicle(userid, shown.getString("VehicleInfoid"));
        // Colour entry 2 and type entry 3 give this colour name, type, length and load.
        assertEquals("黑色 重型罐式货车 13米 30", edited.getString("Vehiclelicenseplatecolor") + " "
                + edited.getString("CarttypeName") + " " + edited.getString("VehicleLenName") + " " + edited.getString("MaxLoad"));
        assertColour(0xCC33CC, edited.getString("peopleandvehicles"));
        // A photo that was not touched keeps its URL, so editing uploads only the slot that
        // changed.
        assertEquals(shown.getString("daoluzhengImage"), edited.getString("daoluzhengImage"));
    }

    @Test
    public void findVehiclesByPlateThenBindOneAndUnbindAnother() {
        // This vehicle belongs to a different carrier, so the one below can find and bind it.
        addVehicle(approvedCarrier("13700000031"), "晋C30001");
        String userid = approvedCarrier("13700000032");
        addVehicle(userid, "晋C30002");
        CarsManageActivity list = vehicleList("13700000032");

        // This opens the search over vehicles not yet bound to this carrier.
        Activity unbound = Phone.open(clickToNextScreen(list, R.id.Wbdcl_tv));
        type(unbound, R.id.wimport_et, "晋D");
        // No plate starts with this prefix, so the search shows the empty-result toast.
        clickExpectingToast(unbound, R.id.wss_rl, "暂无该车辆信息");
        // "C3000" matches both 晋C30001 and 晋C30002, but only one row appears: the carrier's own
        // bound vehicle is left out of this search.
        Activity other = Phone.open(clickToNextScreen(onlyFound(unbound, R.id.wimport_et, R.id.wss_rl, "C3000", R.id.binlayout)));
        Phone.await(() -> "晋C30001".equals(text(other, R.id.cph_et)));
        assertEquals("绑定车辆", text(other, R.id.but2));
        clickExpectingToast(other, R.id.but2, "绑定成功");
        // plates lists the oldest binding first, so the newly bound vehicle comes second.
        assertEquals("晋C30002 晋C30001", plates(userid));

        // This opens the search over the carrier's bound vehicles, where the button offers
        // unbinding.
        Activity bound = Phone.open(clickToNextScreen(list, R.id.ybdcl_tv));
        Activity own = Phone.open(clickToNextScreen(onlyFound(bound, R.id.import_et, R.id.ss_rl, "30002", R.id.main_ll)));
        assertEquals("解除绑定", text(own, R.id.but2));
        clickExpectingToast(own, R.id.but2, "解绑成功");
        // Unbinding removes only the carrier's own vehicle; the one bound from the other carrier
        // stays.
        assertEquals("晋C30001", plates(userid));
    }

    @Test
    public void serverRulesForVehicles() {
        String a = approvedCarrier("13700000041");
        String b = approvedCarrier("13700000042");
        for (int i = 1; i <= 11; i++) {
            addVehicle(a, String.format("晋F%05d", i));
        }
        addVehicle(b, "晋G00001");
        // Pages hold ten rows: 11 vehicles leave one row on page 2 and none on page 3.
        assertEquals(1, list("TVehicleInfo/findTVehicleInfoList.shtml", a, 2, "").size());
        assertEquals(0, list("TVehicleInfo/findTVehicleInfoList.shtml", a, 3, "").size());
        // pageNo 0 returns every match, and the lower-case "f0" still matches all 11 plates, so
        // the plate filter ignores case.
        assertEquals(11, list("TVehicleInfo/findTVehicleInfoList.shtml", a, 0, "f0").size());
        assertEquals(0, list("TVehicleInfo/findTVehicleInfoList.shtml", a, 1, "晋G").size());
        // This endpoint searches beyond the caller's own vehicles, so carrier a finds b's vehicle.
        JSONObject unbound = reply("TVehicleInfo/selectTVehicleInfoAll.shtml", "userid", a, "pageNo", "1", "carNo", "G0000")
                .getJSONObject("data");
        assertEquals("1 1 晋G00001", unbound.getIntValue("totalRecords") + " " + unbound.getIntValue("totalPages") + " "
                + unbound.getJSONArray("wehicleInfo").getJSONObject(0).getString("CarNo"));

        String gid = list("TVehicleInfo/findTVehicleInfoList.shtml", b, 1, "").getJSONObject(0).getString("VehicleInfoid");
        // The duplicate-plate check ignores case: a lower-case letter still clashes with b's
        // plate.
        assertEquals("车牌号已存在", reply("TVehicleInfo/saveTVehicleInfo.shtml", "userid", a, "carNo", "晋g00001").getString("msg"));
        // A vehicle can be edited only by a carrier bound to it.
        assertEquals("该车辆未与您绑定", reply("TVehicleInfo/saveTVehicleInfo.shtml", "userid", a, "vehicleInfoid", gid,
                "carNo", "晋G00002").getString("msg"));
        // Unbinding a vehicle that is not bound gives "-1".
        assertEquals("-1", post("TVehicleInfo/untyingVehicle.shtml", "userid", a, "vehicleInfoid", gid));
        assertEquals("0", post("TVehicleInfo/updateState.shtml", "userid", a, "cysVehicleRelation", "", "vehicleInfoid", gid));
        // Binding the same vehicle twice also answers "0", and the next line shows it appears only
        // once.
        assertEquals("0", post("TVehicleInfo/updateState.shtml", "userid", a, "cysVehicleRelation", "", "vehicleInfoid", gid));
        assertEquals(1, list("TVehicleInfo/findTVehicleInfoList.shtml", a, 0, "晋G").size());
        // Binding shares the vehicle: b still has it after a binds it.
        assertEquals(1, list("TVehicleInfo/findTVehicleInfoList.shtml", b, 0, "晋G").size());
        assertEquals("0", post("TVehicleInfo/untyingVehicle.shtml", "userid", b, "vehicleInfoid", gid));
        assertEquals(0, list("TVehicleInfo/findTVehicleInfoList.shtml", b, 0, "").size());
        // Once b has unbound, a second unbind gives "-1" again.
        assertEquals("-1", post("TVehicleInfo/untyingVehicle.shtml", "userid", b, "vehicleInfoid", gid));
    }

    @Test
    public void publishVehicleSourceAfterTheFormsChecksThenFindItWithFilters() {
        // readyCarrier returns the userid. The extra vehicle added here does not appear in the
        // plate list below, which shows one row only.
        addVehicle(readyCarrier("13700000051", "晋E50001", "15900010051"), "晋E50002");
        App.EDIT.putString("type", "1").commit(); // as the carrier's settings screen keeps it: no vehicle-type filter
        View form = publishForm("13700000051");
        // Each tap checks one more field, in the order set by the clickExpectingToast calls that
        // follow.
        clickExpectingToast(form.findViewById(R.id.but2), "请选择车牌号");
        Activity cars = Phone.open(clickToNextScreen(form.findViewById(R.id.plate)));
        ListView audited = cars.findViewById(R.id.cl_lv);
        Phone.await(() -> audited.getAdapter().getCount() == 1);
        // Picking a row returns to the form and fills the plate field.
        row(audited, 0, R.id.main_ll).performClick();
        assertEquals("晋E50001", text(form, R.id.plate2));
        clickExpectingToast(form.findViewById(R.id.but2), "请选择开始时间");
        pickTime(form.findViewById(R.id.start), LocalDateTime.now().plusDays(1));
        clickExpectingToast(form.findViewById(R.id.but2), "请选择结束时间");
        pickTime(form.findViewById(R.id.end), LocalDateTime.now().plusDays(3));
        clickExpectingToast(form.findViewById(R.id.but2), "请选择启运地");
        // Indexes 0, 0 and 2 in the province, city and district wheels give the place asserted
        // next.
        pick(form.findViewById(R.id.place), 0, 0, 2);
        assertEquals("北京市 北京市 朝阳区", text(form, R.id.place2));
        clickExpectingToast(form.findViewById(R.id.but2), "请填写目的地范围");
        ((EditText) form.findViewById(R.id.destination)).setText("河北省唐山市");
        clickExpectingToast(form.findViewById(R.id.but2), "请填写运载重量");
        ((EditText) form.findViewById(R.id.carrying)).setText("25");
        clickExpectingToast(form.findViewById(R.id.but2), "请填写联系人姓名");
        ((EditText) form.findViewById(R.id.contact)).setText("王师傅");
        clickExpectingToast(form.findViewById(R.id.but2), "请填写联系人手机号");
        ((EditText) form.findViewById(R.id.phone)).setText("13700000051");
        String api = System.getProperty("bustransport.server");
        System.setProperty("bustransport.server", "http://127.0.0.1:1/");
        clickExpectingToast(form.findViewById(R.id.but2), "请求失败");
        // The request dialog must be closed after the failed publish.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("bustransport.server", api);
        // Success opens the results screen, and the toast is read after it opens.
        Activity results = Phone.open(clickToNextScreen(form.findViewById(R.id.but2)));
        assertEquals("车源发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("北京市-北京市-朝阳区 河北省唐山市 重型普通货车 发布中", firstSource(results));
        assertEquals(1, shownTab(form)); // the gate's answer to the tab came long before the form's answers

        Activity filters = Phone.open(clickToNextScreen(form.findViewById(R.id.toolbar_right_tv)));
        pick(filters.findViewById(R.id.filter_region_layout), 0, 0, 2);
        // Type entry 2 and length entry 3 match the published source, so it is still listed.
        pick(filters.findViewById(R.id.filter_type_layout), 2);
        pick(filters.findViewById(R.id.filter_length_layout), 3);
        assertEquals("北京市-北京市-朝阳区 河北省唐山市 重型普通货车 发布中",
                firstSource(Phone.open(clickToNextScreen(filters, R.id.filter_ok_btn))));
        // Another province excludes the source, and the empty-state layout appears instead of
        // rows.
        pick(filters.findViewById(R.id.filter_region_layout), 1, 0, 0);
        Activity none = Phone.open(clickToNextScreen(filters, R.id.filter_ok_btn));
        Phone.await(() -> none.findViewById(R.id.zwsj_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void openAPublishedVehicleSourceAndChangeIt() {
        String userid = readyCarrier("13700000061", "晋E60001", "15900010061");
        // The source is published straight through the backend, so only the editing is done on
        // screen.
        String id = publish(userid, vehicleId(userid, "晋E60001"), LocalDateTime.now().plusDays(1), LocalDateTime.now().plusDays(2));
        View form = publishForm("13700000061");
        Activity filters = Phone.open(clickToNextScreen(form.findViewById(R.id.toolbar_right_tv)));
        Activity results = Phone.open(clickToNextScreen(filters, R.id.filter_ok_btn));
        // Called for its wait, so the row tapped next exists.
        firstSource(results);
        // Tapping the row's state text opens that source's detail screen, which also serves for
        // editing.
        Activity source = Phone.open(clickToNextScreen(row(results.findViewById(R.id.ss_lv), 0, R.id.type2)));
        Phone.await(() -> "晋E60001".equals(text(source, R.id.plate2)));
        assertEquals("车源详情 北京市-北京市-朝阳区 确认修改",
                text(source, R.id.toolbar_title_tv) + " " + text(source, R.id.place2) + " " + text(source, R.id.but2));
        type(source, R.id.destination, "天津市滨海新区");
        type(source, R.id.carrying, "20");
        LocalDateTime end = LocalDateTime.now().plusDays(5);
        pickTime(source.findViewById(R.id.end), end);
        clickExpectingToast(source, R.id.but2, "车源修改成功");
        assertEquals(1, shownTab(form));
        JSONObject changed = reply("TVehicleSourceInfo/findTVehicleSourceInfoOne.shtml", "userid", userid,
                "vehicleSourceInfoid", id).getJSONObject("data");
        // The end time is stored with seconds ":00", and placeId joins the three region codes that
        // save sends, with hyphens.
        assertEquals("天津市滨海新区 20 " + end.format(MINUTE) + ":00 110000-110100-110105", changed.getString("Destination")
                + " " + changed.getString("AvailableLoad") + " " + changed.getString("EndTime") + " " + changed.getString("placeId"));
    }

    @Test
    public void serverRulesForVehicleSources() {
        String a = approvedCarrierWithVehicle("13700000071", "晋H70001");
        // addVehicle's vehicle is not audited, so the first assertion below rejects it.
        addVehicle(a, "晋H70002");
        String b = approvedCarrierWithVehicle("13700000072", "晋H70003");
        LocalDateTime now = LocalDateTime.now();
        String audited = vehicleId(a, "晋H70001");
        assertEquals("请选择已审核的车辆", save(a, vehicleId(a, "晋H70002"), now, now.plusDays(1), "13700000071").getString("msg"));
        // A vehicle of another carrier is refused with the same message, even though it is
        // audited.
        assertEquals("请选择已审核的车辆", save(a, vehicleId(b, "晋H70003"), now, now.plusDays(1), "13700000071").getString("msg"));
        assertEquals("结束时间须晚于开始时间", save(a, audited, now, now.minusHours(1), "13700000071").getString("msg"));
        assertEquals("联系人手机号格式不正确", save(a, audited, now, now.plusDays(1), "1370000").getString("msg"));
        // A source whose times both lie in the past, kept for checking the state and ownership
        // rules.
        String expired = publish(a, audited, now.minusDays(3), now.minusDays(1));
        // Ten more sources make eleven in all, so the oldest, the expired one, falls onto page 2.
        for (int i = 0; i < 10; i++) {
            publish(a, audited, now, now.plusDays(1));
        }
        assertEquals(1, sources(a, 2).size());
        assertEquals(0, sources(a, 3).size());
        // The expired source has Vstate 1, while page one's newest has Vstate 0.
        assertEquals("1 " + expired, sources(a, 2).getJSONObject(0).getIntValue("Vstate") + " "
                + sources(a, 2).getJSONObject(0).getString("VehicleSourceInfoid"));
        assertEquals(0, sources(a, 1).getJSONObject(0).getIntValue("Vstate"));
        // With every filter matching, pageNo 0 returns all eleven sources.
        assertEquals(11, sources(a, 0, "cartypeId", "2", "vehicleLenId", "3", "provinceNam", "110000", "cityName", "北京市",
                "areanoName", "110105", "carNo", "70001").size());
        // Each pair on its own contradicts the sources, so each alone must empty the list; the
        // filter name labels any failure.
        for (String[] other : new String[][]{{"cartypeId", "1"}, {"vehicleLenId", "4"}, {"provinceNam", "120000"},
                {"cityName", "天津市"}, {"areanoName", "110108"}, {"carNo", "70002"}}) {
            assertEquals(other[0], 0, sources(a, 0, other).size());
        }
        // Each carrier sees only his own sources.
        assertEquals(0, sources(b, 0).size());
        assertEquals("-1", post("TVehicleSourceInfo/findTVehicleSourceInfoOne.shtml", "userid", b, "vehicleSourceInfoid", expired));
        // Saving over another carrier's source id is refused as if that source did not exist.
        assertEquals("车源不存在", reply("TVehicleSourceInfo/saveTVehicleSourceInfo.shtml", "userid", b,
                "vehicleSourceInfoid", expired, "vehicleInfoid", vehicleId(b, "晋H70003")).getString("msg"));
    }

    /** From the start, 我的 → 车辆管理: while the carrier has no audited vehicle, the gate's prompt leads to his list. */
    private static CarsManageActivity vehicleList(String phone) {
        // The cast holds only if the gate's prompt leads to the vehicle list, as it does while the
        // carrier has no audited vehicle.
        return (CarsManageActivity) mineGridPrompt(phone, 2);
    }

    /**
     * From the start, the form of the carrier's second tab, 发布车源, once the carrier taps that tab. Selecting it checks
     * the carrier against the gate, which sends one it holds back to 我的 (shownTab) with a prompt; readyCarrier passes.
     */
    private static View publishForm(String phone) {
        Activity main = logIn(phone, "secret1", false);
        // Tapping the tab is what makes the gate check the carrier.
        main.findViewById(R.id.tab_2).performClick();
        // Index 1 is the second tab, so the carrier was not sent back.
        assertEquals(1, shownTab(main.getWindow().getDecorView()));
        // The form is the VehicleSourceFragment's view, found inside the main activity.
        return fragment(main, VehicleSourceFragment.class).getView();
    }

    /** The tab the carrier's main screen shows, found from any view of it. */
    private static int shownTab(View view) {
        // The pager is looked up from the root view, so a fragment's view or the decor view both
        // work.
        return ((ViewPager) view.getRootView().findViewById(R.id.vp_home)).getCurrentItem();
    }

    /** Opens the time picker behind a view and confirms this day and time (to the minute). */
    private static void pickTime(View opener, LocalDateTime when) {
        // Resetting makes getLatestDialog return the picker that the next click opens, not an
        // earlier dialog.
        ShadowDialog.reset();
        opener.performClick();
        // The picker is the first child of the dialog's content; its second child holds the
        // wheels, and its first child is a bar whose third child confirms.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // DatePicker months count from 0, hence the minus one; no seconds are set, so the time is
        // exact only to the minute.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        ((DatePicker) wheels.getChildAt(0)).updateDate(when.getYear(), when.getMonthValue() - 1, when.getDayOfMonth());
        ((TimePicker) wheels.getChildAt(1)).setHour(when.getHour());
        ((TimePicker) wheels.getChildAt(1)).setMinute(when.getMinute());
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }

    /** The first vehicle source a results screen lists: origin, destination, vehicle type, state. */
    private static String firstSource(Activity results) {
        ListView rows = results.findViewById(R.id.ss_lv);
        // At least one row must have loaded before row 0 is rendered.
        Phone.await(() -> rows.getAdapter().getCount() > 0);
        View row = rowView(rows, 0);
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.provenance, R.id.destination, R.id.type, R.id.type2}) {
            // The four texts are joined with single spaces, with no leading space before the
            // first.
            out.append(out.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return out.toString();
    }

    private static String vehicleId(String userid, String carNo) {
        // The first match on page 1 is taken, so the plate text must pick out one vehicle among
        // the carrier's first ten.
        return list("TVehicleInfo/findTVehicleInfoList.shtml", userid, 1, carNo).getJSONObject(0).getString("VehicleInfoid");
    }

    /** Saves a vehicle source from 北京市朝阳区 as the publish form does. */
    private static JSONObject save(String userid, String vehicleInfoid, LocalDateTime start, LocalDateTime end, String phone) {
        // An empty vehicleSourceInfoid makes this a new source; the place JSON holds code and name
        // for province, city and district.
        return reply("TVehicleSourceInfo/saveTVehicleSourceInfo.shtml", "vehicleInfoid", vehicleInfoid, "userid", userid,
                "startTime", start.format(SECOND), "endTime", end.format(SECOND), "destination", "河北省唐山市",
                "availableLoad", "25", "linkman", "王师傅", "linkmanMp", phone, "vehicleSourceInfoid", "",
                "place", "{\"emptyPort1\":\"110000\",\"emptyPort1name\":\"北京市\",\"emptyPort2\":\"110100\","
                        + "\"emptyPort2name\":\"北京市\",\"emptyPort3\":\"110105\",\"emptyPort3name\":\"朝阳区\"}");
    }

    /** Publishes a vehicle source through the backend and answers its id, the newest of the carrier's. */
    private static String publish(String userid, String vehicleInfoid, LocalDateTime start, LocalDateTime end) {
        // Status "0" means the save succeeded.
        assertEquals("0", save(userid, vehicleInfoid, start, end, "13700000099").getString("status"));
        // The list is newest first, so row 0 of page 1 is the source just saved.
        return sources(userid, 1).getJSONObject(0).getString("VehicleSourceInfoid");
    }

    private static JSONArray sources(String userid, int pageNo, String... filters) {
        // copyOf pads the six fixed fields with nulls up to the full length, and arraycopy fills
        // that tail with the filter pairs; for example, two filter entries give eight fields.
        String[] fields = Arrays.copyOf(new String[]{"userid", userid, "pageNo", String.valueOf(pageNo), "type", "0"}, 6 + filters.length);
        System.arraycopy(filters, 0, fields, 6, filters.length);
        return reply("TVehicleSourceInfo/findTVehicleSourceInfoList.shtml", fields).getJSONArray("data");
    }

    /** Searches plates on 车牌搜索, first with nothing typed, and answers the view with this id in the one row found. */
    private static View onlyFound(Activity search, int field, int button, String plate, int id) {
        type(search, field, "");
        // An empty search must show the toast before any request is made.
        clickExpectingToast(search, button, "请输入内容");
        type(search, field, plate);
        // A plain click, because a successful search shows a list, not a toast.
        search.findViewById(button).performClick();
        ListView found = search.findViewById(R.id.ss_lv);
        // Exactly one row must match, or the wait does not end.
        Phone.await(() -> found.getAdapter().getCount() == 1);
        return row(found, 0, id);
    }

    /** The view with this id in the row at this position, as the list shows it. */
    private static View row(ListView list, int position, int id) {
        // The row is rendered from the adapter, so it works even when the list has not laid it
        // out.
        return rowView(list, position).findViewById(id);
    }

    /** Taps a photo slot, chooses 相册 and picks there the photo of this colour that the album holds. */
    private static void fromAlbum(Activity screen, int slot, int rgb) {
        // The album gets this photo first, so entry 0 in the picker is the one just added.
        Phone.album(photo(rgb));
        pickUploaded(screen, photoSlot(screen, slot), 0);
    }

    /** Taps a photo slot, chooses 拍照 and takes a photo of this colour with the phone's camera app. */
    private static void fromCamera(Activity screen, int slot, int rgb) {
        shootUploaded(screen, photoSlot(screen, slot), photo(rgb));
    }

    /** The slot, whose menu offers 相册 and 拍照; the user has let the app use the camera and read the album. */
    private static View photoSlot(Activity screen, int slot) {
        // Both permissions are granted first, so no permission request comes between the slot's
        // menu and the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        return screen.findViewById(slot);
    }

    private static JSONObject vehicle(String userid, String vehicleInfoid) {
        return reply("TVehicleInfo/findTVehicleInfoOne.shtml", "userid", userid, "vehicleInfoid", vehicleInfoid).getJSONObject("data");
    }

    private static JSONArray list(String path, String userid, int pageNo, String carNo) {
        // The same name/value layout serves every vehicle-list endpoint; pageNo 0 asks for all
        // rows.
        return reply(path, "userid", userid, "pageNo", String.valueOf(pageNo), "carNo", carNo).getJSONArray("data");
    }

    /** The plates of the carrier's vehicles, oldest binding first. */
    private static String plates(String userid) {
        StringBuilder out = new StringBuilder();
        // The server lists newest first, so the loop walks backwards to put the oldest binding
        // first.
        JSONArray rows = list("TVehicleInfo/findTVehicleInfoList.shtml", userid, 0, "");
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.append(out.length() > 0 ? " " : "").append(rows.getJSONObject(i).getString("CarNo"));
        }
        return out.toString();
    }

    /** The picture the server holds under this URL is a photo of this colour (give or take the JPEG's loss). */
    private static void assertColour(int rgb, String url) {
        int got = centreColour(url);
        // Shifts 0, 8 and 16 check blue, green and red. For example, 0x3568C8 against 0x3366CC
        // differs by 4, 2 and 2, each below 12, so it passes.
        for (int shift = 0; shift <= 16; shift += 8) {
            // On failure, the message shows the URL and the colour actually found, in hex.
            assertTrue(url + " " + Integer.toHexString(got), Math.abs((got >> shift & 0xFF) - (rgb >> shift & 0xFF)) < 12);
        }
    }
}
