/*
 * Wraps each ShortVideoApi call in BaseRepository.executeResp, so callers get a result they match
 * as Success or another case. There are device-keyed and user-keyed variants for the exposure and
 * the finished endpoints, and the feed loaders take either a typed body or a string map of
 * parameters.
 */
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

class ShortVideoRepository : BaseRepository() {

    /**
     * The API instance is created once for each repository from AppHelper's singleton and is
     * shared by all methods.
     */
    private val api: ShortVideoApi =
        AppHelper.getInstance().create(ShortVideoApi::class.java)

    suspend fun exposeByDevice(exposedByDeviceIdBody: ExposedByDeviceIdBody) =
        executeResp(api.reportExposureByDevice(exposedByDeviceIdBody))

    suspend fun exposeByUser(exposedByUserBody: ExposedByUserBody) =
        executeResp(api.reportExposureByUser(exposedByUserBody))

    suspend fun loadCommentList(commendListBody: ShortVideoCommendListBody) =
        executeResp(api.getCommentList(commendListBody))

    /**
     * The map is passed on unchanged, and no parameters are added here.
     */
    suspend fun loadRecommendByMap(params: HashMap<String, String>) =
        executeResp(api.getRecommendedVideosByDevice(params))

    /**
     * This calls reportFinishedByDevice, while the exposure endpoint is reached through
     * exposeByDevice.
     */
    suspend fun reportDeviceExposure(exposedByDeviceIdBody: ExposedByDeviceIdBody) =
        executeResp(api.reportFinishedByDevice(exposedByDeviceIdBody))

    /**
     * This calls reportFinishedByUser, while exposeByUser reaches the exposure endpoint.
     */
    suspend fun reportUserExposure(exposedByUserBody: ExposedByUserBody) =
        executeResp(api.reportFinishedByUser(exposedByUserBody))

    suspend fun reportRecommendBehavior(behaviorBody: ShortVideoRecommendBehaviorBody) =
        executeResp(api.submitRecommendBehavior(behaviorBody))

    suspend fun loadFeedByMap(params: HashMap<String, String>) =
        executeResp(api.getShortVideoUrl(params))

    suspend fun loadShortVideo(shortVideoBody: ShortVideoBody) =
        executeResp(api.getRecommendedVideos(shortVideoBody))
}
