/*
 * Suspending handler that accepts an ApiException and ignores it, doing no work.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

suspend fun noOpSuspend(_e: ApiException) {
    // Does nothing.
}
