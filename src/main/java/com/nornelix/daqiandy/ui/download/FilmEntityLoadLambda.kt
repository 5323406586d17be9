package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the film on the IO dispatcher; resolves to a message, or null when the film can be received.
suspend fun FilmEntityLoadLambda(fragment: WifiDirectFragment, filmEntity: FilmEntity): String? {
    fragment.viewModel.run {
        // filmById runs on IO, and the caller resumes on its own dispatcher with the result.
        return withContext(Dispatchers.IO) {
            // requireContext throws if the fragment is detached by the time this runs.
            return@withContext filmById(
                context = fragment.requireContext().applicationContext,
                isSave = false,
                filmEntity = filmEntity
            )
        }
    }
}
