package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

/**
 * Error handler that ignores the error.
 * */
private class ErrorIgnoreCoroutine {

    /**
     * Swallows the exception: nothing is logged or shown to the user.
     */
    fun run(p: ApiException) {
    }
}
