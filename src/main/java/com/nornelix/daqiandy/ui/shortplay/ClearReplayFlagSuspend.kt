/*
 * Ignores the ApiException it receives and only sets the view model's isReplay flag to false.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

class ClearReplayFlagSuspend(private val viewModel: ShortPlayViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        this.viewModel.isReplay = false
    }
}
