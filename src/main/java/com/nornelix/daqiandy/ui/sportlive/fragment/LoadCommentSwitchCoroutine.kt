/*
 * Fetches the app config and, when it succeeds with non-null data, casts the value to Boolean for
 * isSilenced, then saves it through UserSession; other results are ignored.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.Success
import app.store.UserSession

suspend fun SportCommentViewModel2.LoadCommentSwitchCoroutine() {
    when (val result = settingRequests.fetchAppConfigV2()) {
            is Success -> result.data?.let {
                isSilenced = it as Boolean
                UserSession.saveUserVoiceState(it)
            }
            else -> {}
        }
}
