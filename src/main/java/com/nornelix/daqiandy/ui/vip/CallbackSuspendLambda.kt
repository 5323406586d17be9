/*
 * Suspending wrapper that runs the given callback once, then returns.
 */
package com.nornelix.daqiandy.ui.vip

suspend fun callbackSuspendLambda(callback: () -> Unit) {
    callback()
}
