/*
 * Links a film and its subtitles to one group task. The film row is updated with the id, and each
 * subtitle gets the same groupTaskId before the whole list is inserted in one call.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity

class SaveGroupTaskCoroutine(
    private val entity: FilmEntity,
    private val taskId: Long,
    private val subtitleEntitys: List<SubtitleEntity>
) {

    suspend operator fun invoke() {
        // 保存组任务ID到影片实体
        entity.groupTaskId = taskId
        AppDatabase.getInstance(AppContextHelper.getContext()).filmEntityDao().update(entity)

        // 给每个字幕实体都设置相同的组任务ID并批量保存
        subtitleEntitys.forEach {
            it.groupTaskId = taskId
        }
        // insertList receives a mutable copy of the list, whose entities already carry the id.
        AppDatabase.getInstance(AppContextHelper.getContext()).subtitleEntityDao().insertList(subtitleEntitys.toMutableList())
    }
}
