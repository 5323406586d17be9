// Stands in for the com.brilano ad SDK, not served: an ad network. No ad ever loads here.
package com.brilano.sdk.interstitial.api;

import android.app.Activity;

import com.brilano.sdk.core.api.AdError;

public final class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    public static void init(Activity activity, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        // A caller that only preloads passes no listener.
        if (listener == null) return;
        for (String placementId : placementIds) {
            listener.onInterstitialAutoLoadFail(placementId, new AdError("4001", "no fill"));
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        listener.onInterstitialAdVideoError(new AdError("4001", "no ad ready"));
    }
}
