/*
 * Takes an ApiException and ends immediately, leaving it unused.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class EmptyTaskCoroutineC {
    suspend operator fun invoke(value: ApiException) {
        // Nothing to do.
    }
}
