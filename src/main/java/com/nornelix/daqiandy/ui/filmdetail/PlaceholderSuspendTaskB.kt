/*
 * run receives an ApiException and returns without reading or reporting it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class PlaceholderSuspendTaskB {
    suspend fun run(it: ApiException) {
        // Intentionally empty.
    }
}
