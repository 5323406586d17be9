/*
 * Unstarted: nothing in the app constructs or calls ViewStateCollector, and it reads PlayInfosLoadRoutine, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectViewState(
    owner: LifecycleOwner,
    during: Int,
    layout: PremiumPlanUpgradeLayout
) {
    // Restarts the routine each time the owner reaches STARTED and cancels it when it drops below.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PlayInfosLoadRoutine(during, layout)
    }
}
