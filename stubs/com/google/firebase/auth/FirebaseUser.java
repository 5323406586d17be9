// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), not served: a sign-in
// service. A signed-in user; none is ever signed in here.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
