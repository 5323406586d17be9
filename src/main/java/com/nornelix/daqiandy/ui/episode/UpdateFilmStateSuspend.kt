/*
 * Loads the film with the given uid from the database, sets its state and saves it through
 * DownloadRepository.updateFilm. If no row matches, nothing is written.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Context
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.download.DownloadRepository

class UpdateFilmStateSuspend(private val viewModel: EpisodeDownloadViewModel, private val context: Context, private val uid: Long, private val state: Int) {
    suspend operator fun invoke() {
        AppDatabase.getInstance(context).filmEntityDao().getFilm(uid)?.let {
            it.state = state
            DownloadRepository.updateFilm(context, it)
        }
    }
}
