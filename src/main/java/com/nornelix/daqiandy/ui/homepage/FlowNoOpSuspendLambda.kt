package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException

// Accepts the exception and does nothing with it.
suspend fun ApiException.flowNoOpSuspendLambda() {
}
