/*
 * Clears the view model's loading flag and ignores the exception argument.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

internal suspend fun ShortPlayViewModel.resetLoadingFlag(exception: ApiException) {
    isLoading = false
}
