/*
 * Same as PostStateMapContinuation: it posts the flags map to stateLiveData.
 */
package com.nornelix.daqiandy.ui.fans

fun FansViewModel.PostStateSnapshotContinuation(stateMap: HashMap<String, Boolean>) {
    stateLiveData.postValue(stateMap)
}
