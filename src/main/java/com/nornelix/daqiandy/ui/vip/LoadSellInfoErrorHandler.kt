/*
 * Holds one suspend handler whose empty body leaves any ApiException unreported.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

final class LoadSellInfoErrorHandler  {

    // Errors are ignored.
    suspend fun handle(exception: ApiException) {
    }
}
