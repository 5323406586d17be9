package com.nornelix.daqiandy.ui.main

/**
 * Callers can await this from a coroutine; it completes immediately.
 */
class MainInitCoroutine {
    suspend operator fun invoke() {
        // Intentionally does nothing.
    }
}
