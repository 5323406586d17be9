/*
 * Accepts an ApiException and returns at once without using it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class EmptyTaskCoroutine {
    suspend operator fun invoke(value: ApiException) {
        // Nothing to do.
    }
}
