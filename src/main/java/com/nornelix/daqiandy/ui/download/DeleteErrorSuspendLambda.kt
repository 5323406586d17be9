/*
 * A suspend error handler that logs a failed delete with the exception's msg.
 */
package com.nornelix.daqiandy.ui.download

import apierror.ApiException
import app.common.KLog

val logDeleteError: suspend (ApiException) -> Unit = { e ->
    KLog.e("DownloadViewModel===delete===error===" + e.msg)
}
