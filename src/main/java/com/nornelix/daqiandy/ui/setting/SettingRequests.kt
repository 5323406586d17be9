/*
 * Wraps FilmService endpoints as suspend functions. Each method builds or forwards one request,
 * passes the service call to executeResp from BaseRepository, and returns whatever executeResp
 * yields. One service instance is obtained through AppHelper when a SettingRequests object is
 * created, and every method uses it. The methods keep no state of their own, so they can be called
 * in any order. Several wrapper names differ from the endpoint they call, so the service method
 * named inside each body shows which request it actually sends.
 */
package com.nornelix.daqiandy.ui.setting

import androidx.media3.exoplayer.f_2
import api.bindDevice
import app.logging2.AppHelper
import app.network.FilmService
import com.nornelix.base.BaseRepository
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.OrderStatusBody
import com.nornelix.daqiandy.requestBody.QuickPhoneStateBody
import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.nornelix.daqiandy.requestBody.VideoExpressShareBody
import com.nornelix.daqiandy.requestBody.VoicePhoneCodeBody

class SettingRequests: BaseRepository() {

    @JvmField
    val apiService: FilmService = AppHelper.getInstance().c(FilmService::class.java)

    /**
     * Each one-line method here has this shape: the service call goes straight into executeResp,
     * so response handling is whatever executeResp does.
     */
    suspend fun fetchAppConfig() = executeResp(apiService.getServerMode())

    /**
     * The array reaches getConfigItemsByGroups unchanged, and an empty array is sent as is.
     */
    suspend fun submitStringList(intro: Array<String>) = executeResp(apiService.getConfigItemsByGroups(intro))

    suspend fun submitMap(carriedMap: HashMap<String, String>) = executeResp(apiService.getConfigurationItem(carriedMap))

    suspend fun fetchSettings() = executeResp(apiService.getCountryCodes())

    suspend fun fetchDeviceList() = executeResp(apiService.getLanguageList())

    suspend fun updateQuickPhoneState(quickPhoneStateBody: QuickPhoneStateBody) = executeResp(apiService.getQuickNewState(quickPhoneStateBody))

    suspend fun requestSmsCode(android: String): Any? {
        // fails fast when the application context is not available
        DqApplication.getContext()
        // The second argument to listServers is always the literal "1"; only the first comes from
        // the caller.
        return executeResp(apiService.listServers(android, "1"))
    }

    suspend fun submitShareStatistics(shareStatisticalIdBody: ShareStatisticalIdBody) = executeResp(apiService.getShareId(shareStatisticalIdBody))

    suspend fun fetchVipInfo() = executeResp(apiService.listUserInvites())

    /**
     * If f_2.D returns null, the !! throws a NullPointerException before any request is built.
     */
    suspend fun bindDeviceId() = executeResp(apiService.bindDevice(f_2.D(DqApplication)!!))

    suspend fun deleteAccount() = executeResp(apiService.getUserPrivacyPassword())

    suspend fun fetchAppConfigV2() = executeResp(apiService.isForbidden())

    suspend fun requestVoiceCode(voicePhoneCodeBody: VoicePhoneCodeBody) = executeResp(apiService.sendVoiceLoginCode(voicePhoneCodeBody))

    /**
     * The map goes to the signOut endpoint as given. submitPayment and submitAnalytics also pass
     * their maps through unchanged.
     */
    suspend fun uploadReport(map: HashMap<String, String>) = executeResp(apiService.signOut(map))

    suspend fun queryOrderStatus(orderStatusBody: OrderStatusBody) = executeResp(apiService.batchOrderStatus(orderStatusBody))

    suspend fun submitPayment(map: HashMap<String, String>) = executeResp(apiService.bindUserToken(map))

    suspend fun shareVideoExpress(videoExpressShareBody: VideoExpressShareBody) = executeResp(apiService.uploadVideoExpressBehavior(videoExpressShareBody))

    suspend fun updatePrivacyPassword(userPrivacyPasswordBody: UserPrivacyPasswordBody) = executeResp(apiService.setUserPrivacyPassword(userPrivacyPasswordBody))

    suspend fun updateContentLanguage(updateContentLangBody: UpdateContentLangBody) = executeResp(apiService.updateContentLang(updateContentLangBody))

    suspend fun submitAnalytics(map: HashMap<String, String>) = executeResp(apiService.updateLanguage(map))

    /**
     * Tells the server which build runs here (its channel, version and signing key) through the
     * version check, as the start-up and player reports do.
     */
    suspend fun checkAppOnline(
        appPackageName: String,
        appName: String?,
        channelKey: String?,
        currentVersion: Int,
        signatureHex: String?,
    ) = executeResp(apiService.getNewAppVersion(UpdateVersionRequestBody(channelKey, "1",
        app.support2.DeviceInfo.getDeviceId(DqApplication.getContext()), appName, currentVersion, signatureHex)))

    /**
     * Unlike checkAppOnline, the caller builds the whole body here, so no device id or fixed field
     * is filled in.
     */
    suspend fun checkAppUpdate(updateVersionRequestBody: UpdateVersionRequestBody) = executeResp(apiService.getNewAppVersion(updateVersionRequestBody))
}
