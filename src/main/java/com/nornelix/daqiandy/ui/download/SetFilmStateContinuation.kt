package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.room.AppDatabase

/* Loads the stored film of the given id and saves it again with the new download state. */
fun updateFilmStateTask(context: FragmentActivity, uid: Long, state: Int): suspend () -> Unit = {
    val entity = AppDatabase.getInstance(context).filmEntityDao().getFilm(uid)
    if (entity != null) {
        // This runs only when a film with this id is stored; otherwise the task does nothing.
        entity.state = state
        DownloadRepository.updateFilm(context, entity)
    }
}
