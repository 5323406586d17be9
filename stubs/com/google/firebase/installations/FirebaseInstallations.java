// Stands in for Firebase Installations (com.google.firebase.installations): the served library
// registers every install with Google's servers, which this machine must not reach. Here the
// installation id is made on the device once, kept in the app's preferences and handed out as a
// completed task.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getId() {
        SharedPreferences prefs = context.getSharedPreferences("firebase_installation", Context.MODE_PRIVATE);
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
