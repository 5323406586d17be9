/*
 * Fetches the app config flag. On success with non-null data, it saves the flag as the user voice
 * state and sets the shared bulletChatOn flag. Failures and null data leave both unchanged.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import app.store.UserSession

suspend fun FilmCommentViewModel.loadBooleanSetting() {
    when (val result = filmLazy.value.fetchAppConfigV2()) {
        is Success -> {
            result.data?.let { isOptionEnabled ->
                UserSession.saveUserVoiceState(isOptionEnabled)
                VideoContentViewModel.bulletChatOn = isOptionEnabled
            }
        }
        else -> {}
    }
}
