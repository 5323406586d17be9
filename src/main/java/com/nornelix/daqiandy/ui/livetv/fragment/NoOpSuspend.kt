/*
 * Suspend error handler that drops any ApiException without doing anything.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import apierror.ApiException

class NoOpSuspend : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = Unit
}
