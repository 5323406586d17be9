/*
 * Decides whether the user is a guest, meaning not logged in while guest mode is on. It stores
 * that on the view model and posts it to loginLiveData.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.daqiandy.config.AdsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadVideoListContinuation(
    private val viewModel: MineViewModel,
    private val callback: ((Boolean) -> Unit)?,
) {
    suspend operator fun invoke() {
        val currentGuestState = !viewModel.isLogin() && AdsConfig.isGuestMode()
        viewModel.isGuestState = currentGuestState
        viewModel.loginLiveData.postValue(currentGuestState)
        // The optional callback always receives the value on the main thread, whichever dispatcher
        // ran this; a null callback is skipped.
        withContext(Dispatchers.Main) {
            callback?.invoke(currentGuestState)
        }
    }
}
