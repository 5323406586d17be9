/*
 * Shows a film's trailer in the fragment's player after a short delay. The poster image is loaded
 * from the horizontal cover, falling back to the vertical one. The mute button is shown only when
 * a trailer URL exists, and that URL becomes a looping data source. A player that is not the
 * current global player is set up fresh and starts playing only when resuming and no Wi-Fi dialog
 * is shown. The current player instead swaps its URL and starts from position zero.
 */
package com.nornelix.daqiandy.ui.language.frg

import android.view.View
import android.widget.ImageView
import app.logging2.AppHelper
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay
import java.util.LinkedHashMap

class TrailerPlayTask(
    private val fragment: LanguageFragment
) {
    suspend fun run() {
        // The delay is a suspension point, so cancelling the calling coroutine here skips the rest
        // of the work.
        delay(500L)
        // This throws if the fragment has no film item when the delay ends.
        val filmItem = fragment.filmItem!!
        val cover = filmItem.coverHorizontalImage ?: filmItem.coverVerticalImage
        val poster: ImageView = fragment.requirePlayer().posterImageView
        val requireContext = fragment.requireContext()
        app.util3.AppHelper.loadImageSafe(
            poster,
            requireContext,
            cover,
            R.drawable.ic_big_img_empty,
            375
        )
        val trailerUrl: String? = filmItem.trailerVideoUrl
        // A null or empty URL only hides the mute button, and no player call follows.
        val dataSource = if (trailerUrl.isNullOrEmpty()) {
            fragment.binding.ivLanguagePlayerMute.visibility = View.GONE
            null
        } else {
            fragment.binding.ivLanguagePlayerMute.visibility = View.VISIBLE
            val jzDataSource = JZDataSource(
                LinkedHashMap<String, String>().apply {
                    put(fragment.getString(R.string.live_tv_detail_auto), filmItem.trailerVideoUrl!!)
                },
                filmItem.title
            )
            jzDataSource.looping = true
            jzDataSource
        }
        if (dataSource != null) {
            // This is an identity check against the static current player, which decides between a
            // fresh setup and an in-place URL change.
            if (fragment.requirePlayer() != Jzvd.CURRENT_JZVD) {
                fragment.requirePlayer().setUp(
                    dataSource,
                    if (fragment.requirePlayer().screen != -1) fragment.requirePlayer().screen else 0,
                    JZMediaExo::class.java
                )
                AppHelper.logInfoTagged("isResumePlay====${fragment.isResumePlay} id====${fragment.itemId}")
                // Playback starts only when showWifiDialogIfNeeded returns false.
                if (fragment.isResumePlay && !fragment.requirePlayer().showWifiDialogIfNeeded()) {
                    AppHelper.logInfoTagged("dpPlayer===1111===${fragment.itemId}===${filmItem.trailerVideoUrl}")
                    fragment.requirePlayer().startVideo()
                }
            } else {
                fragment.requirePlayer().changeUrl(dataSource, 0L)
            }
        }
    }
}
