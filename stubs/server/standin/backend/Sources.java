// Stand-in for the app's REST backend (which cannot be had here): the vehicle sources a carrier
// publishes (TVehicleSourceInfo/*, 发布车源): save or edit one, list them with filters, one's detail.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Sources {

    /** The fields the save posts and the keys the list and detail answer them under. */
    private static final String[][] FIELDS = {{"startTime", "StartTime"}, {"endTime", "EndTime"},
            {"destination", "Destination"}, {"availableLoad", "AvailableLoad"}, {"linkman", "Linkman"},
            {"linkmanMp", "LinkmanMp"}};

    private final State st;
    private final Fleet fleet;

    Sources(State st) {
        this.st = st;
        this.fleet = new Fleet(st);
    }

    void register(Map<String, Http.Route> r) {
        r.put("TVehicleSourceInfo/saveTVehicleSourceInfo.shtml", this::save);
        r.put("TVehicleSourceInfo/findTVehicleSourceInfoList.shtml", this::list);
        r.put("TVehicleSourceInfo/findTVehicleSourceInfoOne.shtml", this::one);
    }

    /**
     * Publishes one of the carrier's audited vehicles (vehicleSourceInfoid "" = new) or edits one of his
     * sources: every field given, the origin an area (the posted region JSON), the end after the start.
     */
    private Object save(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String id = q.opt("vehicleSourceInfoid");
        State.Source s = id == null ? new State.Source() : source(u, id);
        State.Vehicle v = st.vehicle(q.str("vehicleInfoid"));
        if (s == null || v == null || !st.vehiclesOf(u.id).contains(v) || v.auditStatus != 2) {
            return fail(s == null ? "车源不存在" : "请选择已审核的车辆");
        }
        String area = q.opt("place") == null ? null : JSON.parseObject(q.get("place")).getString("emptyPort3");
        String[] at = st.seed.region(area);
        if (at == null || at[4].isEmpty()) {
            return fail("请选择启运地");
        }
        JSONObject f = new JSONObject(true);
        for (String[] k : FIELDS) {
            if (q.opt(k[0]) == null) {
                return fail("请填写完整的车源信息");
            }
            f.put(k[1], q.str(k[0]));
        }
        if (!State.isPhone(f.getString("LinkmanMp"))) {
            return fail("联系人手机号格式不正确");
        }
        try {
            if (!time(f, "EndTime").isAfter(time(f, "StartTime"))) {
                return fail("结束时间须晚于开始时间");
            }
        } catch (RuntimeException e) {
            return fail("时间格式有误");
        }
        if (id == null) {
            s.id = st.newId();
            s.ownerId = u.id;
            s.createdAt = State.now();
            st.sources.add(s);
        }
        s.vehicleId = v.id;
        s.areaId = at[4];
        s.f.putAll(f);
        return ok(id == null ? "车源发布成功" : "车源修改成功", null);
    }

    private static LocalDateTime time(JSONObject f, String key) {
        return LocalDateTime.parse(f.getString(key), State.TIME);
    }

    private State.Source source(State.User u, String id) {
        for (State.Source s : st.sources) {
            if (s.id.equals(id) && s.ownerId.equals(u.id)) {
                return s;
            }
        }
        return null;
    }

    /**
     * The carrier's own sources, newest first. Filters: plate (part of it), vehicle type, vehicle length, and
     * the origin's province, city and area (provinceNam, cityName, areanoName: an id or a name).
     */
    private Object list(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (State.Source s : st.sources) {
            State.Vehicle v = st.vehicle(s.vehicleId);
            String[] at = st.seed.region(s.areaId);
            if (s.ownerId.equals(u.id) && v.carNo.contains(q.str("carNo").toUpperCase())
                    && is(q.opt("cartypeId"), v.cartypeId, null) && is(q.opt("vehicleLenId"), v.vehicleLenId, null)
                    && is(q.opt("provinceNam"), at[0], at[1]) && is(q.opt("cityName"), at[2], at[3])
                    && is(q.opt("areanoName"), at[4], at[5])) {
                rows.add(0, row(s));
            }
        }
        return ok(Http.page(rows, q.num("pageNo", 0), Supply.PAGE));
    }

    /** Whether a filter is absent or names this id or name. */
    private static boolean is(String filter, String id, String name) {
        return filter == null || filter.equals(id) || filter.equals(name);
    }

    /** One of the carrier's sources: DetailsOptionsBean. */
    private Object one(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        State.Source s = u == null ? null : source(u, q.str("vehicleSourceInfoid"));
        return s == null ? fail("车源不存在") : ok(row(s));
    }

    /**
     * A source as OptionsBean and DetailsOptionsBean read it. Vstate 0 published, 1 expired (its end has
     * passed); place and placeId are the origin's three levels joined by "-".
     */
    private JSONObject row(State.Source s) {
        State.Vehicle v = st.vehicle(s.vehicleId);
        String[] at = st.seed.region(s.areaId);
        JSONObject o = obj("VehicleSourceInfoid", s.id, "Createtime", s.createdAt,
                "Vstate", time(s.f, "EndTime").isAfter(LocalDateTime.now()) ? 0 : 1,
                "place", at[1] + "-" + at[3] + "-" + at[5], "placeId", at[0] + "-" + at[2] + "-" + at[4],
                "VehicleInfoid", v.id, "CarNo", v.carNo, "CartypeId", v.cartypeId,
                "CarttypeName", fleet.cartypeName(v.cartypeId), "VehicleLenId", v.vehicleLenId,
                "VehicleLenName", fleet.lengthName(v.vehicleLenId), "MaxLoad", v.maxLoad);
        o.putAll(s.f);
        return o;
    }
}
