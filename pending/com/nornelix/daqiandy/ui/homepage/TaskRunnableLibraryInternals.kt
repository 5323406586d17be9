package com.nornelix.daqiandy.ui.homepage

import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v_2
import java.util.concurrent.CountDownLatch

/**
 * The kinds of [TaskRunnable] that only an ad SDK's own code creates (28, its thread manager's
 * latch step, and every kind above it, its controller's message), moved out of TaskRunnable,
 * which the app never constructs with these kinds. This file stays out of the build.
 */
class TaskRunnableLibraryInternals(
    val argument: Any?,
    val receiver: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                IronSourceThreadManager.b(argument as Runnable, receiver as CountDownLatch)
            }
            else -> {
                v_2.e(argument as v_2, receiver as String)
            }
        }
    }
}
