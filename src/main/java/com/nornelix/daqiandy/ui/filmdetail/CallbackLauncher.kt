package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reports a failed request to the callback on the main thread
internal fun mainThreadFailureHandler(callback: (Boolean) -> Unit): suspend (ApiException) -> Unit = {
    withContext(Dispatchers.Main) {
        // A failure always reports false, and the callback runs on the main thread.
        callback(false)
    }
}
