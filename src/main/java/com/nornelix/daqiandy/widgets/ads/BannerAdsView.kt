/*
 * Declares a FrameLayout that holds an optional banner view. Its container and listener getters
 * return null, and its setters do nothing.
 */
package com.nornelix.daqiandy.widgets.ads

import android.widget.FrameLayout
import ads.display.SportCricketCardList

class BannerAdsView protected constructor() : FrameLayout(null) {

    var mBannerView: SportCricketCardList? = null

    val adsContainer: FrameLayout?
        get() = null

    var listener: AdListener?
        get() = null
        set(value) {}

    fun setOnAdsListener(listener: AdListener) {
    }

    fun setShowOwnAds(showOwn: Boolean) {
    }
}
