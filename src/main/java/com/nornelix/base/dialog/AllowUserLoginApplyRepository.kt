/*
 * Builds the allow-login API once, when the object is first used, and passes each call's response
 * through the base repository's executeResp.
 */
package com.nornelix.base.dialog

import com.nornelix.base.BaseRepository
import com.nornelix.base.bean.AllowUserLoginApply
import config.AppConfig
import app.logging2.AppHelper

object AllowUserLoginApplyRepository : BaseRepository() {
    private val api: AllowUserLoginApi

    init {
        val host = AppConfig.passportHost
        api = AppHelper.getInstance().getReqApi(AllowUserLoginApi::class.java)
    }

    suspend fun allowUserLogin(request: AllowUserLoginApply) =
        executeResp(api.applyAllowUserLogin(request))
}
