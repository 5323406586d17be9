/*
 * Receives an ApiException, ignores it and returns at once.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

import apierror.ApiException

class FilmExtraContinuation : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {}
}
