package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// Intentionally does nothing.
suspend fun noopSuspendCoroutine(error: ApiException) {

}
