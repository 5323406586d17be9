/*
 * Publishes the stateMap reference to stateLive for the fragment's observer.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

internal suspend fun SportCommentViewModel2.postState(stateMap: MutableMap<String, Any>) {
    stateLive.postValue(stateMap)
}
