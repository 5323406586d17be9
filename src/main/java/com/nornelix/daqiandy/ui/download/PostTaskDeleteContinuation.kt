/*
 * Posts the film on the LiveEventBus key "download_task_delete", so every observer of that key
 * receives it.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.jeremyliao.liveeventbus.LiveEventBus

internal suspend fun PostTaskDeleteContinuation(filmEntity: FilmEntity) {
    LiveEventBus.get<FilmEntity>("download_task_delete").post(filmEntity)
}
