/*
 * Reads the saved season-history row for the current user and movie from the Room database. It
 * posts (hasReSort, episodeId) to episodeLiveData, or (false, "") when there is no row; postValue
 * lets this run off the main thread.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase

internal suspend fun SeasonHistoryLoader(movieId: Long,viewModel: FilmDetailViewModel) {
    // 查询当前用户该影片的季历史记录
    val app = AppDatabase.getInstance(AppContextHelper.getApp())
    // With no signed-in user, uid 0 is used, and the movie id is matched as a string.
    val entity = app.filmSeasonHistoryEntityDao().getFilmSeasonHistory(UserSession.getCurrentUser()?.uid?:0L,movieId.toString())
    if(entity==null){
        viewModel.episodeLiveData.postValue(Pair(false,""))
    }else{
        viewModel.episodeLiveData.postValue(
            Pair(entity.hasReSort,entity.episodeId)
        )
    }
}
