package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.lifecycleScope
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailCallback2
import dialog.DialogHelper as CastDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The ad-unlock dialog shown before the screen switches to episode [episodeId] of the season
 * [videoId]. With the time already unlocked ([unlockedRef]) the season opens; otherwise a reward
 * ad shows, the server records the unlock of the episode that [episodeRef] holds, and the season
 * opens (a refusal shows the server's message). A dialog that fails opens the season as it is.
 */
class EpisodeSwitchListener(
    private val activity: VideoContentActivity,
    private val videoId: Long,
    private val episodeId: Long,
    private val unlockedRef: Ref.BooleanRef,
    private val episodeRef: Ref.ObjectRef<Any?>,
) : FilmDetailCallback2 {

    override fun onLoaded() {
        if (unlockedRef.element) {
            activity.castDialog?.let { CastDialog.dismissDialog(it) }
            activity.restartWithSeason(videoId, episodeId, true)
            return
        }
        activity.viewModel.unlockWithAd {
            activity.lifecycleScope.launch {
                val result = activity.viewModel.postAdUnlockRecord(videoId, episodeRef.element as? Long ?: episodeId)
                if (result is ErrorResult) {
                    activity.viewModel.toastStr.postValue(result.exception.msg)
                } else {
                    unlockedRef.element = true
                    activity.restartWithSeason(videoId, episodeId, true)
                }
            }
        }
    }

    override fun onFailed() {
        activity.castDialog?.let { CastDialog.dismissDialog(it) }
        activity.restartWithSeason(videoId, episodeId, true)
    }
}
