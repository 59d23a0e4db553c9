/* Stand-in for com.google.firebase.auth.ProviderQueryResult (not served). */
package com.google.firebase.auth;

import java.util.List;

public class ProviderQueryResult {
    private final List<String> providers;

    ProviderQueryResult(List<String> providers) {
        this.providers = providers;
    }

    public List<String> getProviders() {
        return providers;
    }
}
