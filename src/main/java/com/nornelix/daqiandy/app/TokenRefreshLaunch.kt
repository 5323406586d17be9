package com.nornelix.daqiandy.app

import apierror.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The token refresh's coroutine starts, for the scheduler's Java side. */
object TokenRefreshLaunch {
    /** Runs [block] on a new IO scope; an error goes to [onError], and [onComplete] runs last. */
    @JvmStatic
    fun launchIo(
        block: suspend () -> Unit,
        onError: suspend (ApiException) -> Unit,
        onComplete: suspend () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch { TryCatchFinallyCoroutine(block, onError, onComplete).invoke() }
    }

    /** Refreshes the user's token with the server (RefreshTokenCoroutine); a failure ends it quietly. */
    @JvmStatic
    fun refresh(application: DqApplication, scheduler: TokenRefreshScheduler) {
        launchIo({ RefreshTokenCoroutine(application, scheduler).invoke() }, {}, { IdleSuspendTaskA.run() })
    }
}
