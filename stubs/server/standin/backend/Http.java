// Stand-in for the app's REST backend (which cannot be had here): request parsing (query string,
// url-encoded form, the multipart upload) and the Result envelope {"status","msg","data"}.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One path of the backend. The answer is a JSON value, or a Raw body sent as it is. */
    interface Route {
        Object handle(Req q) throws Exception;
    }

    /** A raw text answer (the upload), sent with the given content type. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** The parameters of one request: query string, form fields and multipart text fields. */
    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        String fileName;
        byte[] file;

        /** The first value as sent, or null when the key is absent. */
        String get(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The trimmed value; null when absent or empty ("" means "no filter"). */
        String opt(String key) {
            String v = get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** The trimmed value, "" when absent. */
        String str(String key) {
            String v = opt(key);
            return v == null ? "" : v;
        }

        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(opt(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        List<String> all(String key) {
            List<String> v = params.get(key);
            return v == null ? new ArrayList<>() : v;
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        void addEncoded(String s) {
            if (s == null) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                add(decode(k), decode(v));
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Fills q from a request body of the given content type. */
    static void parseBody(Req q, String contentType, byte[] body) {
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b >= 0) {
                String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
                parseMultipart(q, boundary, body);
            }
        } else if (body.length > 0) {
            q.addEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Req q, String boundary, byte[] body) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2 >= headEnd + 4 ? next - 2 : next;
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                if (q.file == null || "image".equals(name)) {
                    q.fileName = file;
                    q.file = data;
                }
            } else if (name != null) {
                q.add(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        for (String part : head.split("[;\r\n]")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A UTF-8 HTML page with this title and body. */
    static Raw html(String title, String body) {
        return new Raw("text/html;charset=UTF-8", ("<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head>"
                + "<body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** An ordered JSON object from key/value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject result(String status, String msg, Object data) {
        return obj("status", status, "msg", msg, "data", data);
    }

    static JSONObject ok(Object data) {
        return result("0", "操作成功", data);
    }

    static JSONObject ok(String msg, Object data) {
        return result("0", msg, data);
    }

    static JSONObject fail(String msg) {
        return result("-1", msg, null);
    }

    static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    /** Rows of one page: pageNo 1-based; pageNo <= 0 means every row. */
    static <T> List<T> page(List<T> rows, int pageNo, int size) {
        if (pageNo <= 0) {
            return rows;
        }
        int from = (pageNo - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
