/*
 * Unstarted: nothing in the app constructs or calls RepeatOnStartedCollector, and it reads FlowCollectorCoroutine (Unstarted itself), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnStartedCollector (
    private val fragment: WifiDirectFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs on the fragment's own lifecycle: cancelled on STOP and restarted on
        // START. This call returns only once that lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, FlowCollectorCoroutine(fragment))
    }
}
