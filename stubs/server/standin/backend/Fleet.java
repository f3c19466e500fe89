// Stand-in for the app's REST backend (which cannot be had here): a carrier's vehicles
// (TVehicleInfo/*) as far as the main screens' tabs read them.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
}
