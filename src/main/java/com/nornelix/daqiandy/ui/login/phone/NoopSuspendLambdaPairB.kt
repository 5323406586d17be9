/*
 * Takes an ApiException and ignores it; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.login.phone

import apierror.ApiException

internal suspend fun NoopSuspendLambdaPairB(it: ApiException) {
    // no-op
}
