/*
 * Suspend handler that takes an ApiException and does nothing with it.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

class EmptyApiExceptionHandler {
    suspend operator fun invoke(e: ApiException) {
    }
}
