/*
 * Sets the view model's pendingRefresh flag and does not read the exception.
 */
package com.nornelix.daqiandy.ui.filter

import apierror.ApiException

class FilterLoadedFlagCoroutine(private val viewModel: FilterViewModel) {
    suspend fun run(exception: ApiException) {
        viewModel.pendingRefresh = true
    }
}
