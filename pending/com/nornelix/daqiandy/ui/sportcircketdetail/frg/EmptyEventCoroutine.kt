package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

/**
 * Used as the error handler for the banner click in CricketDetailFragment.
 */
class ErrorEventDispatcher {
    // Errors are ignored
    fun invoke(apiException: ApiException) {
    }
}
