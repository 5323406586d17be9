/*
 * Wraps SportLiveTvApi endpoints for sports schedules and videos. Each of the six suspend
 * functions passes the API call's result to the inherited executeResp. A single api instance,
 * created from AppHelper when the source is constructed, is shared by all of them, and callers
 * must run them inside a coroutine.
 */
package com.nornelix.daqiandy.ui.sports

import app.logging2.AppHelper
import app.network.SportLiveTvApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2

class SportsRemoteSource : BaseRepository() {

    val api = AppHelper.getInstance().create(SportLiveTvApi::class.java)

    suspend fun requestWithParams(params: HashMap<String, String>)= executeResp( api.postScheduleList(params))

    /**
     * The content safe mode is read from PhoneDataFeatureManager2 on each call, not cached.
     */
    suspend fun requestById(id : Int) = executeResp(
        api.getScheduleListByMatchType(
            id, PhoneDataFeatureManager2.instance.getContentSafeMode()
        )
    )

    suspend fun requestList(params: HashMap<String, String>)= executeResp( api.getVideoListByBanner(params))

    /**
     * Kotlin's HashMap maps to java.util.HashMap here, so these parameters have the same type as
     * in the other methods.
     */
    suspend fun requestDetail(extraParams:java.util.HashMap<String, String>) = executeResp(api.getSportGroupsAndVideos(extraParams))

    suspend fun requestFilter(map: java.util.HashMap<String, String>) = executeResp(api.getVideoListByGroupName(map))

    suspend fun requestSearch(params:HashMap<String, String>) = executeResp( api.getScheduleList(params))

}
