/*
 * Fetches the app config and, when it succeeds with non-null data, passes that value to
 * setBulletEnabled and saves it through UserSession; errors and null data change nothing.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.Success
import app.store.UserSession

suspend fun SportCommentViewModel.LoadBulletSwitchCoroutine() {
    when (val result = settingRequests.fetchAppConfigV2()) {
            is Success -> result.data?.let {
                setBulletEnabled(it)
                UserSession.saveUserVoiceState(it)
            }
            else -> {}
        }
}
