/*
 * A suspend action with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.shortvideo

class ShortVideoNoopCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
