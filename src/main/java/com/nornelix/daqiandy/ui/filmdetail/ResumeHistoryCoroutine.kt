/*
 * Chooses the episode to resume from local play history. A non-negative index already in
 * episodeSelection ends the work early. Otherwise the latest record for the user and movie is
 * read, deleted if isWithinSevenDays rejects its updateTime, and matched against the episode list.
 * A match is stored in episodeSelection and posted on episodeLiveData2, and every path then posts
 * true on episodeLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase

class ResumeHistoryCoroutine(
    private val vm: VideoContentViewModel,
    private val `$episodes`: List<MovieResult.EpisodeBean>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val episodeSelected = vm.episodeSelection
        if (episodeSelected.index >= 0) {
            vm.episodeLiveData.postValue(true)
            return
        }

        // 1. 获取当前用户ID
        val userId = UserSession.getCurrentUser()?.uid ?: 0L

        // 2. 从本地数据库查询最近一次播放历史
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
        val record = dao.queryLatest(userId, vm.movieId)
        if (record != null) {
            if (!vm.isWithinSevenDays(record.updateTime)) {
                // 不在有效期内的播放历史直接删除
                dao.delete(record)
                vm.episodeLiveData.postValue(true)
                return
            }
            var index = record.index
            // The saved index is kept only if it is in range and its episode id still matches; for
            // example, index 5 in a 3-item list fails.
            val valid = index < `$episodes`.size && `$episodes`[index].id == record.eid
            if (!valid) {
                index = -1
            }

            // Otherwise the list is searched by episode id, so a reordered list still resumes the
            // same episode.
            if (index < 0) {
                for (i in `$episodes`.indices) {
                    if (`$episodes`[i].id == record.eid) {
                        index = i
                        break
                    }
                }
            }

            // If no episode has the saved id, nothing is selected, but the final post still runs.
            if (index >= 0) {
                val dataSelected = EpisodeSelectedData(index, record.eid, record.playTime)
                vm.episodeSelection = dataSelected
                vm.episodeLiveData2.postValue(dataSelected)
            }
        }

        vm.episodeLiveData.postValue(true)
    }

}
