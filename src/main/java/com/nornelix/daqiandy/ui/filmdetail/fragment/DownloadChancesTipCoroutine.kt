/*
 * Updates the download fragment's remaining-chances banner, then starts ad-state loading for users
 * without the elite pass. When f_2.B() is true, the banner is hidden. Otherwise it is shown only
 * for a non-member with chances left, with remainTimes inserted into the message and styled by the
 * helper.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch
import membership.MemberRequests

suspend fun BottomFilmDownloadFragment.loadDownloadChancesTip() {

    if (f_2.B()) {
        binding.remainTime.visibility = View.GONE
        binding.remainLayout.visibility = View.GONE
    } else if (MemberRequests.checkNonMemberAndHasDownloadChances()) {
        binding.remainTime.visibility = View.VISIBLE
        binding.remainLayout.visibility = View.VISIBLE
        binding.remainTime.text =  AppContextHelper.getApp().getString(R.string.you_have_download_chances_left_today,remainTimes.toString())
        val fullString = remainTimes.toString()
        CommonUtils.colorAndBoldSubstring(ContextCompat.getColor(requireContext(), R.color.white),ContextCompat.getColor(requireContext(),R.color.color_ff6329),binding.remainTime, fullString)
    }

    if (!MemberRequests.checkElitePass()) {
        // This runs in a new coroutine on the fragment's lifecycle scope, so this function returns
        // without waiting for it.
        lifecycleScope.launch {
            AdsStateLoader(this@loadDownloadChancesTip)
        }
    }
}
