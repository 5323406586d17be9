/*
 * Suspending callable that does nothing, which loadChannelInfo passes as a completion block.
 */
package com.nornelix.daqiandy.ui.livetv

class EmptySuspendFunction {
    suspend operator fun invoke() {}
}
