// Stand-in for the app's REST backend (which cannot be had here): a small HTTP server on
// 127.0.0.1 that keeps its state in memory and computes every answer from it and from the seed
// file. Run it with a port (default 8080), or start it in-process from a test.
package standin.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StandInServer {

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;
    private final Map<String, Http.Route> routes = new HashMap<>();

    private StandInServer(int port) throws IOException {
        state = new State(Seed.load());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        new Accounts(state).register(routes);
        new RefData(state).register(routes);
        new Supply(state).register(routes);
        new Fleet(state).register(routes);
        new Sources(state).register(routes);
        new Messages(state).register(routes);
        new Cards(state).register(routes);
        new Drivers(state).register(routes);
        new Waybills(state).register(routes);
        new Reports(state).register(routes);
        new Evaluations(state).register(routes);
        routes.put("uploadimage/uploadimage.shtml", this::upload);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL of the paths and of the served images, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return state.baseUrl;
    }

    /** The latest SMS code sent to phone: there is no SMS gateway, so this is what the phone would receive. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.Sms s = state.sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    /**
     * The platform's review of a user's verification, done in its back office (no screen of the app does it):
     * userAuth 1 approved, 2 under review, 3 refused.
     */
    public void review(String phone, int userAuth) {
        synchronized (state) {
            State.User u = state.userByPhone(phone);
            u.userAuth = userAuth;
            if (userAuth == 1 || userAuth == 3) {
                state.message(u.id, userAuth == 1 ? "您的身份认证已审核通过，现在可以查找货源、派车运货了。"
                        : "您的身份认证未通过审核，请核对资料后重新提交，或联系客服。");
            }
        }
    }

    /** The feedback a user sent, as the platform's back office reads it: {content, phone} each, oldest first. */
    public List<String[]> feedback(String phone) {
        return byUser(state.feedback, phone);
    }

    /**
     * The e-mails a user asked the platform to send (the outbox; there is no mail gateway): {address, the waybill
     * ids joined by ","} each, oldest first.
     */
    public List<String[]> emails(String phone) {
        return byUser(state.emails, phone);
    }

    /** The user's records of a back-office list ({userId, a, b, ...}): {a, b} each, oldest first. */
    private List<String[]> byUser(List<String[]> records, String phone) {
        synchronized (state) {
            List<String[]> out = new ArrayList<>();
            String id = state.userByPhone(phone).id;
            for (String[] f : records) {
                if (f[0].equals(id)) {
                    out.add(new String[]{f[1], f[2]});
                }
            }
            return out;
        }
    }

    /**
     * The road-transport authority issues a driver's qualification certificate (从业资格证) outside the
     * platform and publishes its page, served here; answers the page's URL, which the certificate's QR code holds.
     */
    public String issueCertificate(String number, String holder) {
        String path = "qualification/" + number + ".html";
        state.files.put(path, Drivers.certificatePage(number, holder, java.time.LocalDate.now()));
        return state.baseUrl + path;
    }


    /**
     * The platform's audit of a vehicle, done in its back office (no screen of the app does it): auditStatus 2
     * audited, 0 not audited. The carriers it is bound to get a message.
     */
    public void auditVehicle(String carNo, int auditStatus) {
        synchronized (state) {
            State.Vehicle v = state.vehicleByPlate(carNo);
            v.auditStatus = auditStatus;
            for (State.Relation r : state.relations) {
                if (r.vehicleId.equals(v.id)) {
                    state.message(r.carrierId, "您的车辆" + v.carNo + (auditStatus == 2 ? "已通过平台审核。" : "未通过平台审核。"));
                }
            }
        }
    }

    /**
     * The insurer issues a waybill's policy outside the platform (no screen of the app buys one): its number, the
     * insured amount and a picture of the policy, served here, as the insurance list then answers them.
     */
    public void insure(String waybillId, String number, String amount) {
        BufferedImage policy = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = policy.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 160);
        g.setColor(new java.awt.Color(0x1E5AA8));
        g.fillRect(0, 0, 120, 24);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(policy, "jpg", jpeg);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (state) {
            State.Waybill w = state.waybill(waybillId);
            String path = "static/policy/" + w.id + ".jpg";
            state.files.put(path, new Http.Raw("image/jpeg", jpeg.toByteArray()));
            w.f.put("insuranceState", 1);
            w.f.put("insuranceNumber", number);
            w.f.put("insuranceAmount", amount);
            w.f.put("policyUrl", path);
            w.f.put("pownloadUrl", path);
        }
    }

    /** The shipper confirms the goods of an unloaded waybill (state 2 → 3, awaiting payment); driver and carrier are told. */
    public void confirmUnload(String waybillId) {
        synchronized (state) {
            Waybills.confirm(state, waybillId);
        }
    }

    /**
     * The platform pays a confirmed waybill (3 → 4), oilcardAmount yuan of it onto the oil card oilcardId (ActualPayAmt,
     * subtract: API.md §9); driver and carrier are told.
     */
    public void pay(String waybillId, String oilcardId, int oilcardAmount) {
        synchronized (state) {
            Waybills.pay(state, waybillId, oilcardId, oilcardAmount);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend listening on " + s.baseUrl());
    }

    /** Multipart part "image": answers its stored path as a JSON string literal, "upload/…". */
    private Object upload(Http.Req q) {
        if (q.file == null || q.file.length == 0) {
            return new Http.Raw("text/plain;charset=UTF-8", new byte[0]);
        }
        String path = state.store(q.file, q.fileName);
        return new Http.Raw("application/json;charset=UTF-8", ("\"" + path + "\"").getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // Split the request target by hand: java.net.URI reads "//upload/a.jpg" as a host.
            String target = ex.getRequestURI().toString();
            int qm = target.indexOf('?');
            String path = State.normalize(Http.decode((qm < 0 ? target : target.substring(0, qm)).replace("+", "%2B")));
            path = path == null ? "" : path;
            Http.Route route = routes.get(path);
            if (route == null) {
                Http.Raw file = state.files.get(path);
                if (file == null) {
                    send(ex, 404, "text/plain;charset=UTF-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.type, file.body);
                }
                log(ex, path, String.valueOf(file == null ? 404 : 200));
                return;
            }
            Http.Req q = new Http.Req();
            q.addEncoded(qm < 0 ? null : target.substring(qm + 1));
            Http.parseBody(q, ex.getRequestHeaders().getFirst("Content-Type"), Http.readAll(ex.getRequestBody()));
            Object out;
            try {
                synchronized (state) {
                    out = route.handle(q);
                }
            } catch (Exception e) {
                e.printStackTrace();
                out = Http.result("-2", "服务器异常", null);
            }
            if (out instanceof Http.Raw) {
                send(ex, 200, ((Http.Raw) out).type, ((Http.Raw) out).body);
                log(ex, path, "raw");
            } else {
                send(ex, 200, "application/json;charset=UTF-8", Http.json(out));
                log(ex, path, out instanceof JSONObject ? ((JSONObject) out).getString("status") : "json");
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void log(HttpExchange ex, String path, String status) {
        System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " -> " + status);
    }
}
