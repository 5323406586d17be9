/*
 * For a load-more, steps page back one and sets STATE_MORE false; for a refresh, sets only
 * STATE_REFRESH false.
 */
package com.nornelix.daqiandy.ui.fans

import apierror.ApiException

private suspend fun FansViewModel.FansEmptyStateSuspend(stateMap: MutableMap<String, Boolean>, it: ApiException?) {
    if (!isRefresh) {
        page--
        stateMap["STATE_MORE"] = false
    } else {
        stateMap["STATE_REFRESH"] = false
    }
}
