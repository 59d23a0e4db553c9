/*
 * Stand-in Facebook Graph API (graph.facebook.com): /me and /me/friends for the users a test
 * registers with addUser, keyed by their access token (kept in System properties, so any class
 * loader registers into the same store).
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static standin.api.Api.Req;
import static standin.api.Api.arr;
import static standin.api.Api.map;
import static standin.api.Api.obj;
import static standin.api.Api.str;

public final class Graph {
    static final String USERS = "standin.graph.users";

    private Graph() {}

    /**
     * Registers a Facebook user for tests: {@code user} holds id, name, email, first_name, last_name,
     * gender, birthday (MM/dd/yyyy) as the user gave them, and friends (a list of Facebook ids).
     */
    public static void addUser(String accessToken, Map<String, Object> user) {
        Map<String, Object> users = users();
        synchronized (users) {
            users.put(accessToken, new LinkedHashMap<>(user));
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> users() {
        Properties p = System.getProperties();
        synchronized (p) {
            return (Map<String, Object>) p.computeIfAbsent(USERS, k -> new LinkedHashMap<String, Object>());
        }
    }

    static Object handle(Req r) {
        List<String> path = new ArrayList<>();
        for (String s : r.seg) if (!(path.isEmpty() && s.matches("v[0-9]+(\\.[0-9]+)?"))) path.add(s);
        String token = r.query.get("access_token");
        Map<String, Object> users = users();
        Map<String, Object> me;
        synchronized (users) {
            me = token == null ? null : map(users.get(token));
            if (me == null) return error(r, 400, "Invalid OAuth access token.", "OAuthException", 190);
            if (path.size() == 1 && path.get(0).equals("me")) {
                Map<String, Object> answer = obj("id", me.get("id"));
                String fields = r.query.getOrDefault("fields", "id,name");
                for (String f : fields.split(",")) {
                    f = f.trim();
                    if (f.equals("picture")) {
                        answer.put("picture", obj("data", obj("is_silhouette", true, "url",
                                "https://graph.facebook.com/" + me.get("id") + "/picture")));
                    } else if (f.equals("friends")) {
                        answer.put("friends", friends(me, users));
                    } else if (me.get(f) != null && !f.equals("friends")) {
                        answer.put(f, me.get(f));
                    }
                }
                return answer;
            }
            if (path.size() == 2 && path.get(0).equals("me") && path.get(1).equals("friends")) return friends(me, users);
        }
        return error(r, 404, "Unsupported get request.", "GraphMethodException", 100);
    }

    /** The user's friends who use the app too (are registered here). */
    private static Map<String, Object> friends(Map<String, Object> me, Map<String, Object> users) {
        List<Object> data = new ArrayList<>();
        for (Object o : users.values()) {
            Map<String, Object> u = map(o);
            if (arr(me.get("friends")).contains(str(u.get("id")))) data.add(obj("id", u.get("id"), "name", u.get("name")));
        }
        return obj("data", data, "summary", obj("total_count", arr(me.get("friends")).size()));
    }

    private static Object error(Req r, int status, String message, String type, int code) {
        throw new Api.Fail(status, message) {
            @Override
            Object body() {
                return obj("error", obj("message", message, "type", type, "code", code));
            }
        };
    }
}
