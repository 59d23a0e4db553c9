/* Stand-in for com.google.firebase.auth.UserInfo (not served): one provider linked to a user. */
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();
}
