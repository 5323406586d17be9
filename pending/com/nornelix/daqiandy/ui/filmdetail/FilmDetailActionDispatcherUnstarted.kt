package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import com.nornelix.daqiandy.member.VipManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Action 1 of FilmDetailActionDispatcher (the play-later toggle), which no app code constructs and
 * which reads VideoContentViewModel.togglePlayLaterStatus, which stands nowhere in the tree. Kept
 * unchanged, out of the build.
 */
class FilmDetailActionDispatcherUnstarted(private val activity: VideoContentActivity, private val actionType: Int) {
    fun invoke() {
        when (actionType) {
            1 -> {
                val viewModel = activity.viewModel
                // Launched with toast off, so a failure shows no message.
                viewModel.launch(block = {
                    viewModel.togglePlayLaterStatus(activity)
                }, error = {
                }, complete = {
                }, toastAble = false)
            }
            else -> null
        }
    }
}
