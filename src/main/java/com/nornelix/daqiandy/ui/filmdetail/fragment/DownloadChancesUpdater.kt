/*
 * Shows or hides the remaining-downloads text and its layout based on f_2.B(). True hides both;
 * false shows both and fills the text with the owner's remainTimes count.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

class DownloadChancesUpdater(private val owner: BottomFilmLanguageDownloadFragment) {
    suspend operator fun invoke() {
        if (f_2.B()) {
            owner.bindingOf().remainTimeText.visibility = View.GONE
            owner.bindingOf().remainLayout.visibility = View.GONE
        } else {
            owner.bindingOf().remainTimeText.visibility = View.VISIBLE
            owner.bindingOf().remainLayout.visibility = View.VISIBLE

            owner.bindingOf().remainTimeText.text = AppContextHelper.getAppContext().getString(R.string.you_have_download_chances_left_today, owner.remainTimes.toString())
            // Colors and bolds the count inside the text just set, so it has to run after that
            // assignment; white and color_ff6329 are the two colors passed.
            CommonUtils.colorAndBoldSubstring(
                ContextCompat.getColor(owner.requireContext(), R.color.white),
                ContextCompat.getColor(owner.requireContext(), R.color.color_ff6329),
                owner.bindingOf().remainTimeText,
                owner.remainTimes.toString()
            )
        }
    }
}
