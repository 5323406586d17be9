/*
 * Suspending callable that does nothing, used as an empty completion block.
 */
package com.nornelix.daqiandy.ui.livetv

class EmptySuspendAction {
    suspend operator fun invoke() {}
}
