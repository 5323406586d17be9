/*
 * Submits a privacy-password change and acts only on Success. It copies the lock status and rating
 * onto the stored user, caches the password and rating in the view model, and posts the status
 * with a UserPrivacyPsBean to passwordResult. It then broadcasts on parental_controls and posts a
 * success toast. Any other result is dropped without feedback.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.Success
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.store.UserSession
import app.analytics.EventTracker

class UpdatePrivacyPasswordTask(
    private val viewModel: SettingViewModel,
    private val body: UserPrivacyPasswordBody,
    private val status: Int,
    private val rating: Int?,
    private val password: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result = viewModel.settingApi.updatePrivacyPassword(body)
        if (result is Success) {
            val user = UserSession.getCurrentUser()
            // With no current user these assignments are skipped and saveUser receives null.
            user?.userPrivacyLockStatus = status
            user?.rating = rating
            if (status == 1) {
                EventTracker.logAccountMoreEvent(13)
            }
            UserSession.saveUser(user)
            viewModel.privacyPassword = password
            // A null rating becomes 18 here, while the posted bean keeps null; for example, rating
            // null gives privacyRating 18.
            viewModel.privacyRating = rating ?: 18
            viewModel.passwordResult.postValue(
                Pair(status, UserPrivacyPsBean(password, rating))
            )
            LiveEventBus.get<Any>("parental_controls").post(true)
            viewModel.toastStr.postValue(AppContextHelper.getApp().getString(R.string.report_sucess_tip))
        }
    }
}
