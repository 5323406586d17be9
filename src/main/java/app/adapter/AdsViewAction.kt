package app.adapter

import android.view.View
import com.nornelix.daqiandy.widgets.ads.NativeAdsView

/**
 * A list row's ad view coming into or out of sight: its ad plays only while it shows. Kind 0 is
 * the live TV category list's ad row.
 */
class AdsViewAction(val adsView: View, val kind: Int) : (View, Boolean) -> Unit {
    override fun invoke(view: View, visible: Boolean) {
        val ads = adsView as NativeAdsView
        if (visible) {
            ads.resumePlayback()
        } else {
            ads.pausePlayback()
        }
    }
}
