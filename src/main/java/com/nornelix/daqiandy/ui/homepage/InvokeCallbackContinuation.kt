/*
 * Runs a plain callback from a suspend context and returns its Unit result.
 */
package com.nornelix.daqiandy.ui.homepage

suspend fun (() -> Unit).invokeCallbackContinuation() {
    invoke()
}
