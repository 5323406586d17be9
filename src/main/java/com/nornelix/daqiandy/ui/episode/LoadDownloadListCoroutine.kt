/*
 * Waits for the download helper to register, then loads the current user's films for a movie. Each
 * film is wrapped as a list item and the items are posted. A summary code then goes to
 * deleteState. If there is no user, uid 0 is used.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Context
import app.store.UserSession
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity

// Extension function
suspend fun EpisodeDownloadViewModel.loadDownloadList(context: Context, movieId: String) {
    AriaManagerHelper.awaitRegistration(this@loadDownloadList, "await_registration")
    episodeItems =
        AppDatabase.getInstance(context).filmEntityDao()
            .queryFilmForIdAllOrderBy(UserSession.getCurrentUser()?.uid ?: 0L, movieId) as MutableList<FilmEntity>
    // State 0 becomes item type 3 and every other state type 2; items are appended to
    // selectedItems, which is not cleared here.
    episodeItems?.forEach { filmEntity ->
        if (filmEntity.state == 0) {
            selectedItems.add(MultipleDownloadItem(3, filmEntity))
        } else {
            selectedItems.add(MultipleDownloadItem(2, filmEntity))
        }
    }
    errorState.postValue(selectedItems)
    if (episodeItems != null) {
        for (it in episodeItems as List<FilmEntity>) {
            // The first film in state 1 or 3 posts 2 and the first in state 2 posts 1, then the
            // function returns; with no match it posts 0. For example, states [0, 2, 1] post 1.
            when (it.state) {
                1, 3 -> {
                    SharedHelpers.postValue(2, deleteState)
                    return
                }

                2 -> {
                    SharedHelpers.postValue(1, deleteState)
                    return
                }
            }
        }
    }
    SharedHelpers.postValue(0, deleteState)
}
