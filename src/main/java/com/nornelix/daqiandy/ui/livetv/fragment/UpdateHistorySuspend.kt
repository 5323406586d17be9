/*
 * For category 0 only, posts to parentalLiveData the result of an attention request built from the
 * channel, package name and user privacy lock status. It posts null when the user is not logged in
 * or the request fails. Other categories post nothing.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import app.logging2.AppHelper
import app.support2.AppUtils
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LiveTvAttentionBody

class UpdateHistorySuspend(private val viewModel: LiveTvViewModel) {
    suspend fun run() {
        if (viewModel.categoryId == 0L) {
            AppHelper.logInfoTagged("mViewLifecycleOwner=====updateHistory===")
            // Logged-out users get null without a network call.
            if (!viewModel.isLogin()) {
                viewModel.parentalLiveData.postValue(null)
            } else {
                val userPrivacyLockStatus = User.getUserPrivacyLockStatus()
                val body =
                    LiveTvAttentionBody(
                        androidx.media3.exoplayer.f_2.e(DqApplication.Companion, "getChannel(...)"),
                        AppUtils.getPackageName(AppContextHelper.getApp()),
                        userPrivacyLockStatus
                    )
                val repository = viewModel.channelsLazy.value
                val result = repository.addAttention(body)
                val history =
                    if (result is Success) result.data else null
                // A failed result posts null rather than skipping the post.
                viewModel.parentalLiveData.postValue(history)
            }
        }
    }
}
