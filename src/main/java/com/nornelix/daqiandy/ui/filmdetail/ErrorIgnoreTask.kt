package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

/**
 * Error handler that ignores the error.
 * */
private class ErrorIgnoreTask {

    /**
     * Discards the error; no log entry, toast or retry follows.
     */
    fun run(p: ApiException) {
    }

}
