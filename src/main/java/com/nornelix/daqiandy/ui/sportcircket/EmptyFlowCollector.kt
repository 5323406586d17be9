/*
 * Suspending no-op, passed as the final block of the standings banner load.
 */
package com.nornelix.daqiandy.ui.sportcircket

class EmptyFlowCollector {
    suspend fun invoke() {
    }
}
