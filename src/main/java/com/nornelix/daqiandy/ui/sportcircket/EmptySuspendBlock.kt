/*
 * Suspending no-op that takes no arguments and returns at once.
 */
package com.nornelix.daqiandy.ui.sportcircket

class EmptySuspendBlock {
    suspend fun invoke() {
    }
}
