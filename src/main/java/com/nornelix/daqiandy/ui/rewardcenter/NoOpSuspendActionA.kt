/*
 * Suspending action without arguments that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.rewardcenter

internal class NoOpSuspendActionA {
    suspend operator fun invoke() = Unit
}
