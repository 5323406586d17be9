/*
 * Updates the resolution track sheet's download hint and VIP button when invoked as a suspend
 * block. When f_2.B() is true, both hint views are hidden. Otherwise, under a daily download
 * limit, they show the remaining count. If neither holds, their visibility is left as it was.
 * Members who are not licensed get imgVip disabled and re-enabled 2000 ms later. The scope
 * argument is unused, and the delayed work runs in the sheet's lifecycleScope.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.f_2
import app.member.MemberStatus
import compat.ColorCompat
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncDownloadHint(
    private val sheet: ResolutionTrackSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (f_2.B()) {
            sheet.binding.remainTime.visibility = View.GONE
            sheet.binding.remainLayout.visibility = View.GONE
        } else if (MemberStatus.hasDailyDownloadLimit()) {
            // Shows the remaining download chances with the count highlighted
            sheet.binding.remainTime.visibility = View.VISIBLE
            sheet.binding.remainLayout.visibility = View.VISIBLE
            sheet.binding.remainTime.text = AppContextHelper.getApp().getString(
                R.string.you_have_download_chances_left_today,
                sheet.downloadLimit.toString()
            )
            // Given both colors, the text view and the count string, this restyles the count
            // inside the sentence, for example the "3" when downloadLimit is 3.
            CommonUtils.colorAndBoldSubstring(
                ColorCompat.getColor(
                    sheet.requireContext(),
                    R.color.white
                ),
                ColorCompat.getColor(
                    sheet.requireContext(),
                    R.color.color_ff6329
                ), sheet.binding.remainTime, sheet.downloadLimit.toString()
            )
        }
        if (!MemberStatus.isLicensed()) {
            // The disable runs right away, while the re-enable waits 2000 ms on mHandler. If
            // mHandler is null, nothing here re-enables the button.
            sheet.lifecycleScope.launch {
                sheet.mHandler?.postDelayed({
                    sheet.binding.imgVip.isEnabled = true
                }, 2000)
                sheet.binding.imgVip.isEnabled = false
            }
        }
    }
}
