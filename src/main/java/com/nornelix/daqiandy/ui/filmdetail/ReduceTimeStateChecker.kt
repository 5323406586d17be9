/*
 * Looks up the film's stored VIP time record in Room and tells the callback on the main thread
 * whether it has expired at the film's server time. A missing record or a missing server time
 * counts as not expired.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getFilmReduceTimeState(
    viewModel: VideoContentViewModel,
    onResult: (isExpired: Boolean) -> Unit,
) {
    val dao = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
    // This throws if no movie is loaded, because its id is forced non-null.
    val existing = dao.getVipFilmTimeEntity(viewModel.getMovieOrNull()?.id!!)
    if (existing == null || viewModel.getMovieOrNull()?.serverTime == null) {
        withContext(Dispatchers.Main) {
            onResult(false)
        }
        AppHelper.logInfoTagged("getFilmReduceTimeState===222")
    } else if (
        existing.isExpiredTime(viewModel.getMovieOrNull()?.serverTime!!)
    ) {
        AppHelper.logInfoTagged("getFilmReduceTimeState===333")
        // Only a record that isExpiredTime reports as expired leads to true.
        withContext(Dispatchers.Main) {
            onResult(true)
        }
    } else {
        AppHelper.logInfoTagged("getFilmReduceTimeState===4444")
        withContext(Dispatchers.Main) {
            onResult(false)
        }
    }
}
