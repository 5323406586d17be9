/*
 * Suspending error handler that ignores the ApiException it receives from the banner load.
 */
package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

class EmptySuspendAction {
    suspend fun invoke(e: ApiException) {
    }
}
