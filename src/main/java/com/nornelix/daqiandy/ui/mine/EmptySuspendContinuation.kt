/*
 * Provides a suspending invoke that takes no arguments and does nothing.
 */
package com.nornelix.daqiandy.ui.mine

internal class EmptySuspendContinuation(
) {
    suspend operator fun invoke() {
    }
}
