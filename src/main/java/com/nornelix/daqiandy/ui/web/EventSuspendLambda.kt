package com.nornelix.daqiandy.ui.web

import apierror.ApiException

// Error step that ignores the error.
suspend fun eventSuspendLambda(e: ApiException) {
}
