/*
 * Hands stateMap to stateLiveData through postValue for its observers.
 */
package com.nornelix.daqiandy.ui.fans

private suspend fun FansViewModel.PostStateMapSuspend(stateMap: MutableMap<String, Boolean>) {
    stateLiveData.postValue(stateMap)
}
