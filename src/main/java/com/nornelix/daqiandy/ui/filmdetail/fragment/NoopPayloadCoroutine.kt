/*
 * Error callback that accepts an ApiException and does nothing with it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

class NoopPayloadCoroutine {
    suspend operator fun invoke(error: ApiException) {
    }
}
