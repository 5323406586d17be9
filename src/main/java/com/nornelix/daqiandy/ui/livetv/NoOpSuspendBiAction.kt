/*
 * Suspending ApiException callback that does nothing with the exception.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

class NoOpSuspendBiAction : suspend (ApiException) -> Unit { override suspend operator fun invoke(exception: ApiException) { } }
