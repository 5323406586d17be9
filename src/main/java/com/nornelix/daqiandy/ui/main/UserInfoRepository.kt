package com.nornelix.daqiandy.ui.main

import app.logging2.AppHelper
import app.network.FilmService
import com.nornelix.base.BaseRepository

/** The main screen's user calls: the push token is bound to the signed-in user. */
class UserInfoRepository : BaseRepository() {
    private val api = AppHelper.getInstance().create(FilmService::class.java)

    suspend fun reportFcmToken(token: String) = executeResp(api.bindUserToken(hashMapOf("token" to token)))
}
