// Stand-in for the app's REST backend (which cannot be had here): the carrier's waybill statistics
// per day and route in a period (TWaybill/TransportTWaybill), the waybills of one route on one day
// (TWaybill/TransportTWaybillList) and the request to e-mail chosen waybills (TWaybill/activeEmail),
// which the platform keeps in its outbox: there is no mail gateway.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Reports {

    /** Days of statistics and waybills of a route a page: the screens take a page of fewer than 5 as the last. */
    static final int PAGE = 5;
    private final State st;
    private final Supply supply;

    Reports(State st) {
        this.st = st;
        this.supply = new Supply(st);
    }

    void register(Map<String, Http.Route> r) {
        r.put("TWaybill/TransportTWaybill.shtml", this::statistics);
        r.put("TWaybill/TransportTWaybillList.shtml", this::route);
        r.put("TWaybill/activeEmail.shtml", this::email);
    }

    /** type 0 the waybills sent and not finished (实发), 1 those finished and paid (实收), 2 those cancelled. */
    private static boolean ofType(String type, int state) {
        return type.equals("1") ? state == 4 : type.equals("2") ? state == 5 : state != 4 && state != 5;
    }

    /** The day of a time as the pickers send it (yyyy-MM-dd...), null for none. */
    private static String day(String time) {
        return time == null || time.length() < 10 ? null : time.substring(0, 10);
    }

    /**
     * The carrier's waybills of a type dispatched between the days of StartTime and closingTime (either absent: open),
     * by day, newest first, and in each day by route (origin area to destination area): how many, the money
     * (paid for finished ones, the freight otherwise) and the tons (unloaded, else loaded, else dispatched).
     */
    private Object statistics(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String from = day(q.opt("StartTime"));
        String to = day(q.opt("closingTime"));
        String type = q.str("type");
        TreeMap<String, TreeMap<String, List<State.Waybill>>> days = new TreeMap<>(Comparator.reverseOrder());
        for (State.Waybill w : st.waybills) {
            String d = day(w.createdAt);
            if (w.carrierId.equals(u.id) && ofType(type, w.state) && (from == null || d.compareTo(from) >= 0)
                    && (to == null || d.compareTo(to) <= 0)) {
                days.computeIfAbsent(d, k -> new TreeMap<>()).computeIfAbsent(w.f.getString("SArean") + "-"
                        + w.f.getString("DArean"), k -> new ArrayList<>()).add(w);
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, TreeMap<String, List<State.Waybill>>> d : Http.page(new ArrayList<>(days.entrySet()),
                q.num("pageNo", 0), PAGE)) {
            JSONArray routes = new JSONArray();
            List<State.Waybill> all = new ArrayList<>();
            for (List<State.Waybill> route : d.getValue().values()) {
                JSONObject f = route.get(0).f;
                JSONObject o = obj("SAreanoname", f.getString("SAreanoname"), "DAreanoname", f.getString("DAreanoname"),
                        "SArean", f.getIntValue("SArean"), "DArean", f.getIntValue("DArean"));
                o.putAll(totals(route, type));
                routes.add(o);
                all.addAll(route);
            }
            JSONObject o = obj("time", d.getKey());
            o.putAll(totals(all, type));
            o.put("listAll2", routes);
            out.add(o);
        }
        return ok(obj("listAll", out));
    }

    private JSONObject totals(List<State.Waybill> waybills, String type) {
        double money = 0;
        double tons = 0;
        for (State.Waybill w : waybills) {
            money += Double.parseDouble(type.equals("1") ? w.f.getString("ActualPayAmt").split("=")[0]
                    : supply.row(w).getString("PlatformFreight"));
            tons += w.f.containsKey("Actualweight") ? w.f.getDoubleValue("Actualweight")
                    : w.f.containsKey("Loadingweight") ? w.f.getDoubleValue("Loadingweight") : w.weight;
        }
        return obj("CountNumber", String.valueOf(waybills.size()), "MoneySum", State.money(money),
                "WeightNumber", State.num(tons));
    }

    /** The carrier's waybills of one day (StartTime) from one area to another ("0": any), newest first, as rows. */
    private Object route(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String d = day(q.opt("StartTime"));
        List<State.Waybill> mine = new ArrayList<>();
        for (State.Waybill w : st.waybills) {
            if (w.carrierId.equals(u.id) && (d == null || w.createdAt.startsWith(d))
                    && area(q.opt("sAreanon"), w.f.getIntValue("SArean")) && area(q.opt("dAreanon"), w.f.getIntValue("DArean"))) {
                mine.add(w);
            }
        }
        mine.sort(Comparator.comparing((State.Waybill w) -> Long.parseLong(w.id)).reversed());
        JSONArray out = new JSONArray();
        for (State.Waybill w : Http.page(mine, q.num("pageNo", 0), PAGE)) {
            out.add(supply.row(w));
        }
        return ok(out);
    }

    private static boolean area(String filter, int area) {
        return filter == null || filter.equals("0") || filter.equals(String.valueOf(area));
    }

    /** The carrier asks for his chosen waybills (WaybillId, repeated) to be e-mailed to enimal: kept in the outbox. */
    private Object email(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        List<String> ids = q.all("WaybillId");
        String refusal = u == null ? "用户不存在" : ids.isEmpty() ? "请选择运单" : q.opt("enimal") == null ? "请输入邮箱" : null;
        for (String id : ids) {
            State.Waybill w = st.waybill(id);
            refusal = refusal == null && (w == null || !w.carrierId.equals(u.id)) ? "运单" + id + "不存在" : refusal;
        }
        if (refusal != null) {
            return fail(refusal);
        }
        st.emails.add(new String[]{u.id, q.opt("enimal"), String.join(",", ids), State.now()});
        return ok("发送成功", null);
    }
}
