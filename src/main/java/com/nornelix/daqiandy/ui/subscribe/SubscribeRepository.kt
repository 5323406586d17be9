/*
 * Wraps the two SportLiveTvApi calls, list fetch and subscribe, each passed through
 * BaseRepository.executeResp, whose Success or ErrorResult the callers branch on.
 */
package com.nornelix.daqiandy.ui.subscribe

import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.SportSubscribeBody
import app.logging2.AppHelper
import app.network.SportLiveTvApi

class SubscribeRepository : BaseRepository() {
    private val api: SportLiveTvApi =
        AppHelper.getInstance().create(SportLiveTvApi::class.java)

    suspend fun fetchSubscribeList() = executeResp(api.getSubscriptionList())

    suspend fun subscribe(body: SportSubscribeBody) = executeResp(api.subscribeSchedule(body))
}
