/*
 * Forwards self-served ad events to the AdsShowManager held as target. Each of the three self-ads
 * handlers logs a tag, calls one method on the manager's optional callback, then uploads one
 * timing record. The manager's reported flag is shared by all three handlers, so only the first to
 * run uploads; later ones still notify the callback. onAnalyticsEvent accepts only an empty or
 * null origin and logs the bundle as an "_err" event.
 */
package app.ads.events;

import android.os.Bundle;
import android.text.TextUtils;

import ads.display.AdCallback;
import ads.display.AdsShowManager;
import app.logging2.AppHelper;
import com.nornelix.daqiandy.dataplatform.DataPlatformManager;
import tracking.AnalyticsProvider;

/**
 * The self-ads methods cast the target to AdsShowManager, so a mismatched target throws
 * ClassCastException.
 */
public final class SelfAdsEventListener implements AnalyticsEventCallback {
    /**
     * Held untyped and cast on each self-ads call, never checked at construction.
     */
    public final Object target;

    public SelfAdsEventListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onAnalyticsEvent(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is true for null as well as "", so both pass; any non-empty origin
        // throws.
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        AnalyticsProvider.getAnalytics().logEvent("_err", bundle);
    }

    public final void onSelfAdsClose() {
        AppHelper.logInfoTagged("self ads close");
        AdsShowManager adsShowManager = (AdsShowManager) this.target;
        AdCallback adCallback = adsShowManager.callback;
        if (adCallback != null) {
            adCallback.complete();
        }
        // The screen that waits for the reward goes on, as after a third-party ad.
        kotlin.jvm.functions.Function0<kotlin.Unit> rewardListener = adsShowManager.getRewardListener();
        if (rewardListener != null) {
            rewardListener.invoke();
        }
        // Only the upload sits behind this flag, so a repeated close still runs the callback and
        // the reward listener.
        if (adsShowManager.reported) {
            return;
        }
        adsShowManager.reported = true;
        // Report the close once, with the display duration in seconds
        long durationSeconds = (System.currentTimeMillis() - adsShowManager.startTime) / 1000;
        DataPlatformManager.Companion.getInstance().uploadTimingRecord(adsShowManager.startTime, null, null, 8, 1,
                durationSeconds, null, false, null, null, null, null, null, null);
    }

    public final void onSelfAdsClosePop() {
        AppHelper.logInfoTagged("self ads closePop");
        AdsShowManager adsShowManager = (AdsShowManager) this.target;
        AdCallback adCallback = adsShowManager.callback;
        if (adCallback != null) {
            // Unlike onSelfAdsClose, this path does not invoke the reward listener.
            adCallback.topViewClosePop();
        }
        if (adsShowManager.reported) {
            return;
        }
        adsShowManager.reported = true;
        // Integer division truncates: an ad started at 10000 ms and closed at 12999 ms reports 2
        // seconds.
        long durationSeconds = (System.currentTimeMillis() - adsShowManager.startTime) / 1000;
        DataPlatformManager.Companion.getInstance().uploadTimingRecord(adsShowManager.startTime, null, null, 8, 1,
                durationSeconds, null, false, null, null, null, null, null, null);
    }

    public final void onSelfAdsLoginVip() {
        AppHelper.logInfoTagged("self ads onLoginVip");
        AdsShowManager adsShowManager = (AdsShowManager) this.target;
        AdCallback adCallback = adsShowManager.callback;
        if (adCallback != null) {
            // This path calls close() rather than complete() and invokes no reward listener.
            adCallback.close();
        }
        if (adsShowManager.reported) {
            return;
        }
        adsShowManager.reported = true;
        long durationSeconds = (System.currentTimeMillis() - adsShowManager.startTime) / 1000;
        // The arguments match the other two handlers, so the record does not show which event
        // ended the ad.
        DataPlatformManager.Companion.getInstance().uploadTimingRecord(adsShowManager.startTime, null, null, 8, 1,
                durationSeconds, null, false, null, null, null, null, null, null);
    }
}
