/*
 * Reacts to a load result. onFailed always restarts playback at episodeIndex and dismisses the
 * cast dialog if one is open, while onLoaded does that only when the shared ad flag is set. When
 * the flag is clear, onLoaded instead starts an ad unlock whose follow-up action receives the same
 * resultRef and adShowingRef. kind 0 uses NavUnlockAction; any other kind uses UnlockCheckAction
 * and also posts true on the film_detail_nav_similar bus key.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailCallback2
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.DialogHelper as CastDialog
import kotlin.jvm.internal.Ref

/**
 * adShowingRef and resultRef are shared mutable boxes: element is read when a callback fires, not
 * at construction, so changes made by other holders of the same boxes are seen.
 */
class VideoContentNavCallback(
    val contentActivity: VideoContentActivity,
    val episodeIndex: Int?,
    val adShowingRef: Ref.BooleanRef,
    val resultRef: Ref.ObjectRef<*>,
    val kind: Int,
) : FilmDetailCallback2 {
    override fun onLoaded() {
        when (kind) {
            0 -> {
                val activity = contentActivity
                val videoIndex = episodeIndex
                val isAdShowing = adShowingRef.element
                if (isAdShowing) {
                    activity.viewModel.restartPlayback(
                        videoIndex
                    )
                    // A null castDialog is skipped.
                    activity.castDialog?.let { CastDialog.dismissDialog(it) }
                } else {
                    activity.viewModel.unlockWithAd(
                        NavUnlockAction(
                            activity,
                            resultRef,
                            adShowingRef
                        )
                    )
                }
                return
            }
            else -> {
                // Here the bus post comes before the playback logic, whereas onFailed posts after
                // restarting playback.
                LiveEventBus.get<Boolean>("film_detail_nav_similar").post(true)
                val activity = contentActivity
                val videoIndex = episodeIndex
                val isAdShowing = adShowingRef.element
                if (isAdShowing) {
                    activity.viewModel.restartPlayback(
                        videoIndex
                    )
                    activity.castDialog?.let { CastDialog.dismissDialog(it) }
                } else {
                    activity.viewModel.unlockWithAd(
                        UnlockCheckAction(
                            activity,
                            resultRef,
                            adShowingRef
                        )
                    )
                }
                return
            }
        }
    }

    override fun onFailed() {
        when (kind) {
            0 -> {
                val activity = contentActivity
                val videoIndex = episodeIndex
                activity.viewModel.restartPlayback(
                    videoIndex
                )
                activity.castDialog?.let { CastDialog.dismissDialog(it) }
                return
            }
            else -> {
                val activity = contentActivity
                val videoIndex = episodeIndex
                activity.viewModel.restartPlayback(
                    videoIndex
                )
                activity.castDialog?.let { CastDialog.dismissDialog(it) }
                LiveEventBus.get<Boolean>("film_detail_nav_similar").post(true)
                return
            }
        }
    }
}
