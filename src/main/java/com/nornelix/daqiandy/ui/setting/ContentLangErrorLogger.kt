/*
 * Logs an ApiException's message under the SettingViewModel tag as an updateContentLang exception,
 * without changing any UI state.
 */
package com.nornelix.daqiandy.ui.setting

import logging.LogUtil as LogUtils
import apierror.ApiException

class ContentLangErrorLogger : suspend (ApiException) -> Unit {

    override suspend fun invoke(value: ApiException) {
        LogUtils.logWithTag("SettingViewModel", "updateContentLang exception=" + value.msg)
    }
}
