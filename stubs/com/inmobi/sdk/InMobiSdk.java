// Stands in for the InMobi ad SDK (com.inmobi.monetization:inmobi-ads), not served: an ad network.
// It is never initialized here, and the publisher signals it is given are only kept.
package com.inmobi.sdk;

import java.util.HashMap;
import java.util.Map;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static boolean isSDKInitialized() {
        return false;
    }

    public static final class PublisherSignals {
        private static final Map<String, Object> signals = new HashMap<>();

        private PublisherSignals() {
        }

        public static synchronized void putPublisherSignals(Map<String, ?> map) {
            signals.putAll(map);
        }
    }
}
