/*
 * Error handler that resets the dialog's request counter to 0, but only for position 1; other
 * positions keep their count.
 */
package com.nornelix.daqiandy.activities

import apierror.ApiException

class PopupCounterResetLambda(
    private val pos: Int,
    private val dialog: BaseCommonOperatingDialog
) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) {
        if (pos == 1) {
            dialog.requestCounter.set(0)
        }
    }
}
