/*
 * Updates the download sheet's remaining-chances hint by writing to the fragment's binding after
 * three checks in order. If the earn way is unavailable or f_2.B() is true, both views are hidden
 * and it returns early. A valid membership shows them with the count from fragment.index;
 * otherwise nothing is changed, so the views keep their earlier state.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.UserModuleCache
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers

/**
 * Encapsulates download hint logic for [DownloadSheetFragment].
 *
 * The branches are:
 * - **Earn way off** → hide text + bar.
 * - **`f_2.B()` true** → hide text + bar.
 * - **No valid membership** → show text + bar with today's download count highlighted.
 */
class DownloadHintUpdater(private val fragment: DownloadSheetFragment) {

    /**
     * requireContext below throws if the fragment is detached, so call this only while it is
     * attached.
     */
    suspend operator fun invoke() {
        if (!UserModuleCache.isEarnWayAvailable()) {
            fragment.binding.remainTimeText.visibility = View.GONE
            fragment.binding.remainLayout.visibility = View.GONE
            return
        }
        if (f_2.B()) {
            fragment.binding.remainTimeText.visibility = View.GONE
            fragment.binding.remainLayout.visibility = View.GONE
            return
        }
        if (AppHelpers.isMemberValid()) {
            fragment.binding.remainTimeText.visibility = View.VISIBLE
            fragment.binding.remainLayout.visibility = View.VISIBLE
            fragment.binding.remainTimeText.text = AppContextHelper.getApp().getString(
                R.string.you_have_download_chances_left_today,
                fragment.index.toString(),
            )
            // Highlights the index text inside the hint just set, passing both colours.
            CommonUtils.colorAndBoldSubstring(
                ContextCompat.getColor(fragment.requireContext(), R.color.white),
                ContextCompat.getColor(fragment.requireContext(), R.color.color_ff6329),
                fragment.binding.remainTimeText,
                fragment.index.toString(),
            )
        }
    }
}
