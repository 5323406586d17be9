/*
 * Forwards each finished task, on success or failure alike, to the application's Firebase token
 * handler, together with the application held since construction.
 */
package com.nornelix.daqiandy.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ApplicationTaskCompleteListener implements ho.b_2, OnCompleteListener {
    public final DqApplication application;

    public ApplicationTaskCompleteListener(DqApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(Task task) {
        DqApplication.handleFirebaseToken(application, task);
    }
}
