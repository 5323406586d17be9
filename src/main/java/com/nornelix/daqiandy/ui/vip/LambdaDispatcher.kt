/*
 * Routes many one-argument callbacks through one class. Each instance keeps a target object and an
 * integer kind, and invoke casts the target and the argument to the types that kind expects, then
 * runs that kind's action. The actions cover a premium upgrade click, passing a sorted list to a
 * home adapter, finishing an activity, dialog confirm and dismiss, tag clearing, closing an ad,
 * starting and pausing a player, and filling an analytics bundle from a playback network event. A
 * kind with no branch does nothing, and every path returns Unit.
 */
package com.nornelix.daqiandy.ui.vip

import app.adapter.HomeMultiAdapter
import tracking.AnalyticsBundleBuilder
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.widgets.InfoDialogFragment
import com.nornelix.daqiandy.widgets.SimpleTipDialogFragment
import com.nornelix.daqiandy.widgets.TagLayout
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.player.VideoPlayer
import app.player.metrics.PlayerNetworkPerformanceEvent

/**
 * Shared one-argument callback; [kind] selects which callback body runs on [target].
 */
class LambdaDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The casts do not depend on anything but kind, so a target or argument of the wrong type for
     * that kind throws ClassCastException. Several branches cast p but act only on target.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val view = target as PremiumPlanUpgradeLayout
                view.upgradeClickListener?.invoke()
                return Unit
            }
            1 -> {
                val adapter = target as HomeMultiAdapter
                // A null list fails at the !! below. Otherwise sortedWith builds a new sorted list
                // for the adapter to diff, so the caller's list keeps its order.
                val list = p as List<*>?
                adapter.setDiffNewData(list!!.sortedWith(androidx.room.util.ListOrderComparator(23)).toMutableList() as MutableList<Any>)
                return Unit
            }
            3 -> {
                val activity = target as VideoExpressActivity
                val view = p as ImageView
                activity.finish()
                return Unit
            }
            4 -> {
                val expand = target as ExpandableText
                val text = p as CharSequence
                expand.textView.layout
                return Unit
            }
            5 -> {
                val fragment = target as InfoDialogFragment
                val textView = p as TextView
                // The listener, if any, is told first, and the dialog is dismissed either way.
                // Kind 6 follows the same order.
                fragment.listener?.confirm()
                fragment.dismiss()
                return Unit
            }
            6 -> {
                val fragment = target as SimpleTipDialogFragment
                val textView = p as TextView
                fragment.callback?.confirm()
                fragment.dismiss()
                return Unit
            }
            7 -> {
                val layout = target as TagLayout
                val textView = p as TextView
                // Tags are cleared before the listener is called, so the listener sees an empty
                // layout when it receives the two nulls.
                layout.clearTags()
                layout.tagChangeListener?.onTagSelected(null, null)
                return Unit
            }
            8 -> {
                val fragment = target as AdsDialogFragment
                val logoContainer = p as LinearLayout
                fragment.dismiss()
                return Unit
            }
            9 -> {
                val ads = target as NativeAdsView
                val ivClose = p as ImageView
                ads.setAdTagViewVisible(false)
                ads.adsNativeListener?.close()
                return Unit
            }
            10 -> {
                val jz = target as HighlightPlayer
                val startButton = p as TextView
                // This is marked before playback starts in either branch below.
                jz.markPlayerWifiTipDialogShowed()
                // When state is 6, the start button's own click handling runs. Any other state
                // calls startVideo directly.
                if (jz.state == 6) {
                    jz.startButton.performClick()
                } else {
                    jz.startVideo()
                }
                return Unit
            }
            13 -> {
                val jzv = target as VideoPlayer
                val layoutPlay = p as android.view.View
                jzv.jzVideoListener?.onPauseClick()
                return Unit
            }
            24 -> {
                val event = target as PlayerNetworkPerformanceEvent
                val params = p as AnalyticsBundleBuilder
                // putStringIfPresent takes key then value, while putNumber takes value then key.
                // Keep each call's argument order when adding fields.
                params.putStringIfPresent("network_stack", event.networkStack)
                params.putNumber(event.episodeId, "episode_id")
                params.putStringIfPresent("network_type", event.networkType)
                params.putStringIfPresent("carrier", event.carrier)
                val bundle = params.bundle
                // The two booleans go straight onto the builder's underlying bundle.
                bundle.putBoolean("is_preloaded", event.isPreloaded)
                bundle.putBoolean("cache_hit", event.cacheHit)
                params.putNumber(event.prepareToFirstFrameMs, "prepare_to_first_frame_ms")
                params.putNumber(event.playIntentToFirstFrameMs, "play_intent_to_first_frame_ms")
                params.putNumber(event.playDurationMs, "play_duration_ms")
                params.putNumber(event.rebufferCount, "rebuffer_count")
                params.putNumber(event.rebufferDurationMs, "rebuffer_duration_ms")
                params.putNumber(event.maxRebufferDurationMs, "max_rebuffer_duration_ms")
                params.putNumber(event.averageVideoBitrate, "average_video_bitrate")
                params.putNumber(event.averageVideoHeight, "average_video_height")
                params.putNumber(event.manifestLoadMs, "manifest_load_ms")
                params.putNumber(event.segmentRequestCount, "segment_request_count")
                params.putNumber(event.segmentDurationP90Ms, "segment_duration_p90_ms")
                params.putNumber(event.segmentThroughputP50Bps, "segment_throughput_p50_bps")
                return Unit
            }
        }
        // Kinds without a branch, such as 2 or 11, reach this line and do nothing.
        return Unit
    }
}
