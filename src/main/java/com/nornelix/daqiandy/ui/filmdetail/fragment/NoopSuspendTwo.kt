/*
 * Suspend function with no arguments and no effect when invoked.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

class NoopSuspendTwo {
    suspend operator fun invoke() {
        // no-op
    }
}
