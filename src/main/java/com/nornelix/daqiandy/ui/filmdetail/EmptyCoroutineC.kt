/*
 * Suspend function that takes an ApiException and discards it, doing nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

@Suppress("UNUSED_PARAMETER")
suspend fun ignoreApiError(exception: ApiException) {
    }
