package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.SearchEvent
import app.logging2.AppHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the search event and forwards it to the fragment's search flow.
 */
class SearchResumedLogCollector(
    private val stub: SearchEvent?,
    private val fragment: SearchFragment3,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // stub must be non-null; a null event throws NullPointerException before anything is
        // emitted.
        AppHelper.logInfoTagged("search====SearchVideoFragment===LiveBusConstant===launchWhenResumed==" + stub!!.getData() + "==" + stub.getSearchStr())
        fragment.searchQueryFlow.emit(stub)
    }
}
