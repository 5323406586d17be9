/*
 * Suspending ApiException callback whose body does nothing with the exception.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

import apierror.ApiException

class SquadsFlowLambda : suspend (ApiException) -> Unit {

    override suspend fun invoke(exception: ApiException) {
    }
}
