// Stand-in for the app's REST backend (which cannot be had here): the in-memory state (users,
// SMS codes, tokens, uploaded files, vehicles, drivers, waybills, messages, bank cards) and the
// queries the handlers share. Every answer is computed from this and from the seed.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class State {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SMS_TTL_MS = 10 * 60 * 1000L;
    static final SecureRandom RANDOM = new SecureRandom();

    final Seed seed;
    volatile String baseUrl = "";
    private final AtomicLong seq = new AtomicLong(10001);
    final Map<String, User> users = new LinkedHashMap<>();
    /** The latest SMS code per phone. */
    final Map<String, Sms> sms = new HashMap<>();
    /** token -> {userId, userType}. Only login writes it and only logout deletes it. */
    final Map<String, String[]> tokens = new HashMap<>();
    /** Relative path -> file, served under the base URL (uploads and generated images). */
    final Map<String, Http.Raw> files = new ConcurrentHashMap<>();
    final List<Vehicle> vehicles = new ArrayList<>();
    final List<Relation> relations = new ArrayList<>();
    final List<Source> sources = new ArrayList<>();
    final List<Waybill> waybills = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    /** Complaints and suggestions: {userId, content, phone, createdAt}, read in the platform's back office. */
    final List<String[]> feedback = new ArrayList<>();
    /** The platform's outbox of waybills to e-mail: {userId, address, waybill ids joined by ",", createdAt}; no gateway sends them. */
    final List<String[]> emails = new ArrayList<>();
    /** Ratings of shipments: {userid, releaseSourceId, ratingStar, evaluationContent, Createtime}. */
    final List<JSONObject> evaluations = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();

    static final class User {
        String id, phone, password, tradePwdMd5 = "", regIp = "", lastIp = "", createdAt, lastLoginAt = "";
        String head = "", qr = "";
        int identityType, userAuth;
        String authRemark = "";
        /** Certification fields, keyed by the names findHxTUserById answers with (images as paths). */
        final JSONObject cert = new JSONObject(true);
        /** Driver profile: null = none, else 0 pending, 1 approved, 2 banned, 3 invalid. */
        Integer driverState;
        String carrierId = "", driverRemark = "";
        final JSONObject driver = new JSONObject(true);
    }

    static final class Sms {
        String phone, ident, code;
        long createdAt;
        boolean verified;
    }

    static final class Vehicle {
        String id, carNo, cartypeId = "", vehicleLenId = "", maxLoad = "", createdBy, createdAt;
        int auditStatus;
        /** The other fields (plate colour, images as paths, ...), keyed by their answer names. */
        final JSONObject f = new JSONObject(true);
    }

    static final class Relation {
        String id, carrierId, vehicleId, createdAt;
    }

    /** A published free vehicle (车源): its origin is an area of the seed's regions. */
    static final class Source {
        String id, ownerId, vehicleId, areaId, createdAt;
        /** Times, destination, load and contact, keyed by their answer names. */
        final JSONObject f = new JSONObject(true);
    }

    static final class Waybill {
        String id, shipmentId, carrierId, driverId, vehicleId, relationId, createdAt;
        double weight;
        int state;
        /** Shipment snapshot at dispatch, receipts and settlement, keyed by their answer names. */
        final JSONObject f = new JSONObject(true);
        /** The positions the freight platform received for it (HisMapBean each), oldest first. */
        final JSONArray track = new JSONArray();
    }

    static final class Message {
        String id, userId, content, createdAt;
        boolean read;
    }

    static final class Card {
        String id, userId, number, bankId;
        int type;
        final JSONObject f = new JSONObject(true);
    }

    State(Seed seed) {
        this.seed = seed;
        for (JSONObject l : seed.list("legends")) {
            files.put("static/legend/" + l.getString("id") + ".png", png(l.getString("id"), l.getString("color")));
        }
        for (JSONObject b : seed.list("banks")) {
            files.put("static/bank/" + b.getString("id") + ".png", png(b.getString("id"), b.getString("color")));
        }
        for (JSONObject p : seed.list("pages")) {
            String title = p.getString("title");
            files.put("static/" + p.getString("id") + ".html", Http.html(title, "<h3>" + title + "</h3><p>" + p.getString("text") + "</p>"));
        }
    }

    private static Http.Raw png(String id, String color) {
        return new Http.Raw("image/png", Png.cells(96, 64, Long.parseLong(id), Integer.parseInt(color, 16), 0xFFFFFF));
    }

    String newId() {
        return String.valueOf(seq.getAndIncrement());
    }

    static String fmt(LocalDateTime t) {
        return t.format(TIME);
    }

    static String now() {
        return fmt(LocalDateTime.now());
    }

    /** The absolute URL of a stored relative path, "" for none. */
    String url(String rel) {
        return rel == null || rel.isEmpty() ? "" : baseUrl + rel;
    }

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** A new account with its QR-code image and a welcome message. */
    User newUser(String phone, String password) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.password = password;
        u.createdAt = now();
        u.qr = "upload/qr/" + u.id + ".png";
        files.put(u.qr, new Http.Raw("image/png", Png.cells(200, 200, Long.parseLong(u.id), 0x000000, 0xFFFFFF)));
        users.put(u.id, u);
        return u;
    }

    void message(String userId, String content) {
        Message m = new Message();
        m.id = newId();
        m.userId = userId;
        m.content = content;
        m.createdAt = now();
        messages.add(m);
    }

    /** Stores uploaded bytes and answers their relative path, e.g. upload/20240101/10005.jpg. */
    String store(byte[] bytes, String fileName) {
        String ext = "jpg";
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        }
        String path = "upload/" + LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + newId() + "." + ext;
        String type = ext.equals("png") ? "image/png" : ext.equals("pdf") ? "application/pdf" : "image/jpeg";
        files.put(path, new Http.Raw(type, bytes));
        return path;
    }

    /**
     * An image reference as the client posts it back ("upload/a.jpg" with quotes, %22, slashes, or
     * the absolute URL it received), as the relative path of a stored file; null if none matches.
     */
    String ref(String s) {
        String p = normalize(s);
        return p != null && files.containsKey(p) ? p : null;
    }

    static String normalize(String s) {
        if (s == null) {
            return null;
        }
        String p = s.trim().replace("%22", "").replace("\"", "");
        p = p.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        p = p.replaceAll("/{2,}", "/").replaceAll("^/+|/+$", "");
        return p.isEmpty() ? null : p;
    }

    /** Vehicles bound to a carrier, oldest relation first. */
    List<Vehicle> vehiclesOf(String carrierId) {
        List<Vehicle> out = new ArrayList<>();
        for (Relation r : relations) {
            if (r.carrierId.equals(carrierId)) {
                Vehicle v = vehicle(r.vehicleId);
                if (v != null) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    Vehicle vehicle(String id) {
        for (Vehicle v : vehicles) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    Vehicle vehicleByPlate(String carNo) {
        for (Vehicle v : vehicles) {
            if (v.carNo.equalsIgnoreCase(carNo)) {
                return v;
            }
        }
        return null;
    }

    /** Binds a vehicle to a carrier. */
    void relate(String carrierId, String vehicleId) {
        Relation r = new Relation();
        r.id = newId();
        r.carrierId = carrierId;
        r.vehicleId = vehicleId;
        r.createdAt = now();
        relations.add(r);
    }

    /** The carrier's binding of a vehicle (its id is the cysVehicleRelation a dispatch names), or null. */
    Relation relation(String carrierId, String vehicleId) {
        for (Relation r : relations) {
            if (r.carrierId.equals(carrierId) && r.vehicleId.equals(vehicleId)) {
                return r;
            }
        }
        return null;
    }

    /** Users whose driver profile is bound to the carrier. */
    List<User> driversOf(String carrierId) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.driverState != null && carrierId.equals(u.carrierId)) {
                out.add(u);
            }
        }
        return out;
    }

    /** A driver is busy while one of his waybills is in state 0, 1 or 2. */
    boolean busy(String driverId) {
        for (Waybill w : waybills) {
            if (w.driverId.equals(driverId) && w.state <= 2) {
                return true;
            }
        }
        return false;
    }

    Waybill waybill(String id) {
        for (Waybill w : waybills) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    /** A shipment's remaining tons: its total less the weight of its waybills not cancelled. */
    double remaining(JSONObject shipment) {
        double left = shipment.getDoubleValue("totalQuantity");
        for (Waybill w : waybills) {
            if (w.shipmentId.equals(shipment.getString("id")) && w.state != 5) {
                left -= w.weight;
            }
        }
        return Math.max(0, left);
    }

    /** A number without trailing zeros: 600, 587.5. */
    static String num(double d) {
        return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }
}
