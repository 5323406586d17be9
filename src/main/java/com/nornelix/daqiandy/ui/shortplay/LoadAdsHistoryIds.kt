/*
 * Refills the view model's episode id list from the ads history rows stored for the current movie.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase

internal suspend fun ShortPlayViewModel.loadAdsHistoryIds() {
    // The list is cleared first, so repeated calls don't pile up duplicate ids.
    adsEpisodeList.clear()
    val dao = AppDatabase.getInstance(AppContextHelper.getApp()).shortPlayAdsHistoryDao()
    val list = dao.queryAll(currentMovieId)
    // A null query result, or rows with null episode ids, add nothing and leave the list shorter
    // or empty.
    list?.forEach {
        it.episodeId?.let { epId ->
            adsEpisodeList.add(epId)
        }
    }
}
