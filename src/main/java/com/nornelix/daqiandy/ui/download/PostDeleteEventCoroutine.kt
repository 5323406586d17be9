/*
 * Posts the deleted FilmEntity under the LiveEventBus key download_task_delete, so every
 * subscriber to that key receives it.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 通过 `LiveEventBus` 发 `"download_task_delete"` 事件，携带被删除的条目。
 */
class PostDeleteEventCoroutine(
    private val existing: FilmEntity,
) {

    suspend fun run() {
        LiveEventBus.get<FilmEntity>("download_task_delete").post(existing)
    }
}
