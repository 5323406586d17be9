/*
 * Declares a suspending function with an empty body that returns at once.
 */
package com.nornelix.daqiandy.ui.localplay

suspend fun idleSuspendActionTwo() {
}
