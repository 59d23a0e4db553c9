/*
 * Stand-in for com.google.firebase.auth.FacebookAuthProvider (not served). Where the real service
 * asks Facebook whose token it is, this takes the user id of the Facebook SDK's current access
 * token when that is the token given, and the token itself otherwise.
 */
package com.google.firebase.auth;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        AccessToken current = FacebookSdk.isInitialized() ? AccessToken.getCurrentAccessToken() : null;
        String facebookUserId = current != null && accessToken.equals(current.getToken())
                ? current.getUserId() : accessToken;
        return new AuthCredential(FirebaseAuth.FACEBOOK, facebookUserId);
    }
}
