/*
 * Receives an ApiException, ignores it, and finishes with no effect.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class EmptyTaskCoroutineD {
    suspend operator fun invoke(value: ApiException) {
        // Nothing to do.
    }
}
