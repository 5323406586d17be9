/*
 * Unstarted: nothing in the app constructs or calls ClaritySelectCallback, and it reads VideoContentActivity.selectResolution, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

// Resolution selection callback; every branch except 0 also calls launchDataLoad().
class ClaritySelectCallback(
    val activity: VideoContentActivity,
    val dialog: Ref.BooleanRef,
    val branch: Int
) : (Int) -> Unit {
    /**
     * Every branch selects the resolution, sets the shared flag and starts the cast ad watcher;
     * only branch 0 skips launchDataLoad().
     */
    override fun invoke(p1: Int) {
        when (branch) {
            0 -> {
                val idx = p1
                activity.selectResolution(idx)
                // Set through the Ref so the caller holding it sees the change.
                dialog.element = true
                activity.castDialog?.startAdWatcher()
            }

            1 -> {
                val idx = p1
                activity.selectResolution(idx)
                dialog.element = true
                activity.castDialog?.startAdWatcher()
                // Called last, after the resolution is set and the ad watcher started.
                activity.launchDataLoad()
            }

            2 -> {
                val idx = p1
                activity.selectResolution(idx)
                dialog.element = true
                activity.castDialog?.startAdWatcher()
                activity.launchDataLoad()
            }

            3 -> {
                val idx = p1
                activity.selectResolution(idx)
                dialog.element = true
                activity.castDialog?.startAdWatcher()
                activity.launchDataLoad()
            }

            else -> {
                val idx = p1
                activity.selectResolution(idx)
                dialog.element = true
                activity.castDialog?.startAdWatcher()
                activity.launchDataLoad()
            }
        }
    }
}
