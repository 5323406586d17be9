/*
 * run finishes at once, with no suspension, result or side effect.
 */
package com.nornelix.daqiandy.ui.filmdetail

class PlaceholderSuspendTaskA {
    suspend fun run() {
        // Intentionally empty.
    }
}
