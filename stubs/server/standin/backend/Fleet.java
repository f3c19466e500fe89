// Stand-in for the app's REST backend (which cannot be had here): a carrier's vehicles
// (TVehicleInfo/*: add or edit, list and search, one vehicle, bind and unbind, pick one for a dispatch).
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
        r.put("TVehicleInfo/saveTVehicleInfo.shtml", this::save);
        r.put("TVehicleInfo/findTVehicleInfoOne.shtml", this::vehicle);
        r.put("TVehicleInfo/selectTVehicleInfoAll.shtml", this::unbound);
        r.put("TVehicleInfo/updateState.shtml", this::bind);
        r.put("TVehicleInfo/untyingVehicle.shtml", this::untie);
        r.put("TVehicleInfo/findTVehicleInfoList.shtml", q -> vehicles(q, false));
        r.put("TVehicleInfo/findTVehicleInfoAll.shtml", q -> vehicles(q, true));
    }

    String cartypeName(String id) {
        JSONObject t = st.seed.byId("cartypes", id);
        return t == null ? "" : t.getString("name");
    }

    String lengthName(String id) {
        JSONObject l = st.seed.byId("vehicleLengths", id);
        return l == null ? "" : l.getString("name");
    }

    /**
     * The carrier's bound vehicles, newest binding first; carNo substring, Auditstatus exact. For a dispatch
     * (ZhiPaiBean) each row also names its binding, cysVehicleRelation.
     */
    private Object vehicles(Http.Req q, boolean binding) {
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
        rows = Http.page(rows, q.num("pageNo", 0), Supply.PAGE);
        JSONArray out = rows(rows);
        for (int i = 0; binding && i < rows.size(); i++) {
            out.getJSONObject(i).put("cysVehicleRelation", st.relation(u.id, rows.get(i).id).id);
        }
        return ok(out);
    }

    /** Vehicle rows: VehicleBean, VehicleBindingBean.WehicleInfoBean. */
    JSONArray rows(List<State.Vehicle> vehicles) {
        JSONArray out = new JSONArray();
        for (State.Vehicle v : vehicles) {
            out.add(obj("AuditStatus", v.auditStatus, "VehicleInfoid", v.id, "CarNo", v.carNo,
                    "VehicleLenName", lengthName(v.vehicleLenId), "CarImage", st.url(v.f.getString("peopleandvehicles")),
                    "CarttypeName", cartypeName(v.cartypeId), "MaxLoad", v.maxLoad));
        }
        return out;
    }

    /** The certificate pictures: the field the save posts, the key the detail answers. */
    private static final String[][] PICTURES = {{"daoluzhengImage", "daoluzhengImage"},
            {"drivingLicense", "DrivingLicense"}, {"drivingLicenseFan", "drivinglicenseFan"},
            {"affiliationagreement", "affiliationagreement"}, {"peopleandvehicles", "peopleandvehicles"}};

    /**
     * Adds a vehicle (vehicleInfoid absent) bound to the carrier, not audited until the platform audits it,
     * or edits one of his. Length and load follow the vehicle type; a plate belongs to one vehicle.
     */
    private Object save(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String id = q.opt("vehicleInfoid");
        State.Vehicle v = id == null ? new State.Vehicle() : st.vehicle(id);
        if (v == null || id != null && !st.vehiclesOf(u.id).contains(v)) {
            return fail("该车辆未与您绑定");
        }
        String carNo = q.str("carNo").toUpperCase();
        State.Vehicle same = st.vehicleByPlate(carNo);
        JSONObject type = st.seed.byId("cartypes", q.str("cartypeId"));
        if (carNo.isEmpty() || same != null && same != v) {
            return fail(carNo.isEmpty() ? "车牌号码不能为空" : "车牌号已存在");
        }
        if (type == null || st.seed.byId("plateColors", q.str("vehiclelicenseplatecolor")) == null) {
            return fail(type == null ? "请选择车辆类型" : "请选择车牌颜色");
        }
        JSONObject f = new JSONObject(true);
        for (String[] p : PICTURES) {
            f.put(p[1], st.ref(q.get(p[0])));
            if (f.get(p[1]) == null) {
                return fail("图片不存在，请重新上传");
            }
        }
        if (id == null) {
            v.id = st.newId();
            v.createdBy = u.id;
            v.createdAt = State.now();
            st.vehicles.add(v);
            st.relate(u.id, v.id);
        }
        v.carNo = carNo;
        v.cartypeId = type.getString("id");
        v.vehicleLenId = type.getString("lenId");
        v.maxLoad = type.getString("maxLoad");
        v.f.putAll(f);
        v.f.put("Vehiclelicenseplatecolors", q.str("vehiclelicenseplatecolor"));
        v.f.put("vehicleproperties", q.str("vehicleproperties").equals("0") ? "0" : "1");
        return ok(id == null ? "添加成功" : "修改成功", null);
    }

    /** One vehicle: VehicleDetailBean, pictures as absolute URLs. */
    private Object vehicle(Http.Req q) {
        State.Vehicle v = st.vehicle(q.str("vehicleInfoid"));
        if (st.user(q.opt("userid")) == null || v == null) {
            return fail("车辆不存在");
        }
        String color = v.f.getString("Vehiclelicenseplatecolors");
        JSONObject o = obj("VehicleInfoid", v.id, "CarNo", v.carNo, "AuditStatus", v.auditStatus,
                "Vehiclelicenseplatecolor", st.seed.byId("plateColors", color).getString("name"),
                "Vehiclelicenseplatecolors", color, "CartypeId", v.cartypeId, "CarttypeName", cartypeName(v.cartypeId),
                "VehicleLenId", v.vehicleLenId, "VehicleLenName", lengthName(v.vehicleLenId), "MaxLoad", v.maxLoad,
                "CarImage", st.url(v.f.getString("peopleandvehicles")),
                "vehicleproperties", v.f.getString("vehicleproperties"),
                "vehiclepropertiesGoods", v.f.getString("vehicleproperties"));
        for (String[] p : PICTURES) {
            o.put(p[1], st.url(v.f.getString(p[1])));
        }
        return ok(o);
    }

    /** Vehicles whose plate holds carNo and that are not bound to the carrier: VehicleBindingBean. */
    private Object unbound(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String carNo = q.str("carNo").toUpperCase();
        List<State.Vehicle> mine = st.vehiclesOf(u.id);
        List<State.Vehicle> rows = new ArrayList<>();
        for (State.Vehicle v : st.vehicles) {
            if (!mine.contains(v) && v.carNo.contains(carNo)) {
                rows.add(v);
            }
        }
        int pageNo = q.num("pageNo", 0);
        return ok(obj("totalRecords", rows.size(), "pageNo", pageNo, "pageSize", Supply.PAGE,
                "totalPages", (rows.size() + Supply.PAGE - 1) / Supply.PAGE,
                "wehicleInfo", rows(Http.page(rows, pageNo, Supply.PAGE))));
    }

    /** Binds a vehicle to the carrier; binding it again changes nothing. */
    private Object bind(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        State.Vehicle v = st.vehicle(q.str("vehicleInfoid"));
        if (u == null || v == null) {
            return fail(u == null ? "用户不存在" : "车辆不存在");
        }
        if (!st.vehiclesOf(u.id).contains(v)) {
            st.relate(u.id, v.id);
        }
        return ok("绑定成功", null);
    }

    /** Unbinds one of the carrier's vehicles. */
    private Object untie(Http.Req q) {
        String uid = q.str("userid");
        String vid = q.str("vehicleInfoid");
        if (!st.relations.removeIf(r -> r.carrierId.equals(uid) && r.vehicleId.equals(vid))) {
            return fail("该车辆未与您绑定");
        }
        return ok("解绑成功", null);
    }
}
