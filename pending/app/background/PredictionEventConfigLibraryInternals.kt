/*
 * Keeps two ordered sets of event names read from a JSON settings string, and uses them to choose
 * which of two screen helper calls each resumed activity gets. loadConfig fetches settings, fills
 * the sets through parseConfig, loads the model file into ContentRowAdapter and then runs
 * onActivityResumed for the current activity. Every entry point checks CrashGuard first and sends
 * errors to it.
 */
package app.background

// Outside libraries' internals, whole: the Facebook SDK's suggested-events configuration
// (production and prediction events). Nothing in the app calls it. This file stays out of the
// build.

import android.app.Activity
import app.crash.CrashGuard
import app.model.ModelFileStore
import app.sdk.NumberFormats
import app.settings.AppSettingsManager
import app.tracking.ActivityTracker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.ScreenHelpers
import org.json.JSONObject

/**
 * 预测事件配置管理类
 * 用于加载预测事件配置并据此处理Activity
 */
object PredictionEventConfig {

    @JvmField
    val initialized = AtomicBoolean(false)

    // 存储配置中的预测事件
    @JvmField
    val productionEvents = LinkedHashSet<String>()
    /**
     * LinkedHashSet drops duplicate names and keeps the order in which they first appear in the
     * JSON.
     */
    @JvmField
    val eligiblePredictionEvents = LinkedHashSet<String>()

    /**
     * 初始化预测事件配置
     */
    @JvmStatic
    @Synchronized
    fun initialize() {
        if (CrashGuard.isGuarded(PredictionEventConfig::class.java)) return
        try {
            // The work runs on the executor, so this synchronized call returns without waiting;
            // only a failure to schedule reaches the catch below.
            NumberFormats.executor().execute(DispatchTask(0))
        } catch (t: Throwable) {
            CrashGuard.reportCrash(PredictionEventConfig::class.java, t)
        }
    }

    /**
     * 根据配置状态处理Activity
     */
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashGuard.isGuarded(PredictionEventConfig::class.java)) return
        try {
            // All three conditions must hold. For example, before loadConfig has filled either
            // set, control falls through to j0.
            if (initialized.get() &&
                ContentRowAdapter.isReady() &&
                (productionEvents.isNotEmpty() || eligiblePredictionEvents.isNotEmpty())) {
                val registry = BannerClickStore.registry
                ScreenHelpers.i0(activity)
                return
            }
            val registry = BannerClickStore.registry
            ScreenHelpers.j0(activity)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            // Plain Exceptions are swallowed by the earlier catch, so only Errors and other
            // non-Exception throwables are reported.
            CrashGuard.reportCrash(PredictionEventConfig::class.java, t)
        }
    }

    /**
     * 加载并解析配置数据
     */
    fun loadConfig() {
        if (CrashGuard.isGuarded(this)) return
        try {
            val config = AppSettingsManager.fetchConfig(NumberFormats.sdkContext(), false)
            // A missing piece, whether settings, events JSON or model file, ends the load quietly
            // and leaves earlier state as it was.
            if (config != null) {
                val adsJson = config.predictionEventsJson
                if (adsJson != null) {
                    parseConfig(adsJson)
                    if (productionEvents.isNotEmpty() || eligiblePredictionEvents.isNotEmpty()) {
                        val file = ModelFileStore.getFile()
                        if (file != null) {
                            ContentRowAdapter.loadFile(file)
                            val reference = ActivityTracker.currentActivity
                            val activity = if (reference != null) reference.get() as Activity? else null
                            if (activity != null) {
                                // Applies the new state to the screen already showing instead of
                                // waiting for its next resume.
                                onActivityResumed(activity)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashGuard.reportCrash(this, t)
        }
    }

    /**
     * 解析JSON配置
     */
    fun parseConfig(jsonString: String) {
        if (CrashGuard.isGuarded(this)) return
        try {
            // The sets are only ever added to, never cleared, so a second call merges names; for
            // example, production_events ["a","b","a"] adds a and b once each.
            val json = JSONObject(jsonString)
            if (json.has("production_events")) {
                val production = json.getJSONArray("production_events")
                for (i in 0 until production.length()) {
                    productionEvents.add(production.getString(i))
                }
            }
            // A missing key leaves that set unchanged, and if this array fails to parse, names
            // already added from production_events stay.
            if (json.has("eligible_for_prediction_events")) {
                val eligible = json.getJSONArray("eligible_for_prediction_events")
                for (i in 0 until eligible.length()) {
                    eligiblePredictionEvents.add(eligible.getString(i))
                }
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashGuard.reportCrash(this, t)
        }
    }
}
