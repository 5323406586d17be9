/*
 * Reads the play history row for the current user and current episode, copies its subtitle id into
 * the view model's currentEpisodeId, and only then calls loadAndPlayVideo with the resolved
 * position.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import logging.LogUtil

/** Resolves the seek position, restores the remembered subtitle from the play history, then plays the episode. */
internal class PlayEpisodeWithHistorySuspend(
    private val viewModel: VideoContentViewModel,
    private val seek: Long,
    private val isReplay: Boolean,
    private val isPlayNextEpisode: Boolean
) {
    suspend fun run() {
        val position = viewModel.resolveSeekPosition(seek, isReplay)
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
        val user = UserSession.getCurrentUser()
        // With no signed-in user or no current episode, 0 is used for that part of the lookup.
        val entity = dao.query(user?.uid ?: 0, viewModel.getCurrentEpisode()?.id ?: 0)
        LogUtil.log("language===playEpisode==" + viewModel.currentEpisodeId)
        // With no history row or no subtitle id, currentEpisodeId keeps its earlier value.
        entity?.subtitleId?.let {
            viewModel.currentEpisodeId = entity.subtitleId.toLong()
        }
        LogUtil.log("language===playEpisode==11111====" + viewModel.currentEpisodeId + "===" + entity?.subtitleId)
        LogUtil.log("PhoneDataFeatureManager", "playEpisode subtitleSelectedId subtitleId:" + viewModel.currentEpisodeId)
        viewModel.loadAndPlayVideo(position, isReplay, isPlayNextEpisode)
    }
}
