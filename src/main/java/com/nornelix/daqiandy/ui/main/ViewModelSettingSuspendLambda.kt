/*
 * Fetches app config v2 through the view model's settingRepository; on Success, a non-null Boolean
 * payload is saved as the user's voice state, and any other result is ignored.
 */
package com.nornelix.daqiandy.ui.main

import app.store.UserSession
import com.nornelix.base.Success

class ViewModelSettingSuspendLambda(private val viewModel: MainViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.settingRepository.fetchAppConfigV2()
            .let {
                when (it) {
                    is Success<*> -> (it.data as Boolean?)?.let { like -> UserSession.saveUserVoiceState(like) }
                    else -> {}
                }
            }
    }
}
