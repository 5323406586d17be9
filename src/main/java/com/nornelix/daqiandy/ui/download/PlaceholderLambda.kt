package com.nornelix.daqiandy.ui.download

import apierror.ApiException

// No-op error callback.
suspend fun PlaceholderLambda(error: ApiException) {
}
