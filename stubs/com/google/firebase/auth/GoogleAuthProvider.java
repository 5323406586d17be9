// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), not served: a sign-in
// service. Makes a credential from a Google sign-in's tokens.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
