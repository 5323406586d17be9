/*
 * Fetches the supported-language list through AppDataManager, caches it, then saves and applies
 * the entry matching the system locale, or else any entry marked default. After that it launches
 * the startup and home data loads. An error result is only logged, and no loading is launched on
 * that path.
 */
package com.nornelix.daqiandy.app

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.LanguageBean
import com.nornelix.daqiandy.utils.NetCacheManager
import app.logging2.AppHelper
import app.compat.CompatUtils
import app.store.HttpPrefs
import locale.LocaleHelper

class LanguageSyncContinuation(private val appDataManager: AppDataManager) {

    suspend fun invoke() {
        // Success carries the language list; ErrorResult carries an exception whose message is
        // logged.
        val result = appDataManager.pageState.value.fetchDeviceList()
        when (result) {
            is Success<*> -> {
                // A null list returns at once, with no caching, no language change and no loads.
                val languageList = result.data as List<LanguageBean>? ?: return
                // The list is cached under its API path.
                NetCacheManager.saveCacheList(
                    "film-api/v1.1.0/language/getSupportList",
                    languageList
                )
                val systemLocale = CompatUtils.getSystemLocale(DqApplication.getApp())
                var languageBean = false
                // Each value is compared to the full BCP 47 tag, so "en-US" matches only "en-US",
                // not "en". The loop does not stop at a match, so if several entries match, the
                // last one is left saved and applied.
                for (bean in languageList) {
                    val systemTag = systemLocale?.toLanguageTag()
                    if (systemTag == bean.value) {
                        HttpPrefs.setLanguage(bean)
                        LocaleHelper.applyLanguage(DqApplication.getApp(), bean)
                        languageBean = true
                    }
                }

                // 如果不是系统支持的语言，就默认设置默认语言
                if (!languageBean) {
                    // Every entry with isDefault true is saved and applied in turn, so the last
                    // default wins. With no default, nothing is set here.
                    for (localLanguageBean in languageList) {
                        if (localLanguageBean.isDefault == true) {
                            HttpPrefs.setLanguage(localLanguageBean)
                            LocaleHelper.applyLanguage(DqApplication.getApp(), localLanguageBean)
                        }
                    }
                }
                AppHelper.logDebugXLog("isSystemLanguage===" + languageBean + "  sysTemLanguage==" + systemLocale?.toLanguageTag())
                // Both loads start only after the language is set, each with empty error and
                // completion handlers.
                appDataManager.launchWithHandlers(
                    block = { appDataManager.loadStartUpData() },
                    onError = {},
                    onCompleted = {}
                )
                appDataManager.launchWithHandlers(
                    block = { appDataManager.loadHomeData() },
                    onError = {},
                    onCompleted = {}
                )
            }
            is ErrorResult -> {
                AppHelper.logDebugXLog("state==" + result.exception.msg)
            }
            else -> {}
        }
    }
}
