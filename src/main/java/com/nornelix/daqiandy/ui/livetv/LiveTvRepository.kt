package com.nornelix.daqiandy.ui.livetv

import app.logging2.AppHelper
import app.network.SportLiveTvApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.LiveTvAttentionBody
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody1
import com.nornelix.daqiandy.requestBody.LiveTvWatchHistoryBody

/**
 * The live TV requests: languages, categories with their channels, a category's channels, the
 * channel list, followed channels, follow state and watch history.
 */
class LiveTvRepository : BaseRepository() {

    val api: SportLiveTvApi = AppHelper.getInstance().create(SportLiveTvApi::class.java)

    /** The channel languages; they head the category tabs. */
    suspend fun loadPage(clientType: Int) = executeResp(api.getLiveTvLanguages(clientType))

    /** A page of categories, each with its channels. */
    suspend fun queryChannels(params: HashMap<String, String>) = executeResp(api.getLiveTvCategory(params))

    /** A page of one category's channels. */
    suspend fun queryAttentionList(params: HashMap<String, String>) = executeResp(api.getLiveTvChannel(params))

    /** The channels of a category, unpaged. */
    suspend fun fetchWatchList(params: HashMap<String, String>) = executeResp(api.getLiveTvChannelList(params))

    /** The channels the user follows. */
    suspend fun addAttention(body: LiveTvAttentionBody) = executeResp(api.getLiveTvFollows(body))

    /** The channels the user watched. */
    suspend fun reportWatchHistory(body: LiveTvWatchHistoryBody) = executeResp(api.getLiveTvWatchHistory(body))

    /** Follows or unfollows a channel. */
    suspend fun updateAttentionState(body: LiveTvAttentionStateBody) = executeResp(api.followLiveTv(body))

    /** Whether the user follows a channel. */
    suspend fun queryAttentionState(body: LiveTvAttentionStateBody1) = executeResp(api.getLiveTvFollowStatus(body))
}
