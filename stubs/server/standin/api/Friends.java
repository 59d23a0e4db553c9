/*
 * Stand-in DriveMark API: friendships (request, accept, unfriend, invite codes) and recommended
 * friends from phone numbers and Facebook ids.
 */
package standin.api;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.api.Api.Fail;
import static standin.api.Api.Req;
import static standin.api.Api.arr;
import static standin.api.Api.list;
import static standin.api.Api.map;
import static standin.api.Api.obj;
import static standin.api.Api.str;
import static standin.api.Api.table;

final class Friends {
    static final String PENDING = "pending";
    static final String ACCEPTED = "accepted";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Friends() {}

    static Object handle(Req r) throws IOException {
        Map<String, Object> me = r.user();
        if (r.is("GET", 1)) {
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> f : list("friends")) {
                if (r.uid.equals(f.get("from")) || r.uid.equals(f.get("to"))) answer.add(json(f, r.uid));
            }
            return answer;
        }
        if (r.is("GET", 2) && "share".equals(r.seg[1])) {
            if (me.get("shareCode") == null) me.put("shareCode", newCode());
            return obj("code", me.get("shareCode"), "url", "https://www.telemetry-app.example/invite/" + me.get("shareCode"));
        }
        if (r.is("POST", 2) && "recommend".equals(r.seg[1])) return recommend(r);
        if (r.is("POST", 3) && "code".equals(r.seg[1])) {
            Map<String, Object> owner = null;
            for (Object o : table("users").values()) {
                if (r.seg[2].equalsIgnoreCase(str(map(o).get("shareCode")))) owner = map(o);
            }
            if (owner == null) throw new Fail(404, "Invalid invite code");
            String other = str(owner.get("id"));
            if (other.equals(r.uid)) throw new Fail(422, "This is your own invite code");
            Map<String, Object> f = between(r.uid, other);
            if (f != null && ACCEPTED.equals(f.get("status"))) throw new Fail(409, "You are already friends");
            if (f == null) f = add(other, r.uid);
            accept(f);
            return json(f, r.uid);
        }
        if (r.is("POST", 2)) {
            String other = r.seg[1];
            if (other.equals(r.uid)) throw new Fail(422, "You cannot befriend yourself");
            if (!table("users").containsKey(other)) throw new Fail(404, "User not found");
            Map<String, Object> f = between(r.uid, other);
            if (f == null) {
                f = add(r.uid, other);
            } else if (PENDING.equals(f.get("status")) && r.uid.equals(f.get("to"))) {
                accept(f); // both asked: they are friends
            } else {
                throw new Fail(409, ACCEPTED.equals(f.get("status")) ? "You are already friends" : "Request already sent");
            }
            return json(f, r.uid);
        }
        if (r.is("PUT", 3) && "accept".equals(r.seg[2])) {
            Map<String, Object> f = find(r.uid, r.seg[1]);
            if (f == null || !PENDING.equals(f.get("status")) || !r.uid.equals(f.get("to"))) {
                throw new Fail(404, "No friend request to accept");
            }
            accept(f);
            return json(f, r.uid);
        }
        if (r.is("DELETE", 2)) {
            Map<String, Object> f = find(r.uid, r.seg[1]);
            if (f == null) throw new Fail(404, "No such friend");
            Map<String, Object> answer = json(f, r.uid);
            list("friends").remove(f);
            answer.remove("status"); // no friendship any more: the app caches this answer in place of the old one
            return answer;
        }
        throw new Fail(404, "Not found");
    }

    /** Accepted friends' user ids. */
    static List<String> friendIds(String uid) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> f : list("friends")) {
            if (!ACCEPTED.equals(f.get("status"))) continue;
            if (uid.equals(f.get("from"))) ids.add(str(f.get("to")));
            else if (uid.equals(f.get("to"))) ids.add(str(f.get("from")));
        }
        return ids;
    }

    private static Map<String, Object> add(String from, String to) {
        Map<String, Object> f = obj("id", Api.next("friend"), "from", from, "to", to, "status", PENDING,
                "createdAt", Api.now(), "updatedAt", Api.now());
        list("friends").add(f);
        return f;
    }

    private static void accept(Map<String, Object> f) {
        f.put("status", ACCEPTED);
        f.put("updatedAt", Api.now());
    }

    private static Map<String, Object> between(String a, String b) {
        for (Map<String, Object> f : list("friends")) {
            if ((a.equals(f.get("from")) && b.equals(f.get("to"))) || (b.equals(f.get("from")) && a.equals(f.get("to")))) return f;
        }
        return null;
    }

    /** The caller's friendship with a user id, or with this friendship id. */
    private static Map<String, Object> find(String uid, String key) {
        Map<String, Object> f = between(uid, key);
        if (f != null) return f;
        for (Map<String, Object> x : list("friends")) {
            if (key.equals(str(x.get("id"))) && (uid.equals(x.get("from")) || uid.equals(x.get("to")))) return x;
        }
        return null;
    }

    /** A friendship as the caller's Friend model reads it. */
    private static Map<String, Object> json(Map<String, Object> f, String uid) {
        String other = uid.equals(f.get("from")) ? str(f.get("to")) : str(f.get("from"));
        Map<String, Object> user = map(table("users").get(other));
        return obj("id", f.get("id"), "userId", uid, "friendUserId", other, "status", f.get("status"),
                "direction", uid.equals(f.get("to")) ? "inbound" : "outbound", "mutual", mutual(uid, other),
                "createdAt", f.get("createdAt"), "updatedAt", f.get("updatedAt"), "createdBy", f.get("from"),
                "user", user == null ? obj("id", other) : Users.userJson(user, false));
    }

    private static int mutual(String a, String b) {
        List<String> mine = friendIds(a);
        mine.retainAll(friendIds(b));
        return mine.size();
    }

    /** Users (not yet friends) whose Facebook id or phone number is in the request. */
    private static Object recommend(Req r) throws IOException {
        Map<String, Object> body = r.body();
        List<Object> facebook = arr(body.get("facebook"));
        List<String> phones = new ArrayList<>();
        for (Object p : arr(body.get("phone"))) {
            String d = digits(p);
            if (d.length() >= 7) phones.add(d);
        }
        List<Object> answer = new ArrayList<>();
        for (Object o : table("users").values()) {
            Map<String, Object> u = map(o);
            String id = str(u.get("id"));
            Map<String, Object> f = between(r.uid, id);
            if (id.equals(r.uid) || (f != null && ACCEPTED.equals(f.get("status")))) continue;
            Map<String, Object> data = map(u.get("userData"));
            String number = digits(data.get("phoneNumber"));
            String full = digits(data.get("phoneCountryCode")) + number;
            boolean byPhone = false;
            for (String p : phones) byPhone |= !number.isEmpty() && full.endsWith(p.replaceFirst("^0+", ""));
            boolean byFacebook = u.get("facebookId") != null && facebook.contains(u.get("facebookId"));
            if (!byPhone && !byFacebook) continue;
            Map<String, Object> shown = Users.userJson(u, false);
            answer.add(obj("id", id, "userData", shown.get("userData"), "photo", shown.get("photo"),
                    "mutual", mutual(r.uid, id), "status", f == null ? null : f.get("status")));
        }
        return answer;
    }

    private static String digits(Object o) {
        return o == null ? "" : str(o).replaceAll("[^0-9]", "");
    }

    private static String newCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            boolean taken = false;
            for (Object o : table("users").values()) taken |= b.toString().equals(map(o).get("shareCode"));
            if (!taken) return b.toString();
        }
    }
}
