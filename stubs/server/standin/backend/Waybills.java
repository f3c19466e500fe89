// Stand-in for the app's REST backend (which cannot be had here): one waybill's detail, the data the
// location SDK starts a waybill with, the load and unload receipts, cancelling (TWaybill/*), and the
// track (TWaybillOperDetails/*) from the positions the freight platform received: the backend plays
// the platform's side too (platform/position.shtml, where the SDK stand-in reports the phone's
// position). The steps the shipper and the platform take (confirm an unload, pay) are operator hooks.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static standin.backend.Accounts.str;
import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Waybills {

    /** The reporting interval the platform asks for (ms); the setting standin.reportInterval may shorten it for tests. */
    static final long REPORT_INTERVAL = 5 * 60 * 1000L;
    private final State st;
    private final Seed seed;
    private final Supply supply;

    Waybills(State st) {
        this.st = st;
        this.seed = st.seed;
        this.supply = new Supply(st);
    }

    void register(Map<String, Http.Route> r) {
        r.put("TWaybill/findTWaybillOne.shtml", this::detail);
        r.put("TWaybill/sjwzXinxiGoods.shtml", this::sdkInfo);
        r.put("TWaybill/saveTWaybill.shtml", this::receipt);
        r.put("TWaybill/cancelWaybill.shtml", this::cancel);
        r.put("TWaybillOperDetails/findRealTimePosition.shtml", this::track);
        r.put("TWaybillOperDetails/findTWaybillMediumGps.shtml", this::track);
        r.put("platform/position.shtml", this::position);
    }

    /** The waybill of this id if the user is its driver or its carrier, else null. */
    private State.Waybill mine(String id, String userid) {
        State.Waybill w = st.waybill(id);
        return w != null && (w.driverId.equals(userid) || w.carrierId.equals(userid)) ? w : null;
    }

    private JSONObject place(State.Waybill w, String end) {
        return seed.byId("addresses", seed.byId("shipments", w.shipmentId).getString(end));
    }

    /** An address as a line: city, area, street. */
    private String line(JSONObject a) {
        String[] r = seed.region(a.getString("areaId"));
        return r[3] + r[5] + a.getString("address");
    }

    /**
     * One waybill (WaybillDetailBean, DetailsBean, ShopDetailBean): its row, the people, the route and its
     * contacts, the goods' terms and times from the shipment, the business type, receipts and settlement.
     */
    private Object detail(Http.Req q) {
        State.Waybill w = mine(q.opt("waybillId"), q.opt("userid"));
        if (w == null) {
            return fail("运单不存在");
        }
        JSONObject s = seed.byId("shipments", w.shipmentId);
        JSONObject from = place(w, "from");
        JSONObject to = place(w, "to");
        State.User d = st.user(w.driverId);
        State.User c = st.user(w.carrierId);
        JSONObject type = seed.byId("businessTypes", String.valueOf(w.f.getString("businesstypecode")));
        JSONObject o = supply.row(w);
        o.putAll(obj("RealName", str(d.driver, "realName"), "CrealName", str(c.cert, "realName"), "CuserMp", c.phone,
                "CenterpriseName", str(c.cert, "enterpriseName"), "EnterpriseName", w.f.getString("EnterpriseName"),
                "SLinkname", from.getString("linkman"), "SMp", from.getString("tel"), "DLinkname", to.getString("linkman"),
                "DMp", to.getString("tel"), "place", from.getString("yardName"), "place2", w.f.getString("SCityname"),
                "destination", to.getString("yardName"), "destination2", w.f.getString("DCityname"),
                "Ming", w.f.getString("Ming"), "mineral", s.getString("mineral"), "FeeInfo", s.getString("feeInfo"),
                "ConsumptionWeight", s.getString("consumptionWeight"), "ConsumptionAmount", s.getString("consumptionAmount"),
                "EarliestTime", seed.hours(s.getDoubleValue("earliestHours")),
                "LatestTime", seed.hours(s.getDoubleValue("latestHours")),
                "ArrivalTime", seed.hours(s.getDoubleValue("arrivalHours")),
                "Businesstypename", type == null ? "" : type.getString("name"),
                "Loadingimage", st.url(w.f.getString("Loadingimage")), "Landedimage", st.url(w.f.getString("Landedimage"))));
        for (String k : new String[]{"Loadingweight", "LoadTime", "ActualweightTime", "subtract", "ActualPayAmt"}) {
            o.put(k, str(w.f, k));
        }
        return ok(o);
    }

    /** SdkInfo: the vehicle, the driver and the route (area codes, coordinates, addresses) the SDK reports a waybill with. */
    private Object sdkInfo(Http.Req q) {
        State.Waybill w = st.waybill(q.opt("waybillId"));
        if (w == null) {
            return fail("运单不存在");
        }
        JSONObject from = place(w, "from");
        JSONObject to = place(w, "to");
        return ok(obj("waybillId", w.id, "carNo", st.vehicle(w.vehicleId).carNo,
                "realName", str(st.user(w.driverId).driver, "realName"),
                "sareano", from.getString("areaId"), "dareano", to.getString("areaId"),
                "maps", obj("lat", from.getDoubleValue("lat"), "lng", from.getDoubleValue("lng")),
                "mapd", obj("lat", to.getDoubleValue("lat"), "lng", to.getDoubleValue("lng")),
                "faddress", line(from), "saddress", line(to)));
    }

    private static LocalDateTime time(String text) {
        try {
            return LocalDateTime.parse(text, State.TIME);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The driver's weighbridge receipt: TWaybillState is the state the waybill is in, 0 the load receipt
     * (weight up to 40 t, picture, time; then in transit), 1 the unload receipt (weight, picture, a time after
     * the loading; then awaiting the shipper's confirmation). The carrier is told.
     */
    private Object receipt(Http.Req q) {
        State.Waybill w = st.waybill(q.opt("waybillId"));
        if (w == null || !w.driverId.equals(q.opt("userid"))) {
            return fail("运单不存在");
        }
        if (w.state > 1 || !q.str("TWaybillState").equals(String.valueOf(w.state))) {
            return fail(w.state == 5 ? "运单已取消" : "运单状态已变化，请刷新后重试");
        }
        boolean load = w.state == 0;
        String what = load ? "装车" : "卸车";
        double weight;
        try {
            weight = Double.parseDouble(q.str(load ? "loadingweight" : "actualweight").replace("吨", ""));
        } catch (NumberFormatException e) {
            weight = 0;
        }
        String image = st.ref(q.get(load ? "loadingimage" : "landedimage"));
        String text = q.str(load ? "loadTime" : "actualweightTime");
        LocalDateTime at = time(text);
        String refusal = !(weight > 0) ? "请输入" + what + "重量"
                : load && weight > 40 ? "最大装车重量为40"
                : image == null ? "请上传" + what + "磅单"
                : at == null ? "请选择" + what + "时间"
                : !load && !at.isAfter(time(w.f.getString("LoadTime"))) ? "卸车时间必须大于装车时间" : null;
        if (refusal != null) {
            return fail(refusal);
        }
        w.f.putAll(load ? obj("Loadingweight", State.num(weight), "Loadingimage", image, "LoadTime", text)
                : obj("Actualweight", State.num(weight), "Landedimage", image, "ActualweightTime", text));
        w.state = load ? 1 : 2;
        st.message(w.carrierId, "运单" + w.id + "已" + what + "，" + what + "重量" + State.num(weight) + "吨"
                + (load ? "，正在运输。" : "，等待货主确认。"));
        return ok("操作成功", null);
    }

    /** Cancel (the driver's or the carrier's, userId): only before loading; the weight goes back to the shipment. */
    private Object cancel(Http.Req q) {
        String userid = q.opt("userId");
        State.Waybill w = mine(q.opt("waybillId"), userid);
        if (w == null) {
            return fail("运单不存在");
        }
        if (w.state != 0) {
            return fail(w.state == 5 ? "运单已取消" : "运单已装车，不能取消");
        }
        w.state = 5;
        w.f.putAll(obj("cancelledAt", State.now(), "cancelledBy", userid));
        String text = "运单" + w.id + "已被" + (userid.equals(w.driverId) ? "司机" : "承运商") + "取消。";
        st.message(w.driverId, text);
        st.message(w.carrierId, text);
        return ok("运单已取消", null);
    }

    /** The positions the platform received for the waybill, as MapActivity draws them (status "0000"). */
    private Object track(Http.Req q) {
        State.Waybill w = st.waybill(q.opt("waybillId"));
        if (w == null || w.track.isEmpty()) {
            return Http.result("-1", w == null ? "运单不存在" : "暂无轨迹", null);
        }
        return Http.result("0000", "", w.track);
    }

    /**
     * The freight platform receives a position the location SDK reports for a shipping note (a waybill not
     * finished): degrees, speed km/h, bearing, altitude m, the fix's time (ms); it keeps it as a track point
     * (degrees × 600000, kilometres so far) and answers the interval it wants reports at.
     */
    private Object position(Http.Req q) {
        State.Waybill w = st.waybill(q.opt("shippingNoteNumber"));
        if (w == null || w.state > 2) {
            return Http.result("-1", "运单不存在或已结束", null);
        }
        double lat = Double.parseDouble(q.str("lat"));
        double lon = Double.parseDouble(q.str("lon"));
        JSONObject last = w.track.isEmpty() ? null : w.track.getJSONObject(w.track.size() - 1);
        double km = last == null ? 0 : last.getDoubleValue("mlg")
                + distance(last.getDoubleValue("lat") / 600000, last.getDoubleValue("lon") / 600000, lat, lon);
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(q.str("time"))), ZoneId.systemDefault());
        w.track.add(obj("gtm", at.format(DateTimeFormatter.ofPattern("yyyyMMdd/HHmmss")),
                "lon", String.valueOf(Math.round(lon * 600000)), "lat", String.valueOf(Math.round(lat * 600000)),
                "spd", q.str("spd"), "agl", q.str("agl"), "hgt", q.str("hgt"), "mlg", String.format("%.1f", km)));
        return Http.result("0000", "", obj("interval", Long.getLong("standin.reportInterval", REPORT_INTERVAL)));
    }

    /** Kilometres between two points on the earth (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The shipper confirms the unloaded goods (2 → 3, awaiting payment). */
    static void confirm(State st, String id) {
        State.Waybill w = at(st, id, 2);
        w.state = 3;
        w.f.put("confirmedAt", State.now());
        st.message(w.driverId, "运单" + w.id + "货主已确认收货，等待平台结算。");
        st.message(w.carrierId, "运单" + w.id + "货主已确认收货，等待平台结算。");
    }

    /**
     * The platform pays a confirmed waybill (3 → 4): the freight (unit price × the lesser of the loaded and the
     * unloaded weight, or the charter price), less the loss beyond the allowance at the loss price (subtract),
     * less what goes onto the oil card. ActualPayAmt is "amount=formula".
     */
    static void pay(State st, String id, String oilcardId, int oilcardAmount) {
        State.Waybill w = at(st, id, 3);
        JSONObject s = st.seed.byId("shipments", w.shipmentId);
        double price = w.f.getDoubleValue("price");
        double loaded = w.f.getDoubleValue("Loadingweight");
        double unloaded = w.f.getDoubleValue("Actualweight");
        double subtract = Math.max(0, loaded - unloaded - s.getDoubleValue("consumptionWeight")) * s.getDoubleValue("consumptionAmount");
        boolean charter = w.f.getIntValue("freightType") == 0;
        double paid = (charter ? price : price * Math.min(loaded, unloaded)) - subtract - oilcardAmount;
        w.state = 4;
        w.f.putAll(obj("subtract", State.money(subtract), "oilcardid", oilcardId, "oilcardAment", String.valueOf(oilcardAmount),
                "paidAt", State.now(), "ActualPayAmt", State.money(paid) + "=" + State.money(price)
                        + (charter ? "" : "×" + State.num(Math.min(loaded, unloaded))) + "-" + State.money(subtract) + "-" + oilcardAmount));
        st.message(w.driverId, "运单" + w.id + "已结算，实际到账" + State.money(paid) + "元。");
        st.message(w.carrierId, "运单" + w.id + "已结算，实际到账" + State.money(paid) + "元。");
    }

    private static State.Waybill at(State st, String id, int state) {
        State.Waybill w = st.waybill(id);
        if (w == null || w.state != state) {
            throw new IllegalStateException("运单" + id + (w == null ? "不存在" : "的状态是" + w.state + "，不是" + state));
        }
        return w;
    }
}
