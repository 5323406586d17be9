/*
 * run returns immediately, changing no state and producing no result.
 */
package com.nornelix.daqiandy.ui.filmdetail

class PlaceholderSuspendTaskF {
    suspend fun run() {
        // Intentionally empty.
    }
}
