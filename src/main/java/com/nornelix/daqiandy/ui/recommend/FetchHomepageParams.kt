/*
 * Builds string query parameters (clientType 1, locationId 1021), passes the map to f_2.n, then
 * fetches the home config from behaviorRepository.
 */
package com.nornelix.daqiandy.ui.recommend

import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.DqApplication
import java.util.HashMap

private suspend fun RecommendViewModel.fetchHomepageParams(): Any? {
    val queryMap = HashMap<String, String>()
    queryMap.put("clientType", "1")
    queryMap.put("locationId", 1021.toString())
    f_2.n(DqApplication.Companion, queryMap, "packageName")
    return behaviorRepository.value.fetchHomeConfig(queryMap)
}
