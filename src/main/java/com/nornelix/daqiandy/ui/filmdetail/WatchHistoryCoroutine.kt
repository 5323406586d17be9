/*
 * Sets the caller's shared history flag to whether the current episode has a playback record whose
 * update time falls within seven days. It looks up the record by user id and episode id through
 * the Room playerHistoryDao and logs it as JSON. With no current episode id or no record, the flag
 * keeps whatever value the caller gave it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import app.store.UserSession
import com.alibaba.fastjson2.JSON
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import kotlin.jvm.internal.Ref

/**
 * 是否有播放记录
 * */
class WatchHistoryCoroutine(
    private val viewModel: VideoContentViewModel,
    private val history: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        AppHelper.logPlain("isWatchHistory===222===---" + (viewModel.getCurrentEpisode()) + "--" + (viewModel.getCurrentEpisode()?.id))
        viewModel.getCurrentEpisode()?.id?.toLong()?.let { eid ->

            val user = UserSession.currentUser
            // A logged-out user is looked up under uid 0.
            val uid: Long = user?.uid ?: 0

            val dao = AppDatabase.getInstance(AppContextHelper.app).playerHistoryDao()
            val playerHistoryEntity = dao.query(uid, eid)

            val st = JSON.toJSONString(playerHistoryEntity)
            AppHelper.logInfoTagged("uid:$uid eid:$eid playerHistoryEntity:$st")

            if (playerHistoryEntity != null) {
                // The record's updateTime is judged by the view model's isWithinSevenDays.
                history.element = viewModel.isWithinSevenDays(playerHistoryEntity.updateTime)
            }

        }
    }
}
