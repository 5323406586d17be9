/*
 * Suspendable callable that returns immediately and has no effect.
 */
package com.nornelix.daqiandy.ui.sportvideo

class NoopCoroutine {
    suspend operator fun invoke() {
        // Does nothing.
    }
}
