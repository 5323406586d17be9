/*
 * Invoking this suspend action runs an empty body and returns immediately.
 */
package com.nornelix.daqiandy.ui.shortvideo

class ShortVideoTickCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
