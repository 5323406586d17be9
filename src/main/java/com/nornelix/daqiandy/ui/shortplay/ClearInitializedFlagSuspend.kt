/*
 * Ignores the ApiException it receives and only sets the view model's isInitialized to false.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

class ClearInitializedFlagSuspend(private val viewModel: ShortPlayViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        this.viewModel.isInitialized = false
    }
}
