/*
 * Suspend callback with no arguments whose body does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

class NoopSuspendOne {
    suspend operator fun invoke() {
    }
}
