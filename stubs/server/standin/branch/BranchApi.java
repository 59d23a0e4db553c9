/*
 * Stand-in for the Branch deep-link service's API (api.branch.io), which the served Branch SDK calls when a
 * session starts. It answers the session requests (v1/install, v1/open) with a new session whose link data
 * are the query parameters of the link that opened the app (sent by the SDK as link_identifier,
 * android_app_link_url or external_intent_uri), and accepts every other call with an empty answer.
 */
package standin.branch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.Https;

public final class BranchApi {
    private BranchApi() {}

    public static void start() {
        Https.route("api.branch.io", "/", BranchApi::handle);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = Https.body(ex);
        if (!path.equals("/v1/install") && !path.equals("/v1/open")) {
            Https.send(ex, 200, "{}");
            return;
        }
        JsonObject request = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        JsonObject data = new JsonObject();
        String link = null;
        for (String key : new String[] {"link_identifier", "android_app_link_url", "external_intent_uri"}) {
            JsonElement value = request.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsString().contains("?")) {
                link = value.getAsString();
                break;
            }
        }
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", path.equals("/v1/install"));
        if (link != null) {
            String query = URI.create(link).getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    data.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            data.addProperty("~referring_link", link);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("session_id", UUID.randomUUID().toString());
        answer.addProperty("identity_id", UUID.randomUUID().toString());
        answer.addProperty("device_fingerprint_id", UUID.randomUUID().toString());
        answer.addProperty("link", "https://telemetry-app.app.link/?%24identity_id=" + answer.get("identity_id").getAsString());
        answer.addProperty("data", data.toString());
        Https.send(ex, 200, answer.toString());
    }
}
