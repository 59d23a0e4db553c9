/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served): a
 * snapshot of one account of the FirebaseAuth stand-in. getIdToken gives an unsigned JWT-shaped
 * string, base64url({"alg":"none","typ":"JWT"}) "." base64url(payload) ".standin", whose payload
 * holds "user_id" and "sub" (the uid), "email", "name", "firebase":{"identities", "sign_in_provider"} and
 * "exp"; the identities list each linked provider's user ids (the password provider's as "email"), so
 * the DriveMark API stand-in reads the caller and his Facebook id from it.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    /**
     * Built from the Account read when this object was made; link, unlink and updatePassword save
     * a freshly loaded copy, so this object keeps the old providers, unlike Firebase's current
     * user.
     */
    public List<UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        for (Map.Entry<String, String> provider : account.providers.entrySet()) {
            data.add(new ProviderInfo(provider.getKey(), provider.getValue()));
        }
        return data;
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(account.uid, credential);
    }

    public Task<AuthResult> unlink(String provider) {
        return auth.unlink(account.uid, provider);
    }

    public Task<Void> updatePassword(String password) {
        return auth.updatePassword(account.uid, password);
    }

    /**
     * forceRefresh is ignored: each call builds a new token expiring an hour later, where Firebase
     * reuses its cached token unless forced or near expiry.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return auth.run(() -> {
            JsonObject header = new JsonObject();
            header.addProperty("alg", "none");
            header.addProperty("typ", "JWT");
            JsonObject identities = new JsonObject();
            for (Map.Entry<String, String> provider : account.providers.entrySet()) {
                JsonArray ids = new JsonArray();
                ids.add(provider.getValue());
                identities.add(FirebaseAuth.PASSWORD.equals(provider.getKey()) ? "email" : provider.getKey(), ids);
            }
            JsonObject firebase = new JsonObject();
            firebase.add("identities", identities);
            firebase.addProperty("sign_in_provider", auth.signInProvider());
            JsonObject payload = new JsonObject();
            payload.addProperty("user_id", account.uid);
            payload.addProperty("sub", account.uid);
            payload.addProperty("email", account.email);
            payload.addProperty("name", account.name);
            payload.add("firebase", firebase);
            payload.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
            return new GetTokenResult(encode(header) + "." + encode(payload) + ".standin");
        });
    }

    private static String encode(JsonObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String uid;

        ProviderInfo(String providerId, String uid) {
            this.providerId = providerId;
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }
    }
}
