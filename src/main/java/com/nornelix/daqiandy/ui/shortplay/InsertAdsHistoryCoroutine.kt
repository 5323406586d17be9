/*
 * Records a watched-ad episode in the view model scope: it stores a ShortPlayAdsHistoryEntity
 * pairing currentMovieId with the episode through the app database DAO, then adds the id to
 * adsEpisodeList and logs it.
 */
package com.nornelix.daqiandy.ui.shortplay

import androidx.lifecycle.viewModelScope
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity
import kotlinx.coroutines.launch
import app.logging2.AppHelper

fun ShortPlayViewModel.insertAdsHistory(
    episodeId: Long?
) {
    viewModelScope.launch {
        // A null id ends the coroutine before the database, the cache or the log is touched.
        if (episodeId == null) return@launch
        val db = AppDatabase.getInstance(AppContextHelper.getApp())
        val dao = db.shortPlayAdsHistoryDao()
        dao.insert(
            ShortPlayAdsHistoryEntity(
                movieId = currentMovieId,
                episodeId = episodeId
            )
        )

        // 同时更新内存缓存，使当前 session 内立即生效
        adsEpisodeList.add(episodeId)
        AppHelper.logInfoTagged("MaxRewardView=====complete===episodeId==${episodeId}")
    }
}
