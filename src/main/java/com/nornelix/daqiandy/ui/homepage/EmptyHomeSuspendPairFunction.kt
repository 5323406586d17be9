package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException

// Ignores the error and does nothing.
internal suspend fun emptyHomeSuspendPairFunction(error: ApiException) {
}
