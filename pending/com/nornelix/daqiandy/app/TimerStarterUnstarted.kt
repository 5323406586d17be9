/*
 * Unstarted: nothing in the app constructs or calls TimerStarter, and it reads CricketAdapter, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.app

import java.util.Timer

/** Starts the scheduler background timer. */
internal object TimerStarter {
    suspend fun run(scheduler: TokenRefreshScheduler) {
        // Only the first call creates a timer; ticks start immediately, then every 1000 ms.
        if (scheduler.timer == null) {
            scheduler.timer = Timer()
            val task = CricketAdapter(scheduler)
            scheduler.task = task
            scheduler.timer?.schedule(task, 0, 1000)
        }
    }
}
