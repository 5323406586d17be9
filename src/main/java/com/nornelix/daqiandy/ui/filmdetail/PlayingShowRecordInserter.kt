/*
 * Saves a row that links the current user, film and episode, using episode id 0 when no episode is
 * selected.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity

suspend fun VideoContentViewModel.PlayingShowRecordInserter() {
    val playingShowRenewFlowViewEntityDao =
        AppDatabase.getInstance(AppContextHelper.getApp()).playingShowRenewFlowViewEntityDao()
    // Throws when no user is signed in, because the current user is asserted non-null.
    val entity = PlayingShowRenewFlowViewEntity(

        uid = UserSession.getCurrentUser()!!.uid,
        movieId = movieId,
        eid = getCurrentEpisode()?.id ?: 0
    )
    playingShowRenewFlowViewEntityDao.insert(entity)

}
