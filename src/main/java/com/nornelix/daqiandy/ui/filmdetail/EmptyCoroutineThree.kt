package com.nornelix.daqiandy.ui.filmdetail

/**
 * Calling it changes no state, so it may be invoked any number of times.
 */
fun emptyCoroutineThree() {
    // Intentionally does nothing.
}
