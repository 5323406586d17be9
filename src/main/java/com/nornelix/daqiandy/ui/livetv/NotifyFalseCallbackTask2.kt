/*
 * Hands false to the callback and touches no other state.
 */
package com.nornelix.daqiandy.ui.livetv

suspend fun NotifyFalseCallbackTask2(callback: (Boolean) -> Unit) {
    callback.invoke(false)
}
