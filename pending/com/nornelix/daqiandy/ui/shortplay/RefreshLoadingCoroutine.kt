package com.nornelix.daqiandy.ui.shortplay

import app.analytics.EventTracker

fun refreshLoading() {
    // Only records an analytics event and changes no loading state.
    EventTracker.logDetailMainEvent(false, false, 1, 0, 14)
}
