// Stands in for the OAID device-identifier library (com.github.gzuliyujiang.oaid), not served: a
// device's advertising-id service. None is had here; register only records the application.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public final class DeviceIdentifier {
    private static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application app) {
        application = app;
    }

    /** The device's OAID; empty, as no identifier service answers here. */
    public static String getOAID(Context context) {
        return "";
    }
}
