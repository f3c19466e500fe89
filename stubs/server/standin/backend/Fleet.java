// Stand-in for the app's REST backend (which cannot be had here): a carrier's vehicles and drivers
// (TVehicleInfo/*, HxDrivers/*) as far as the main screens' tabs read them.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.backend.Accounts.str;
import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Fleet {

    private final State st;

    Fleet(State st) {
        this.st = st;
    }

    void register(Map<String, Http.Route> r) {
        r.put("TVehicleInfo/findTVehicleInfoList.shtml", this::vehicles);
        r.put("HxDrivers/findUserDetailed.shtml", this::carrier);
        r.put("HxDrivers/updateHxDrivers.shtml", this::unbind);
    }

    String cartypeName(String id) {
        JSONObject t = st.seed.byId("cartypes", id);
        return t == null ? "" : t.getString("name");
    }

    String lengthName(String id) {
        JSONObject l = st.seed.byId("vehicleLengths", id);
        return l == null ? "" : l.getString("name");
    }

    /** The carrier's bound vehicles, newest binding first; carNo substring, Auditstatus exact. */
    private Object vehicles(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String carNo = q.opt("carNo");
        int audit = q.num("Auditstatus", -1);
        List<State.Vehicle> rows = new ArrayList<>();
        for (State.Vehicle v : st.vehiclesOf(u.id)) {
            if ((carNo == null || v.carNo.contains(carNo.toUpperCase())) && (audit < 0 || v.auditStatus == audit)) {
                rows.add(v);
            }
        }
        Collections.reverse(rows);
        JSONArray out = new JSONArray();
        for (State.Vehicle v : Http.page(rows, q.num("pageNo", 0), Supply.PAGE)) {
            out.add(obj("AuditStatus", v.auditStatus, "VehicleInfoid", v.id, "CarNo", v.carNo,
                    "VehicleLenName", lengthName(v.vehicleLenId), "CarImage", st.url(v.f.getString("peopleandvehicles")),
                    "CarttypeName", cartypeName(v.cartypeId), "MaxLoad", v.maxLoad));
        }
        return ok(out);
    }

    /** 所属承运商: the carrier a driver is bound to (userid = the carrier's id). */
    private Object carrier(Http.Req q) {
        State.User c = st.user(q.opt("userid"));
        if (c == null) {
            return fail("用户不存在");
        }
        List<State.Vehicle> vs = st.vehiclesOf(c.id);
        JSONArray types = new JSONArray();
        for (State.Vehicle v : vs) {
            String name = cartypeName(v.cartypeId);
            if (!name.isEmpty() && !types.contains(name)) {
                types.add(name);
            }
        }
        JSONObject o = obj("userid", c.id, "userMp", c.phone);
        for (String k : new String[]{"realName", "enterpriseName", "provincename", "cityname", "areanoname", "address"}) {
            o.put(k, str(c.cert, k));
        }
        o.put("identityType", c.identityType);
        o.put("userAuth", c.userAuth);
        o.put("size", vs.size());
        o.put("list", types);
        return ok(o);
    }

    /** A carrier removes a driver, or a driver leaves (userid == driversId). Refused while he has a waybill in 0-2. */
    private Object unbind(Http.Req q) {
        String uid = q.opt("userid");
        State.User d = st.user(q.opt("driversId"));
        if (d == null || d.driverState == null) {
            return fail("司机不存在");
        }
        if (d.id.equals(uid)) {
            if (d.carrierId.isEmpty()) {
                return fail("您尚未绑定承运商");
            }
        } else if (st.user(uid) == null) {
            return fail("用户不存在");
        } else if (!d.carrierId.equals(uid)) {
            return fail("该司机未与您绑定");
        }
        if (st.busy(d.id)) {
            return fail("该司机有未完成的运单，暂不能解绑");
        }
        String carrierId = d.carrierId;
        d.carrierId = "";
        String name = str(d.driver, "realName").isEmpty() ? d.phone : str(d.driver, "realName");
        st.message(d.id, "您已与承运商解除绑定。");
        st.message(carrierId, "司机" + name + "已与您解除绑定。");
        return ok("解绑成功", null);
    }
}
