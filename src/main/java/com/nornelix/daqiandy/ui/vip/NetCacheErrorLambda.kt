package com.nornelix.daqiandy.ui.vip

import apierror.ApiException
import app.logging2.AppHelper

// Prints the error and logs the outcome under the cache config tag
suspend fun netCacheErrorLambda(e: ApiException) {
    e.printStackTrace()
    // The stack trace carries the error details; this log line is fixed text.
    AppHelper.logDebugXLogPair("NetCacheConfig", Unit.toString())
}
