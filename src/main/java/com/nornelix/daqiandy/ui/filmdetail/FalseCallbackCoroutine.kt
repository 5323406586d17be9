/*
 * Reports false (not expired) to the callback right away, without suspending.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun notifyFalse(onResult: (isExpired: Boolean) -> Unit) {
    onResult(false)
}
