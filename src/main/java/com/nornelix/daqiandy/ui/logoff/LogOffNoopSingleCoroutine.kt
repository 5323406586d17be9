/*
 * Holds no state and does nothing when invoked; it returns Unit immediately.
 */
package com.nornelix.daqiandy.ui.logoff

internal class LogOffNoopSingleCoroutine {
    suspend operator fun invoke() = Unit
}
