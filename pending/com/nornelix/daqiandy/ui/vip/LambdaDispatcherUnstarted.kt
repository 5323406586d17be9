package com.nornelix.daqiandy.ui.vip

import app.adapter.HomeMultiAdapter
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.logupload.LogUploadFailure
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.widgets.InfoDialogFragment
import com.nornelix.daqiandy.widgets.SimpleTipDialogFragment
import com.nornelix.daqiandy.widgets.TagLayout
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.player.LocalPlayer
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import com.nornelix.daqiandy.widgets.player.VideoPlayer
import app.listener.WaitingConnectDialog
import launcher.ActivityLauncher
import app.player.metrics.PlayerNetworkPerformanceEvent
import state.StateValue
import app.analytics.BundleParamsFunction
import tracking.EventHelper

/**
 * The kinds of [LambdaDispatcher] that no app code constructs (the app builds kinds 8, 9 and 13):
 * the special-price card's pay click (2), the local player's flag change (11), the normal player's
 * text click (12), a state holder's setter (22), the wifi-direct waiting dialog's close (23) and
 * the log upload's property map (25). They read members that stand nowhere in the tree
 * (tracking.EventHelper, LocalPlayer.onFlagChanged, NormalPlayer.onTextClick, state.StateValue,
 * WifiDirectFragment.isWaitingConnect/updateState,
 * LogUploadFailure.collectDefinedPropertiesToMutableMap); they stay out of the build, unchanged.
 */
internal class LambdaDispatcherUnstarted(val target: Any?, val kind: Int) {
    fun invoke(p: Any?): Any? {
        when (kind) {
            2 -> {
                val view = target as SpecialPriceMineLayout
                val v = p as ConstraintLayout
                // Reported before the listener check, so it fires even without a listener; a null
                // activity id is sent as an empty string.
                EventHelper.reportActivity(2, view.mActivityId ?: "")
                view.mSpecialPriceMineLayoutListener?.let { listener ->
                    val activitiesBean = view.mActivitiesBean
                    val fragment = listener as MineFragment
                    val activityType = MineFragment.getActivityType(activitiesBean)
                    val bundle = Bundle()
                    bundle.putString("activity_type", activityType.toString())
                    AnalyticsProvider.instance().logEvent("Top_activitycard_pay_click", bundle)
                    LogEventManager.instance.logEvent("Top_activitycard_pay_click", BundleParamsFunction(1, bundle))
                    // Without a host activity the two analytics events are still logged, but
                    // nothing is launched.
                    val activity = fragment.activity ?: return@let
                    ActivityLauncher.startPremiumPurchase(
                        context = activity,
                        launcher = fragment.loginResultLauncher,
                        from = 38,
                        retainImage = activitiesBean?.retainImage,
                        activityId = activitiesBean?.activityId)
                }
                return Unit
            }
            11 -> {
                LocalPlayer.onFlagChanged(target as LocalPlayer, p as Boolean)
                return Unit
            }
            12 -> {
                NormalPlayer.onTextClick(target as NormalPlayer, p as TextView)
                return Unit
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as StateValue<Any?>
                // Any value, including null, is written to the state.
                state.setValue(p)
                return Unit
            }
            23 -> {
                val dialog = target as WaitingConnectDialog
                val banner = p as ImageView
                // Fragment cleanup runs only with a callback set; the dialog is dismissed either
                // way. A host that is not a WifiDirectFragment throws.
                dialog.callback?.let { callback ->
                    val fragment = callback.host as WifiDirectFragment
                    fragment.isWaitingConnect = false
                    fragment.wifiDirectUtils.disconnect()
                    fragment.updateState()
                }
                dialog.dismiss()
                return Unit
            }
            25 -> return LogUploadFailure.collectDefinedPropertiesToMutableMap(
                properties = target as Map<*, *>,
                result = p as HashMap<*, *>,
            )
            else -> return null
        }
    }
}
