// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), not served: an
// analytics service. Events are written to the log and go nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private Bundle defaultParameters;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + params + " defaults=" + defaultParameters);
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultParameters = parameters;
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }
}
