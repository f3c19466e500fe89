package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.InformationActivity;
import com.example.bustransport.activity.InformationsActivity;
import com.example.bustransport.activity.UserMoneyMXActivity;
import com.example.bustransport.activity.UserMoneyMXSActivity;
import com.example.bustransport.fragment.AccountFragment;
import com.example.bustransport.fragment.CarrierMineFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.host.Phone;

/**
 * J36 the carrier's fund records (个人账户 → 资金明细) and the waybill behind one, J37 the driver's (我的 → 资金明细); then the
 * rules they rest on: only paid waybills count, each role sees its own, the list pages to its end and the total covers
 * all. The waybills are taken through dispatch, receipts, confirmation and payment (Jobs.paidWaybill).
 */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {

    private static final int[] ROW = {R.id.mx_yNumber, R.id.mx_start, R.id.mx_stop, R.id.mx_hNumber, R.id.mx_car,
            R.id.mx_weight, R.id.mx_phoneNumber, R.id.mx_sRmb};

    @BeforeClass
    public static void startBackend() {
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void carrierFundRecordsAndTheWaybillBehindOne() {
        String carrier = readyCarrier("13500010001", "晋A36001", "15500010001");
        String first = paidWaybill(carrier, "930001", "晋A36001", "15500010001", 20, "19.5");
        String second = paidWaybill(carrier, "930002", "晋A36001", "15500010001", 10, "10");
        Activity funds = carrierFunds("13500010001");
        ListView rows = records(funds, "2007.50", 2);
        assertEquals(second + " 朔州市 太原市 930002 晋A36001 10 15500010001 550.00", texts(rowView(rows, 0), ROW));
        assertEquals(first + " 大同市 唐山市 930001 晋A36001 19.5 15500010001 1457.50", texts(rowView(rows, 1), ROW));
        assertEquals("1000113200001234 50元", texts(rowView(rows, 1), R.id.ykkh, R.id.ykdkj));

        Activity detail = Phone.open(clickToNextScreen(rowView(rows, 1).findViewById(R.id.layout)));
        assertTrue(detail instanceof InformationActivity);
        awaitText(detail.findViewById(R.id.sjdz_tv), "1457.50元");
        assertEquals(first + " 930001 大同塔山煤矿 曹妃甸港煤炭码头 420公里 晋A36001 20 19.5 1457.50=85.00×19.5-150.00-50 "
                + "中国石化 1000113200001234 50元", texts(detail, R.id.ydh2, R.id.hdh2, R.id.lxr_tv2, R.id.lxr_phone_tv2,
                R.id.ysjl_tv, R.id.cph_tv, R.id.zczl_et, R.id.xczl_et, R.id.js_tv, R.id.yklxTv, R.id.ykkhTv, R.id.ykdkjTv));
    }

    @Test
    public void driverFundRecordsAndTheWaybillBehindOne() {
        String carrier = readyCarrier("13500010002", "晋A36002", "15500010002");
        String id = paidWaybill(carrier, "930001", "晋A36002", "15500010002", 20, "19.5");
        ListView grid = fragment(logIn("15500010002", "secret1", true), CarrierMineFragment.class).getView()
                .findViewById(R.id.zhuye_layout_lv);
        Activity funds = Phone.open(nextScreen(() -> grid.performItemClick(grid.getChildAt(1), 1, 1)));
        assertTrue(funds instanceof UserMoneyMXSActivity);
        ListView rows = records(funds, "1457.50", 1);
        assertEquals(id + " 大同市 唐山市 930001 晋A36002 19.5 15500010002 1457.50", texts(rowView(rows, 0), ROW));
        pull(funds.findViewById(R.id.slayout), rows, false);
        records(funds, "1457.50", 1);

        Activity detail = Phone.open(clickToNextScreen(rowView(rows, 0).findViewById(R.id.layout)));
        assertTrue(detail instanceof InformationsActivity);
        awaitText(detail.findViewById(R.id.sjdz_tv), "1457.50元");
        assertEquals(id + " 930001 大同塔山煤矿 曹妃甸港煤炭码头 420公里 晋A36002 1457.50=85.00×19.5-150.00-50",
                texts(detail, R.id.ydh2, R.id.hdh2, R.id.lxr_tv2, R.id.lxr_phone_tv2, R.id.ysjl_tv, R.id.cph_tv, R.id.js_tv));
    }

    /**
     * Eleven paid waybills of one carrier, six of one driver's and five of the other's, and two not paid: the carrier's
     * list shows ten, loads the eleventh, stays at eleven past the end and starts again at ten on a refresh, with the
     * total of all eleven; each driver, the carrier as a driver and another carrier see their own.
     */
    @Test
    public void onlyPaidWaybillsOfOnesOwnRoleCountAndTheListPagesToItsEnd() {
        String carrier = readyCarrier("13500010003", "晋A36003", "15500010003", "15500010004");
        for (int i = 0; i < 11; i++) {
            paidWaybill(carrier, "930003", "晋A36003", i % 2 == 0 ? "15500010003" : "15500010004", 20, "20");
        }
        String unconfirmed = dispatch(carrier, "930003", "晋A36003", "15500010003", 20);
        receipt("15500010003", unconfirmed, true, "20");
        receipt("15500010003", unconfirmed, false, "20");
        server.confirmUnload(unconfirmed);
        dispatch(carrier, "930003", "晋A36003", "15500010004", 20);
        String other = readyCarrier("13500010004", "晋A36004", "15500010005");
        paidWaybill(other, "930002", "晋A36004", "15500010005", 10, "10");

        Activity funds = carrierFunds("13500010003");
        ListView rows = records(funds, "23650.00", 10);
        pull(funds.findViewById(R.id.slayout), rows, true);
        Phone.await(() -> rows.getAdapter().getCount() == 11);
        pull(funds.findViewById(R.id.slayout), rows, true);
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(11, rows.getAdapter().getCount());
        pull(funds.findViewById(R.id.slayout), rows, false);
        records(funds, "23650.00", 10);

        assertEquals("6 12900.00", funds("15500010003", "2", "1"));
        assertEquals("5 10750.00", funds("15500010004", "2", "1"));
        assertEquals("0 0.00", funds("13500010003", "2", "1"));
        assertEquals("0 23650.00", funds("13500010003", "1", "3"));
        assertEquals("1 550.00", funds("13500010004", "1", "1"));
        JSONObject unknown = reply("TWaybill/findTWaybillMoneyList.shtml", "userid", "1", "pageNo", "1", "type", "1");
        assertEquals("-1 用户不存在", unknown.getString("status") + " " + unknown.getString("msg"));
    }

    /** The carrier logs in from the start and opens 资金明细 on his 个人账户 tab. */
    private static Activity carrierFunds(String phone) {
        Activity main = logIn(phone, "secret1", false);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(3);
        Activity funds = Phone.open(clickToNextScreen(fragment(main, AccountFragment.class).getView().findViewById(R.id.money_list)));
        assertTrue(funds instanceof UserMoneyMXActivity);
        return funds;
    }

    /** Waits until the fund list shows this many rows and this total. */
    private static ListView records(Activity funds, String total, int count) {
        ListView rows = funds.findViewById(R.id.listview);
        Phone.await(() -> rows.getAdapter().getCount() == count && total.equals(text(funds, R.id.total_money)));
        return rows;
    }

    /** One page of the user's fund records in a role (type), as the server answers it: its number of rows and the total. */
    private static String funds(String phone, String type, String page) {
        JSONObject data = reply("TWaybill/findTWaybillMoneyList.shtml", "userid", userid(phone), "pageNo", page, "type", type)
                .getJSONObject("data");
        return data.getJSONArray("listAll").size() + " " + data.getString("findTWaybillMoneySum");
    }
}
