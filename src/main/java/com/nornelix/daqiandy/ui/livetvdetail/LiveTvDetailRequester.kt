/*
 * Wraps five SportLiveTvApi endpoints, and each suspend call hands the endpoint's result to
 * BaseRepository.executeResp. The service is created once per instance after the init block reads
 * AppConfig.baseUrl, since Kotlin runs init blocks and property initializers in declaration order.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.PlayRecordBody
import config.AppConfig
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody
import app.logging2.AppHelper
import app.network.SportLiveTvApi
import java.util.HashMap

class LiveTvDetailRequester : BaseRepository() {
    init {
        // the configured base url is read before the service is created
        AppConfig.baseUrl
    }

    private val api: SportLiveTvApi = AppHelper.getInstance().create(SportLiveTvApi::class.java)

    suspend fun requestChannels(map: HashMap<String, String>) =
        executeResp(api.getLiveTvChannelDetail(map))

    suspend fun requestVideos(map: HashMap<String, String>) =
        executeResp(api.getLiveTvVideoUrl(map))

    /**
     * Popular channels come from the all-categories endpoint.
     */
    suspend fun requestPopularChannels(map: HashMap<String, String>) =
        executeResp(api.getAllLiveTvCategories(map))

    suspend fun savePlayRecord(body: PlayRecordBody) =
        executeResp(api.recordLiveTvPlay(body))

    suspend fun updateAttentionState(body: LiveTvAttentionStateBody) =
        executeResp(api.followLiveTv(body))

}
