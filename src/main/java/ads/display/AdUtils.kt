package ads.display

import android.app.Activity
import ads.InterstitialAdListener
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd

/** A page's interstitial by its placement name: loaded ahead, then shown once it is ready. */
object AdUtils {

    fun preloadAds(activity: Activity, placement: String) {
        ATInterstitialAutoAd.init(activity, arrayOf(placement), null)
    }

    /** Shows nothing while the placement's ad has not loaded yet. */
    fun showAd(activity: Activity, placement: String) {
        if (ATInterstitialAutoAd.isAdReady(placement)) {
            ATInterstitialAutoAd.show(activity, placement, InterstitialAdListener())
        }
    }
}
