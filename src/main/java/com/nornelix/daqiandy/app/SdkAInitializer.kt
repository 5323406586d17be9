/*
 * Runs as an androidx.startup initializer, but only while the first-launch flag in ConfigKeys.mmkv
 * is missing or true. It clears the flag, then reports the package's MD5, SHA1 and SHA256
 * signatures as one event to AnalyticsProvider and LogEventManager.
 */
package com.nornelix.daqiandy.app

import tracking.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import androidx.media3.exoplayer.f_2
import androidx.startup.Initializer
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.utils.SignatureUtils
import app.logging2.AppHelper

class SdkAInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // 第一步：只在第一次启动应用时执行
        if (AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.firstLaunchKey, true)) {
            // 第二步：记录已执行，确保只运行一次
            ConfigKeys.mmkv.enableAutoKeyExpire(0)
            // The flag is written before any reporting, so if a later step here fails, the report
            // is still skipped on the next launch.
            ConfigKeys.mmkv.encode(ConfigKeys.firstLaunchKey, false)
            // 初始化 ReportHelper 单例
            LogEventManager.instance
            // 上报安装包签名信息
            val listMD5 = SignatureUtils.getSignatures(DqApplication.getApp(), "MD5")
            val listShal = SignatureUtils.getSignatures(DqApplication.getApp(), "SHA1")
            val listSHA256 = SignatureUtils.getSignatures(DqApplication.getApp(), "SHA256")
            AppHelper.logInfoTagged("TAG_TEST Begin")
            var app_md5 = ""
            // Each loop keeps only the last signature in its list, with colons removed; an empty
            // list leaves the initial value.
            for (s in listMD5!!) {
                app_md5 = s!!.replace(":", "")
            }
            var app_sha1 = ""
            for (s in listShal!!) {
                app_sha1 = s!!.replace(":", "")
            }
            var app_sha256 = ""
            for (s in listSHA256!!) {
                app_sha256 = s!!.replace(":", "")
            }

            val eventName = "App_sign_" + f_2.D(DqApplication.Companion) + "_release"

            val bundle = Bundle().apply {
                putString("app_md5", app_md5)
                putString("app_sha1", app_sha1)
                putString("app_sha256", app_sha256)
            }
            // The same event name and bundle are sent to both sinks.
            AnalyticsProvider.getInstance().logEvent(eventName, bundle)

            LogEventManager.instance.logEvents(eventName, bundle)
            AppHelper.logInfoTagged("trafficSourceEvent===official")
        }
    }

    // 表示这个初始化器不依赖于其他初始化器
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
