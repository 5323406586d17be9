package com.nornelix.daqiandy.ui.charactertopic.share

import android.view.View
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.widgets.WatermarkView
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m7.SplashLoader
import logging.LogUtil as LogHelper

/**
 * The branches of [ShareFlowCollector.emit] for the kinds whose collectors nothing in the app
 * starts: 2 (FlowCollectorCoroutine, Wi-Fi direct device names), 3 (FlowCollectCoroutine, watch
 * history), 4 (MainFlowCollectCoroutine, first-recharge dialog), 5 (SplashShareFlowCollector,
 * splash ad loader) and any other kind (WatermarkUpdateCollector, the watermark text). They
 * stay out of the build, unchanged, until their screens start those collectors and hold the
 * members they read.
 */
internal object ShareFlowCollectorUnstarted {
    suspend fun emit(type: Int, host: Any, value: Any?) {
        when (type) {
            2 -> {
                val fragment = host as WifiDirectFragment
                // Unchecked cast: elements are not checked to be Strings.
                val deviceNamesList = value as List<String>
                // An empty list only swaps in the empty view; the adapter keeps its previous
                // items.
                if (deviceNamesList.isEmpty()) {
                    fragment.getBinding().deviceList.visibility = View.GONE
                    fragment.getBinding().emptyView.visibility = View.VISIBLE
                } else {
                    fragment.getBinding().deviceList.visibility = View.VISIBLE
                    fragment.getBinding().emptyView.visibility = View.GONE
                    val adapter = fragment.getAdapter()
                    // A mutable copy is passed, so later changes to the emitted list do not reach
                    // the adapter.
                    adapter.D(deviceNamesList.toMutableList(), Runnable { fragment.onDeviceListUpdated() })
                }
            }
            3 -> {
                // Any Number is accepted and truncated to Long.
                val historyId = (value as Number).toLong()
                val viewModel = host as VideoContentViewModel
                // updateHistory runs on the main dispatcher whichever dispatcher the flow emits
                // on.
                withContext(Dispatchers.Main) {
                    viewModel.updateHistory(historyId)
                }
            }
            4 -> {
                // A null result is passed on to the dialog as is and logs a size of "null".
                val result = value as List<*>?
                LogHelper.logInfoTagged("firstRechargeFragment====collect:" + result?.size)
                val activity = host as MainActivity
                withContext(Dispatchers.Main) {
                    com.nornelix.daqiandy.ui.main.FirstRechargeDialogLambda(result as List<com.nornelix.daqiandy.bean.ActivitiesBean>?, activity)()
                }
            }
            5 -> {
                // Only true starts loading; false is ignored.
                if (value as Boolean) {
                    val activity = host as SplashActivity
                    runCatching {
                        // The loader is created at most once per activity. If its constructor
                        // throws, splashLoader stays null and a later true retries; if load
                        // throws, the loader is already stored and no retry follows.
                        if (activity.splashLoader == null) {
                            val loader = SplashLoader(activity)
                            activity.splashLoader = loader
                            loader.load(activity.loadCallback)
                        }
                    }.exceptionOrNull()?.let { e ->
                        LogHelper.logError(e.message)
                        // Failures are logged and recorded, not rethrown, so the collecting flow
                        // keeps running.
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
            else -> {
                // Any type other than 0–7 lands here; the value must be a Boolean, but its value
                // is not used.
                value as Boolean
                val view = host as WatermarkView
                val channel = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
                // Redraws only when the channel text actually changes.
                if (channel != view.watermarkText) {
                    view.watermarkText = channel
                    view.invalidate()
                }
            }
        }
    }
}
