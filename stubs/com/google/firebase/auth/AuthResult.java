// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), not served: a sign-in
// service. The outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
