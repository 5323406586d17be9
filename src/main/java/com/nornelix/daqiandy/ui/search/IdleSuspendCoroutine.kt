/*
 * A suspending function with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.search

@Suppress("FunctionName")
private suspend fun IdleSuspendCoroutine() {
}
