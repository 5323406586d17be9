/*
 * Accepts an ApiException and ignores it, returning Unit without ever suspending.
 */
package com.nornelix.daqiandy.ui.logoff

import apierror.ApiException

internal class LogOffNoopCoroutine {
    suspend operator fun invoke(exception: ApiException) = Unit
}
