/*
 * Accepts an ApiException in a suspend call and does nothing with it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

class NoopSuspendThree {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") e: ApiException) {
    }
}
