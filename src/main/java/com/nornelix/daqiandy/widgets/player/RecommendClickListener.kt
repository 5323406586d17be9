/*
 * Handles clicks on RecommendPlayer overlays by reaching the RecommendFragment through the
 * player's listener, which must be an AdDownloader. Kind 0 opens the current item and records a
 * shorts event. Any other kind hides the center info and wifi tip, marks the fragment paused, and
 * restarts the current video when its item has state 1.
 */
package com.nornelix.daqiandy.widgets.player

import app.analytics.EventTracker
import android.view.View
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.recommend.RecommendFragment

/**
 * Click handlers for the overlay views of [RecommendPlayer].
 */
internal class RecommendClickListener(private val player: RecommendPlayer, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val listener = player.listener
                if (listener != null) {
                    // The listener must be an AdDownloader whose target is a RecommendFragment, or the
                    // casts throw.
                    val rf = (listener as AdDownloader).target as RecommendFragment
                    rf.viewModel.openItem(rf.requireContext(), rf.currentPosition, false)
                    // The position is divided by 1000 before logging; for an integer position of
                    // 12,345 this gives 12.
                    EventTracker.logShortsRecommendEvent(5, duration = rf.jzvdStdRv.currentPositionWhenPlaying / 1000)
                }
            }
            else -> {
                player.llCenterInfoLayout?.visibility = View.GONE
                player.isForeViewBackBlack(View.GONE)
                player.markPlayerWifiTipDialogShowed()
                val listener = player.listener
                if (listener != null) {
                    player.currentPositionWhenPlaying
                    listener as AdDownloader
                    val rf = listener.target as RecommendFragment
                    rf.viewModel.isPaused = true
                    // The bounds check keeps a negative or stale currentPosition from indexing
                    // past the adapter data; out of range, nothing restarts.
                    if (rf.currentPosition >= 0 && rf.recommendAdapter.data.size > rf.currentPosition) {
                        val data = rf.recommendAdapter.data[rf.currentPosition]
                        // Each item must be a ShortVideoCommendListBean or the cast throws; only
                        // state 1 restarts playback.
                        if ((data as ShortVideoCommendListBean).state == 1) {
                            rf.jzvdStdRv.startVideo()
                        }
                    }
                }
            }
        }
    }
}
