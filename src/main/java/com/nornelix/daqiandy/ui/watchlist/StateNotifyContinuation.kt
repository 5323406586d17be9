package com.nornelix.daqiandy.ui.watchlist

import kotlin.jvm.internal.Ref

/**
 * Posts the map instance itself, then clears stateReady.
 */
fun WatchlistViewModel.notifyState(stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>) {
    stateLiveData.postValue(stateMap.element)
    stateReady = false
}
