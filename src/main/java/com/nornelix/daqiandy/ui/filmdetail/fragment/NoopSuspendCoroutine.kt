/*
 * Suspend callback with no arguments that returns without doing anything.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

class NoopSuspendCoroutine {
    suspend operator fun invoke() {
    }
}
