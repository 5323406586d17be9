/*
 * Exposes the login-related network calls as suspend functions over a single FilmService instance.
 * The service is created once in init. Every method passes its service call through the inherited
 * executeResp, so callers receive an ApiResult rather than the raw response. queryByPackageName is
 * the only call that supplies its own argument, the running app's package name. The other methods
 * forward their request bodies straight to the matching endpoint.
 */
package com.nornelix.daqiandy.ui.login.frg

import config.AppConfig
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import app.network.FilmService
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody
import com.nornelix.daqiandy.requestBody.CheckOriginalPermitBody
import com.nornelix.daqiandy.requestBody.EmailLoginBody
import com.nornelix.daqiandy.requestBody.FirebasePreBody
import com.nornelix.daqiandy.requestBody.GoogleLoginBody
import com.nornelix.daqiandy.requestBody.NoPasswdLoginBody
import com.nornelix.daqiandy.requestBody.ResendOriginalPermitBody
import com.nornelix.daqiandy.requestBody.SendEmailCodeBody
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody

class LoginRepository : BaseRepository() {
    /**
     * Assigned once in init. Every method below calls through it, so the repository cannot make
     * requests before construction finishes.
     */
    private val api: FilmService

    init {
        val baseUrl = AppConfig.baseUrl
        api = AppHelper.getInstance().create(FilmService::class.java)
    }

    /**
     * The wrapped list may be null. fetchAndPost treats a null list the same as an empty one and
     * posts an empty list.
     */
    suspend fun queryByPackageName(): ApiResult<ArrayList<LoginTypeConfigsBean>?> {
        val packageName = AppContextHelper.getApp().packageName
        return executeResp(api.listEmailLoginConfigs(packageName))
    }

    suspend fun emailLogin(emailLoginBody: EmailLoginBody) =
        executeResp(api.loginForEmail(emailLoginBody))

    /**
     * Google login is sent to the Firebase login endpoint. firebasePre below calls the matching
     * pre-login endpoint.
     */
    suspend fun googleLogin(googleLoginBody: GoogleLoginBody) =
        executeResp(api.loginForFirebase(googleLoginBody))

    /**
     * requestOriginalPermit and applyOriginalPermit take the same body type but reach different
     * endpoints: the pre-apply call here and the apply call next.
     */
    suspend fun requestOriginalPermit(applyOriginalPermitBody: ApplyOriginalPermitBody) =
        executeResp(api.preApplyOriginalPermit(applyOriginalPermitBody))

    suspend fun applyOriginalPermit(applyOriginalPermitBody: ApplyOriginalPermitBody) =
        executeResp(api.applyOriginalPermit(applyOriginalPermitBody))

    suspend fun checkOriginalPermit(checkOriginalPermitBody: CheckOriginalPermitBody) =
        executeResp(api.checkOriginalPermit(checkOriginalPermitBody))

    suspend fun resendOriginalPermit(resendOriginalPermitBody: ResendOriginalPermitBody) =
        executeResp(api.resendOriginalPermit(resendOriginalPermitBody))

    suspend fun firebasePre(firebasePreBody: FirebasePreBody) =
        executeResp(api.preLoginForFirebase(firebasePreBody))

    suspend fun noPasswordLogin(body: NoPasswdLoginBody) =
        executeResp(api.noPasswdLogin(body))

    suspend fun sendEmailCode(body: SendEmailCodeBody) =
        executeResp(api.sendEmailLoginCode(body))

    suspend fun updateContentLang(body: UpdateContentLangBody) =
        executeResp(api.updateContentLang(body))
}
