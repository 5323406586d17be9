package com.nornelix.daqiandy.ui.shortvideo

import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.ExposedByDeviceIdBody
import com.nornelix.daqiandy.requestBody.ExposedByUserBody
import com.nornelix.daqiandy.requestBody.ShortVideoBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommendListBody
import com.nornelix.daqiandy.requestBody.ShortVideoRecommendBehaviorBody
import app.logging2.AppHelper
import app.network.ShortVideoApi
import java.util.HashMap

/**
 * Thin wrapper: each method hands the API call straight to executeResp, and callers match the
 * result against Success.
 */
class ShortVideoRepository : BaseRepository() {

    /**
     * Built once per repository instance from the shared AppHelper.
     */
    private val api: ShortVideoApi =
        AppHelper.getInstance().create(ShortVideoApi::class.java)

    /**
     * Device-keyed and user-keyed variants are kept apart; DeviceExposureLambda uses this one and
     * UserExposureLambda uses exposeByUser.
     */
    suspend fun exposeByDevice(exposedByDeviceIdBody: ExposedByDeviceIdBody) =
        executeResp(api.exposeByDevice(exposedByDeviceIdBody))

    suspend fun exposeByUser(exposedByUserBody: ExposedByUserBody) =
        executeResp(api.exposeByUser(exposedByUserBody))

    suspend fun getCommendList(commendListBody: ShortVideoCommendListBody) =
        executeResp(api.getCommendList(commendListBody))

    /**
     * The params map goes to the API as given; no keys are added or checked here.
     */
    suspend fun getShortVideoList(params: HashMap<String, Any>) =
        executeResp(api.getShortVideoList(params))

    suspend fun finishByDevice(exposedByDeviceIdBody: ExposedByDeviceIdBody) =
        executeResp(api.finishByDevice(exposedByDeviceIdBody))

    suspend fun finishByUser(exposedByUserBody: ExposedByUserBody) =
        executeResp(api.finishByUser(exposedByUserBody))

    suspend fun postRecommendBehavior(behaviorBody: ShortVideoRecommendBehaviorBody) =
        executeResp(api.postRecommendBehavior(behaviorBody))

    suspend fun getRecommendList(params: HashMap<String, Any>) =
        executeResp(api.getRecommendList(params))

    suspend fun getShortVideo(shortVideoBody: ShortVideoBody) =
        executeResp(api.getShortVideo(shortVideoBody))
}
