/*
 * Shows the given channels on the activity once its lifecycle is at least RESUMED, suspending
 * until then if needed. A destroyed lifecycle ends the call with LifecycleDestroyedException
 * instead.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.withStateAtLeast
import com.nornelix.daqiandy.bean.Channel
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.coroutineContext

suspend fun LiveTvVideoDetailActivity.getShowChannelsWhenResumed(list: List<Channel>) {
    run {
        val lifecycle = this@getShowChannelsWhenResumed.lifecycle
        val targetState = Lifecycle.State.RESUMED
        val handler = Dispatchers.Main.immediate
        // When already on the main thread, the state is checked directly. RESUMED shows the list
        // at once, and any lower, non-destroyed state falls through to withStateAtLeast.
        if (!handler.isDispatchNeeded(coroutineContext)) {
            when (lifecycle.currentState) {
                Lifecycle.State.DESTROYED -> throw LifecycleDestroyedException()
                else -> if (lifecycle.currentState.compareTo(targetState) >= 0) {
                    this@getShowChannelsWhenResumed.showChannelList(list)
                    return
                }
            }
        }
        // Suspends until the lifecycle reaches RESUMED, then shows the channels
        lifecycle.withStateAtLeast(targetState, ShowChannelListAction(this@getShowChannelsWhenResumed, list))
    }
}
