/*
 * A suspending no-op: execute ignores the given ApiException and returns Unit.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

object NoOpSuspendTwoArgC {
    suspend fun execute(apiException: ApiException) = Unit
}
