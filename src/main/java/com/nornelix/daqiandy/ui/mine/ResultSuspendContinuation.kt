/*
 * Suspending invoke receives an ApiException and takes no action on it.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

internal class ResultSuspendContinuation(
) {
    suspend operator fun invoke(it: ApiException) {
    }
}
