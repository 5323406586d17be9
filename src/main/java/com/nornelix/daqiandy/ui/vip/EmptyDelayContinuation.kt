package com.nornelix.daqiandy.ui.vip

/**
 * No-op; calling it has no effect and returns immediately.
 */
internal fun emptyDelay() {
    // intentionally empty
}
