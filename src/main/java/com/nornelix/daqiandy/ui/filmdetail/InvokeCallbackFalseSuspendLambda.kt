/*
 * Passes false to the callback on the caller's own thread, with no dispatcher switch.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal suspend fun invokeCallbackFalseSuspendLambda(callback: (Boolean) -> Unit) {
    callback.invoke(false)
}
