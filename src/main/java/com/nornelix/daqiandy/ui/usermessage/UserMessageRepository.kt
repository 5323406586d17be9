/*
 * Repository for three profile endpoints of FilmService. Each call is passed through
 * BaseRepository.executeResp, and the service is created once in init from AppHelper's shared
 * instance.
 */
package com.nornelix.daqiandy.ui.usermessage

import com.nornelix.base.BaseRepository
import app.config.AppConfig
import app.logging2.AppHelper
import app.network.FilmService
import okhttp3.RequestBody

class UserMessageRepository : BaseRepository() {
    val userApi: FilmService

    init {
        val baseUrl = AppConfig.configValue
        // Every method below uses this single service object.
        userApi = AppHelper.getInstance().create(FilmService::class.java)
    }

    suspend fun updateNickname(nickname: String) = executeResp(userApi.getUserInvitationCode(nickname))

    suspend fun fetchRecommendNicknames() = executeResp(userApi.skipSetUserInitProfile())

    suspend fun updateUserInfo(body: RequestBody) = executeResp(userApi.updateUserProfile(body))
}
