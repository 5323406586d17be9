/*
 * Records a failed load in stateMap: with hasMore false it steps page back and sets STATE_MORE
 * false, otherwise STATE_REFRESH false.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

/**
 * Error handler of the comment request.
 */
internal suspend fun SportCommentViewModel2.finishLoad(error: ApiException, stateMap: MutableMap<String, Any>) {
    if (!hasMore) {
        page--
        stateMap["STATE_MORE"] = false
    } else
        stateMap["STATE_REFRESH"] = false
}
