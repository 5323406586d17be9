/*
 * A single-argument function object whose behaviour is picked by kind and which serves as a shared
 * callback in several places. Its branches range from formatting map entries and bytes, through
 * small predicates, casts and getters, to side effects such as logging, posting LiveEventBus
 * events, showing a toast or filling an analytics builder.
 */
package com.nornelix.daqiandy.ui.filter

import androidx.constraintlayout.widget.ConstraintLayout

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleFilterBean
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

import app.analytics.LayoutTypeEvent
import app.analytics.SourceTypeEvent
import tracking.AnalyticsBundleBuilder
import app.logging2.AppHelper
import app.startup2.StartupStep
import app.store.UserSession

import java.io.File

import org.json.JSONObject

/**
 * 多处共用的单参数回调，按 [kind] 选择具体逻辑。
 */
class FilterActionLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind casts p to the type its branch expects, so a kind paired with the wrong argument
     * throws ClassCastException. Kinds 10 to 12 and from 22 on (ad SDKs' own calls) are in
     * FilterActionLambdaLibraryInternals; those and any other kind return Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val (key, value) = p as Map.Entry<*, *>
                // An entry with key 1 and value 5 yields (1,5), the same pair format
                // FetchFilterSuspendLambda builds for its report.
                return "($key,$value)"
            }

            1 -> return (p as MultipleFilterBean).itemType == 2

            // %02x pads to two lowercase hex digits, and a negative Byte is printed through its
            // unsigned value, so 10 gives 0a and -1 gives ff.
            2 -> return String.format("%02x", p as Byte)

            // Gives the same output as kind 2.
            3 -> return String.format("%02x", p as Byte)

            4 -> {
                AppHelper.logDebugXLogPair("AuthorizeOther2", "applyOriginalPermit login success ")
                return Unit
            }

            5 -> {
                LiveEventBus.get<LayoutTypeEvent>("sport_cricket_comment").post(LayoutTypeEvent())
                return Unit
            }

            6 -> {
                LiveEventBus.get<SourceTypeEvent>("sport_live_comment").post(SourceTypeEvent())
                return Unit
            }

            7 -> return (p as File).isFile

            8 -> return DetailPlayer.handleConstraintLayout(p as ConstraintLayout)

            9 -> {
                CommonUtils.showToastResource(R.string.play_user_click_error)
                return Unit
            }

            13 -> {
                val builder = p as AnalyticsBundleBuilder
                // guest_id is always added, while uid is added only when a current user exists.
                builder.param("guest_id", AppContextHelper.getApp().guid)
                val user = UserSession.getCurrentUser()
                if (user != null) {
                    builder.param("uid", user.uid.toString())
                }
                return Unit
            }

            14 -> return Unit

            15 -> {
                val current = p as Throwable
                val cause = current.cause
                // Returns the next cause, or null when there is none or the throwable names
                // itself, which lets a caller walk a cause chain and stop. For example, A caused
                // by B gives B, and B with no cause gives null.
                if (cause == null || cause == current) {
                    return null
                }
                return cause
            }

            // The sequence is not evaluated here; its elements are produced only as the iterator
            // is advanced.
            16 -> return (p as Sequence<*>).iterator()

            17 -> return p

            18 -> return p == null

            19 -> return p as String

            20 -> return (p as StartupStep).success

            21 -> return (p as StartupStep).name

            else -> return Unit
        }
    }
}
