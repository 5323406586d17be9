/*
 * Logs a search event's data code and search string, then forwards the same event object into the
 * fragment's searchFlow.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.SearchEvent
import app.logging2.AppHelper

class SearchCharacterTopicEmitter(private val event: SearchEvent, private val fragment: SearchFragment2) {
    suspend fun emit() {
        AppHelper.logInfoTagged("search====SearchCharacterTopicFragment===LiveBusConstant===launchWhenResumed==${event.getData()}==${event.getSearchStr()}")
        fragment.searchFlow.emit(event)
    }
}
