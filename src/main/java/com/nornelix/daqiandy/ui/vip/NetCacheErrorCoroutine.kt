/*
 * Handles an API error by printing its stack trace and writing a debug log under NetCacheConfig.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException
import app.logging2.AppHelper

class NetCacheErrorCoroutine {

    suspend operator fun invoke(e: ApiException) {
        e.printStackTrace()
        AppHelper.logDebugXLogPair("NetCacheConfig", Unit.toString())
    }
}
