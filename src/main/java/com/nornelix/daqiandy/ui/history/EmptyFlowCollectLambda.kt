/*
 * Another suspend handler that receives an ApiException and ignores it entirely.
 */
package com.nornelix.daqiandy.ui.history

import apierror.ApiException

class EmptyFlowCollectLambda {
    suspend operator fun invoke(exception: ApiException) {
    }
}
