// Stand-in for the app's REST backend (which cannot be had here): the shippers' goods from the seed
// (TShippinglist/*: the list with its filters, one shipment with its contacts and contract), the
// dispatch of a waybill and the waybill lists of the carrier and of the driver (TWaybill/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.backend.Accounts.str;
import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Supply {

    static final int PAGE = 10;
    private final State st;
    private final Seed seed;

    Supply(State st) {
        this.st = st;
        this.seed = st.seed;
        for (JSONObject s : seed.list("shipments")) {
            if (contract(s) != null) {
                st.files.put(contract(s), new Http.Raw("application/pdf", contractPdf(s.getString("id"))));
            }
        }
    }

    void register(Map<String, Http.Route> r) {
        r.put("TShippinglist/findTShipping.shtml", this::shipments);
        r.put("TShippinglist/findTShippingOne.shtml", this::shipment);
        r.put("TWaybill/addTWaybill.shtml", this::dispatch);
        r.put("TWaybill/findTWaybillList.shtml", q -> waybills(q, true));
        r.put("TWaybill/findTWaybillListThred.shtml", q -> waybills(q, false));
    }

    /** The fields of a shipment that a waybill copies at dispatch (route, goods, price, contract). */
    JSONObject snapshot(JSONObject s) {
        JSONObject from = seed.byId("addresses", s.getString("from"));
        JSONObject to = seed.byId("addresses", s.getString("to"));
        String[] fr = seed.region(from.getString("areaId"));
        String[] tr = seed.region(to.getString("areaId"));
        JSONObject shipper = seed.byId("shippers", s.getString("shipperId"));
        return obj("ShippinglistId", s.getString("id"), "GoodsName", s.getString("goodsName"),
                "Ming", s.getString("ming"), "EnterpriseName", shipper.getString("enterpriseName"),
                "SCityname", fr[3], "DCityname", tr[3], "SAreanoname", fr[5], "DAreanoname", tr[5],
                "SArean", Integer.parseInt(fr[4]), "DArean", Integer.parseInt(tr[4]),
                "FreightYardname", from.getString("yardName"), "DFreightYardname", to.getString("yardName"),
                "Distance", State.num(s.getDoubleValue("distance")), "UnitPrice", price(s),
                "price", s.getDoubleValue("price"), "freightType", s.getIntValue("freightType"),
                "Contractaddress", contract(s));
    }

    /** The stored path of a shipment's transport contract, null if it has none. */
    static String contract(JSONObject s) {
        return s.getBooleanValue("contract") ? "static/contract/" + s.getString("id") + ".pdf" : null;
    }

    /** A one-page A4 PDF: a blue band over the contract's number, in the PDF's own Helvetica. */
    static byte[] contractPdf(String number) {
        String content = "0.2 0.4 0.8 rg 0 760 595 82 re f 0 g BT /F1 20 Tf 72 700 Td (Transport contract " + number + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** "85.00元/吨" (unit price) or "3200.00元/车" (charter price): exactly one "/". */
    static String price(JSONObject s) {
        return State.money(s.getDoubleValue("price")) + (s.getIntValue("freightType") == 0 ? "元/车" : "元/吨");
    }

    /**
     * Open shipments, those with tons left first, newest first; city (or any level) filters. The advanced search
     * (SourceSearchActivity) sends its loading time as originOrePointId and its vehicle type as TargetOrePointId.
     */
    private Object shipments(Http.Req q) {
        if (st.user(q.opt("userid")) == null) {
            return fail("用户不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : seed.list("shipments")) {
            JSONObject from = seed.byId("addresses", s.getString("from"));
            JSONObject to = seed.byId("addresses", s.getString("to"));
            String goods = q.opt("goodName");
            if (!s.getBooleanValue("open")
                    || !inRegion(q.opt("sAreanoid"), from.getString("areaId"))
                    || !inRegion(q.opt("dAreanoid"), to.getString("areaId"))
                    || goods != null && !(s.getString("goodsName") + s.getString("ming")).contains(goods)
                    || !loadable(q.opt("originOrePointId"), s)
                    || q.opt("TargetOrePointId") != null && !q.opt("TargetOrePointId").equals(s.getString("cartypeId"))) {
                continue;
            }
            double left = st.remaining(s);
            String[] fr = seed.region(from.getString("areaId"));
            rows.add(obj("ShippinglistId", s.getString("id"), "GoodsName", s.getString("goodsName"),
                    "Areanoname", fr[5], "Cityname", fr[3],
                    "Cityname2", seed.region(to.getString("areaId"))[3],
                    "FreightYardname", from.getString("yardName"), "Price", price(s),
                    "PubTime", seed.hours(s.getDoubleValue("pubHours")),
                    "SDistance", State.num(s.getDoubleValue("distance")),
                    "TotalQuantity", State.num(s.getDoubleValue("totalQuantity")),
                    "TotalQuantity2", State.num(left), "TotalQuantity3", State.num(left)));
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getDoubleValue("TotalQuantity3") <= 0)
                .thenComparing(o -> o.getString("PubTime"), Comparator.reverseOrder()));
        return ok(Http.page(rows, q.num("pageNo", 0), PAGE));
    }

    /** A filter id matches an area if it is that area, its city or its province; unknown ids match all. */
    private boolean inRegion(String filter, String areaId) {
        if (filter == null || seed.region(filter) == null) {
            return true;
        }
        String[] path = seed.region(areaId);
        return filter.equals(path[0]) || filter.equals(path[2]) || filter.equals(path[4]);
    }

    /**
     * Whether a time (yyyy-MM-dd HH:mm:ss) lies in the shipment's loading window, to the minute as the time picker
     * gives it; no time or another text matches all.
     */
    private boolean loadable(String time, JSONObject s) {
        if (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return true;
        }
        String minute = time.substring(0, 16);
        return minute.compareTo(seed.hours(s.getDoubleValue("earliestHours")).substring(0, 16)) >= 0
                && minute.compareTo(seed.hours(s.getDoubleValue("latestHours")).substring(0, 16)) <= 0;
    }

    /** One shipment (SupplyItemInfoBean): route and contacts, goods, prices, times, the shipper, the contract's URL or null. */
    private Object shipment(Http.Req q) {
        JSONObject s = seed.byId("shipments", q.str("ShippinglistId"));
        if (st.user(q.opt("userid")) == null || s == null) {
            return fail("货源不存在");
        }
        JSONObject from = seed.byId("addresses", s.getString("from"));
        JSONObject to = seed.byId("addresses", s.getString("to"));
        JSONObject shipper = seed.byId("shippers", s.getString("shipperId"));
        Fleet fleet = new Fleet(st);
        JSONObject o = obj("ShippinglistId", s.getString("id"), "Userid", shipper.getString("id"),
                "EnterpriseName", shipper.getString("enterpriseName"), "Linkman01", shipper.getString("linkman"),
                "LinkmanMp", shipper.getString("linkmanMp"), "Thronheim", from.getString("yardName"),
                "linkman2", from.getString("linkman"), "ContactTel2", from.getString("tel"),
                "destination", to.getString("yardName"), "linkman", to.getString("linkman"), "ContactTel", to.getString("tel"),
                "SDistance", State.num(s.getDoubleValue("distance")), "TotalQuantity", State.num(s.getDoubleValue("totalQuantity")),
                "FreightType", s.getIntValue("freightType"), "PlatformFreight", price(s),
                "CarttypeName", fleet.cartypeName(s.getString("cartypeId")),
                "VehicleLenName", fleet.lengthName(s.getString("vehicleLenId")));
        for (String[] k : new String[][]{{"GoodsName", "goodsName"}, {"Ming", "ming"}, {"mineral", "mineral"},
                {"FeeInfo", "feeInfo"}, {"ConsumptionWeight", "consumptionWeight"}, {"ConsumptionAmount", "consumptionAmount"},
                {"Remarks", "remarks"}}) {
            o.put(k[0], s.getString(k[1]));
        }
        for (String[] k : new String[][]{{"EarliestTime", "earliestHours"}, {"LatestTime", "latestHours"},
                {"ArrivalTime", "arrivalHours"}}) {
            o.put(k[0], seed.hours(s.getDoubleValue(k[1])));
        }
        o.put("Contractaddress", contract(s) == null ? null : st.url(contract(s)));
        return ok(o);
    }

    /**
     * Dispatch (派车): the carrier (mycarrierid) gives weight tons of an open shipment to one of his drivers, approved
     * and idle, on one of his audited vehicles (the binding cysVehicleRelation). The waybill starts in state 0 with
     * the shipment's data copied; its weight leaves the shipment; the driver and the carrier get a message.
     */
    private Object dispatch(Http.Req q) {
        State.User c = st.user(q.opt("mycarrierid"));
        State.User d = st.user(q.opt("driversid"));
        State.Vehicle v = st.vehicle(q.str("vehicleinfoid"));
        JSONObject s = seed.byId("shipments", q.str("shippinglistId"));
        State.Relation r = c == null || v == null ? null : st.relation(c.id, v.id);
        int weight = q.num("weight", 0);
        String refusal = c == null || c.userAuth != 1 ? "您尚未通过身份认证"
                : s == null || !s.getBooleanValue("open") ? "货源不存在或已关闭"
                : weight <= 0 ? "请输入载重量"
                : weight > st.remaining(s) ? "货物余量不足，剩余" + State.num(st.remaining(s)) + "吨"
                : r == null || !r.id.equals(q.opt("cysVehicleRelation")) ? "该车辆未与您绑定"
                : v.auditStatus != 2 ? "该车辆未通过平台审核"
                : d == null || d.driverState == null || !c.id.equals(d.carrierId) ? "该司机未与您绑定"
                : d.driverState != 1 ? "该司机未通过审核"
                : st.busy(d.id) ? "该司机有未完成的运单" : null;
        if (refusal != null) {
            return fail(refusal);
        }
        State.Waybill w = new State.Waybill();
        w.id = st.newId();
        w.shipmentId = s.getString("id");
        w.carrierId = c.id;
        w.driverId = d.id;
        w.vehicleId = v.id;
        w.relationId = r.id;
        w.weight = weight;
        w.createdAt = State.now();
        w.f.putAll(snapshot(s));
        w.f.put("businesstypecode", q.opt("businesstypecode"));
        st.waybills.add(w);
        String what = s.getString("goodsName") + State.num(weight) + "吨，" + w.f.getString("SCityname") + "至"
                + w.f.getString("DCityname") + "，车辆" + v.carNo;
        st.message(d.id, "您有新的运单" + w.id + "：" + what + "，请按时到" + w.f.getString("FreightYardname") + "装车。");
        st.message(c.id, "运单" + w.id + "已派出：" + what + "，司机" + str(d.driver, "realName") + "。");
        return ok("抢单成功", obj("WaybillId", w.id));
    }

    /** TWaybillState: 0, 1, 2, 4, 5 that state; 6 (or none) all; 3 and 7 the unpaid group. */
    static boolean inGroup(String code, int state) {
        if (code == null || code.equals("6")) {
            return true;
        }
        if (code.equals("3") || code.equals("7")) {
            return state == 3 || state == 8 || state == 9 || state == 11 || state == 13 || state == 14;
        }
        return code.equals(String.valueOf(state));
    }

    static String label(int state) {
        switch (state) {
            case 0: return "待装车";
            case 1: return "运输中";
            case 2: return "待确认";
            case 4: return "已完成";
            case 5: return "已取消";
            default: return "待支付";
        }
    }

    /** The carrier's (mycarrierid) or the driver's waybills, newest first; the driver's leave the cancelled (5) out. */
    private Object waybills(Http.Req q, boolean carrier) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<State.Waybill> mine = new ArrayList<>();
        for (State.Waybill w : st.waybills) {
            if ((carrier ? w.carrierId : w.driverId).equals(u.id) && inGroup(q.opt("TWaybillState"), w.state)
                    && (carrier || w.state != 5)) {
                mine.add(w);
            }
        }
        mine.sort(Comparator.comparing((State.Waybill w) -> Long.parseLong(w.id)).reversed());
        JSONArray out = new JSONArray();
        for (State.Waybill w : Http.page(mine, q.num("pageNo", 0), PAGE)) {
            out.add(row(w));
        }
        return ok(out);
    }

    /** One waybill row: the union of WaybillBean, InsuranceBean, AgreeMentBean and ShipperWaybillBean. */
    JSONObject row(State.Waybill w) {
        JSONObject f = w.f;
        State.Vehicle v = st.vehicle(w.vehicleId);
        State.User d = st.user(w.driverId);
        double freight = f.getIntValue("freightType") == 0 ? f.getDoubleValue("price") : f.getDoubleValue("price") * w.weight;
        JSONObject o = obj("WaybillId", w.id, "ShippinglistId", w.shipmentId, "Waybillstate", w.state,
                "Waybillstate2", label(w.state), "WaybillTime", w.createdAt);
        for (String k : new String[]{"GoodsName", "SCityname", "DCityname", "DFreightYardname", "Distance",
                "UnitPrice", "Actualweight", "oilcardid", "insuranceAmount", "insuranceNumber", "payURL"}) {
            o.put(k, str(f, k));
        }
        o.put("TotalQuantity", State.num(w.weight));
        o.put("CarNo", v == null ? "" : v.carNo);
        o.put("UserMp", d == null ? "" : d.phone);
        o.put("PlatformFreight", State.money(freight));
        o.put("Contractaddress", f.getString("Contractaddress") == null ? null : st.url(f.getString("Contractaddress")));
        o.put("oilcardAment", f.containsKey("oilcardAment") ? str(f, "oilcardAment") : "0");
        o.put("insuranceState", f.getIntValue("insuranceState"));
        o.put("policyUrl", st.url(f.getString("policyUrl")));
        o.put("pownloadUrl", st.url(f.getString("pownloadUrl")));
        return o;
    }
}
