package com.nornelix.daqiandy.download

/**
 * Returns immediately without suspending.
 */
internal suspend fun noOpCoroutine() {
    // Intentionally empty.
}
