/*
 * Logs a detail main event with status 1 through EventTracker.
 */
package com.nornelix.daqiandy.ui.shortplay

import app.analytics.EventTracker

fun refreshLoading() {
    EventTracker.logDetailMainEvent(status = 1)
}
