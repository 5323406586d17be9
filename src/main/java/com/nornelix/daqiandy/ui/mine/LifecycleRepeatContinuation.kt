/*
 * Runs a new CountdownTimerJob each time the fragment's view lifecycle reaches STARTED.
 * repeatOnLifecycle cancels that job when the view falls below STARTED and suspends until the view
 * is destroyed.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleRepeatContinuation(
    private val during : Int,
    private val fragment : MineFragment,
) {
    suspend operator fun invoke() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CountdownTimerJob(during, fragment)()
        }
    }

    private val viewLifecycleOwner get() = fragment.viewLifecycleOwner
}
