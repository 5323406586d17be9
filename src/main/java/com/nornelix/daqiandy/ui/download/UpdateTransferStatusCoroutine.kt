/*
 * Records a transfer status for a film in itemsState, matched by episodeId. A matching entry is
 * replaced in place with the new film, status and role, and its speed is reset, while a film with
 * no match is appended. The write is retried with compare-and-set until no concurrent writer
 * changed the list between read and write.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import com.nornelix.daqiandy.room.entity.FilmEntity

internal suspend fun DownloadViewModel.updateTransferStatus(status: Int, film: FilmEntity, transferRole: Int = BluetoothTransEntity.ROLE_RECEIVE) {
    while (true) {
        val cur = itemsState.value
        val idx = cur.indexOfFirst { it.filmEntity.episodeId == film.episodeId }
        // Status 0 turns enablePlay on; any other status keeps the entry's earlier value, and a
        // new entry starts enabled only for status 0.
        val next = if (idx >= 0) {
            cur.mapIndexed { i, it ->
                if (i == idx) {
                    it.copy(
                        filmEntity = film,
                        status = status,
                        speed = "0KB/s",
                        enablePlay = if (status == 0) true else it.enablePlay,
                        transferRole = transferRole
                    )
                } else it
            }
        } else {
            cur + BluetoothTransEntity(
                filmEntity = film,
                status = status,
                speed = "0KB/s",
                enablePlay = status == 0,
                transferRole = transferRole
            )
        }
        if (itemsState.compareAndSet(cur, next)) break
    }
}
