package com.nornelix.daqiandy.ui.mine

/**
 * Suspend hook with no effect on any state when called.
 */
suspend fun ReadyBlock() {
    // Intentionally does nothing.
}
