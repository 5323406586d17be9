/*
 * Collects the fragment view model's eventFlow with ShareFlowCollector(6, fragment), suspending
 * for as long as collection runs.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector

class CollectHotMatchesCoroutine(
    private val fragment: CricketFragment,
) {

    suspend operator fun invoke() {
        fragment.viewModel.eventFlow.collect(ShareFlowCollector(6, fragment))
    }
}
