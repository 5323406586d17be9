/*
 * Suspend callback that takes an ApiException, ignores it and does nothing.
 */
package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

// 空回调: invoke(ApiException)
class EmptyLambdaTwo {
    suspend operator fun invoke(exception: ApiException) {
        // no-op
    }
}
