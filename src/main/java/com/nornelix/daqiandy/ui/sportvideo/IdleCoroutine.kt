/*
 * Suspendable callable that returns immediately and has no effect.
 */
package com.nornelix.daqiandy.ui.sportvideo

class IdleCoroutine {
    suspend operator fun invoke() {
        // Does nothing.
    }
}
