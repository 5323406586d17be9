// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served: a
// crash-report service. Recorded exceptions are written to the log and go nowhere else.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recordException (collection " + collectionEnabled + ")", throwable);
    }

    /** The user that later reports name; empty after logout. */
    public void setUserId(String id) {
        Log.i("FirebaseCrashlytics", "user " + id);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
