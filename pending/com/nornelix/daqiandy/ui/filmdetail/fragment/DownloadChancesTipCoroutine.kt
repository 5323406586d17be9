package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the download sheet's remaining download chances of today, the way DownloadChancesUpdater
 * does for the language sheet: hidden when f_2.B() is true, else the count in the tip.
 */
class DownloadChancesTipCoroutine(
    private val owner: BottomFilmDownloadFragment,
    private val unused: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = owner.binding
        if (f_2.B()) {
            binding.remainLayout.visibility = View.GONE
        } else {
            binding.remainLayout.visibility = View.VISIBLE
            binding.remainTime.text = AppContextHelper.getAppContext()
                .getString(R.string.you_have_download_chances_left_today, owner.remainTimes.toString())
            CommonUtils.colorAndBoldSubstring(
                ContextCompat.getColor(owner.requireContext(), R.color.white),
                ContextCompat.getColor(owner.requireContext(), R.color.color_ff6329),
                binding.remainTime,
                owner.remainTimes.toString()
            )
        }
    }
}
