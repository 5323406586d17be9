/*
 * Decides how a stream request goes on once we know whether a rewarded ad is ready. When one is
 * ready, it registers a once-only reward listener on the shared AdsShowManager and shows the ad,
 * and the callback runs when the reward fires. When none is ready, the callback runs at once. The
 * type picks the view model cast and the ad placement, and only the cricket path passes its view
 * model's maxAdsState.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import android.content.Context
import ads.display.AdsShowManager
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVViewModel

// type 0: cricket detail screen, otherwise sport live detail screen
class AdGateCallback (
    private val model: BaseViewModel,
    private val callback: () -> Unit,
    private val context: Context,
    private val type: Int,
) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        when (type) {
            0 -> {
                // The cast is unchecked, so type 0 with a model that is not a CricketViewModel
                // throws ClassCastException.
                val  viewModel = model as CricketViewModel
                if (ready) {
                    // Each invocation gets a fresh flag, captured by the listener below.
                    var rewarded = false
                    AdsShowManager.instance.rewardListener = {
                        // continue to the stream only once per shown ad
                        if (!rewarded) {
                            rewarded = true
                            callback()
                        }
                    }
                    AdsShowManager.instance.showTopOnReward(
                        "cricket_detail_playstream_ads",
                        topMaxState = viewModel.maxAdsState
                    )
                } else {
                    // With no ad ready, the stream goes on without one.
                    callback()
                }
            }
            else -> {
                val viewModel = model as SportLiveTVViewModel
                if (ready) {
                    var rewarded = false
                    AdsShowManager.instance.rewardListener = {
                        // continue to the stream only once per shown ad
                        if (!rewarded) {
                            rewarded = true
                            callback()
                        }
                    }
                    AdsShowManager.instance.showTopOnReward(
                        "sport_detail_playstream_ads",
                        topMaxState = null
                    )
                } else {
                    callback()
                }
            }
        }
    }
}
