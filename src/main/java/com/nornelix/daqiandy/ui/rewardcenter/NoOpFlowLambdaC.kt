/*
 * Suspending error callback that takes an ApiException and discards it.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import apierror.ApiException

internal class NoOpFlowLambdaC {
    suspend operator fun invoke(error: ApiException) = Unit
}
