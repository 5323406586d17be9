/*
 * Decides whether to post a renewal reminder for the current user, movie and episode. If the local
 * database already has a row for that uid, movie id and episode id (0 when there is no episode),
 * it stops. Otherwise it calls vipRepository.renewRemind and posts the bean to castLiveData2 only
 * when the call succeeds and remind is true.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import app.store.UserSession
import app.support2.AppUtils
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.room.AppDatabase

class RenewRemindChecker(private val viewModel: VideoContentViewModel) {
    suspend fun run() {
        val db = AppDatabase.getInstance(AppContextHelper.getApp())
        // Throws if there is no current user.
        val current = db.playingShowRenewFlowViewEntityDao().findByUidMovieIdAndEid(
            UserSession.getCurrentUser()!!.uid,
            viewModel.movieId,
            viewModel.getCurrentEpisode()?.id ?: 0L
        )
        if (current != null) return
        val params = f_2.m("clientType", "1")
        params.put("channel", AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty())
        val result = viewModel.vipRepository.renewRemind(params)
        val data: RenewRemindBean?
        if (result is com.nornelix.base.Success) {
            data = result.data as RenewRemindBean?
        } else {
            data = null
        }
        if (data != null && data.remind == true) {
            viewModel.castLiveData2.postValue(data)
        }
    }
}
