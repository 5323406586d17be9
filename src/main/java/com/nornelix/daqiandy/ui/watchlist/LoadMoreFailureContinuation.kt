/*
 * On a failed load, a load-more lowers page by one and sets STATE_MORE false; a refresh sets
 * STATE_REFRESH false.
 */
package com.nornelix.daqiandy.ui.watchlist

import kotlin.jvm.internal.Ref

fun WatchlistViewModel.handleLoadMoreFailure(stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>) {
    if (!refreshing) {
        page--
        stateMap.element["STATE_MORE"] = false
    } else {
        stateMap.element["STATE_REFRESH"] = false
    }
}
