/*
 * Calls the callback with false and does nothing else.
 */
package com.nornelix.daqiandy.ui.livetv

internal suspend fun sam(callback: (Boolean) -> Unit) {
    callback.invoke(false)
}
