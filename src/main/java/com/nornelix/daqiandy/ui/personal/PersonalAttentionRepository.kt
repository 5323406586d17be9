/*
 * Sends a personal attention request through the PersonalApi service created by AppHelper, passing
 * the call's result through the inherited executeResp.
 */
package com.nornelix.daqiandy.ui.personal

import app.network.PersonalApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import app.logging2.AppHelper

class PersonalAttentionRepository : BaseRepository() {

    private val api: PersonalApi = AppHelper.getInstance().create(PersonalApi::class.java)

    suspend fun postAttention(body: PersonalAttentionBody): Any? = executeResp(api.addAttention(body))
}
