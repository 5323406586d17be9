/*
 * Handles visibility changes of home list rows. A row that becomes visible is reported for
 * exposure by its data index. A row that is hidden has the exposure set of its nested
 * classification list cleared. A native ad view inside the row is resumed or paused to match.
 */
package com.nornelix.daqiandy.ui.homepage

import app.adapter.ClassificationAdapter2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

/** Reacts to home item visibility changes: exposure reporting and native ad playback. */
class HomeAdapterCallback(
    val fragment: HomePageFragment
) : Function3<View, Int, Boolean, Unit> {
    override fun invoke(itemView: View, position: Int, isVisible: Boolean) {
        val nativeAdView = itemView.findViewById<NativeAdsView>(R.id.adsView)
        // Converts the adapter position to a data index by skipping the header row; for example,
        // with a header, position 3 maps to index 2.
        val itemIndex = position - if (fragment.homeAdapter.hasHeaderLayout()) 1 else 0

        if (isVisible) {
            fragment.homeAdapter.reportChildExposure(itemIndex, itemView)
        } else {
            val categoryRecyclerView = itemView.findViewById<RecyclerView>(R.id.rvClassification)
            if (categoryRecyclerView != null) {
                ClassificationAdapter2.getExposureSet(categoryRecyclerView).clear()
            }
        }

        AppHelper.logInfoTagged("onVisibilityChange===HomePageAdapter==" + position + "====" + isVisible + "==" + nativeAdView)
        // Rows without an R.id.adsView view skip playback control.
        if (nativeAdView != null) {
            if (isVisible) {
                nativeAdView.resumePlayback()
            } else {
                nativeAdView.pausePlayback()
            }
        }

    }
}
