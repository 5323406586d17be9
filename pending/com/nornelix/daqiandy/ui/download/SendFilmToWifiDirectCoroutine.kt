package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WifiDirectFragment.sendFilmToWifiDirect(filmEntity: FilmEntity) {
    val viewModel = this.viewModel
    // Application context, so the adapter does not hold the fragment's context.
    val context = requireContext().applicationContext
    // The adapter is constructed on the IO dispatcher, off the main thread.
    withContext(Dispatchers.IO) {
        ConditionItemAdapter(context , filmEntity , viewModel )
    }
}
