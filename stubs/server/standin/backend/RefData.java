// Stand-in for the app's REST backend (which cannot be had here): reference data read from the
// seed (regions, vehicle types and lengths, energy types, axles, legends, banks, app version).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class RefData {

    private final State st;
    private final Seed seed;

    RefData(State st) {
        this.st = st;
        this.seed = st.seed;
    }

    void register(Map<String, Http.Route> r) {
        r.put("HxProvCityArea/findThreeTPortCity.shtml", q -> ok(regions()));
        r.put("TCartype/findTCartypeAll.shtml", q -> ok(cartypes()));
        r.put("TVehicleLen/findTVehicleLenAll.shtml", q -> ok(lengths()));
        r.put("HxEnerg/findHxEnergList.shtml", q -> ok(energy()));
        r.put("TVehicleInfo/iTVehicleBearingCapacityService.shtml", this::bearing);
        r.put("HxLegend/findHxLegend.shtml", this::legend);
        r.put("TBankCardInfo/findTBankCardInfoAll.shtml", q -> Http.result("0", "", banks()));
        r.put("XpEdition/selectXpEdition.shtml", q -> ok(seed.root.getJSONObject("edition")));
    }

    /** Province -> city -> area; every level has a list, even an empty one. */
    private JSONArray regions() {
        JSONArray out = new JSONArray();
        for (JSONObject p : seed.list("regions")) {
            JSONArray cities = new JSONArray();
            for (JSONObject c : Seed.items(p, "cities")) {
                JSONArray areas = new JSONArray();
                for (JSONObject a : Seed.items(c, "areas")) {
                    areas.add(obj("threePortCityid", a.getString("id"), "threePortCityname", a.getString("name")));
                }
                cities.add(obj("twoPortCityid", c.getString("id"), "twoPortCityname", c.getString("name"), "list", areas));
            }
            out.add(obj("onePortCityid", p.getString("id"), "onePortCityname", p.getString("name"), "list", cities));
        }
        return out;
    }

    private JSONArray cartypes() {
        JSONArray out = new JSONArray();
        for (JSONObject t : seed.list("cartypes")) {
            out.add(obj("CartypeId", t.getString("id"), "CarttypeName", t.getString("name"),
                    "Createtime", State.fmt(seed.started), "Vehicleclassificationcode", t.getString("code")));
        }
        return out;
    }

    private JSONArray lengths() {
        JSONArray out = new JSONArray();
        for (JSONObject l : seed.list("vehicleLengths")) {
            out.add(obj("VehicleLenId", l.getString("id"), "VehicleLenName", l.getString("name")));
        }
        return out;
    }

    private JSONObject energy() {
        JSONArray list = new JSONArray();
        for (JSONObject e : seed.list("energyTypes")) {
            list.add(obj("energyname", e.getString("name"), "energycode", e.getString("code")));
        }
        return obj("list", list);
    }

    /** TVehicleBearingState "0": cargo axles; anything else: trailer axles. */
    private Object bearing(Http.Req q) {
        JSONObject b = seed.root.getJSONObject("bearing");
        JSONArray nums = b.getJSONArray(q.str("TVehicleBearingState").equals("0") ? "cargo" : "trailer");
        JSONArray list = new JSONArray();
        for (int i = 0; i < nums.size(); i++) {
            list.add(obj("bearingNumber", nums.getString(i)));
        }
        return ok(obj("tvehicleBearingList", list));
    }

    /** The example images of one upload slot (legendstate), or of all when it is absent. */
    private Object legend(Http.Req q) {
        int state = q.num("legendstate", -1);
        JSONArray list = new JSONArray();
        for (JSONObject l : seed.list("legends")) {
            if (state < 0 || l.getIntValue("state") == state) {
                list.add(obj("legendid", l.getString("id"), "legendstate", l.getIntValue("state"),
                        "legendpath", st.url("static/legend/" + l.getString("id") + ".png"),
                        "legendTime", State.fmt(seed.started), "legendname", l.getString("title")));
            }
        }
        return ok(obj("list", list));
    }

    private JSONArray banks() {
        JSONArray out = new JSONArray();
        for (JSONObject b : seed.list("banks")) {
            out.add(obj("bankCardInfoid", b.getString("id"), "bankName", b.getString("name"),
                    "cardimage", st.url("static/bank/" + b.getString("id") + ".png"), "Servicetel", b.getString("tel")));
        }
        return out;
    }
}
