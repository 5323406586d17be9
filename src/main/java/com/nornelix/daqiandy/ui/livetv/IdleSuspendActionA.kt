/*
 * Holds a private suspend function whose empty body does nothing.
 */
package com.nornelix.daqiandy.ui.livetv

private suspend fun idleSuspendActionA() {
}
