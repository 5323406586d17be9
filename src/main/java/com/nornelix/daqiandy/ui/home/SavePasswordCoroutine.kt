/*
 * Sends a parental-password update through the repository. Only when the result is Success does it
 * copy the new lock status and rating into the stored user and persist it. It then notifies
 * observers through the viewModel's live data, an app-wide parental_controls event and a success
 * toast. Any other result changes nothing and shows nothing.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.base.Success
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.store.UserSession
import app.analytics.EventTracker

suspend fun HomeViewModel.savePassword(
    params: UserPrivacyPasswordBody,
    parentalControlsStatus: Int,
    rating: Int?,
    password: String
) {
    val result = loginRepository.updatePrivacyPassword(params)
    if (result is Success<*>) {
        val user = UserSession.getCurrentUser()

        // If there is no current user, these assignments are skipped, but saveUser still receives
        // null.
        user?.userPrivacyLockStatus = parentalControlsStatus

        user?.rating = rating

        // Account event 13 is logged only when the status becomes 1.
        if (parentalControlsStatus == 1) EventTracker.logAccountMoreEvent(13)

        UserSession.saveUser(user)

        // postValue lets this update come from a background coroutine.
        _refreshPopularLiveData.postValue(Pair(parentalControlsStatus, UserPrivacyPsBean(password, rating)))

        LiveEventBus.get<Boolean>("parental_controls").post(true)
        toastStr.postValue(AppContextHelper.getApp().getString(R.string.report_sucess_tip))
    }
}
