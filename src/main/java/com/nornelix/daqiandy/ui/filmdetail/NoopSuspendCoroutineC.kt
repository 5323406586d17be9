package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// Intentionally does nothing.
suspend fun noopSuspendCoroutineC(error: ApiException) {

}
