package com.nornelix.daqiandy.ui.charactertopic

import apierror.ApiException

// Nothing is done on failure.
suspend fun eventCollect(error: ApiException) {
}
