/*
 * Drives the carrier app under Robolectric against a local backend: each test builds a carrier and
 * waybills through server requests, then walks the app's screens and compares joined view texts
 * with one expected string per assertion. Helpers turn list rows, detail fields, dial intents, map
 * overlays and statistics replies into space-joined strings, so a single assertEquals checks many
 * fields in the order the ids are given. The later tests call the endpoints directly to pin down
 * state codes, cancel rules, statistics sums, e-mail and rating checks. One backend serves the
 * whole class, so each test uses its own carrier phone, plate and driver phones to keep its rows
 * apart.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.example.bustransport.activity.BargainManagerActivity;
import com.example.bustransport.activity.CanceledActivity;
import com.example.bustransport.activity.CompletedActivity;
import com.example.bustransport.activity.EnroutActivity;
import com.example.bustransport.activity.EvaluateManagerActivity;
import com.example.bustransport.activity.GoEvaluateActivity;
import com.example.bustransport.activity.InformationActivity;
import com.example.bustransport.activity.InsuranceActivity;
import com.example.bustransport.activity.LoadCarActivity;
import com.example.bustransport.activity.MapActivity;
import com.example.bustransport.activity.PDFViewActivity;
import com.example.bustransport.activity.RejectActivity;
import com.example.bustransport.activity.UnloadActivity;
import com.example.bustransport.activity.UnpaidActivity;
import com.example.bustransport.activity.WailListActivity;
import com.example.bustransport.activity.WaybillManageActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.CancelWailFragment;
import com.example.bustransport.fragment.CanceledFragment;
import com.example.bustransport.fragment.CompletedFragment;
import com.example.bustransport.fragment.EnroutFragment;
import com.example.bustransport.fragment.HaveEvaluationFragment;
import com.example.bustransport.fragment.LoadCarFragment;
import com.example.bustransport.fragment.NoEvaluationFragment;
import com.example.bustransport.fragment.PaidStatisticsFragment;
import com.example.bustransport.fragment.RealStatisticsFragment;
import com.example.bustransport.fragment.RejectFragment;
import com.example.bustransport.fragment.UnLoadFragment;
import com.example.bustransport.fragment.UnpaidFragment;
import com.example.bustransport.fragment.WaybillFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.host.PdfEngine;
import standin.host.Phone;

/**
 * The carrier's waybills (MainActivity's 运单 tab; 我的's 运单统计, 保险管理, 合同管理, 评价管理): J22 awaiting loading and
 * cancel, J23 in transit and unloaded with the truck's track, J24 completed and unpaid, J25 cancelled and rejected, J26
 * insurance, J27 contracts, J28 statistics and e-mail, J29 evaluation; then the server's rules they rest on. Each
 * carrier is past the verification gate (Jobs.readyCarrier) and dispatched his waybills (Jobs.dispatch); his drivers
 * posted their receipts (Jobs.receipt), the shipper confirmed and the platform paid through the hooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfEngine.class, PdfEngine.Page.class})
public class CarrierWaybillJobsTest {

    // Runs once before any test, because every readyCarrier, dispatch, post and reply call in the
    // tests goes to this backend.
    @BeforeClass
    public static void startBackend() {
        // The returned server is kept in server, whose baseUrl() the contract and policy address
        // assertions are built on.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped only after all tests, so data from earlier tests stays on the server; each
        // test's distinct phones and plates are what keep its list counts exact.
        server.stop();
    }

    // Page 0 of the waybill tab through its detail screen: the row, contacts, dial intents and
    // contract address, and then a cancel that moves the row to page 5.
    @Test
    public void awaitingLoadingShowsTheWaybillItsContactsAndContractAndCancelMovesItToTheCancelledList() {
        // readyCarrier returns the carrier's user id, which later requests send as userid.
        String carrier = readyCarrier("13100000001", "晋C00001", "15100000001");
        String id = dispatch(carrier, "930001", "晋C00001", "15100000001", 20);
        WaybillFragment tab = waybillTab("13100000001");
        // Page 0 is 待装车; list blocks until exactly one row is shown, so any extra row from another
        // test would fail here.
        ListView rows = list(page(tab, 0, LoadCarFragment.class), R.id.dzc_list, 1);
        // row joins the listed views' texts with single spaces in the order of the ids, so the
        // expected string follows that order.
        assertEquals("大同市 唐山市 " + id + " 930001 晋C00001 15100000001 85.00元/吨 待装车", row(rows, 0, R.id.sfd_tv,
                R.id.mdd_tv, R.id.ydh_tv, R.id.hdh_tv, R.id.cph_tv, R.id.lxfs_tv, R.id.dj_tv, R.id.staus_tv));

        // detail taps the state text of row 0 and returns only once the screen shows this waybill
        // id.
        Activity detail = detail(rows, LoadCarActivity.class, id);
        assertEquals("930001 司机0001 15100000001 大同塔山煤矿 张强 13900000011 曹妃甸港煤炭码头 吴磊 13900000014 420公里 动力煤Q5500 "
                        + "干线普货运输 山西晋北煤业有限公司", texts(detail, R.id.hdh2, R.id.lxr_tv, R.id.lxr_phone_tv, R.id.lxr_tv2,
                R.id.qyd_lxr_tv, R.id.qyd_phone_tv, R.id.lxr_phone_tv2, R.id.mdd_lxr_tv, R.id.mdd_phone_tv, R.id.ysjl_tv,
                R.id.hwmx_tv, R.id.ywlx_tv, R.id.qymc_tv));
        // Each button must fire ACTION_DIAL with a tel: URI; the customer service button dials
        // App.PHONE rather than a contact.
        assertEquals("tel:13900000011 tel:13900000014 tel:" + App.PHONE, calls(detail, R.id.dialing_icon, R.id.dialing_icon2, R.id.kf_Btn));
        // The contract address is baseUrl plus static/contract/ and the shipment id 930001 with
        // .pdf.
        assertEquals(server.baseUrl() + "static/contract/930001.pdf", contract(detail));

        // Cancelling both toasts 运单已取消 and finishes the detail screen.
        clickExpectingToast(detail, R.id.cancel_waybill_Btn, "运单已取消");
        assertTrue(detail.isFinishing());
        // The tab's list refreshes asynchronously, so the wait polls until the cancelled row is
        // gone instead of sleeping a fixed time.
        Phone.await(() -> rows.getAdapter().getCount() == 0);
        // Page 5 is 已取消; the same waybill id now shows there with that state.
        ListView cancelled = list(page(tab, 5, CanceledFragment.class), R.id.yqx_list, 1);
        assertEquals(id + " 已取消", row(cancelled, 0, R.id.ydh_tv, R.id.staus_tv));
    }

    // Pages 1 and 2 of the tab: receipt pictures and weights on the details, and the map's track
    // for a waybill with a reported position and for one without.
    @Test
    public void inTransitAndUnloadedWaybillsShowTheirReceiptsAndTheTrackOpensOnTheMap() {
        String carrier = readyCarrier("13100000011", "晋C00011", "15100000011", "15100000012");
        String moving = dispatch(carrier, "930001", "晋C00011", "15100000011", 25);
        // A receipt with true sets the loading weight (zczl_et shows 25), one with false the
        // unloading weight, as the unloaded waybill below shows with 30 and 29.8.
        receipt("15100000011", moving, true, "25");
        // One position posted through the platform endpoint; it becomes the last point of this
        // waybill's track.
        position(moving, 39.6, 115.9);
        String unloaded = dispatch(carrier, "930009", "晋C00011", "15100000012", 30);
        receipt("15100000012", unloaded, true, "30");
        receipt("15100000012", unloaded, false, "29.8");
        WaybillFragment tab = waybillTab("13100000011");

        ListView enroute = list(page(tab, 1, EnroutFragment.class), R.id.zt_list, 1);
        assertEquals(moving + " 大同市 唐山市 运输中", row(enroute, 0, R.id.ydh_tv, R.id.sfd_tv, R.id.mdd_tv, R.id.staus_tv));
        Activity detail = detail(enroute, EnroutActivity.class, moving);
        assertEquals("25 司机0011 大同塔山煤矿 曹妃甸港煤炭码头", texts(detail, R.id.zczl_et, R.id.lxr_tv, R.id.lxr_tv2, R.id.lxr_phone_tv2));
        // The loading picture opens the picture viewer with a one-item list that equals the
        // Loadingimage field of the server's detail reply for this waybill.
        Intent photo = clickToNextScreen(detail, R.id.zc_img);
        assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(List.of(reply("TWaybill/findTWaybillOne.shtml", "userid", carrier, "waybillId", moving).getJSONObject("data")
                .getString("Loadingimage")), photo.getStringArrayListExtra("pictureviewer.list"));
        // The polyline has two points, 40.0345,113.1057 and the posted 39.6,115.9, and the start
        // and end markers sit on those same two points.
        assertEquals("大同市 唐山市 [40.0345,113.1057 39.6,115.9] start 40.0345,113.1057 end 39.6,115.9", track(detail));

        ListView unloadedRows = list(page(tab, 2, UnLoadFragment.class), R.id.yxh_list, 1);
        assertEquals(unloaded + " 待确认", row(unloadedRows, 0, R.id.ydh_tv, R.id.staus_tv));
        detail = detail(unloadedRows, UnloadActivity.class, unloaded);
        assertEquals("30 29.8 天津港南疆煤码头", texts(detail, R.id.zczl_et, R.id.xczl_et, R.id.lxr_phone_tv2));
        // No position was posted for this waybill, yet its line still has two points that match
        // its start and end markers.
        assertEquals("大同市 天津市 [40.0345,113.1057 38.975,117.78] start 40.0345,113.1057 end 38.975,117.78", track(detail));
        // Shipment 930009 has no contract, so the contract button toasts 暂无合同 instead of opening
        // the viewer.
        clickExpectingToast(detail, R.id.look_ageement, "暂无合同");
    }

    // Pages 3 and 4: a paid waybill with its settlement and contract, and an unloaded one that is
    // confirmed but not paid.
    @Test
    public void completedAndUnpaidWaybillsShowTheSettlementAndTheContractWhereThereIsOne() {
        String carrier = readyCarrier("13100000021", "晋C00021", "15100000021", "15100000022");
        // paidWaybill takes the waybill through to payment; 20 and "19.5" show on the detail as
        // loading and unloading weight.
        String paid = paidWaybill(carrier, "930001", "晋C00021", "15100000021", 20, "19.5");
        String unpaid = dispatch(carrier, "930008", "晋C00021", "15100000022", 10);
        receipt("15100000022", unpaid, true, "10");
        receipt("15100000022", unpaid, false, "10");
        // Confirming the unload without paying leaves this waybill on the 未付款 page.
        server.confirmUnload(unpaid);
        WaybillFragment tab = waybillTab("13100000021");

        ListView completed = list(page(tab, 3, CompletedFragment.class), R.id.ywc_list, 1);
        assertEquals(paid + " 中石化 1000113200001234 50元 已完成", row(completed, 0, R.id.ydh_tv, R.id.yklx_tv, R.id.ykkh_tv,
                R.id.ykdkj_tv, R.id.staus_tv));
        Activity detail = detail(completed, CompletedActivity.class, paid);
        // Settlement worked through: 85.00 × 19.5 = 1657.50, less 150.00 and 50 gives 1457.50,
        // shown both as sjdz_tv and as the formula in js_tv.
        assertEquals("20 19.5 1457.50元 1457.50=85.00×19.5-150.00-50 中国石化 1000113200001234 50元", texts(detail, R.id.zczl_et,
                R.id.xczl_et, R.id.sjdz_tv, R.id.js_tv, R.id.yklxTv, R.id.ykkhTv, R.id.ykdkjTv));
        assertEquals(server.baseUrl() + "static/contract/930001.pdf", contract(detail));

        ListView unpaidRows = list(page(tab, 4, UnpaidFragment.class), R.id.dzf_list, 1);
        assertEquals(unpaid + " 太原市 唐山市 待支付", row(unpaidRows, 0, R.id.ydh_tv, R.id.sfd_tv, R.id.mdd_tv, R.id.staus_tv));
        detail = detail(unpaidRows, UnpaidActivity.class, unpaid);
        // Shipment 930008 is priced at 75.00元/吨, and both weights are the 10 from its receipts.
        assertEquals("10 10 75.00元/吨", texts(detail, R.id.zczl_et, R.id.xczl_et, R.id.jjfs_tv));
        assertEquals(server.baseUrl() + "static/contract/930008.pdf", contract(detail));
    }

    // The detail of a waybill cancelled by its driver, and the 已驳回 page, whose list has no adapter
    // yet still opens a detail screen on click.
    @Test
    public void cancelledAndRejectedListsOpenTheirDetails() {
        String carrier = readyCarrier("13100000031", "晋C00031", "15100000031");
        String id = dispatch(carrier, "930003", "晋C00031", "15100000031", 15);
        // The cancel is sent with the driver's user id, not the carrier's; post returns the
        // reply's code, and "0" is what accepted calls give throughout.
        assertEquals("0", post("TWaybill/cancelWaybill.shtml", "userId", userid("15100000031"), "waybillId", id));
        WaybillFragment tab = waybillTab("13100000031");
        ListView cancelled = list(page(tab, 5, CanceledFragment.class), R.id.yqx_list, 1);
        assertEquals(id + " 鄂尔多斯市 天津市 15100000031 已取消", row(cancelled, 0, R.id.ydh_tv, R.id.sfd_tv, R.id.mdd_tv,
                R.id.lxfs_tv, R.id.staus_tv));
        Activity detail = detail(cancelled, CanceledActivity.class, id);
        assertEquals("930003 司机0031 黑岱沟露天煤矿 高飞 13900000013 天津港南疆煤码头 110.00元/吨", texts(detail, R.id.hdh2,
                R.id.lxr_tv, R.id.lxr_tv2, R.id.qyd_lxr_tv, R.id.qyd_phone_tv, R.id.lxr_phone_tv2, R.id.jjfs_tv));
        assertEquals(server.baseUrl() + "static/contract/930003.pdf", contract(detail));

        // page 6 is read without list() because that helper waits on an adapter, and this list
        // never gets one.
        ListView rejected = page(tab, 6, RejectFragment.class).getView().findViewById(R.id.ybh_list);
        assertNull(rejected.getAdapter());
        // performItemClick calls the list's item listener directly, so it works with no adapter;
        // nextScreen catches the started intent and Phone.open starts it.
        Activity reject = Phone.open(nextScreen(() -> rejected.performItemClick(null, 0, 0)));
        assertTrue(reject instanceof RejectActivity);
        assertEquals("运单详情", text(reject, R.id.toolbar_title_tv));
    }

    // The insurance list: an insured waybill opens its policy picture, an uninsured one toasts
    // 暂无保单.
    @Test
    public void insuranceListOpensAPolicyPictureOrSaysThereIsNone() {
        String carrier = readyCarrier("13100000041", "晋C00041", "15100000041", "15100000042");
        String id = dispatch(carrier, "930008", "晋C00041", "15100000041", 12);
        String insured = dispatch(carrier, "930001", "晋C00041", "15100000042", 20);
        // insure gives the waybill a policy number and an amount, shown as bx_bdh and as bx_number
        // with 元.
        server.insure(insured, "PDAA2026110100001", "200000");
        // Position 4 of the 我的 grid opens InsuranceActivity, as the next assertion checks.
        Activity insurance = mineGridItem("13100000041", 4);
        assertTrue(insurance instanceof InsuranceActivity);
        ListView rows = insurance.findViewById(R.id.bx_lv);
        // Both waybills are listed; the insured one, dispatched later, is row 0.
        Phone.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals(insured + " 大同市 唐山市 晋C00041 PDAA2026110100001 200000元", row(rows, 0, R.id.ydh_tv, R.id.sfd_tv,
                R.id.mdd_tv, R.id.cph_tv, R.id.bx_bdh, R.id.bx_number));
        Intent policy = clickToNextScreen(rowView(rows, 0).findViewById(R.id.xz_btn));
        assertEquals(ImagePagerActivity.class.getName(), policy.getComponent().getClassName());
        // The policy picture's address is baseUrl plus static/policy/ and the waybill id with
        // .jpg.
        assertEquals(List.of(server.baseUrl() + "static/policy/" + insured + ".jpg"), policy.getStringArrayListExtra("pictureviewer.list"));
        // The uninsured row's amount is empty, so bx_number shows only 元 and bx_bdh is left out of
        // the check.
        assertEquals(id + " 太原市 唐山市 晋C00041 元", row(rows, 1, R.id.ydh_tv, R.id.sfd_tv, R.id.mdd_tv, R.id.cph_tv, R.id.bx_number));
        clickExpectingToast(rowView(rows, 1).findViewById(R.id.xz_btn), "暂无保单");
    }

    // The contract list: a shipment without a contract toasts, one with a contract opens the PDF
    // viewer, which renders one page.
    @Test
    public void contractListOpensAWaybillsContractInTheViewer() {
        String carrier = readyCarrier("13100000051", "晋C00051", "15100000051", "15100000052");
        dispatch(carrier, "930011", "晋C00051", "15100000051", 20);
        dispatch(carrier, "930004", "晋C00051", "15100000052", 20);
        Activity contracts = mineGridItem("13100000051", 5);
        assertTrue(contracts instanceof BargainManagerActivity);
        ListView rows = contracts.findViewById(R.id.ht_lv);
        Phone.await(() -> rows.getAdapter().getCount() == 2);
        // Rows come in reverse dispatch order: 930004, dispatched second, is row 0.
        assertEquals("930004 唐山市 日照市 930011 日照市 天津市", row(rows, 0, R.id.ydh_tv, R.id.qd_tv, R.id.zd_tv) + " "
                + row(rows, 1, R.id.ydh_tv, R.id.qd_tv, R.id.zd_tv));
        clickExpectingToast(rowView(rows, 0).findViewById(R.id.ht_btn), "合同暂无");
        Activity viewer = Phone.open(clickToNextScreen(rowView(rows, 1).findViewById(R.id.ht_btn)));
        assertTrue(viewer instanceof PDFViewActivity);
        // The PDF view's first child is a RecyclerView of pages; the wait holds until one page's
        // ImageView has a drawable, drawn through the PdfEngine shadows.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) viewer.findViewById(R.id.pdfView)).getChildAt(0);
        Phone.await(() -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        // The viewer was opened with the 930011 contract address under the contractaddress extra.
        assertEquals(server.baseUrl() + "static/contract/930011.pdf", viewer.getIntent().getStringExtra("contractaddress"));
    }

    // The three statistics pages and their period filter, then a route's waybill list with
    // selection, an e-mail and a detail screen.
    @Test
    public void statisticsForAPeriodPerRouteLeadToTheRoutesWaybillsWhichAreEmailed() {
        // One driver per waybill, so that four dispatches do not share a driver.
        String carrier = readyCarrier("13100000061", "晋C00061", "15100000061", "15100000062", "15100000063",
                "15100000064");
        String sent = dispatch(carrier, "930001", "晋C00061", "15100000061", 20);
        receipt("15100000061", sent, true, "20");
        String paid = paidWaybill(carrier, "930001", "晋C00061", "15100000062", 20, "19.5");
        String cancelled = dispatch(carrier, "930002", "晋C00061", "15100000063", 10);
        assertEquals("0", post("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", cancelled));
        assertEquals("0", post("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId",
                dispatch(carrier, "930003", "晋C00061", "15100000064", 10)));
        Activity stats = mineGridItem("13100000061", 1);
        assertTrue(stats instanceof WaybillManageActivity);
        // Page 0 shows one waybill today for 1700.00, which is 85.00 × 20, and 20 tons.
        ListView days = statistics(stats, 0, RealStatisticsFragment.class, R.id.sftj_list);
        String today = LocalDate.now().toString();
        assertEquals(today + " 运单1笔 实付 1700.00 元 实发 20吨", row(days, 0, R.id.real_date, R.id.real_num, R.id.real_price, R.id.real_weight));

        // A period from three days ago to yesterday leaves no day in the list; moving the stop to
        // today brings today's row back.
        period(stats, R.id.start_time, LocalDate.now().minusDays(3));
        period(stats, R.id.stop_time, LocalDate.now().minusDays(1));
        Phone.await(() -> days.getAdapter().getCount() == 0);
        period(stats, R.id.stop_time, LocalDate.now());
        Phone.await(() -> days.getAdapter().getCount() == 1);
        // Page 1 shows the paid waybill with the same 1457.50 settlement and 19.5 tons as computed
        // on the completed detail.
        ListView received = statistics(stats, 1, PaidStatisticsFragment.class, R.id.sftj_list);
        View route = route(received, 0, R.id.real_name_tv, "云冈区 - 曹妃甸区");
        assertEquals("运单1笔 实付 1457.50 元 实发 19.5吨", shown(route, R.id.real_num_tv, R.id.real_price_tv, R.id.real_weight_tv));
        ListView cancels = statistics(stats, 2, CancelWailFragment.class, R.id.cancel_list);
        // The two cancels today count as 运单2笔; each of their two routes holds one.
        assertEquals(today + " 运单2笔", row(cancels, 0, R.id.cancel_date, R.id.cancel_num));
        assertEquals("运单1笔", shown(route(cancels, 0, R.id.wail_name, "平鲁区 - 杏花岭区"), R.id.wail_num));
        ListView cancelledRoutes = rowView(cancels, 0).findViewById(R.id.myList);
        // Tapping each cancelled route passes today as startTime to the next screen.
        for (int i = 0; i < 2; i++) {
            assertEquals(today, clickToNextScreen(rowView(cancelledRoutes, i).findViewById(R.id.layout_02)).getStringExtra("startTime"));
        }

        Activity waybills = Phone.open(clickToNextScreen(route(received, 0, R.id.real_name_tv, "云冈区 - 曹妃甸区")
                .findViewById(R.id.layout_02)));
        assertTrue(waybills instanceof WailListActivity);
        assertEquals("云冈区 - 曹妃甸区 1 笔 1457.50 元 19.5 吨", texts(waybills, R.id.toolbar_title_tv, R.id.ydjb_tv,
                R.id.sf_tv, R.id.shifa_tv));
        RecyclerView rows = waybills.findViewById(R.id.sftj_detail_list);
        // The route's list holds the paid and the loaded waybill, paid first.
        Phone.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(paid + " " + sent, text(item(rows, 0), R.id.ydh_tv) + " " + text(item(rows, 1), R.id.ydh_tv));
        // Checking row 0, checking row 1 and unchecking it enables 发送邮件; the next click checks row
        // 1 again, so both waybills go out.
        item(rows, 0).findViewById(R.id.isCheck).performClick();
        item(rows, 1).findViewById(R.id.isCheck).performClick();
        item(rows, 1).findViewById(R.id.isCheck).performClick();
        assertTrue(waybills.findViewById(R.id.send_email).isEnabled());
        item(rows, 1).findViewById(R.id.isCheck).performClick();
        // An address without a dot in its domain is refused by the popup before anything is sent.
        expectingToast("请输入正确的邮箱格式", () -> email(waybills, "carrier0061@example"));
        expectingToast("发送成功", () -> email(waybills, "carrier0061@example.com"));
        // A sent e-mail finishes the list screen.
        assertTrue(waybills.isFinishing());
        List<String[]> outbox = server.emails("13100000061");
        // server.emails keeps, per account phone, entries of the address and the comma-joined
        // waybill ids in the list's order.
        assertEquals("carrier0061@example.com " + paid + "," + sent, outbox.get(0)[0] + " " + outbox.get(0)[1]);

        // The row's detail area opens InformationActivity, which shows the paid waybill's
        // 1457.50元.
        Activity info = Phone.open(clickToNextScreen(item(rows, 0).findViewById(R.id.detail_item)));
        assertTrue(info instanceof InformationActivity);
        awaitText(info.findViewById(R.id.ydh2), paid);
        assertEquals("1457.50元", text(info, R.id.sjdz_tv));
    }

    // Rating a paid waybill's goods: the star and content checks, then the move from the to-rate
    // list to the rated one.
    @Test
    public void aCompletedWaybillsGoodsAreRatedWithStarsAndACommentAndMoveToTheRatedList() {
        String carrier = readyCarrier("13100000071", "晋C00071", "15100000071");
        paidWaybill(carrier, "930003", "晋C00071", "15100000071", 25, "25");
        // Position 6 of the 我的 grid opens EvaluateManagerActivity.
        Activity ratings = mineGridItem("13100000071", 6);
        assertTrue(ratings instanceof EvaluateManagerActivity);
        ListView toRate = list(fragment(ratings, NoEvaluationFragment.class), R.id.no_lv, 1);
        assertEquals("鄂尔多斯市 天津市 930003 动力煤 1000 25吨 黑岱沟露天煤矿 110.00元/吨", row(toRate, 0, R.id.qd_tv, R.id.zd_tv,
                R.id.ydh_tv, R.id.hwmc_tv, R.id.hwzz_tv, R.id.hwyl_tv, R.id.hwkd_tv, R.id.ysjg_tv));
        Activity rate = Phone.open(clickToNextScreen(rowView(toRate, 0).findViewById(R.id.qpj_btn)));
        assertTrue(rate instanceof GoEvaluateActivity);
        assertEquals("930003 动力煤 25吨", texts(rate, R.id.ydh_tv, R.id.hwmc_tv, R.id.hwyl_tv));
        type(rate, R.id.evalue_content, "装货快，结算及时。");
        // With content but no stars the star check fires first.
        clickExpectingToast(rate, R.id.bt_pj, "请选择评分");
        ((RatingBar) rate.findViewById(R.id.m_rating_barw)).setRating(4);
        // With stars set and content cleared, the content check fires.
        type(rate, R.id.evalue_content, "");
        clickExpectingToast(rate, R.id.bt_pj, "请输入评价内容");
        type(rate, R.id.evalue_content, "装货快，结算及时。");
        // A saved rating toasts 评价成功 and opens the rating screen again.
        Activity after = Phone.open(nextScreen(() -> clickExpectingToast(rate, R.id.bt_pj, "评价成功")));
        assertTrue(after instanceof EvaluateManagerActivity);
        NoEvaluationFragment none = fragment(after, NoEvaluationFragment.class);
        // The to-rate list is now empty, which shows the zwsj_layout placeholder.
        Phone.await(() -> none.getView().findViewById(R.id.zwsj_layout).getVisibility() == View.VISIBLE);
        ((ViewPager) after.findViewById(R.id.login_viewpager)).setCurrentItem(1);
        // A short idle lets the pager attach the rated page before its fragment is looked up.
        Phone.idle(Duration.ofMillis(100));
        ListView rated = list(fragment(after, HaveEvaluationFragment.class), R.id.have_lv, 1);
        assertEquals("货单号：  930003 鄂尔多斯市 天津市 装货快，结算及时。", row(rated, 0, R.id.shop_num, R.id.ydh_tv, R.id.qd_tv,
                R.id.zd_tv, R.id.hwmc_tv));
        // The stored rating keeps the 4 stars set on the bar.
        assertEquals(4f, ((RatingBar) rowView(rated, 0).findViewById(R.id.mRatingBarw)).getRating(), 0);
    }

    // Server rules directly: which state code lists which waybill, when a cancel is refused, and
    // how statistics and route lists add up and page.
    @Test
    public void listsFollowTheStatesCancelStopsAtLoadingAndStatisticsSumEachRoutesMoneyAndTons() {
        String carrier = readyCarrier("13100000081", "晋C00081", "15100000081", "15100000082", "15100000083", "15100000084");
        String waiting = dispatch(carrier, "930001", "晋C00081", "15100000081", 10);
        String moving = dispatch(carrier, "930001", "晋C00081", "15100000082", 20);
        receipt("15100000082", moving, true, "19");
        String unloaded = dispatch(carrier, "930009", "晋C00081", "15100000083", 30);
        receipt("15100000083", unloaded, true, "30");
        receipt("15100000083", unloaded, false, "29.5");
        String cancelled = dispatch(carrier, "930002", "晋C00081", "15100000084", 5);
        assertEquals("0", post("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", cancelled));
        String confirmed = dispatch(carrier, "930012", "晋C00081", "15100000084", 10);
        receipt("15100000084", confirmed, true, "10");
        receipt("15100000084", confirmed, false, "10");
        server.confirmUnload(confirmed);
        String paid = paidWaybill(carrier, "930012", "晋C00081", "15100000084", 20, "19.9");

        // State codes as the list endpoint answers them: 0 awaiting loading, 1 in transit, 2
        // unloaded, 7 and 3 both the confirmed waybill, 4 paid, 5 cancelled, 6 all of them newest
        // first.
        assertEquals(waiting, ids(waybills(carrier, "0", "1")));
        assertEquals(moving, ids(waybills(carrier, "1", "1")));
        assertEquals(unloaded, ids(waybills(carrier, "2", "1")));
        assertEquals(confirmed + " " + confirmed, ids(waybills(carrier, "7", "1")) + " " + ids(waybills(carrier, "3", "1")));
        assertEquals(paid, ids(waybills(carrier, "4", "1")));
        assertEquals(cancelled, ids(waybills(carrier, "5", "1")));
        assertEquals(String.join(" ", paid, confirmed, cancelled, unloaded, moving, waiting), ids(waybills(carrier, "6", "1")));
        // All six fit on page 1, so page 2 of code 6 is empty.
        assertEquals("", ids(waybills(carrier, "6", "2")));
        // Once loaded a waybill can no longer be cancelled, paid ones included; cancelling a
        // cancelled one answers 运单已取消.
        assertEquals("运单已装车，不能取消", msg("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", moving));
        assertEquals("运单已装车，不能取消", msg("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", paid));
        assertEquals("运单已取消", msg("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", cancelled));

        String today = LocalDate.now().toString();
        // Type 0 leaves out the paid and the cancelled waybills; the routes add up to the day:
        // 1+2+1 = 4 waybills, 2700.00+2550.00+880.00 = 6130.00, 29.5+29+10 = 68.5 tons.
        assertEquals(today + " 4 6130.00 68.5: 云冈区-滨海新区 1 2700.00 29.5, 云冈区-曹妃甸区 2 2550.00 29, 平鲁区-曹妃甸区 1 880.00 10",
                statistics(carrier, "0", null, null));
        // Type 1 holds only the paid waybill, 1701.20 for 19.9 tons, within a whole-day period.
        assertEquals(today + " 1 1701.20 19.9: 平鲁区-曹妃甸区 1 1701.20 19.9", statistics(carrier, "1", today + " 00:00:00", today + " 23:59:00"));
        // Type 2 holds the cancelled waybill; only a start bound is sent.
        assertEquals(today + " 1 300.00 5: 平鲁区-杏花岭区 1 300.00 5", statistics(carrier, "2", today + " 08:00:00", null));
        // A period ending yesterday, or one starting tomorrow, has no day, so the joined result is
        // empty.
        assertEquals("", statistics(carrier, "0", null, LocalDate.now().minusDays(1) + " 23:59:00"));
        assertEquals("", statistics(carrier, "0", LocalDate.now().plusDays(1) + " 00:00:00", null));

        // "0" for an area matches any: the two-code query gives two waybills, a free origin adds
        // paid and confirmed, both free give five.
        assertEquals(moving + " " + waiting, ids(route(carrier, today, "140214", "130209", "1")));
        assertEquals(String.join(" ", paid, confirmed, moving, waiting), ids(route(carrier, today, "0", "130209", "1")));
        assertEquals(String.join(" ", paid, confirmed, cancelled, unloaded, moving), ids(route(carrier, today, "0", "0", "1")));
        // Route lists page by five: the sixth waybill, the oldest, is alone on page 2.
        assertEquals(waiting, ids(route(carrier, today, "0", "0", "2")));
        assertEquals("", ids(route(carrier, LocalDate.now().minusDays(1).toString(), "0", "0", "1")));
    }

    // E-mail requests need a waybill of the caller, and each user who completed a shipment may
    // rate its goods once.
    @Test
    public void emailsTakeTheCarriersOwnWaybillsAndGoodsAreRatedOnceByEachWhoCompletedThem() {
        String carrier = readyCarrier("13100000091", "晋C00091", "15100000091");
        String paid = paidWaybill(carrier, "930010", "晋C00091", "15100000091", 20, "20");
        String driver = userid("15100000091");
        // A request without WaybillId is refused before any address check.
        assertEquals("请选择运单", msg("TWaybill/activeEmail.shtml", "userid", carrier, "enimal", "a@example.com", "type", "0"));
        // A driver naming the carrier's waybill is told it does not exist, and no e-mail is
        // recorded under the driver's phone.
        assertEquals("运单" + paid + "不存在", msg("TWaybill/activeEmail.shtml", "userid", driver, "WaybillId", paid,
                "enimal", "a@example.com", "type", "0"));
        assertEquals(0, server.emails("15100000091").size());

        // Both the carrier and his driver have shipment 930010 to rate.
        assertEquals("930010 930010", ids(toRate(carrier)) + " " + ids(toRate(driver)));
        // The valid rating; each refusal below names one field and a bad value for it.
        String[] rating = {"userid", carrier, "ratingStar", "5", "evaluationContent", "货源真实", "releaseSourceId", "930010"};
        // Both 0 and 6 stars are refused with the star message, while 5 is accepted below.
        assertEquals("请选择评分", refusal("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", rating, "ratingStar", "0"));
        assertEquals("请选择评分", refusal("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", rating, "ratingStar", "6"));
        assertEquals("请输入评价内容", refusal("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", rating, "evaluationContent", ""));
        // 930001 is not a shipment this carrier completed.
        assertEquals("您还没有完成该货源的运单", refusal("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", rating,
                "releaseSourceId", "930001"));
        assertEquals("0", post("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", rating));
        // A second rating by the same user is refused whatever its stars.
        assertEquals("您已评价过该货源", refusal("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", rating, "ratingStar", "3"));
        assertEquals("", ids(toRate(carrier)));
        // The driver's to-rate list keeps 930010, so a rating only clears it for the user who sent
        // it.
        assertEquals("930010", ids(toRate(driver)));
        // Type 0 lists the rated goods: one row with the shipment id, 5 stars and the content
        // sent.
        JSONArray rated = reply("HxTWaybillEvaluation/findHxTWaybillEvaluationList.shtml", "userid", carrier, "type", "0")
                .getJSONObject("data").getJSONArray("list");
        assertEquals("1 930010 5 货源真实", rated.size() + " " + rated.getJSONObject(0).getString("releaseSourceId2") + " "
                + rated.getJSONObject(0).getString("ratingStar") + " " + rated.getJSONObject(0).getString("evaluationContent"));
    }

    /** The carrier's waybills of a state code (findTWaybillList), a page of them. */
    private static JSONArray waybills(String carrier, String state, String pageNo) {
        // Unlike the statistics reply, data here is the array of waybills itself.
        return reply("TWaybill/findTWaybillList.shtml", "userid", carrier, "TWaybillState", state, "pageNo", pageNo)
                .getJSONArray("data");
    }

    /** The statistics of a type in a period, as "day count money tons: route count money tons, ..." per day. */
    private static String statistics(String carrier, String type, String start, String stop) {
        // q holds alternating keys and values, the form reply takes as varargs.
        List<String> q = new ArrayList<>(List.of("userid", carrier, "type", type, "pageNo", "1"));
        // A null bound leaves the parameter out, which test 9 uses to query with no start or no
        // stop.
        if (start != null) {
            q.addAll(List.of("StartTime", start));
        }
        if (stop != null) {
            q.addAll(List.of("closingTime", stop));
        }
        List<String> days = new ArrayList<>();
        // data.listAll holds one object per day, each with its routes under listAll2.
        for (Object d : reply("TWaybill/TransportTWaybill.shtml", q.toArray(new String[0])).getJSONObject("data").getJSONArray("listAll")) {
            JSONObject day = (JSONObject) d;
            List<String> routes = new ArrayList<>();
            for (Object r : day.getJSONArray("listAll2")) {
                JSONObject route = (JSONObject) r;
                routes.add(route.getString("SAreanoname") + "-" + route.getString("DAreanoname") + " " + totals(route));
            }
            // A day reads as "2026-… 4 6130.00 68.5: route …, route …"; several days are joined
            // with "; ", and no days give "".
            days.add(day.getString("time") + " " + totals(day) + ": " + String.join(", ", routes));
        }
        return String.join("; ", days);
    }

    private static String totals(JSONObject o) {
        // Count, money and weight, in that order, for a day or a route alike.
        return o.getString("CountNumber") + " " + o.getString("MoneySum") + " " + o.getString("WeightNumber");
    }

    /** The carrier's waybills of one day and route (TransportTWaybillList), a page of them. */
    private static JSONArray route(String carrier, String day, String from, String to, String pageNo) {
        // "0" for sAreanon or dAreanon matches any area, as test 9 shows.
        return reply("TWaybill/TransportTWaybillList.shtml", "StartTime", day, "userid", carrier, "sAreanon", from,
                "dAreanon", to, "pageNo", pageNo).getJSONArray("data");
    }

    private static JSONArray toRate(String userid) {
        // type "1" lists goods still to rate; type "0", used in test 10, lists the rated ones.
        return reply("HxTWaybillEvaluation/findHxTWaybillEvaluationList.shtml", "userid", userid, "type", "1", "pageNo", "1")
                .getJSONArray("data");
    }

    /** The waybill ids (or the shipment ids of goods to rate) of these rows, as listed. */
    private static String ids(JSONArray rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            JSONObject o = (JSONObject) row;
            // Rows without WaybillId are to-rate rows keyed by ShippinglistId, so the same helper
            // serves both kinds of list; an empty array gives "".
            out.add(o.containsKey("WaybillId") ? o.getString("WaybillId") : o.getString("ShippinglistId"));
        }
        return String.join(" ", out);
    }

    /** From the start, the carrier's 运单 tab. */
    private static WaybillFragment waybillTab(String phone) {
        // A fresh log-in each call, so the tab is reached from the main screen every time.
        Activity main = logIn(phone, "secret1", false);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(2);
        return fragment(main, WaybillFragment.class);
    }

    /** Turns the 运单 tab to one of its seven pages (待装车 在途 已卸货 已完成 未付款 已取消 已驳回): its fragment. */
    private static <T extends Fragment> T page(WaybillFragment tab, int page, Class<T> type) {
        ((ViewPager) tab.getView().findViewById(R.id.waybill_pager)).setCurrentItem(page);
        // The idle lets the pager create and attach the page's fragment before the child fragments
        // are searched.
        Phone.idle(Duration.ofMillis(100));
        // The first fragment of the type is returned, not one at the page's index, since the pager
        // also keeps neighbouring pages attached.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A fragment's list, once it shows this many rows. */
    private static ListView list(Fragment page, int id, int count) {
        ListView rows = page.getView().findViewById(id);
        // The adapter can be null until the page's data arrives, hence the null check before the
        // count.
        Phone.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count);
        return rows;
    }

    /** Taps the state (staus_tv) of the list's first row: the waybill's detail screen, once it shows the waybill. */
    private static Activity detail(ListView rows, Class<? extends Activity> type, String waybillId) {
        // Only row 0 is tapped, so callers pass lists that list() has already held to one row.
        Activity detail = Phone.open(clickToNextScreen(rowView(rows, 0).findViewById(R.id.staus_tv)));
        assertEquals(type, detail.getClass());
        // The id appears once the detail reply reaches the screen; callers read the other fields
        // after this.
        awaitText(detail.findViewById(R.id.ydh2), waybillId);
        return detail;
    }

    /** The numbers the phone's dialer gets from these buttons. */
    private static String calls(Activity screen, int... buttons) {
        // Granted before clicking, so a permission check in the screen does not stop the dial
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        List<String> out = new ArrayList<>();
        for (int button : buttons) {
            Intent call = clickToNextScreen(screen, button);
            // Each button must dial, not call, so the user still confirms in the dialer.
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            out.add(call.getData().toString());
        }
        return String.join(" ", out);
    }

    /** 查看合同 on a detail screen: the contract's address that PDFViewActivity is opened with. */
    private static String contract(Activity detail) {
        Intent viewer = clickToNextScreen(detail, R.id.look_ageement);
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer.getStringExtra("contractaddress");
    }

    /** A position the phone's location SDK reports to the freight platform for the waybill, now. */
    private static void position(String waybillId, double lat, double lon) {
        // This platform endpoint answers "0000" on success, unlike the "0" of the TWaybill
        // endpoints; speed, angle and height are fixed, the time is now.
        assertEquals("0000", post("platform/position.shtml", "shippingNoteNumber", waybillId, "lat", String.valueOf(lat),
                "lon", String.valueOf(lon), "time", String.valueOf(System.currentTimeMillis()), "spd", "60", "agl", "90", "hgt", "0"));
    }

    /**
     * 追踪轨迹 on a detail screen opens MapActivity: its origin and destination, and the route that reached the map's
     * overlay: the polyline's points and the start and end markers.
     */
    private static String track(Activity detail) {
        Activity map = Phone.open(clickToNextScreen(detail, R.id.ztgz_btn));
        assertTrue(map instanceof MapActivity);
        MapView view = map.findViewById(R.id.bmapView);
        // The overlay is added after the track reply, so the wait polls until the walk finds a
        // polyline.
        Phone.await(() -> !onTheMap(view, PolylineOptions.class).isEmpty());
        List<String> line = new ArrayList<>();
        for (LatLng p : onTheMap(view, PolylineOptions.class).get(0).getPoints()) {
            line.add(degrees(p));
        }
        // The first marker found is taken as start and the second as end, in the walk's
        // breadth-first order.
        List<MarkerOptions> markers = onTheMap(view, MarkerOptions.class);
        return texts(map, R.id.sfd_tv, R.id.mdd_tv) + " [" + String.join(" ", line) + "] start "
                + degrees(markers.get(0).getPosition()) + " end " + degrees(markers.get(1).getPosition());
    }

    private static String degrees(LatLng p) {
        // Rounds to four decimals: 40.03451 gives 40.0345; double printing drops trailing zeros,
        // so 39.6 prints as 39.6.
        return Math.round(p.latitude * 1e4) / 1e4 + "," + Math.round(p.longitude * 1e4) / 1e4;
    }

    /**
     * What the map's SDK holds of a type (PolylineOptions, MarkerOptions: the overlay the activity added), found by
     * walking the SDK's own objects from the map; the host's renderer draws nothing of them.
     */
    private static <T> List<T> onTheMap(MapView view, Class<T> type) {
        // A breadth-first walk from the map object; the identity set stops cycles and keeps equal
        // but distinct objects apart.
        List<T> found = new ArrayList<>();
        Deque<Object> todo = new ArrayDeque<>(Collections.singleton(view.getMap()));
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        while (!todo.isEmpty()) {
            Object o = todo.poll();
            if (!seen.add(o)) {
                continue;
            }
            // A match is collected and not walked further.
            if (type.isInstance(o)) {
                found.add(type.cast(o));
            } else if (o instanceof Collection || o instanceof Map) {
                // Collections are entered by their elements, maps by their values only.
                for (Object e : o instanceof Map ? ((Map<?, ?>) o).values() : (Collection<?>) o) {
                    if (e != null) {
                        todo.add(e);
                    }
                }
            } else {
                // Only classes in the com.amap. and com.autonavi. packages are entered, field by
                // field up the superclass chain; the loop stops at the first superclass outside
                // them, so for a JDK object its body never runs.
                for (Class<?> k = o.getClass(); k.getName().startsWith("com.amap.") || k.getName().startsWith("com.autonavi."); k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        // Static fields are skipped so the walk stays inside this map's objects;
                        // primitive fields cannot lead to objects.
                        if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                            f.setAccessible(true);
                            try {
                                if (f.get(o) != null) {
                                    todo.add(f.get(o));
                                }
                            } catch (IllegalAccessException e) {
                                // The field was made accessible just before, so this is unexpected
                                // and fails the test.
                                throw new AssertionError(e);
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /** Selects a page of 全部运单 (实发统计, 实收统计, 取消运单): its list of days, once it shows one. */
    private static ListView statistics(Activity stats, int page, Class<? extends Fragment> type, int list) {
        ((ViewPager) stats.findViewById(R.id.vp_2)).setCurrentItem(page);
        // The idle lets the selected page's fragment attach before it is looked up; list then
        // waits for one day row.
        Phone.idle(Duration.ofMillis(100));
        return list(fragment(stats, type), list, 1);
    }

    /** Picks a day on the period's start or stop field (the time: now) and confirms. */
    private static void period(Activity stats, int field, LocalDate day) {
        // The click opens a date dialog, which is then the latest dialog.
        stats.findViewById(field).performClick();
        DatePicker picker = (DatePicker) withDatePicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // DatePicker months count from 0, so LocalDate's month is lowered by one: March, 3,
        // becomes 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        withText(ShadowDialog.getLatestDialog(), "确定").get(0).performClick();
        // The field then shows the day as yyyy-MM-dd, the form LocalDate.toString gives.
        assertEquals(day.toString(), text(stats, field));
    }

    private static View withDatePicker(View view) {
        // Depth-first through the view tree; the first DatePicker found is returned, or null if
        // there is none.
        if (view instanceof DatePicker) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withDatePicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the day at this position of a statistics list, the route row that shows this name. */
    private static View route(ListView days, int day, int nameId, String name) {
        // Routes are matched by their shown name, not by position, so their order within the day
        // does not matter.
        ListView routes = rowView(days, day).findViewById(R.id.myList);
        for (int i = 0; i < routes.getAdapter().getCount(); i++) {
            View route = rowView(routes, i);
            if (text(route, nameId).equals(name)) {
                return route;
            }
        }
        throw new AssertionError("no route " + name);
    }

    /** The view of the list's item at this position, as its adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView rows, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // Each call binds a new holder rather than reading a laid-out child, so state seen across
        // calls comes from what the adapter keeps, not from one view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps 发送邮件, types the address in its popup and confirms. */
    private static void email(Activity waybills, String address) {
        waybills.findViewById(R.id.send_email).performClick();
        // The popup is the latest one the shadow application recorded after the tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((android.widget.EditText) popup.getContentView().findViewById(R.id.uer_input_email)).setText(address);
        // usr_true confirms the popup with the typed address.
        popup.getContentView().findViewById(R.id.usr_true).performClick();
    }

    /** The texts of these views in the row at this position. */
    private static String row(ListView rows, int position, int... ids) {
        return shown(rowView(rows, position), ids);
    }

    // Texts are joined with single spaces in the order of the ids, so an empty text still leaves
    // its space.
    private static String shown(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(root, id));
        }
        return String.join(" ", out);
    }
}
