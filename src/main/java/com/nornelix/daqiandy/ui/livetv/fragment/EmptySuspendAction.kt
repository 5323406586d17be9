/*
 * Error callback that ignores the ApiException it receives and returns.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import apierror.ApiException

class EmptySuspendAction : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = Unit
}
