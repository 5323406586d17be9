/*
 * Publishes the refresh or load-more flags to stateLiveData for FansEventHandler.
 */
package com.nornelix.daqiandy.ui.fans

fun FansViewModel.PostStateMapContinuation(stateMap: HashMap<String, Boolean>) {
    stateLiveData.postValue(stateMap)
}
