/*
 * Suspending invoke that takes nothing and does nothing.
 */
package com.nornelix.daqiandy.ui.mine

internal class VoidSuspendContinuation(
) {
    suspend operator fun invoke() {
    }
}
