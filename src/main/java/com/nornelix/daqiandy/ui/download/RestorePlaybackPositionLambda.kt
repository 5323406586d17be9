package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.room.AppDatabase

// Copies the stored playing and progress positions onto the item's film and signals the change.
suspend fun RestorePlaybackPositionLambda(item: MultipleDownloadItem, viewModel: DownloadViewModel2, activity: FragmentActivity) {
    // Without a film, nothing is read and no signal is posted.
    val filmEntity = item.filmEntity ?: return
    
    val dbEntity = AppDatabase.getInstance(activity).filmEntityDao().getFilm(filmEntity.uid)
    
    dbEntity?.let { dbEntity ->
        item.filmEntity?.playingPosition = dbEntity.playingPosition
        item.filmEntity?.progressPosition = dbEntity.progressPosition
        // postValue may be called from a background thread; with no stored row, this signal is
        // never sent.
        viewModel.navigateLiveData.postValue(true)
    }
}
