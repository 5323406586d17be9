package com.nornelix.daqiandy.ui.homepage

/**
 * Has no body. Calling it returns at once without suspending.
 */
suspend fun EmptySuspend() {
}
