/*
 * Publishes the caller's load-state map, holding STATE_REFRESH or STATE_MORE, on
 * loadStateLiveData.
 */
package com.nornelix.daqiandy.ui.sportcircket

internal suspend fun CricketCircleViewModel.postLoadStateMap(map: HashMap<String, Boolean>) {
    loadStateLiveData.postValue(map)
}
