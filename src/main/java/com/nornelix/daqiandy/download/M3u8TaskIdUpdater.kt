/*
 * Stores a new m3u8 task id on the monitoring handler and on the film entity. It then writes the
 * changed entity through the film DAO, so the stored row carries it.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity

class M3u8TaskIdUpdater(
    private val handler: DomainMonitorContinuation,
    private val taskId: Long,
    private val entity: FilmEntity
) {

    suspend operator fun invoke() {
        // 设置handler的taskId
        handler.taskId = taskId

        // 更新实体信息并保存到数据库
        entity.m3U8TaskId = taskId
        AppDatabase.getInstance(AppContextHelper.getContext()).filmEntityDao().update(entity)
    }
}
