package com.nornelix.daqiandy.ui.shortplay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import apierror.ApiException

/**
 * Error handler; only a false result reaches the callback, never the exception itself.
 */
class LaunchCallbackSuspend(private val callback: (Boolean) -> Unit) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        // Report the failure to the callback on the main thread.
        withContext(Dispatchers.Main, InvokeFalseCallbackSuspend(callback))
    }
}
