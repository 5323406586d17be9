package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

// Error handler that ignores the error
suspend fun noOpErrorLambda(e: ApiException) {
}
