/*
 * Logs the API error's full stack trace under the NetCacheConfig tag.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException
import logging.logWithTag

fun MineViewModel.initCacheConfig(it: ApiException) {
    logWithTag("NetCacheConfig", it.stackTraceToString())
}
