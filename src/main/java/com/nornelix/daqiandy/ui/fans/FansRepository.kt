/*
 * Turns each network API call into a result through BaseRepository's executeResp, and the callers
 * here match that result as Success or ErrorResult. The body-based calls go to apiService or
 * fansApi, and the two map-based queries go to fansApi with a query map.
 */
package com.nornelix.daqiandy.ui.fans

import app.network.FilmService
import app.network.PersonalApi
import app.logging2.AppHelper
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.PersonalFansBody
import com.nornelix.daqiandy.requestBody.UserFansBody

class FansRepository : BaseRepository() {
    var apiService: FilmService = AppHelper.getInstance().create(FilmService::class.java)
    var fansApi: PersonalApi = AppHelper.getInstance().create(PersonalApi::class.java)
    suspend fun requestUserFans(params: UserFansBody) =
        executeResp(apiService.listFollowed(params))

    suspend fun requestPersonalFans(params: PersonalFansBody) =
        executeResp(fansApi.postOthersFollowedList(params))

    suspend fun requestUserFansList(params: UserFansBody) =
        executeResp(apiService.listFans(params))

    suspend fun requestPersonalFansAlt(params: PersonalFansBody) =
        executeResp(fansApi.postOthersFansList(params))

    /**
     * FansPageLoader calls this with the map passed to getAttentionList.
     */
    suspend fun queryFansByMap(map: HashMap<String, String>) = executeResp(fansApi.getOthersFollowedList(map))
    suspend fun queryFansByMapAlt(map: HashMap<String, String>) = executeResp(fansApi.getOthersFansList(map))

}
