/*
 * Suspending action with no parameters that performs no work when called.
 */
package com.nornelix.daqiandy.ui.rewardcenter

internal class NoOpSuspendActionC {
    suspend operator fun invoke() = Unit
}
