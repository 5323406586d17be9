/*
 * Forwards requests to two service interfaces built by AppHelper.getInstance().create and passes
 * each call through BaseRepository.executeResp. Each suspend method makes one request and returns
 * whatever executeResp produces. The two service instances are the only state kept.
 */
package com.nornelix.daqiandy.ui.mine

import app.logging2.AppHelper
import app.network.FilmService
import app.network.VipApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.PersonalSettingBody
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody

class MineSettingsRepository : BaseRepository() {
    private val settingService =
        AppHelper.getInstance().create(FilmService::class.java)
    private val accountService =
        AppHelper.getInstance().create(VipApi::class.java)

    suspend fun fetchRemoteSettings() =
        executeResp(accountService.getBuyVipTipContent())

    suspend fun fetchAccountInfo() =
        executeResp(settingService.getUserProfile())

    /**
     * Despite the method names, this sends the body to setWatchHistoryPower. The Alt variant uses
     * setMovieLibraryPower, and updatePersonalInfo uses setLikeMoviePower.
     */
    suspend fun updatePersonalSetting(
        body: PersonalSettingBody
    ) = executeResp(settingService.setWatchHistoryPower(body))

    suspend fun updatePersonalSettingAlt(
        body: PersonalSettingBody
    ) = executeResp(settingService.setMovieLibraryPower(body))

    suspend fun updatePersonalInfo(
        body: PersonalSettingBody
    ) = executeResp(settingService.setLikeMoviePower(body))

    suspend fun updateContentLang(body: UpdateContentLangBody) =
        executeResp(settingService.updateContentLang(body))

    /**
     * A null channel is sent as an empty string, and the second argument is always 1.
     */
    suspend fun getChannelConfig(channel: String?) =
        executeResp(settingService.getChannelVersion(channel.orEmpty(), 1))

    /**
     * Only the "app" group of config items is requested.
     */
    suspend fun getSettingsList() =
        executeResp(settingService.getConfigItemsByGroups(arrayOf("app")))
}
