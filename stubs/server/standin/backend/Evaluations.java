// Stand-in for the app's REST backend (which cannot be had here): the shippers' goods a user (carrier
// or driver) may rate once his waybill of them is completed, the ratings he gave
// (HxTWaybillEvaluation/findHxTWaybillEvaluationList: type 1 the list to rate, an array; type 0 those
// rated, an object with its list) and rating the goods (HxTShipperEvaluation/saveHxTShipperEvaluation).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Evaluations {

    private final State st;
    private final Seed seed;

    Evaluations(State st) {
        this.st = st;
        this.seed = st.seed;
    }

    void register(Map<String, Http.Route> r) {
        r.put("HxTWaybillEvaluation/findHxTWaybillEvaluationList.shtml", this::list);
        r.put("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml", this::save);
    }

    /** The shipments of the user's completed waybills, as carrier or as driver, with the tons he carried of each. */
    private Map<String, Double> carried(String userId) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (State.Waybill w : st.waybills) {
            if (w.state == 4 && (w.carrierId.equals(userId) || w.driverId.equals(userId))) {
                out.merge(w.shipmentId, w.weight, Double::sum);
            }
        }
        return out;
    }

    private JSONObject rating(String userId, String shipment) {
        for (JSONObject e : st.evaluations) {
            if (e.getString("userid").equals(userId) && e.getString("releaseSourceId").equals(shipment)) {
                return e;
            }
        }
        return null;
    }

    /** A shipment's route: {origin area, origin city, destination city}. */
    private String[] route(JSONObject s) {
        String[] from = seed.region(seed.byId("addresses", s.getString("from")).getString("areaId"));
        return new String[]{from[5], from[3], seed.region(seed.byId("addresses", s.getString("to")).getString("areaId"))[3]};
    }

    /** type 0: the user's ratings (HaveBean, ident 1: of goods); else the goods he may rate (EvalueBean), paged. */
    private Object list(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JSONArray out = new JSONArray();
        if (q.str("type").equals("0")) {
            for (JSONObject e : st.evaluations) {
                if (e.getString("userid").equals(u.id)) {
                    String[] r = route(seed.byId("shipments", e.getString("releaseSourceId")));
                    JSONObject o = obj("Areanoname", r[0], "Cityname", r[1], "Cityname2", r[2], "ident", 1,
                            "releaseSourceId2", e.getString("releaseSourceId"));
                    o.putAll(e);
                    out.add(o);
                }
            }
            return ok(obj("list", out));
        }
        for (Map.Entry<String, Double> c : carried(u.id).entrySet()) {
            JSONObject s = seed.byId("shipments", c.getKey());
            if (rating(u.id, c.getKey()) == null) {
                String[] r = route(s);
                out.add(obj("ShippinglistId", c.getKey(), "GoodsName", s.getString("goodsName"), "Cityname", r[1],
                        "Cityname2", r[2], "FreightYardname", seed.byId("addresses", s.getString("from")).getString("yardName"),
                        "Total", (int) Math.round(c.getValue()), "TotalQuantity", State.num(s.getDoubleValue("totalQuantity")),
                        "Price", Supply.price(s), "PubTime", seed.hours(s.getDoubleValue("pubHours")),
                        "SDistance", s.getDoubleValue("distance")));
            }
        }
        return ok(Http.page(out, q.num("pageNo", 0), Supply.PAGE));
    }

    /** Rates goods (releaseSourceId) 1 to 5 stars with a comment: once, and only after a completed waybill of them. */
    private Object save(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        String shipment = q.str("releaseSourceId");
        int stars = q.num("ratingStar", 0);
        String refusal = u == null ? "用户不存在" : stars < 1 || stars > 5 ? "请选择评分"
                : q.opt("evaluationContent") == null ? "请输入评价内容"
                : !carried(u.id).containsKey(shipment) ? "您还没有完成该货源的运单"
                : rating(u.id, shipment) != null ? "您已评价过该货源" : null;
        if (refusal != null) {
            return fail(refusal);
        }
        st.evaluations.add(obj("userid", u.id, "releaseSourceId", shipment, "ratingStar", stars,
                "evaluationContent", q.opt("evaluationContent"), "Createtime", State.now()));
        return ok("评价成功", null);
    }
}
