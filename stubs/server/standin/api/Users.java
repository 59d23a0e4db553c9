/*
 * Stand-in DriveMark API: users (profile, push token, loyalty cards, photo), vehicles (the devices
 * the beacon stand-in registered, their profiles, makers and models) and the device info.
 */
package standin.api;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Https;
import standin.beacon.BeaconServer;

import static standin.api.Api.Fail;
import static standin.api.Api.Req;
import static standin.api.Api.arr;
import static standin.api.Api.empty;
import static standin.api.Api.map;
import static standin.api.Api.num;
import static standin.api.Api.obj;
import static standin.api.Api.str;
import static standin.api.Api.table;

final class Users {
    /** The fields of the app's UserServiceBody, kept as the user's userData. */
    static final String[] USER_FIELDS = {"name", "firstname", "lastname", "fullname", "icNo", "icType", "email",
            "birthday", "gender", "phoneCountryCode", "phoneNumber", "postcode", "city", "state", "country",
            "line1", "line2", "line3"};
    /** What other users see of a user's userData. */
    static final String[] PUBLIC_FIELDS = {"name", "firstname", "lastname", "email", "phoneNumber", "city", "state", "country"};
    /** Loyalty cards: JSON key and the card's name. */
    static final String[][] CARDS = {{"petronas_mesra", "Petronas Mesra"}, {"bonuslink", "BonusLink"},
            {"petron_miles", "Petron Miles"}, {"caltex_journey", "Caltex Journey"}, {"bhp_ecard", "BHP eCard"},
            {"touchngo", "Touch 'n Go"}, {"socso", "SOCSO"}};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Users() {}

    // ---- users ----

    static Object users(Req r) throws IOException {
        if (r.is("POST", 1)) return create(r, r.seg[0].equals("users_vehicle"));
        String id = r.seg(1);
        if (id == null) throw new Fail(404, "Not found");
        if (!id.equals(r.uid)) throw new Fail(403, "Not allowed to access another user");
        Map<String, Object> u = r.user();
        if (r.is("GET", 2)) return userJson(u, true);
        if (r.is("PUT", 2)) {
            mergeUserData(u, r.body());
            return userJson(u, true);
        }
        if (r.is("PUT", 4) && "push".equals(r.seg(2)) && "token".equals(r.seg(3))) {
            Map<String, Object> body = r.body();
            if (empty(body.get("token"))) throw new Fail(422, "token is required");
            u.put("pushToken", body.get("token"));
            return body;
        }
        if ("cards".equals(r.seg(2))) return cards(r, u);
        if (r.is("PUT", 3) && "photo".equals(r.seg(2))) return uploadPhoto(r, u);
        throw new Fail(404, "Not found");
    }

    /** POST users / users_vehicle: the caller of the token becomes a user; users_vehicle also gets a device. */
    private static Object create(Req r, boolean withVehicle) throws IOException {
        if (table("users").containsKey(r.uid)) throw new Fail(409, "User already exists");
        Map<String, Object> body = r.body();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", r.uid);
        u.put("userData", new LinkedHashMap<String, Object>());
        u.put("createdAt", Api.now());
        linkFacebook(u, r.token);
        mergeUserData(u, body);
        Map<String, Object> data = map(u.get("userData"));
        if (empty(data.get("email")) && r.token.get("email") != null) data.put("email", r.token.get("email"));
        if (empty(data.get("name"))) {
            String name = (str(data.getOrDefault("firstname", "")) + " " + str(data.getOrDefault("lastname", ""))).trim();
            data.put("name", name.isEmpty() ? r.token.get("name") : name);
        }
        table("users").put(r.uid, u);
        if (withVehicle) {
            Map<String, Object> device = registerDevice();
            addVehicle(r.uid, ((Number) device.get("vehicle_id")).intValue(), str(device.get("imei")),
                    str(device.get("password")), "");
        }
        return userJson(u, true);
    }

