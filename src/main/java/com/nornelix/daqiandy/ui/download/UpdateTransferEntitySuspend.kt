/*
 * When the view model reports the film as free, records it as a receive-role transfer in
 * itemsState, either by resetting the entry for its episode or by appending one.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.CoroutineScope

class UpdateTransferEntitySuspend(
    private val viewModel: DownloadViewModel,
    private val film: FilmEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Films not reported as free leave itemsState untouched.
        if (viewModel.isFreeEntity(film)) {
            val stateFlow = viewModel.itemsState
            // Optimistic retry: the new list is built from a snapshot and published only if no
            // other writer changed the value meanwhile; otherwise it is rebuilt from the fresh
            // value.
            do {
                val currentValue = stateFlow.value
                // Reset an entry for the same episode, or append a new one.
                val newList = if (currentValue.any { it.filmEntity.episodeId == film.episodeId }) {
                    currentValue.map {
                        if (it.filmEntity.episodeId == film.episodeId) {
                            // Every entry sharing the episodeId is replaced, so duplicates all
                            // receive the same reset.
                            it.copy(film, 0, 3, "0KB/s", "", transferRole = BluetoothTransEntity.ROLE_RECEIVE)
                        } else {
                            it
                        }
                    }
                } else {
                    currentValue + listOf(BluetoothTransEntity(film, transferRole = BluetoothTransEntity.ROLE_RECEIVE))
                }
            } while (!stateFlow.compareAndSet(currentValue, newList))
        }
    }
}
