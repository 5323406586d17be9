/*
 * Ends the "home_api" startup step only when cold start is tracked, and always posts false to
 * loadState.
 */
package com.nornelix.daqiandy.ui.homepage

import app.startup2.StartupTracker

suspend fun ColdStartTrackSuspend(trackColdStart: Boolean, viewModel: HomeViewModel) {
    if (trackColdStart) {
        StartupTracker.endStep("home_api", false)
    }
    viewModel.loadState.postValue(false)
}
