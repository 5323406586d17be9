/*
 * For a refresh, STATE_REFRESH becomes false; otherwise page is decremented and STATE_MORE becomes
 * false.
 */
package com.nornelix.daqiandy.ui.fans

import apierror.ApiException

private suspend fun FansViewModel.FansErrorStateSuspend(stateMap: MutableMap<String, Boolean>, it: ApiException?) {
    if (!isRefresh) {
        page--
        stateMap["STATE_MORE"] = false
    } else {
        stateMap["STATE_REFRESH"] = false
    }
}
