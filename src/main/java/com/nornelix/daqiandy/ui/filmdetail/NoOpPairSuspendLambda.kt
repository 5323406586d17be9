/*
 * Suspending handler that accepts a RequestException and does nothing with it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.error.RequestException

class NoOpPairSuspendLambda {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(throwable: RequestException) {
    }
}
