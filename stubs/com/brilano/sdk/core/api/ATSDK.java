// Stands in for the com.brilano ad SDK, not served: an ad network. No ad ever loads here.
package com.brilano.sdk.core.api;

import android.content.Context;

public final class ATSDK {
    private static boolean initialized;
    private static boolean networkLogDebug;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
