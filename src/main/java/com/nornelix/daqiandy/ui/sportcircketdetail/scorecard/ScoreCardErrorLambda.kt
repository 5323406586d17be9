package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import apierror.ApiException

/**
 * Has the shape of an ApiException callback, with an empty body.
 */
class ScoreCardErrorLambda {
    // The error is ignored.
    suspend operator fun invoke(e: ApiException) {
    }
}
