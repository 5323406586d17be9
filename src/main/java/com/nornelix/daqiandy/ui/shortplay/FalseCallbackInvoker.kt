/*
 * Invokes the given Boolean callback once with false, in the caller's context.
 */
package com.nornelix.daqiandy.ui.shortplay

internal suspend fun falseCallbackInvoker(callback: (Boolean) -> Unit) {
    callback(false)
}
