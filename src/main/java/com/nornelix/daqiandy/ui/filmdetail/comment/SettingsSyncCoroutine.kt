package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.setting.SettingRequests
import app.store.UserSession

/**
 * Fetches the app config and, when the request succeeds with a value, stores
 * that flag in [UserSession] and [VideoContentViewModel.bulletChatOn].
 */
class SettingsSyncCoroutine(private val viewModel: CommentDetailViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // secondaryRepository must be a SettingRequests, or the cast throws.
        val result = (viewModel.secondaryRepository as SettingRequests).fetchAppConfigV2()
        if (result is Success<*>) {
            // as Boolean? throws if data is non-null but not a Boolean.
            val voiceOpen = result.data as Boolean?
            if (voiceOpen != null) {
                UserSession.saveUserVoiceState(voiceOpen)
                VideoContentViewModel.bulletChatOn = voiceOpen
            }
        }
    }
}
