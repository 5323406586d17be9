/*
 * Fetches the app config and, on a Success with non-null data, casts that data to Boolean as the
 * user's silenced state. It saves the state both to UserSession and to
 * FilmDetailGlobals.isUserSilenced, which the publish check reads. A failure or null data leaves
 * both unchanged, and non-Boolean data throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailGlobals
import app.store.UserSession

class SilenceStateFetchBlock(private val viewModel: CommentUploadViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val builderResult = viewModel.lazyHelper.value.fetchAppConfigV2()
        if (builderResult is Success<*>) {
            val configValue = builderResult.data
            if (configValue != null) {
                val isSilent = configValue as Boolean
                UserSession.saveUserVoiceState(isSilent)
                FilmDetailGlobals.isUserSilenced = isSilent
            }
        }
    }
}
