// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), not served: a sign-in
// service. Its reCAPTCHA configuration: no provider is ever enforced, since there is no sign-in service here.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahs {
    /** Whether reCAPTCHA is enforced for a provider. */
    public boolean zzc(String provider) {
        return false;
    }
}
