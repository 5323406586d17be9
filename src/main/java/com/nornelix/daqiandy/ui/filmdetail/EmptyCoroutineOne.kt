package com.nornelix.daqiandy.ui.filmdetail

/**
 * Usable wherever a no-op callback is expected; calling it has no effect.
 */
fun emptyCoroutineOne() {
    // Intentionally does nothing.
}
