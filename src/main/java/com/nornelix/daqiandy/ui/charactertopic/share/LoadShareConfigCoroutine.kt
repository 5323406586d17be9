/*
 * Fetches the "short_share" config group, page 1 with up to 30 rows, through settingRepo. Each row
 * goes to dispatchShareConfig, then buildShareUrl is called. An error result is logged and its
 * message shown, and any thrown exception is only logged.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import logging.LogUtil.logError
import logging.logPlain
import app.util3.AppHelpers.dispatchShareConfig
import app.util3.AppHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.ui.setting.SettingRequests

suspend fun ShareFragment.loadShareConfigCoroutine() {
    try {
        val params: HashMap<String, String> =
            HashMap()
        params["group"] = "short_share"
        params["page"] = "1"
        params["size"] = "30"
        val resResult = settingRepo.submitMap(params)
        when (resResult) {
            is Success<*> -> {
                // Null data skips both the dispatch and buildShareUrl.
                resResult.data?.run {
                    val configBean = this as ConfigBean
                    // Null rows skip the dispatch, but buildShareUrl still runs.
                    configBean.rows?.let {
                        for (bean in it) {
                            dispatchShareConfig(bean)
                        }
                    }
                    // Runs once every row has been dispatched.
                    buildShareUrl()
                }
            }

            is ErrorResult -> {
                logPlain("ResState.===${resResult.exception}")
                // The message is shown only when it is non-null.
                resResult.exception.msg?.let { with(AppHelpers) { showFragmentMessage(it) } }
            }
        }
    } catch (e: Exception) {
        logError(e)
    }
}
