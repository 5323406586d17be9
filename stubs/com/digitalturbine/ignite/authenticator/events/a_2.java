// Stands in for the Digital Turbine Ignite SDK (com.digitalturbine.ignite), not served: an app-install
// ad service. Its event reporter; events go to the log, since there is no Ignite service here.
package com.digitalturbine.ignite.authenticator.events;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void b(c_2 event, Object detail) {
        Log.i("Ignite", event + ": " + detail);
    }
}
