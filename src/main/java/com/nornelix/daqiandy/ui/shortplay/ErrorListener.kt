package com.nornelix.daqiandy.ui.shortplay

class ErrorListener {
    /**
     * Completes immediately with no side effects; safe to call repeatedly.
     */
    suspend operator fun invoke() {
        // nothing to do
    }
}
