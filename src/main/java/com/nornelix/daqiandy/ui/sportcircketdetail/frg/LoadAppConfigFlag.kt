/*
 * Fetches an app config flag through the view model's setting repository. On a Success that
 * carries a non-null Boolean, it copies the value to the view model's silenced field and to the
 * saved user voice state; a failure or a null value leaves both unchanged.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.base.Success
import app.store.UserSession

class LoadAppConfigFlag(private val viewModel: CommentViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.settingRepository.fetchAppConfigV2()
        if (result is Success<*>) {
            val enabled = result.data as Boolean?
            if (enabled != null) {
                viewModel.silenced = enabled
                UserSession.saveUserVoiceState(enabled)
            }
        }
    }
}
