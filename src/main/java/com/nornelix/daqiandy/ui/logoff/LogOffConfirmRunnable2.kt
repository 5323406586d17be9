/*
 * Completion callback for the confirm request, and invoking it does nothing.
 */
package com.nornelix.daqiandy.ui.logoff

class LogOffConfirmRunnable2 : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
