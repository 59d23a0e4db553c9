/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, a sign-in service
 * that Maven Central does not serve). Accounts (e-mail + password, or a Facebook user) live in the
 * app's private SharedPreferences file "firebase_auth_standin", as does the signed-in user, so they
 * last as long as the app's data and a restarted activity still sees him. Every call answers with a
 * play-services Task whose work runs and completes on the main looper, as the real ones do.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;

import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAuth {
    static final String PASSWORD = "password";
    static final String FACEBOOK = "facebook.com";
    private static final String TAG = "FirebaseAuth";
    private static final String USER = "user.";
    private static final String CURRENT = "current";
    private static final String CURRENT_PROVIDER = "current.provider";
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        prefs = app.getApplicationContext().getSharedPreferences("firebase_auth_standin", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        Account account = load(prefs.getString(CURRENT, null));
        return account == null ? null : new FirebaseUser(this, account);
    }

    public void signOut() {
        prefs.edit().remove(CURRENT).remove(CURRENT_PROVIDER).apply();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // An empty e-mail or password fails the Task here, as a bad e-mail or a weak password;
        // Firebase throws IllegalArgumentException at the call instead.
        return run(() -> {
            checkEmail(email);
            if (password.length() < 6) {
                throw new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                        "The given password is invalid. [ Password should be at least 6 characters ]");
            }
            if (findByEmail(email) != null) {
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            }
            Account account = new Account();
            account.uid = newUid();
            account.email = email;
            account.password = password;
            account.providers.put(PASSWORD, email);
            return signIn(account, PASSWORD);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return run(() -> {
            Account account = existingByEmail(email);
            if (account.password == null || !account.password.equals(password)) {
                throw new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password.");
            }
            return signIn(account, PASSWORD);
        });
    }

    /** A Facebook credential signs in the account linked to that Facebook user, or a new one. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return run(() -> {
            Account account = findByProvider(credential.provider, credential.providerUid);
            if (account == null) {
                // A new Facebook account gets no e-mail, and its name only from the Facebook SDK's
                // current profile, where Firebase takes them from the Facebook account.
                account = new Account();
                account.uid = newUid();
                Profile profile = FacebookSdk.isInitialized() ? Profile.getCurrentProfile() : null;
                account.name = profile == null ? null : profile.getName();
                account.providers.put(credential.provider, credential.providerUid);
            }
            return signIn(account, credential.provider);
        });
    }

    /** Nothing is mailed from here: the request is logged. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return run(() -> {
            existingByEmail(email);
            Log.i(TAG, "password reset e-mail sent to " + email);
            return null;
        });
    }

    public Task<ProviderQueryResult> fetchProvidersForEmail(String email) {
        return run(() -> {
            checkEmail(email);
            Account account = findByEmail(email);
            return new ProviderQueryResult(account == null
                    ? new ArrayList<>() : new ArrayList<>(account.providers.keySet()));
        });
    }

    Task<AuthResult> link(String uid, AuthCredential credential) {
        return run(() -> {
            Account account = load(uid);
            if (account.providers.containsKey(credential.provider)) {
                throw new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider.");
            }
            if (findByProvider(credential.provider, credential.providerUid) != null) {
                throw new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account.");
            }
            account.providers.put(credential.provider, credential.providerUid);
            save(account);
            return new AuthResult(new FirebaseUser(this, account));
        });
    }

    Task<AuthResult> unlink(String uid, String provider) {
        return run(() -> {
            Account account = load(uid);
            // Dropping the password entry keeps the stored e-mail and password, so
            // signInWithEmailAndPassword still succeeds afterwards; in Firebase, unlinking the
            // password provider ends password sign-in.
            if (account.providers.remove(provider) == null) {
                throw new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER",
                        "User was not linked to an account with the given provider.");
            }
            save(account);
            return new AuthResult(new FirebaseUser(this, account));
        });
    }

    Task<Void> updatePassword(String uid, String password) {
        return run(() -> {
            // No recent sign-in is required here, whereas Firebase can fail this with a
            // recent-login error.
            if (password.length() < 6) {
                throw new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                        "The given password is invalid. [ Password should be at least 6 characters ]");
            }
            Account account = load(uid);
            account.password = password;
            save(account);
            return null;
        });
    }

    /** The provider the signed-in user used, for the token's "sign_in_provider". */
    String signInProvider() {
        return prefs.getString(CURRENT_PROVIDER, PASSWORD);
    }

    <T> Task<T> run(Work<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            try {
                source.setResult(work.run());
            } catch (FirebaseAuthException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    interface Work<T> {
        T run() throws FirebaseAuthException;
    }

    private AuthResult signIn(Account account, String provider) {
        save(account);
        prefs.edit().putString(CURRENT, account.uid).putString(CURRENT_PROVIDER, provider).apply();
        return new AuthResult(new FirebaseUser(this, account));
    }

    private Account existingByEmail(String email) throws FirebaseAuthException {
        checkEmail(email);
        Account account = findByEmail(email);
        if (account == null) {
            throw new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return account;
    }

    private static void checkEmail(String email) throws FirebaseAuthException {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
    }

    private Account findByEmail(String email) {
        for (Account account : all()) {
            if (email.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    private Account findByProvider(String provider, String providerUid) {
        for (Account account : all()) {
            if (providerUid.equals(account.providers.get(provider))) {
                return account;
            }
        }
        return null;
    }

    private ArrayList<Account> all() {
        ArrayList<Account> accounts = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(USER)) {
                accounts.add(gson.fromJson((String) entry.getValue(), Account.class));
            }
        }
        return accounts;
    }

    private Account load(String uid) {
        String json = uid == null ? null : prefs.getString(USER + uid, null);
        return json == null ? null : gson.fromJson(json, Account.class);
    }

    private void save(Account account) {
        prefs.edit().putString(USER + account.uid, gson.toJson(account)).apply();
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    /** One stored account; providers maps each linked provider id to the user's id there. */
    static final class Account {
        String uid;
        String email;
        String password;
        String name;
        Map<String, String> providers = new LinkedHashMap<>();
    }
}
