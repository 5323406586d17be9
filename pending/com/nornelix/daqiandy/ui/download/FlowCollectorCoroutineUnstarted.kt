/*
 * Unstarted: nothing in the app constructs or calls FlowCollectorCoroutine, and it reads its view model's eventFlow, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Wrapping the collect in its own block lets repeatOnLifecycle restart it on each STARTED.
 */
class FlowCollectorCoroutine (
    private val fragment: WifiDirectFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Collection suspends here until the surrounding block is cancelled; each event goes
            // to a ShareFlowCollector built with this fragment and 2.
            viewModel.eventFlow.collect(ShareFlowCollector(fragment, 2))
        }
    }
}
