/*
 * A suspending no-op with no parameters that returns immediately.
 */
package com.nornelix.daqiandy.ui.shortplay

internal suspend fun emptyOneArgSuspend() {
}
