/*
 * A suspending call that takes an ApiException; its body is empty.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

internal class VipSuspendTask {
    // Errors are ignored.
    suspend operator fun invoke(it: ApiException) {
    }
}