    /** The user's Facebook id, as the token's Firebase identities give it (when the token lists identities). */
    static void linkFacebook(Map<String, Object> u, Map<String, Object> token) {
        Map<String, Object> firebase = map(token.get("firebase"));
        Map<String, Object> identities = firebase == null ? null : map(firebase.get("identities"));
        if (identities == null) return;
        List<Object> ids = arr(identities.get("facebook.com"));
        if (ids.isEmpty()) u.remove("facebookId");
        else u.put("facebookId", str(ids.get(0)));
    }

    static void mergeUserData(Map<String, Object> u, Map<String, Object> body) {
        Map<String, Object> data = map(u.get("userData"));
        for (String f : USER_FIELDS) {
            if (body.get(f) != null) data.put(f, str(body.get(f)).trim());
        }
    }

    /** A user as the app's User model reads it; others see only the public part. */
    static Map<String, Object> userJson(Map<String, Object> u, boolean own) {
        String uid = str(u.get("id"));
        Map<String, Object> data = map(u.get("userData"));
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String f : own ? USER_FIELDS : PUBLIC_FIELDS) if (data.get(f) != null) shown.put(f, data.get(f));
        if (own) shown.put("cards", cardsJson(u));
        List<Map<String, Object>> trips = Scores.userTrips(uid);
        Map<String, Object> json = obj("id", uid, "userData", shown, "photo", photoJson(u),
                "createdAt", u.get("createdAt"), "facebookId", u.get("facebookId"),
                "stats", Scores.stats(trips), "drivemark", Scores.drivemark(trips), "location", Scores.location(trips));
        if (own) {
            long[] levelAndRebates = Scores.levelAndRebates(trips);
            shown.put("rebates", levelAndRebates[1]);
            json.put("ranks", obj("level", levelAndRebates[0]));
            List<Object> vehicles = new ArrayList<>();
            for (Map<String, Object> v : vehiclesOf(uid)) vehicles.add(vehicleJson(v));
            json.put("vehicles", vehicles);
        }
        return json;
    }

    // ---- loyalty cards ----

    private static Object cards(Req r, Map<String, Object> u) throws IOException {
        Map<String, Object> numbers = map(u.get("cards"));
        if (numbers == null) {
            numbers = new LinkedHashMap<>();
            u.put("cards", numbers);
        }
        if (r.is("PUT", 3)) {
            Map<String, Object> body = r.body();
            for (String[] c : CARDS) {
                if (body.containsKey(c[0])) setCard(numbers, c[0], body.get(c[0]));
            }
            return cardsJson(u);
        }
        if (r.seg.length == 4 && "petronas_mesra".equals(r.seg[3])) {
            if (r.method.equals("PUT")) setCard(numbers, "petronas_mesra", r.body().get("number"));
            else if (!r.method.equals("GET")) throw new Fail(405, "Method not allowed");
            Object card = cardsJson(u).get("petronas_mesra");
            if (card == null) throw new Fail(404, "No Petronas Mesra card");
            return card;
        }
        throw new Fail(404, "Not found");
    }

    private static void setCard(Map<String, Object> numbers, String key, Object number) {
        String n = number == null ? "" : str(number).replace(" ", "");
        if (n.isEmpty()) {
            numbers.remove(key);
        } else if (!n.matches("[0-9A-Za-z]+")) {
            throw new Fail(422, "Invalid card number");
        } else {
            numbers.put(key, n);
        }
    }

    static Map<String, Object> cardsJson(Map<String, Object> u) {
        Map<String, Object> numbers = map(u.get("cards"));
        Map<String, Object> cards = new LinkedHashMap<>();
        for (String[] c : CARDS) {
            if (numbers != null && numbers.get(c[0]) != null) cards.put(c[0], obj("name", c[1], "number", numbers.get(c[0])));
        }
        return cards;
    }

    // ---- photo ----

    /** PUT users/{id}/photo: the first file part of the multipart body becomes the user's photo. */
    private static Object uploadPhoto(Req r, Map<String, Object> u) throws IOException {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "multipart/form-data expected");
        byte[] body = r.raw();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        int start = text.indexOf(boundary);
        int head = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : text.indexOf("\r\n" + boundary, head + 4);
        if (end < 0 || !text.substring(start, head).contains("filename")) throw new Fail(422, "No photo in the request");
        String partType = "image/jpeg";
        for (String line : text.substring(start, head).split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
        }
        byte[] bytes = java.util.Arrays.copyOfRange(body, head + 4, end);
        long version = num(u.get("photoVersion")) + 1;
        table("photos").put(str(u.get("id")), obj("bytes", bytes, "type", partType));
        u.put("photoVersion", version);
        return photoJson(u);
    }

    static Map<String, Object> photoJson(Map<String, Object> u) {
        if (u.get("photoVersion") == null) return null;
        String url = Api.BASE + "/photos/" + u.get("id") + "?v=" + u.get("photoVersion");
        return obj("full", url, "thumb", url, "marker", url);
    }

    /** GET /photos/{uid}: the uploaded bytes. */
    static void photo(HttpExchange ex) throws IOException {
        String uid = Api.decode(ex.getRequestURI().getPath().substring("/photos/".length()));
        Map<String, Object> p;
        synchronized (Api.store()) {
            p = map(table("photos").get(uid));
        }
        if (p == null) {
            Https.send(ex, 404, "{\"message\":\"No photo\"}");
            return;
        }
        byte[] bytes = (byte[]) p.get("bytes");
        ex.getResponseHeaders().set("Content-Type", str(p.get("type")));
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    // ---- vehicles ----

    static Object vehicles(Req r) throws IOException {
        if (r.is("GET", 2) && "makers".equals(r.seg[1])) return makers();
        if (r.method.equals("GET") && "models".equals(r.seg(1)) && r.seg.length <= 3) {
            String country = r.query.getOrDefault("country", "MY");
            return models(r.seg.length == 3 ? num(r.seg[2]) : null, country);
        }
        r.user();
        if (r.is("GET", 1)) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : vehiclesOf(r.uid)) list.add(vehicleJson(v));
            return list;
        }
        if (r.is("POST", 1)) {
            Map<String, Object> body = r.body();
            int vehicleId = (int) num(body.get("vehicleId"));
            Map<String, Object> device = BeaconServer.device(vehicleId);
            if (device == null || !str(device.get("imei")).equals(str(body.get("imei")))
                    || !str(device.get("password")).equals(str(body.get("password")))) {
                throw new Fail(422, "Unknown device");
            }
            Map<String, Object> v = map(table("vehicles").get(String.valueOf(vehicleId)));
            if (v != null && !r.uid.equals(v.get("userId"))) throw new Fail(409, "Vehicle belongs to another user");
            if (v == null) v = addVehicle(r.uid, vehicleId, str(body.get("imei")), str(body.get("password")), str(body.get("endpoint")));
            return vehicleJson(v);
        }
        if (r.is("PUT", 2)) {
            Map<String, Object> v = map(table("vehicles").get(r.seg[1]));
            if (v == null || !r.uid.equals(v.get("userId"))) throw new Fail(404, "No such vehicle");
            v.put("profile", profile(r.body()));
            return vehicleJson(v);
        }
        throw new Fail(404, "Not found");
    }

    /** A vehicle profile as sent (VehicleProfileServiceBody), checked against the maker and model lists. */
    static Map<String, Object> profile(Map<String, Object> body) {
        long maker = num(body.get("makerId"));
        long model = num(body.get("modelId"));
        if (maker != 0 && entry("makers", maker) == null) throw new Fail(422, "Unknown maker " + maker);
        if (model != 0) {
            Map<String, Object> m = entry("models", model);
            if (m == null || (maker != 0 && num(m.get("makerId")) != maker)) throw new Fail(422, "Unknown model " + model);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        for (String f : new String[] {"plateNumber", "year", "modelId", "makerId", "insurance", "chasisNumber", "engineNumber"}) {
            if (body.get(f) != null) p.put(f, body.get(f));
        }
        return p;
    }

    static Map<String, Object> addVehicle(String uid, int vehicleId, String imei, String password, String endpoint) {
        Map<String, Object> v = obj("id", Api.next("vehicle"), "vehicleId", vehicleId, "userId", uid, "imei", imei,
                "password", password, "endpoint", endpoint == null ? "" : endpoint, "createdAt", Api.now());
        table("vehicles").put(String.valueOf(vehicleId), v);
        return v;
    }

    static List<Map<String, Object>> vehiclesOf(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : table("vehicles").values()) {
            if (uid.equals(map(o).get("userId"))) list.add(map(o));
        }
        return list;
    }

    static Map<String, Object> vehicleJson(Map<String, Object> v) {
        List<Map<String, Object>> trips = Scores.vehicleTrips(v);
        Map<String, Object> json = new LinkedHashMap<>(v);
        json.remove("createdAt");
        json.put("drivemark", Scores.drivemark(trips));
        json.put("stats", Scores.stats(trips));
        json.put("location", Scores.location(trips));
        json.values().removeIf(x -> x == null);
        return json;
    }

    /**
     * A new device on the beacon stand-in, as its own registration makes one (servers-api.md: the
     * devices store and its id counter live in System properties).
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> registerDevice() {
        Properties p = System.getProperties();
        AtomicInteger ids;
        Map<String, Map<String, Object>> devices;
        synchronized (p) {
            ids = (AtomicInteger) p.computeIfAbsent("standin.beacon.next-id", k -> new AtomicInteger(1000));
            devices = (Map<String, Map<String, Object>>) p.computeIfAbsent("standin.beacon.devices",
                    k -> Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>()));
        }
        int vehicleId = ids.incrementAndGet();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 16; i++) password.append(Integer.toHexString(RANDOM.nextInt(16)));
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("vehicle_id", vehicleId);
        device.put("imei", String.format("35%013d", vehicleId));
        device.put("password", password.toString());
        devices.put((String) device.get("imei"), device);
        return device;
    }

    // ---- makers, models ----

    private static List<Object> makers() {
        List<Object> list = new ArrayList<>();
        for (Object o : arr(map(Api.data("vehicles.json")).get("makers"))) {
            Map<String, Object> m = map(o);
            list.add(obj("id", m.get("id"), "name", m.get("name"), "pinned", m.get("pinned")));
        }
        return list;
    }

    /** Models of one maker (or all, for a null maker) sold in a country. */
    private static List<Object> models(Long makerId, String country) {
        List<Object> list = new ArrayList<>();
        for (Object o : arr(map(Api.data("vehicles.json")).get("models"))) {
            Map<String, Object> m = map(o);
            if (makerId != null && num(m.get("makerId")) != makerId) continue;
            if (!arr(m.get("countries")).contains(country.toUpperCase())) continue;
            list.add(obj("id", m.get("id"), "name", m.get("name"), "pinned", m.get("pinned"),
                    "makerId", m.get("makerId"), "countryCode", country.toUpperCase()));
        }
        return list;
    }

    /** The entry of the data file's "makers" or "models" list with this id, or null. */
    static Map<String, Object> entry(String list, long id) {
        for (Object o : arr(map(Api.data("vehicles.json")).get(list))) {
            if (num(map(o).get("id")) == id) return map(o);
        }
        return null;
    }

    // ---- device info ----

    static Object device(Req r) throws IOException {
        r.user();
        Map<String, Object> stored = map(table("devices").get(r.uid));
        if (r.is("PATCH", 1)) {
            if (stored == null) {
                stored = new LinkedHashMap<>();
                table("devices").put(r.uid, stored);
            }
            merge(stored, r.body());
            return stored;
        }
        if (r.is("GET", 1)) {
            if (stored == null) throw new Fail(404, "No device info");
            return stored;
        }
        throw new Fail(404, "Not found");
    }

    /** Puts every non-null value of {@code from} into {@code into}, nested objects merged. */
    static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (e.getValue() == null) continue;
            Map<String, Object> inner = map(into.get(e.getKey()));
            if (inner != null && map(e.getValue()) != null) merge(inner, map(e.getValue()));
            else into.put(e.getKey(), e.getValue());
        }
    }
}
