/*
 * Calls the callback with true and ignores the second argument.
 */
package com.nornelix.daqiandy.ui.filmdetail

object TrueCallbackInvoker {
    suspend fun execute(callback: ((Boolean) -> Unit), t: Any?) {
        callback(true)
    }
}
