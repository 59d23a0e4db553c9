/*
 * Stand-in DriveMark API (api.telemetry-app.example/v3/), with the billing page, the WordPress blog,
 * the YouTube Data API and the Facebook Graph API the app calls. Written from the app's Retrofit
 * interfaces and models alone. Callers are known from the Firebase Auth stand-in's ID token.
 * Everything kept lives in plain java.util collections in System.getProperties() under
 * "standin.api.store", so tests and other stand-ins reach the same state from any class loader:
 * users (uid -> {id, userData, createdAt, facebookId, cards, shareCode, photoVersion, pushToken}),
 * vehicles (vehicleId -> {id, vehicleId, userId, imei, password, endpoint, profile, createdAt}),
 * devices (uid -> device info), photos, bills, and the lists friends ({id, from, to, status, ...}),
 * renewals and claims. Tests register Facebook users with Graph.addUser and pay bills with
 * Insurance.markPaid.
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import standin.Https;

public final class Api {
    static final String HOST = "api.telemetry-app.example";
    static final String BASE = "https://" + HOST;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** What a handler answers when it has written the response itself. */
    static final Object SENT = new Object();

    private Api() {}

    /** Puts every route of this stand-in on the one HTTPS listener. */
    public static void register() {
        Https.route(HOST, "/v3/", ex -> serve(ex, Api::v3));
        Https.route(HOST, "/billing/", Insurance::billing);
        Https.route(HOST, "/photos/", Users::photo);
        Https.route("www.telemetry-app.example", "/", ex -> serve(ex, Blog::wordpress));
        Https.route("www.googleapis.com", "/youtube/v3/", ex -> serve(ex, Blog::youtube));
        Https.route("graph.facebook.com", "/", ex -> serve(ex, Graph::handle));
    }

    /** An answer other than 200: thrown by any handler. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }

        Object body() {
            return obj("message", getMessage());
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** One request: method, path segments after the route's prefix, query, body, caller. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String[] seg;
        final Map<String, String> query = new LinkedHashMap<>();
        byte[] raw;
        String uid;
        Map<String, Object> token;

        Req(HttpExchange ex, String[] seg) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.seg = seg;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (pair.isEmpty()) continue;
                    query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
        }

        String seg(int i) {
            return i < seg.length ? seg[i] : null;
        }

        boolean is(String method, int segments) {
            return this.method.equalsIgnoreCase(method) && seg.length == segments;
        }

        byte[] raw() throws IOException {
            if (raw == null) {
                try (InputStream in = ex.getRequestBody()) {
                    java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    raw = buf.toByteArray();
                }
            }
            return raw;
        }

        /** The JSON body as plain maps and lists; an empty or broken body is a 400. */
        Map<String, Object> body() throws IOException {
            String text = new String(raw(), StandardCharsets.UTF_8);
            try {
                Object o = java(new JsonParser().parse(text));
                if (o instanceof Map) return map(o);
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new Fail(400, "Request body must be a JSON object");
        }

        /** The stored user of the caller; an unknown caller is a 401. */
        Map<String, Object> user() {
            Map<String, Object> u = map(table("users").get(uid));
            if (u == null) throw new Fail(401, "User not found");
            return u;
        }
    }

    static void serve(HttpExchange ex, Handler h) throws IOException {
        String path = ex.getRequestURI().getPath();
        String rest = path.startsWith("/v3/") ? path.substring(4) : path.substring(1);
        List<String> parts = new ArrayList<>();
        for (String s : rest.split("/")) if (!s.isEmpty()) parts.add(decode(s));
        Req r = new Req(ex, parts.toArray(new String[0]));
        int status = 200;
        Object answer;
        try {
            answer = h.handle(r);
        } catch (Fail f) {
            status = f.status;
            answer = f.body();
        }
        if (answer == SENT) return;
        Https.send(ex, status, answer instanceof String ? (String) answer : GSON.toJson(answer));
    }

    /** The DriveMark API: every call carries the caller's ID token. */
    private static Object v3(Req r) throws IOException {
        r.token = token(r.ex.getRequestHeaders().getFirst("Authorization"));
        if (r.token == null) throw new Fail(401, "Missing or invalid ID token");
        r.uid = str(r.token.get("user_id") != null ? r.token.get("user_id") : r.token.get("sub"));
        synchronized (store()) {
            Map<String, Object> caller = map(table("users").get(r.uid));
            if (caller != null) Users.linkFacebook(caller, r.token);
            switch (r.seg.length == 0 ? "" : r.seg[0]) {
                case "users":
                case "users_vehicle":
                    return Users.users(r);
                case "vehicles":
                    return Users.vehicles(r);
                case "device":
                    return Users.device(r);
                case "friends":
                    return Friends.handle(r);
                case "scoreboard":
                    return Scores.scoreboard(r);
                case "summaries":
                    return Scores.summaries(r);
                case "insurance":
                    return Insurance.handle(r);
                case "personal_accidents":
                    return Insurance.personalAccidents(r);
                default:
                    throw new Fail(404, "Not found");
            }
        }
    }

    /** The payload of a stand-in ID token (base64url(header).base64url(payload).standin), or null. */
    static Map<String, Object> token(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String[] p = header.substring(7).trim().split("\\.");
        if (p.length != 3 || !"standin".equals(p[2])) return null;
        try {
            Map<String, Object> payload = map(java(new JsonParser().parse(
                    new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8))));
            if (payload == null || (payload.get("user_id") == null && payload.get("sub") == null)) return null;
            Object exp = payload.get("exp");
            if (exp instanceof Number && ((Number) exp).longValue() < System.currentTimeMillis() / 1000) return null;
            return payload;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- the shared store ----

    static final String STORE = "standin.api.store";

    /** The root of everything this stand-in keeps; requests hold its lock. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> store() {
        Properties p = System.getProperties();
        synchronized (p) {
            Object s = p.get(STORE);
            if (s == null) {
                s = new LinkedHashMap<String, Object>();
                p.put(STORE, s);
            }
            return (Map<String, Object>) s;
        }
    }

    /** A named map in the store: users, vehicles (by vehicleId), devices, bills, photos, fb … */
    static Map<String, Object> table(String name) {
        Map<String, Object> s = store();
        synchronized (s) {
            Map<String, Object> t = map(s.get(name));
            if (t == null) {
                t = new LinkedHashMap<>();
                s.put(name, t);
            }
            return t;
        }
    }

    /** A named list in the store: friends, renewals, claims. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String name) {
        Map<String, Object> s = store();
        synchronized (s) {
            Object l = s.get(name);
            if (l == null) {
                l = new ArrayList<Map<String, Object>>();
                s.put(name, l);
            }
            return (List<Map<String, Object>>) l;
        }
    }

    /** The next number of a named sequence, from 1. */
    static long next(String name) {
        Map<String, Object> s = store();
        synchronized (s) {
            long n = s.get("seq." + name) == null ? 1 : ((Number) s.get("seq." + name)).longValue() + 1;
            s.put("seq." + name, n);
            return n;
        }
    }

    // ---- data files kept with the stand-in ----

    private static final Map<String, Object> DATA = new LinkedHashMap<>();

    /** A JSON data file of stubs/server/standin/api/, found from the project's base directory. */
    static synchronized Object data(String name) {
        if (!DATA.containsKey(name)) {
            String res = System.getProperty("standin.res");
            File base = res != null ? new File(res).getAbsoluteFile().getParentFile().getParentFile().getParentFile()
                    : new File(System.getProperty("user.dir"));
            File f = new File(base, "stubs/server/standin/api/" + name);
            try {
                DATA.put(name, java(new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in data file missing: " + f, e);
            }
        }
        return DATA.get(name);
    }

    // ---- small helpers ----

    /** JSON as plain java.util values: LinkedHashMap, ArrayList, String, Boolean, Long or Double. */
    static Object java(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) m.put(en.getKey(), java(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(java(x));
            return l;
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return e.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> arr(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String str(Object o) {
        return o == null ? null : o instanceof Number && ((Number) o).doubleValue() == ((Number) o).longValue()
                ? String.valueOf(((Number) o).longValue()) : String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    static boolean empty(Object o) {
        return o == null || String.valueOf(o).trim().isEmpty();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    /** Now, in the server's date-time format (UTC). */
    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
