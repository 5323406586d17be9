package ads

import android.app.Activity

/**
 * Stand-in for the native ad network's loader, under the app's own name for it: the ad config calls
 * [initNativeAds] once a self-operated ad config is saved. No ad network is reached here, so no
 * native ad is ever loaded.
 */
object NativeAdHelper {
    fun initNativeAds(activity: Activity?) {
    }
}
