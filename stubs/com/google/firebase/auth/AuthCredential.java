// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), not served: a sign-in
// service. A credential of one provider.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
