package com.nornelix.daqiandy.ui.sportcircket

internal fun ResetFlagContinuation(x: CricketCircleViewModel) {
    // Puts launchGuard back to false; no other state changes.
    x.launchGuard.set(false)
}
