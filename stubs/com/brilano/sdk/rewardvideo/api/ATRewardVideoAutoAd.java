// Stands in for the com.brilano ad SDK, not served: an ad network. No ad ever loads here.
package com.brilano.sdk.rewardvideo.api;

import android.app.Activity;

import com.brilano.sdk.core.api.ATShowConfig;
import com.brilano.sdk.core.api.AdError;

public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATShowConfig config,
                            ATRewardVideoAutoEventListener listener) {
        listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad ready"), null);
    }
}
