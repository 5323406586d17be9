/*
 * Failure handler taking an ApiException; invoking it does nothing with the exception.
 */
package com.nornelix.daqiandy.ui.history

import apierror.ApiException

class EmptyCollectorLambda {
    suspend operator fun invoke(exception: ApiException) {
    }
}
