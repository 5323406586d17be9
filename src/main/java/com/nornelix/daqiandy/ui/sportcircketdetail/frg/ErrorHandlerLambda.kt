package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

/**
 * Has the shape of an ApiException callback, with an empty body.
 */
class ErrorHandlerLambda {

    // The error is ignored.
    suspend operator fun invoke(e: ApiException) {
    }
}
