/*
 * On any ApiException, calls postLibraryState(true, false) on the view model and ignores the
 * exception itself.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

class RefreshSuspend(private val viewModel: ShortPlayViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        this.viewModel.postLibraryState(true, false)
    }
}
