/*
 * Suspend handler that accepts an ApiException and ignores it, doing no work.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

class IgnoreApiExceptionCompat {
    suspend operator fun invoke(e: ApiException) {
    }
}
