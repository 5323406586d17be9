/*
 * Reloads the item's film row from the Room database by uid and copies its playing and progress
 * positions onto the in-memory entity.
 */
package com.nornelix.daqiandy.ui.episode

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.room.AppDatabase

class SyncItemProgressSuspend(
    private val item: MultipleDownloadItem,
    private val viewModel: EpisodeDownloadViewModel,
    private val activity: FragmentActivity,
) {
    suspend operator fun invoke() {
        // Without a uid there is nothing to look up, so no pauseState post happens.
        val localUid = item.filmEntity?.uid ?: return
        AppDatabase.getInstance(activity).filmEntityDao().getFilm(localUid)?.let {
            item.filmEntity?.playingPosition = it.playingPosition
            item.filmEntity?.progressPosition = it.progressPosition
            viewModel.pauseState.postValue(true)
        }
    }
}
