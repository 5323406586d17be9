package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.activities.CommonPopupManager

suspend fun HomePageFragment.homeFlowCollectContinuation() {
        // Discards each value; suspends until the flow completes or the coroutine is cancelled.
        CommonPopupManager.getInstance().popupStateFlow(1)
        .collect { priority ->
        }
}
