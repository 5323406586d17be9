/*
 * Reads the Room record for the current movie and, on the main thread, passes true to the callback
 * only when the record exists and its reduceTimeState is set. A missing record gives false.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkReduceTimeSuspendLambda(viewModel: VideoContentViewModel, callback: (Boolean) -> Unit) {
    // The !! throws a NullPointerException when there is no movie or its id is null.
    val vipFilmTimeEntity = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao().getVipFilmTimeEntity(viewModel.getMovieOrNull()?.id!!)
    if (vipFilmTimeEntity != null && vipFilmTimeEntity.reduceTimeState) {
        withContext(Dispatchers.Main) {
            callback.invoke(true)
        }
    } else {
        withContext(Dispatchers.Main) {
            callback.invoke(false)
        }
    }
}
