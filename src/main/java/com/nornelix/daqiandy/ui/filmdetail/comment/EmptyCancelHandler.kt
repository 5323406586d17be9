package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

/** Error handler that does nothing. */
class EmptyCancelHandler : suspend (ApiException) -> Unit {
    /**
     * Behaves the same as EmptyErrorHandler.
     */
    override suspend operator fun invoke(p1: ApiException) {}
}
