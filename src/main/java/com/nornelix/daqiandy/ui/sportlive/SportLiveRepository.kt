/*
 * Network layer for the sport live screen. It builds the API service once for each repository and
 * passes every call's result through executeResp from BaseRepository. Each method forwards its
 * body, map or fixture id unchanged to one endpoint.
 */
package com.nornelix.daqiandy.ui.sportlive

import app.logging2.AppHelper
import app.network.SportLiveTvApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.ImInfoBody
import java.util.HashMap

class SportLiveRepository : BaseRepository() {
    val api: SportLiveTvApi = AppHelper.getInstance()
        .create(SportLiveTvApi::class.java)

    suspend fun sendImInfo(body: ImInfoBody) =
        executeResp(api.getImLoginInfo(body))

    /**
     * The method names differ from the endpoint names: this one posts to postScheduleDetail, and
     * fetchPlayerConfig calls getSportsLiveTvDetail.
     */
    suspend fun fetchLiveData(map: HashMap<String, String>) =
        executeResp(api.postScheduleDetail(map))

    suspend fun fetchScheduleData(map: HashMap<String, String>) =
        executeResp(api.getScheduleDetail(map))

    suspend fun fetchChannelData(map: HashMap<String, String>) =
        executeResp(api.refreshSchedulePlayUrl(map))

    suspend fun fetchLiveTvDetail(fixtureId: Long) =
        executeResp(api.getSportFixtures(fixtureId))

    suspend fun fetchPlayerConfig(map: HashMap<String, String>) =
        executeResp(api.getSportsLiveTvDetail(map))

}
