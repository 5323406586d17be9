/*
 * A suspend error handler that prints the stack trace, then logs the text "kotlin.Unit" under
 * NetCacheConfig.
 */
package com.nornelix.daqiandy.ui.download

import apierror.ApiException
import app.common.KLog

val logNetCacheError: suspend (ApiException) -> Unit = { e ->
    e.printStackTrace()
    KLog.e("NetCacheConfig", Unit.toString())
}
