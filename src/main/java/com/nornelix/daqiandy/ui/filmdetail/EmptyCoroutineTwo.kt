package com.nornelix.daqiandy.ui.filmdetail

/**
 * Takes nothing and returns Unit, so it fits any no-argument callback slot.
 */
fun emptyCoroutineTwo() {
    // Intentionally does nothing.
}
