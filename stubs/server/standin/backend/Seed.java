// Stand-in for the app's REST backend (which cannot be had here): the seed data file
// (regions, vehicle types and lengths, energy types, banks, legends, activities, and the shippers'
// goods with their contacts, which no screen of the app can create), read once at start.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Seed {

    final JSONObject root;
    /** Start of the server: the seed's relative times ("pubHours": -3) count from it. */
    final LocalDateTime started = LocalDateTime.now().withNano(0);
    /** Region id -> {provinceId, provinceName, cityId, cityName, areaId, areaName} ("" below its level). */
    private final Map<String, String[]> regions = new HashMap<>();

    Seed(Path file) throws IOException {
        root = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
        for (JSONObject p : list("regions")) {
            put(p.getString("id"), p.getString("name"), "", "", "", "");
            for (JSONObject c : items(p, "cities")) {
                put(p.getString("id"), p.getString("name"), c.getString("id"), c.getString("name"), "", "");
                for (JSONObject a : items(c, "areas")) {
                    put(p.getString("id"), p.getString("name"), c.getString("id"), c.getString("name"),
                            a.getString("id"), a.getString("name"));
                }
            }
        }
    }

    /** The file named by -Dstandin.seed, else stubs/server/seed.json under the working directory. */
    static Seed load() throws IOException {
        String prop = System.getProperty("standin.seed");
        Path p = Paths.get(prop != null && !prop.isEmpty() ? prop : "stubs/server/seed.json");
        if (!Files.isRegularFile(p)) {
            throw new IOException("seed file not found: " + p.toAbsolutePath());
        }
        return new Seed(p);
    }

    private void put(String pid, String pname, String cid, String cname, String aid, String aname) {
        String id = !aid.isEmpty() ? aid : !cid.isEmpty() ? cid : pid;
        regions.put(id, new String[]{pid, pname, cid, cname, aid, aname});
    }

    /** The region path of an id at any level, or null if the id is no region. */
    String[] region(String id) {
        return id == null ? null : regions.get(id.trim());
    }

    List<JSONObject> list(String key) {
        return items(root, key);
    }

    static List<JSONObject> items(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    /** The row of list key whose field "id" equals id, or null. */
    JSONObject byId(String key, String id) {
        for (JSONObject o : list(key)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A time given in hours relative to the server's start, as yyyy-MM-dd HH:mm:ss. */
    String hours(double h) {
        return State.fmt(started.plusMinutes(Math.round(h * 60)));
    }
}
