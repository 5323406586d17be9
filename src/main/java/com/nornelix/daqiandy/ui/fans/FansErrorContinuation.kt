/*
 * On failure, a load-more decrements page and stores STATE_MORE false; a refresh stores
 * STATE_REFRESH false.
 */
package com.nornelix.daqiandy.ui.fans

fun FansViewModel.FansErrorContinuation(stateMap: HashMap<String, Any?>) {
    if (!isRefresh) {
        page--
        stateMap["STATE_MORE"] = false
    } else {
        stateMap["STATE_REFRESH"] = false
    }
}
