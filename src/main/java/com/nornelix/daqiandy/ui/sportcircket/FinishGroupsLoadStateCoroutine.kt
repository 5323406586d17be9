/*
 * Records a failed groups load in the state map and steps pageIndex back when the load was a
 * load-more.
 */
package com.nornelix.daqiandy.ui.sportcircket

internal suspend fun CricketCircleViewModel.finishGroupsLoadState(map: HashMap<String, Boolean>) {
    if (!isFirstLoad) {
        pageIndex--
        map["STATE_MORE"] = false
    } else {
        map["STATE_REFRESH"] = false
    }
}
