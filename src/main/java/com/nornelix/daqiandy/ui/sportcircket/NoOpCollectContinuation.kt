package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

// Ignores the given error.
internal fun NoOpCollectContinuation(e: ApiException) {
}
