/*
 * Logs each interstitial ad callback it overrides, and when a film detail page is attached through
 * detailPage it also spends one unit of a counter stored in AdsConfig.mmkv each time an ad is
 * shown. Click and video error events only add an extra log line when a page is attached, while
 * close, video start and video end just log. Callers share one listener through lazyInstance, so
 * detailPage has to be set before the ad shows for the counter to move.
 */
package ads

import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.interstitial.api.ATInterstitialAutoEventListener
import app.logging2.getIntValue
import logging.logInfoTagged
import app.logging2.putIntValue
import com.nornelix.daqiandy.config.AdsConfig

class InterstitialAdListener : ATInterstitialAutoEventListener() {

    //视频播放界面返回钮插屏监听
    var detailPage: VideoContentLauncher? = null

    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        logInfoTagged(TAG + "=====onInterstitialAdClicked")

        detailPage?.apply {
            logInfoTagged(
                "AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===onAdClicked"
            )
        }
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        logInfoTagged(TAG + "=====onInterstitialAdClose")
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        logInfoTagged(TAG + "=====onInterstitialAdShow")

        detailPage?.apply {
            // Reads the stored count with -1 as the default and decrements it, so a stored 3
            // becomes 2 and an absent key becomes -2.
            val count = AdsConfig.mmkv.getIntValue(
                AdsConfig.adConfigFilmDetailLeadCountKey,
                -1
            ).minus(1)
            logInfoTagged(
                "AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===onAdShow===count=$count"
            )
            AdsConfig.mmkv.putIntValue(
                AdsConfig.adConfigFilmDetailLeadCountKey,
                count
            )

        }
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
        logInfoTagged(TAG + "=====onInterstitialAdVideoEnd")
    }

    override fun onInterstitialAdVideoError(e: AdError?) {
        logInfoTagged(TAG + "=====onInterstitialAdVideoError")
        detailPage?.apply {
            logInfoTagged(
                "AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===onAdFailed"
            )
        }
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
        logInfoTagged(TAG + "=====onInterstitialAdVideoStart")

    }

    companion object {
        val TAG = InterstitialAdListener::class.simpleName

        /**
         * Created on first access under a lock, so all callers share one instance and its
         * detailPage.
         */
        val lazyInstance: InterstitialAdListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InterstitialAdListener()
        }
    }

}
