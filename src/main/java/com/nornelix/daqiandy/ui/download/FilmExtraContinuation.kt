package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.flow.update

// Drops the entries of the film's episode unless their status is 6, 4, 2 or 5; those are kept
// with both flags cleared. Entries of other episodes stay unchanged.
fun FilmExtraContinuation(viewModel: DownloadViewModel, film: FilmEntity) {
    // update reruns this lambda whenever another writer changed the list first, so it must have no
    // side effects.
    viewModel.itemsState.update { items ->
        items.mapNotNull { item ->
            if (item.filmEntity.episodeId == film.episodeId) {
                if (item.status == 6 ||
                    item.status == 4 ||
                    item.status == 2 ||
                    item.status == 5
                ) {
                    // Only copies leave the list; the original item objects are not modified.
                    item.copy(selectState = false, enablePlay = false)
                } else {
                    null
                }
            } else {
                item
            }
        }
    }
}
