/*
 * Takes no input and does nothing; invoking it only returns Unit.
 */
package com.nornelix.daqiandy.ui.logoff

internal class LogOffNoopDelayCoroutine {
    suspend operator fun invoke() = Unit
}
