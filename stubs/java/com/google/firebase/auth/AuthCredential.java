/* Stand-in for com.google.firebase.auth.AuthCredential (not served): a provider and the user's id there. */
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String providerUid;

    AuthCredential(String provider, String providerUid) {
        this.provider = provider;
        this.providerUid = providerUid;
    }
}
