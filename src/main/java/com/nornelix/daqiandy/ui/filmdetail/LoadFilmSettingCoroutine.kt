/*
 * Fetches the app config, and on success with a non-null Boolean records it as the bullet-chat
 * flag in the view model's companion and in the user session, then applies it to the player.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.base.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadFilmSettingCoroutine(viewModel: VideoContentViewModel) {
    when(val result = viewModel.settingsConfig.fetchAppConfigV2()) {
        is Success -> (result.data as Boolean?)?.let {
            VideoContentViewModel.bulletChatOn = it
            UserSession.saveUserVoiceState(it)
            // Only the player call moves to the main dispatcher; both stores run in the caller's
            // context.
            withContext(
                Dispatchers.Main
            ) {
                viewModel.dpPlayer.setBulletChatPreference(it)
            }
        }
        else -> {}
    }
}
