/*
 * Suspending error callback that takes an ApiException and does nothing.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import apierror.ApiException

internal class NoOpFlowLambdaA {
    suspend operator fun invoke(error: ApiException) = Unit
}
