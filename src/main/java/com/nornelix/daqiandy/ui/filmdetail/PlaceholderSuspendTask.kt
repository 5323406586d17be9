package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

/**
 * A suspending no-op that takes an ApiException and leaves it unread.
 */
class PlaceholderSuspendTask {
    suspend operator fun invoke(exception: ApiException) {
    }
}
