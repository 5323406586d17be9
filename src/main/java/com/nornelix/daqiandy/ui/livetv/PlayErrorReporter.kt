package com.nornelix.daqiandy.ui.livetv

import android.os.Build
import app.dispatch2.AppUtils
import app.logging2.AppHelper
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SportReportBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.SportReportBody
import org.json.JSONObject

/**
 * Reports a channel's playback error to the server: only a sample of the errors (the sport report
 * config's sample of its total, 10 of 10000 by default), and one report at a time, pendingAction
 * being held until the launch's completion clears it.
 */
class PlayErrorReporter(private val viewModel: LiveTvViewModel, private val error: ErrorPlayBean) {
    suspend operator fun invoke() {
        val config = AppHelper.getObjectValue(ConfigKeys.mmkv, ConfigKeys.sportReportConfigKey, SportReportBean::class.java)
        if ((0..(config?.total ?: 10000)).random() > (config?.sample ?: 10)) return
        if (error.videoUrl.isEmpty() || !viewModel.pendingAction.compareAndSet(false, true)) return
        val network = if (AppUtils.hasWifiTransport(DqApplication.getApp())) "WiFi" else "Mobile"
        val extJson = JSONObject(error.playerErrorExtJson.ifEmpty { "{}" })
            .put("netWorkType", network)
            .put("phoneModel", Build.MODEL)
        val body = SportReportBody(error.errorCode, error.errorStackString, extJson.toString(), null, error.videoUrl, viewModel.channelId)
        AppHelper.logDebugXLog("uploadLiveTvErrorReport  sportReportBody:$body")
        viewModel.adHelper.value.reportSchedule(body)
    }
}
