// Stand-in for the app's REST backend (which cannot be had here): the shippers' goods from the seed
// (TShippinglist/*) and the waybill lists of the carrier and of the driver (TWaybill/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
    }

    void register(Map<String, Http.Route> r) {
        r.put("TShippinglist/findTShipping.shtml", this::shipments);
        r.put("TWaybill/findTWaybillList.shtml", q -> waybills(q, true));
        r.put("TWaybill/findTWaybillListThred.shtml", q -> waybills(q, false));
    }

    /** The fields of a shipment that a waybill copies at dispatch (route, goods, price). */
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
                "price", s.getDoubleValue("price"), "freightType", s.getIntValue("freightType"));
    }

    /** "85.00元/吨" (unit price) or "3200.00元/车" (charter price): exactly one "/". */
    static String price(JSONObject s) {
        return State.money(s.getDoubleValue("price")) + (s.getIntValue("freightType") == 0 ? "元/车" : "元/吨");
    }

    /** Open shipments, those with tons left first, newest first; city (or any level) filters. */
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
                    || !isYard(q.opt("originOrePointId"), from) || !isYard(q.opt("TargetOrePointId"), to)) {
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

    private static boolean isYard(String filter, JSONObject address) {
        return filter == null || filter.equals(address.getString("yardId")) || filter.equals(address.getString("id"));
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

    /** The carrier's (mycarrierid) or the driver's waybills, newest first. */
    private Object waybills(Http.Req q, boolean carrier) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<State.Waybill> mine = new ArrayList<>();
        for (State.Waybill w : st.waybills) {
            if ((carrier ? w.carrierId : w.driverId).equals(u.id) && inGroup(q.opt("TWaybillState"), w.state)) {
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
        o.put("Contractaddress", st.url(f.getString("Contractaddress")));
        o.put("oilcardAment", f.containsKey("oilcardAment") ? str(f, "oilcardAment") : "0");
        o.put("insuranceState", f.getIntValue("insuranceState"));
        o.put("policyUrl", st.url(f.getString("policyUrl")));
        o.put("pownloadUrl", st.url(f.getString("pownloadUrl")));
        return o;
    }
}
