/*
 * Runs startup steps in order: preload setup, reading the advertising ID into a shared field, a
 * launchSafely call with empty handlers, then setting the success flag.
 */
package com.nornelix.daqiandy.app

import app.logging2.AppHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.nornelix.daqiandy.utils.HlsPreloadHelper
import com.nornelix.daqiandy.utils.AppConfig as AdUrlUtils
import kotlin.jvm.internal.Ref

class GoogleAdIdInitJob(private val appDataManager: AppDataManager, private val success: Ref.BooleanRef) {
    suspend fun initGoogleId() {
        // 1. 初始化预下载模块
        HlsPreloadHelper.init(AppContextHelper.getApp())
        
        // 2. 获取 GAID (原生 AdvertisingIdClient)
        val application = AppContextHelper.getApp()
        // Any exception from the lookup is logged and caught here, so gaid keeps its previous
        // value and the later steps still run.
        try {
            AdUrlUtils.gaid = AdvertisingIdClient.getAdvertisingIdInfo(application).id
            AppHelper.logInfoTagged("GameUtil===initGoogleId===googleId===${AdUrlUtils.gaid}")
        } catch (e: Exception) {
            e.printStackTrace()
            AppHelper.logInfoTagged("GameUtil===initGoogleId===error===$e")
        }
        
        // 3. 启动下一个任务
        appDataManager.launchSafely({ }, { }, { })
        
        success.element = true
    }
}
