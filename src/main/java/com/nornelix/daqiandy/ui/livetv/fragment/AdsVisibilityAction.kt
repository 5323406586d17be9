/*
 * Finds the NativeAdsView with id adsView inside a list item view and resumes its playback when
 * isPlaying is true, or pauses it otherwise. For any type, including 0, the outcome is the same.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import android.view.View
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.hugewaves.vidiwave.R

class AdsVisibilityAction(val type: Int) : (View, Int, Boolean) -> Unit {

    override fun invoke(itemView: View, position: Int, isPlaying: Boolean) {
        when (type) {
            0 -> {
                //广告
                val adsView = itemView.findViewById<NativeAdsView>(R.id.adsView)
                // findViewById returns null for item layouts that carry no ad view, so nothing is
                // done for them.
                if (adsView != null) {
                    if (isPlaying) {
                        adsView.resumePlayback()
                    } else {
                        adsView.pausePlayback()
                    }
                }
            }
            else -> {
                //广告
                val adsView = itemView.findViewById<NativeAdsView>(R.id.adsView)
                if (adsView != null) {
                    if (isPlaying) {
                        adsView.resumePlayback()
                    } else {
                        adsView.pausePlayback()
                    }
                }
            }
        }
    }
}
