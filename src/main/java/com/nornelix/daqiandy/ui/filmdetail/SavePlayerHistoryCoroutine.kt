/*
 * Saves the viewer's playback position for one episode into the local player-history table, keyed
 * by user id and episode id. It reads the current user, episode index, resolution, audio and
 * subtitle choices from the view model and builds an entity with id 0. It then queries for an
 * existing row: if none exists the entity is inserted, otherwise it takes that row's id and is
 * updated.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import app.logging2.AppHelper
import app.store.UserSession

class SavePlayerHistoryCoroutine(private val viewModel: VideoContentViewModel, private val eid:  Long, private val currentPosition: Int) {
    suspend operator fun invoke() {
            val db: AppDatabase = AppDatabase.getInstance(AppContextHelper.getApp())
            val playerHistoryDao = db.playerHistoryDao()
            val userResult: User? =
                UserSession.getCurrentUser()
            // With no current user, the history is stored under uid 0, so all signed-out history
            // shares that id.
            val uid = userResult?.uid ?: 0L
            val episodeIndex = viewModel.episodeSelection.index
            val currentVideo = viewModel.currentVideo
            //已经选择了的清晰度-从currentVideo取值
            val resolution = currentVideo?.resolution ?: -1
            //已经选择了的音频
            val audioId = viewModel.getSelectedTrack()?.languageId ?: -1L
            //已经选择了的字幕
            val subtitleId = if (viewModel.currentEpisodeId != viewModel.adsIntervalMillis) {
                viewModel.getSelectedSubtitle()?.languageId ?: -1L
            } else {
                // When currentEpisodeId equals adsIntervalMillis, that same value is stored as the
                // subtitle id instead of the selected subtitle.
                viewModel.adsIntervalMillis
            }
            AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "saveToLocal subtitleId:${subtitleId.toInt()}")
            // Audio and subtitle ids are narrowed to Int with toInt(), and -1 marks no selection.
            // A missing duration falls back to 0 and a missing movie type falls back to 1.
            val historyEntity = PlayerHistoryEntity(
                0,
                uid,
                viewModel.movieId,
                eid,
                episodeIndex,
                currentPosition,
                System.currentTimeMillis(),
                viewModel.movie.title,
                (viewModel.getCurrentEpisode()?.duration ?: 0),
                viewModel.getMovieOrNull()?.movieType ?: 1,
                audioId.toInt(),
                subtitleId.toInt(),
                resolution,
                viewModel.getMovieOrNull()?.coverHorizontalImage
            )
            val query = playerHistoryDao.query(uid, eid)
            if (query == null) {
                //不存在 插入
                playerHistoryDao.insert(historyEntity)
            } else {
                //存在 更新
                historyEntity.id = query.id ?: 0
                // Copying the existing id, or 0 if it is null, makes update target that row
                // instead of adding another one for the same user and episode.
                playerHistoryDao.update(historyEntity)
            }
    }
}
