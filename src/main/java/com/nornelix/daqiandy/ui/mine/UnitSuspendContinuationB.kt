/*
 * Suspending invoke with no parameters and an empty body.
 */
package com.nornelix.daqiandy.ui.mine

internal class UnitSuspendContinuationB(
) {
    suspend operator fun invoke() {
    }
}
