/*
 * Suspending error handler that ignores the given ApiException and does nothing.
 */
package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

class SuspendNoOpTwoArgAltTask : suspend (ApiException) -> Unit {
    override suspend fun invoke(value: ApiException) {
    }
}
