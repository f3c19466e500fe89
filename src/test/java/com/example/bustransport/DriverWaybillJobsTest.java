package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import standin.host.Phone;

/**
 * The driver's waybills (ContractorActivity): J30 the home list with location reporting, J31 my waybills, J32 and J33
 * the load and unload receipts, J34 cancel, J35 a finished waybill and its route; then the server's rules for the
 * receipts, cancelling and payment. Each driver's carrier is past the verification gate (Jobs.readyCarrier) and
 * dispatched his waybills (Jobs.dispatch).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverWaybillJobsTest {

    @BeforeClass
    public static void startBackend() {
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void receiptsFollowTheStatesCancelOnlyBeforeLoadingAndPaymentSettlesTheWeights() {
        String carrier = readyCarrier("13200000901", "晋B00901", "15200000901", "15200000902");
        String driver = userid("15200000901");
        String id = dispatch(carrier, "930001", "晋B00901", "15200000901", 20);
        assertEquals("-1 暂无轨迹", track(id));
        String[] load = {"userid", driver, "waybillId", id, "loadingweight", "20吨", "loadingimage", uploaded(photo(0x2E7D32)),
                "loadTime", hoursAgo(3), "TWaybillState", "0"};
        assertEquals("运单不存在", refused(load, "userid", userid("15200000902")));
        assertEquals("请输入装车重量", refused(load, "loadingweight", ""));
        assertEquals("最大装车重量为40", refused(load, "loadingweight", "40.5"));
        assertEquals("请上传装车磅单", refused(load, "loadingimage", "upload/none.jpg"));
        assertEquals("请选择装车时间", refused(load, "loadTime", "今天"));
        assertEquals("运单状态已变化，请刷新后重试", refused(load, "TWaybillState", "1"));
        assertEquals("0", post("TWaybill/saveTWaybill.shtml", load));
        assertEquals("运单已装车，不能取消", msg("TWaybill/cancelWaybill.shtml", "userId", driver, "waybillId", id));
        String[] unload = {"userid", driver, "waybillId", id, "actualweight", "19.5", "landedimage", uploaded(photo(0xC62828)),
                "actualweightTime", hoursAgo(1), "TWaybillState", "1"};
        assertEquals("卸车时间必须大于装车时间", refused(unload, "actualweightTime", hoursAgo(4)));
        assertEquals("请输入卸车重量", refused(unload, "actualweight", "0"));
        assertEquals("0", post("TWaybill/saveTWaybill.shtml", unload));
        assertEquals("运单状态已变化，请刷新后重试", refused(unload, "TWaybillState", "1"));
        JSONObject detail = detail(driver, id);
        assertEquals("2 待确认 20 19.5 干线普货运输", detail.getString("Waybillstate") + " " + detail.getString("Waybillstate2")
                + " " + detail.getString("Loadingweight") + " " + detail.getString("Actualweight") + " " + detail.getString("Businesstypename"));
        server.confirmUnload(id);
        server.pay(id, "1000113200001234", 50);
        detail = detail(carrier, id);
        assertEquals("4 1457.50=85.00×19.5-150.00-50 150.00 50", detail.getString("Waybillstate") + " "
                + detail.getString("ActualPayAmt") + " " + detail.getString("subtract") + " " + detail.getString("oilcardAment"));

        String second = dispatch(carrier, "930001", "晋B00901", "15200000902", 30);
        assertEquals("运单不存在", msg("TWaybill/cancelWaybill.shtml", "userId", driver, "waybillId", second));
        assertEquals("0", post("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", second));
        assertEquals("运单已取消", msg("TWaybill/cancelWaybill.shtml", "userId", carrier, "waybillId", second));
        assertEquals("5 已取消", detail(carrier, second).getString("Waybillstate") + " " + detail(carrier, second).getString("Waybillstate2"));
        assertTrue(dispatch(carrier, "930001", "晋B00901", "15200000902", 30).length() > 0);
    }

    private static String hoursAgo(int hours) {
        return LocalDateTime.now().minusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String refused(String[] receipt, String key, String value) {
        return refusal("TWaybill/saveTWaybill.shtml", receipt, key, value);
    }

    private static JSONObject detail(String userid, String waybillId) {
        return reply("TWaybill/findTWaybillOne.shtml", "userid", userid, "waybillId", waybillId).getJSONObject("data");
    }

    private static String track(String waybillId) {
        JSONObject reply = reply("TWaybillOperDetails/findTWaybillMediumGps.shtml", "waybillId", waybillId);
        return reply.getString("status") + " " + reply.getString("msg");
    }
}
