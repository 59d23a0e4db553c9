/*
 * Stand-in Platform API (rest.alpha.example, rest.beta.example and the api.drivemark.io names that
 * PlatformRest falls back to): login with the IMEI and password the beacon stand-in issued, then
 * trips, trip and day summaries and the vehicle computed from the records it received (Trips), and
 * a nearest-place address lookup from places.csv beside this file. Answers the JSON the app's
 * Platform models read; speeds go out in knots, as the app converts them.
 */
package standin.platform;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.Https;
import standin.beacon.BeaconServer;

public final class PlatformApi {
    public static final String[] HOSTS = {"rest.alpha.example", "rest.beta.example", "api.drivemark.io", "carbon.api.drivemark.io"};
    /** Token lifetime: the app renews tokens 10 days before they expire. */
    static final long TOKEN_TTL_S = 30L * 86400;
    private static final double KMH_PER_KNOT = 1.852;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final Gson GSON = new Gson();
    private static final String KEY = UUID.randomUUID().toString();

    private PlatformApi() {}

    public static void start() {
        for (String host : HOSTS) Https.route(host, "/", PlatformApi::handle);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());

        if (p.length == 2 && p[0].equals("drivemark") && p[1].equals("auth")) {
            login(ex);
            return;
        }
        int tokenVehicle = vehicleOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (tokenVehicle < 0) {
            Https.send(ex, 401, "{\"message\":\"Unauthenticated.\"}");
            return;
        }
        if (p.length == 1 && p[0].equals("address")) {
            Https.send(ex, 200, GSON.toJson(Places.nearest(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")))));
            return;
        }
        if (p.length < 2 || !p[0].equals("vehicles")) {
            Https.send(ex, 404, "{\"message\":\"Not found.\"}");
            return;
        }
        int vehicleId = Integer.parseInt(p[1]);
        if (vehicleId != tokenVehicle) {
            Https.send(ex, 403, "{\"message\":\"Forbidden.\"}");
            return;
        }
        List<Map<String, Object>> trips = Trips.of(vehicleId);
        Object body = null;
        if (p.length == 2) {
            body = vehicle(vehicleId, trips);
        } else if (p.length == 4 && p[2].equals("travels")) {
            for (Map<String, Object> t : trips) {
                if (t.get("id").toString().equals(p[3])) body = travel(t);
            }
        } else if (p.length == 5 && p[2].equals("travels") && p[3].equals("summaries") && p[4].equals("duration")) {
            body = travelSummaries(trips, date(q.get("start")), date(q.get("end")));
        } else if (p.length == 7 && p[2].equals("travels") && p[3].equals("summaries")) {
            LocalDate d = LocalDate.of(Integer.parseInt(p[4]), Integer.parseInt(p[5]), Integer.parseInt(p[6]));
            body = travelSummaries(trips, d, d);
        } else if (p.length == 6 && p[2].equals("travels")) {
            LocalDate d = LocalDate.of(Integer.parseInt(p[3]), Integer.parseInt(p[4]), Integer.parseInt(p[5]));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : trips) {
                if (t.get("date").equals(d.toString())) list.add(travel(t));
            }
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("trips", list);
            body = root;
        } else if (p.length == 4 && p[2].equals("summaries") && p[3].equals("duration")) {
            body = daySummaries(trips, date(q.get("start")), date(q.get("end")));
        }
        if (body == null) {
            Https.send(ex, 404, "{\"message\":\"Not found.\"}");
        } else {
            Https.send(ex, 200, GSON.toJson(body));
        }
    }

    // ---- auth

    private static void login(HttpExchange ex) throws IOException {
        Map<?, ?> req = GSON.fromJson(Https.body(ex), Map.class);
        Object imei = req == null ? null : req.get("imei") != null ? req.get("imei") : req.get("email");
        Map<String, Object> device = imei == null ? null : BeaconServer.deviceByImei(imei.toString());
        if (device == null || !device.get("password").equals(req.get("password"))) {
            Https.send(ex, 401, "{\"message\":\"Invalid credentials.\"}");
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", device.get("imei"));
        claims.put("vehicle", device.get("vehicle_id"));
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_TTL_S);
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("token", unsigned + "." + sign(unsigned));
        res.put("vehicle", device.get("vehicle_id"));
        Https.send(ex, 200, GSON.toJson(res));
    }

    /** The vehicle id of a valid, unexpired "DRIVEMARK <jwt>" header, else -1. */
    static int vehicleOf(String authorization) {
        if (authorization == null || !authorization.startsWith("DRIVEMARK ")) return -1;
        String[] jwt = authorization.substring("DRIVEMARK ".length()).trim().split("\\.");
        if (jwt.length != 3) return -1;
        byte[] expected = sign(jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII);
        if (!MessageDigest.isEqual(expected, jwt[2].getBytes(StandardCharsets.US_ASCII))) return -1;
        try {
            Map<?, ?> claims = GSON.fromJson(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8), Map.class);
            if (((Number) claims.get("exp")).longValue() <= System.currentTimeMillis() / 1000) return -1;
            return ((Number) claims.get("vehicle")).intValue();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- JSON bodies

    private static Map<String, Object> travel(Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.get("id"));
        m.put("start", position(first(t), false));
        m.put("end", position(last(t), false));
        m.put("distance", t.get("distance"));
        m.put("duration", t.get("duration"));
        m.put("idle_duration", t.get("idle_duration"));
        m.put("max_speed", knots((Double) t.get("max_speed")));
        m.put("average_speed", knots((Double) t.get("average_speed")));
        m.put("score", t.get("score"));
        Map<String, Object> drivemark = new LinkedHashMap<>();
        drivemark.put("harsh_accelerate", component(t, "harsh_accelerate", 0));
        drivemark.put("harsh_brake", component(t, "harsh_brake", 0));
        drivemark.put("harsh_corner", component(t, "harsh_corner", 0));
        drivemark.put("speed", component(t, "speeding", knots((Double) t.get("max_speed"))));
        m.put("drivemark", drivemark);
        List<Object> histories = new ArrayList<>();
        for (Map<String, Object> r : records(t)) histories.add(position(r, true));
        m.put("histories", histories);
        return m;
    }

    private static Map<String, Object> component(Map<String, Object> t, String key, double speed) {
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("occurrence", t.get(key));
        count.put("speed", speed);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("count", count);
        c.put("score", t.get((key.equals("speeding") ? "speed" : key) + "_score"));
        return c;
    }

    private static Map<String, Object> position(Map<String, Object> r, boolean withHarsh) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.get("seq"));
        m.put("latitude", r.get("latitude"));
        m.put("longitude", r.get("longitude"));
        m.put("speed", knots((Integer) r.get("speed")));
        m.put("tracked_at", TIME.format(Instant.ofEpochMilli((Long) r.get("time"))));
        Integer type = (Integer) r.get("harsh_type");
        if (withHarsh && "HARSH".equals(r.get("event")) && type != null && type >= 1 && type <= 3) {
            Map<String, Object> harsh = new LinkedHashMap<>();
            harsh.put("harsh", new String[] {"accelerate", "brake", "corner"}[type - 1]);
            harsh.put("velocity", r.get("harsh_value"));
            m.put("harsh", harsh);
        }
        return m;
    }

    private static List<Object> travelSummaries(List<Map<String, Object>> trips, LocalDate start, LocalDate end) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : trips) {
            LocalDate d = LocalDate.parse((String) t.get("date"));
            if (d.isBefore(start) || d.isAfter(end)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.get("id"));
            m.put("date", t.get("date"));
            m.put("distance", t.get("distance"));
            m.put("duration", t.get("duration"));
            m.put("idle_duration", t.get("idle_duration"));
            m.put("max_speed", Math.round(knots((Double) t.get("max_speed"))));
            m.put("score", t.get("score"));
            m.put("trip", 1);
            m.put("start", position(first(t), false));
            m.put("end", position(last(t), false));
            m.put("type", "car");
            list.add(m);
        }
        return list;
    }

    /** One entry per day of the range, days without trips included (trip 0, no score). */
    private static List<Object> daySummaries(List<Map<String, Object>> trips, LocalDate start, LocalDate end) {
        List<Object> list = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end) && list.size() < 366; d = d.plusDays(1)) {
            int count = 0, distance = 0, duration = 0, idle = 0, score = 0;
            double maxSpeed = 0;
            for (Map<String, Object> t : trips) {
                if (!t.get("date").equals(d.toString())) continue;
                count++;
                distance += (Integer) t.get("distance");
                duration += (Integer) t.get("duration");
                idle += (Integer) t.get("idle_duration");
                score += (Integer) t.get("score");
                maxSpeed = Math.max(maxSpeed, (Double) t.get("max_speed"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.toString());
            m.put("distance", distance);
            m.put("duration", duration);
            m.put("idle_duration", idle);
            m.put("max_speed", Math.round(knots(maxSpeed)));
            if (count > 0) m.put("score", Math.round(score / (float) count));
            m.put("trip", count);
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> vehicle(int vehicleId, List<Map<String, Object>> trips) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("id", vehicleId);
        device.put("imei", BeaconServer.device(vehicleId).get("imei"));
        long odometer = 0;
        double todayMax = 0;
        double[] scores = new double[5];
        String today = Trips.date(System.currentTimeMillis()).toString();
        for (Map<String, Object> t : trips) {
            odometer += (Integer) t.get("distance");
            if (t.get("date").equals(today)) todayMax = Math.max(todayMax, (Double) t.get("max_speed"));
            String[] keys = {"score", "speed_score", "harsh_accelerate_score", "harsh_corner_score", "harsh_brake_score"};
            for (int i = 0; i < keys.length; i++) scores[i] += (Integer) t.get(keys[i]);
        }
        int n = Math.max(1, trips.size());
        device.put("today_max_speed", knots(todayMax));
        device.put("odometer", odometer);
        if (!trips.isEmpty()) {
            device.put("score", Math.round(scores[0] / n));
            Map<String, Object> drivemark = new LinkedHashMap<>();
            drivemark.put("speed", Math.round(scores[1] / n));
            drivemark.put("harsh_accelerate", Math.round(scores[2] / n));
            drivemark.put("harsh_corner", Math.round(scores[3] / n));
            drivemark.put("harsh_brake", Math.round(scores[4] / n));
            device.put("drivemark", drivemark);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("device", device);
        return m;
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> t) {
        return (List<Map<String, Object>>) t.get("records");
    }

    private static Map<String, Object> first(Map<String, Object> t) {
        return records(t).get(0);
    }

    private static Map<String, Object> last(Map<String, Object> t) {
        List<Map<String, Object>> r = records(t);
        return r.get(r.size() - 1);
    }

    private static double knots(double kmh) {
        return Math.round(kmh / KMH_PER_KNOT * 100) / 100d;
    }

    private static LocalDate date(String s) {
        return LocalDate.parse(s.substring(0, 10));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
