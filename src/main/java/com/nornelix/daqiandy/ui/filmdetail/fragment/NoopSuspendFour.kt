/*
 * Suspend callback that takes an ApiException, ignores it and returns at once.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

class NoopSuspendFour {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") e: ApiException) {
    }
}
