/*
 * Wraps the login endpoints of FilmService, turning each response into an ApiResult through
 * executeResp. The SMS and WhatsApp code senders build the same parameter map: phone, verification
 * token, package name, area code, client type, channel, and optionally market channel and country
 * code. They sign that map and send a request body that carries the signature. The two paths
 * differ only in the body type and the endpoint. The login and content-language calls forward a
 * prebuilt body unchanged.
 */
package com.nornelix.daqiandy.ui.login

import app.common.CoreUtils
import app.config.AppConfig
import app.dispatch.MiscHelpers
import app.logging2.AppHelper
import app.network.FilmService
import app.store.HttpPrefs
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.CodeBody
import com.nornelix.daqiandy.requestBody.LoginBody
import com.nornelix.daqiandy.requestBody.SendWhatsAppCodeBody
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody

/**
 * executeResp comes from BaseRepository.
 */
class LoginRepository : BaseRepository() {
    private val apiService: FilmService

    init {
        val appKey = AppConfig.appKey
        // One service instance is created per repository and shared by every call below.
        apiService =
            AppHelper.getInstance().create(FilmService::class.java)
    }

    suspend fun fetchAppConfig() = executeResp(apiService.getCaptchaId())
    suspend fun sendVerificationCode(
        mobile: String,
        validate: String,
        mobileArea: String
    ): ApiResult<String> {
        // A null package name becomes "", and that same "" is both signed and sent in the body.
        val packageName = SharedHelpers.getPackageName(DqApplication.Companion).orEmpty()
        val params = MiscHelpers.createHashMap(
            "mobile",
            mobile,
            "validate",
            validate
        )
        params.put("packageName", packageName)
        params.put("mobileArea", mobileArea)
        // Signed as the string "1"; the body passes the client type separately.
        params.put("clientType", "1")
        val umengChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        params.put("channel", umengChannel)
        val marketChannel = AppUtils.getMarketChannel(AppContextHelper.getApp())
        // channelName enters the signed map only when non-empty, so the set of signed keys varies
        // by install. CodeBody still receives marketChannel as it is, even when null.
        if (!marketChannel.isNullOrEmpty()) params.put("channelName", marketChannel)
        val tabletCache = DeviceInfo.isTablet(AppContextHelper.getApp())
        val countryCode = DeviceInfo.getCountryCode(AppContextHelper.getApp())
        // countryCode is likewise signed only when non-empty, while the body always carries it.
        if (countryCode.isNotEmpty()) params.put("countryCode", countryCode)

        // Request signature: decoded server key plus app key over the parameters
        val key =
            (CoreUtils.decodeBase64(HttpPrefs.getServerSecurityKey()) + AppConfig.appKey)

        // signParams takes a String-to-String HashMap; every value put above is a String. A null
        // signature is sent as "".
        val sign = CoreUtils.signParams(key, params as HashMap<String, String>).orEmpty()
        // Positional arguments, so their order must match CodeBody's constructor.
        val body = CodeBody(
            mobile, validate, packageName, mobileArea, sign, marketChannel, countryCode,
            umengChannel
        )
        return executeResp(
            apiService.sendSmsLoginCode(
                body
            )
        )
    }

    suspend fun sendWhatsAppCode(
        mobile: String,
        validate: String,
        mobileArea: String
    ): ApiResult<String> {

        val packageName = SharedHelpers.getPackageName(DqApplication.Companion).orEmpty()
        val params = MiscHelpers.createHashMap(
            "mobile",
            mobile,
            "validate",
            validate
        )
        params.put("packageName", packageName)
        params.put("mobileArea", mobileArea)
        // Here too the signed clientType is the string "1", while SendWhatsAppCodeBody receives
        // the integer 1.
        params.put("clientType", "1")
        val umengChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        params.put("channel", umengChannel)
        val marketChannel = AppUtils.getMarketChannel(AppContextHelper.getApp())
        if (!marketChannel.isNullOrEmpty()) params.put("channelName", marketChannel)
        val tabletCache = DeviceInfo.isTablet(AppContextHelper.getApp())
        val countryCode = DeviceInfo.getCountryCode(AppContextHelper.getApp())
        if (countryCode.isNotEmpty()) params.put("countryCode", countryCode)

        // Request signature: decoded server key plus app key over the parameters
        val key =
            (CoreUtils.decodeBase64(HttpPrefs.getServerSecurityKey()) + AppConfig.appKey)

        val sign = CoreUtils.signParams(key, params as HashMap<String, String>).orEmpty()

        // Unlike CodeBody, this body gets marketChannel.orEmpty(), so a missing channel is sent as
        // "" rather than null.
        val body = SendWhatsAppCodeBody(
            umengChannel,
            marketChannel.orEmpty(),
            countryCode,
            mobile,
            mobileArea,
            packageName,
            1,
            sign
        )


        return executeResp(apiService.sendWhatsAppLoginCode(body))
    }

    /**
     * Sends the body to the SMS login endpoint.
     */
    suspend fun loginByCode(body: LoginBody) =
        executeResp(
            apiService.loginForSms(
                body
            )
        )

    /**
     * Sends the body to the WhatsApp login endpoint, using the same LoginBody type as loginByCode.
     */
    suspend fun loginByPassword(body: LoginBody) = executeResp(
        apiService.loginForWhatsApp(
            body
        )
    )

    /**
     * Forwards the content-language update unchanged and returns its wrapped result.
     */
    suspend fun updateContentLanguage(body: UpdateContentLangBody) = executeResp(
        apiService.updateContentLang(
            body
        )
    )
}
