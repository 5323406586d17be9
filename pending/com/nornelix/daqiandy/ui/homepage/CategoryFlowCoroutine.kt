package com.nornelix.daqiandy.ui.homepage

import eventbus.FlowEventBus

suspend fun HomePageFragment.collectCategoryFlow() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    FlowEventBus.get().getFlow(1).collect(HomePageEventCollector(this, 2))
}
