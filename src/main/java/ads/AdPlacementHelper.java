/*
 * Maps reward-ad placement names to short numeric codes, and listens for the auto-load results of
 * reward video ads, logging each success and failure. One shared instance is built lazily through
 * ObjectFactory kind 0.
 */
package ads;

import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoLoadListener;

import util.HashUtils;

import app.logging2.AppHelper;

import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

public final class AdPlacementHelper implements ATRewardVideoAutoLoadListener {
    /**
     * Requests Kotlin's SYNCHRONIZED lazy mode with ObjectFactory kind 0, which constructs a new
     * AdPlacementHelper when the factory runs.
     */
    public static final Object lazyInstance = LazyFactory.withMode(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(0));

    // Maps a placement name to its numeric code; unknown names map to "5".
    public static String placementCode(String placementId) {
        // A null placementId throws NullPointerException, as any switch on a String does.
        // "film_detail_full_screen_reward" also yields "5", so a result of "5" cannot tell that
        // placement apart from an unknown name.
        switch (placementId) {
            case "reward_before_playvideo":
                return "1";
            case "film_detail_download_reward_ads":
                return "2";
            case "reward_cast_screen_ads":
                return "3";
            case "reward_before_download_ads":
                return "4";
            case "film_detail_full_screen_reward":
                return "5";
            case "film_detail_full_screen_45min_ads":
                return "6";
            case "short_shows_ads":
                return "7";
            case "game_ads":
                return "8";
            case "film_ad_unlock":
                return "9";
        }
        return "5";
    }

    @Override
    public void onRewardVideoAutoLoaded(String placementId) {
        HashUtils.logMessage("TopOneHelper===onRewardVideoAutoLoaded====placementId===", placementId);
    }

    @Override
    public void onRewardVideoAutoLoadFail(String placementId, AdError error) {
        // The failure text joins the placement id and the error's string form. For example,
        // placement "game_ads" logs the prefix, then "game_ads", then "====adError===" and the
        // error.
        StringBuilder cbuf = new StringBuilder();
        cbuf.append("TopOneHelper===onRewardVideoAutoLoadFail====placementId===");
        cbuf.append(placementId);
        cbuf.append("====adError===");
        cbuf.append(error);
        AppHelper.log(cbuf.toString());
    }
}
