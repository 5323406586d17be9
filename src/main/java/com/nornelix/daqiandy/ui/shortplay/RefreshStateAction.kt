/*
 * Ignores the given exception and posts a library state of false, false.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

internal suspend fun ShortPlayViewModel.refreshStateAction(exception: ApiException) {
    postLibraryState(false, false)
}
