package app.background

import android.app.ActivityManager
import android.content.Context
import anr.AnrDetector
import app.crash.CrashGuard
import app.events.ConditionItemAdapter
import app.events.EventFilterParser
import app.filter.EventFilterManager
import app.filter.EventFilterStore
import app.sdk.NumberFormats
import app.settings.AppSettingsManager
import com.facebook.appevents.cloudbridge.c_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.nornelix.daqiandy.utils.ThreadUtils
import com.inmobi.media.Gm
import com.inmobi.media.Mm
import com.inmobi.media.X3
import com.inmobi.media.Y5
import com.inmobi.media.hj_2
import com.inmobi.media.rk_2
import com.ironsource.ze_2
import com.mbridge.msdk.config.component.common.util.d_2
import com.vungle.ads.internal.AnalyticsClient
import java.io.IOException
import java.nio.channels.ClosedSelectorException
import org.json.JSONException
import org.json.JSONObject
import org.xbill.DNS.d2_2

/**
 * The library kinds' code moved out of [DispatchTask], which the app never constructs: the SDK
 * jobs (event-config loading, ANR reports, event-filter rules) that only other SDK internals
 * start, and ad-network and DNS resolver background jobs. It stays out of the build.
 */
object DispatchTaskLibraryInternals {
    /**
     * Runs exactly one background job, chosen by the taskId given at construction; any id outside
     * 0..28 goes to the else branch.
     */
    fun run(taskId: Int) {
        when (taskId) {
            0 -> {
                if (!CrashGuard.isGuarded(PredictionEventConfig::class.java)) {
                    try {
                        val initialized = PredictionEventConfig.initialized
                        // The flag is set before loading, so a repeated task does nothing; it
                        // stays true even if the load fails.
                        if (!initialized.get()) {
                            initialized.set(true)
                            PredictionEventConfig.loadConfig()
                        }
                    } catch (throwable: Throwable) {
                        // A failure goes to CrashGuard under this class key instead of reaching
                        // the executor thread.
                        CrashGuard.reportCrash(PredictionEventConfig::class.java, throwable)
                    }
                }
            }
            3 -> {
                val handler = ThreadUtils.mainHandler
            }
            4 -> {
                val handler = ThreadUtils.mainHandler
            }
            5 -> {
                val handler = ThreadUtils.mainHandler
            }
            6 -> {
                val handler = ThreadUtils.mainHandler
            }
            7 -> ze_2.g()
            8 -> {
                if (!CrashGuard.isGuarded(AnrDetector::class.java)) {
                    try {
                        // Plain Exceptions are dropped silently; only other Throwables such as
                        // Errors reach CrashGuard.
                        val activityManager = NumberFormats.appContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        AnrDetector.reportAnr(activityManager)
                    } catch (ignored: Exception) {
                    } catch (throwable: Throwable) {
                        CrashGuard.reportCrash(AnrDetector::class.java, throwable)
                    }
                }
            }
            9 -> {
                val receiverValue = AlarmManagerSchedulerBroadcastReceiver.a
            }
            10 -> AnalyticsClient.a()
            11 -> d_2.d()
            12 -> ConditionItemAdapter.eq(6)
            16 -> {
                if (!CrashGuard.isGuarded(EventFilterManager::class.java)) {
                    try {
                        val deviceSettings = c_2.U(NumberFormats.appContext())
                        // In limited mode the rules are not loaded and enabled is left as it was.
                        if (deviceSettings == null || !deviceSettings.limitedMode) {
                            val manager = EventFilterManager
                            if (!CrashGuard.isGuarded(manager)) {
                                try {
                                    val settings = AppSettingsManager.fetchConfig(NumberFormats.sdkContext(), false)
                                    if (settings != null) {
                                        val rulesJson = settings.filterRulesJson
                                        if (rulesJson != null) {
                                            try {
                                                // The store is cleared before parsing, so new rules
                                                // replace the old ones. Malformed JSON is ignored
                                                // after the clear and leaves the store empty.
                                                EventFilterStore.entries().clear()
                                                EventFilterParser.parse(JSONObject(rulesJson))
                                            } catch (ignored: JSONException) {
                                            }
                                        }
                                    }
                                } catch (throwable: Throwable) {
                                    CrashGuard.reportCrash(manager, throwable)
                                }
                            }
                            // This is set even when settings or rules are missing, or when the
                            // inner guard skipped loading.
                            EventFilterManager.enabled = true
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.reportCrash(EventFilterManager::class.java, throwable)
                    }
                }
            }
            17 -> {
                // Runs the selector loop until it is stopped, then releases the selector and its thread
                val timeout = Integer.getInteger("dnsjava.nio.selector_timeout", 1000)
                if (timeout <= 0 || timeout > 1000) {
                    throw IllegalArgumentException("Invalid selector_timeout, must be between 1 and 1000")
                }
                while (d2_2.j) {
                    try {
                        val selected = d2_2.i.select(timeout.toLong())
                        if (Thread.currentThread().isInterrupted) {
                            d2_2.a.debug("Sector thread was interrupted, stopping")
                            d2_2.a(false)
                            break
                        }
                        // Zero selected keys means select timed out, so the two timeout tasks run.
                        if (selected == 0) {
                            val timeoutTasks = d2_2.c
                            timeoutTasks[0]?.run()
                            timeoutTasks[1]?.run()
                        }
                        // The flag is checked again because a stop may have been requested while
                        // select was blocked.
                        if (d2_2.j) {
                            d2_2.e?.accept(d2_2.i)
                            d2_2.f?.accept(d2_2.i)
                            d2_2.b()
                        }
                    } catch (e: IOException) {
                        // A failed select is logged and the loop continues; it ends only when the
                        // flag clears or the thread is interrupted.
                        d2_2.a.error("A selection operation failed", e)
                    } catch (ignored: ClosedSelectorException) {
                    }
                }
                // Shutdown tasks run once after the loop. A failure is logged and cleanup goes on.
                try {
                    val shutdownTasks = d2_2.d
                    shutdownTasks[0]?.run()
                    shutdownTasks[1]?.run()
                } catch (e: Exception) {
                    d2_2.a.s("Failed to execute shutdown task, ignoring and continuing close", e)
                }
                // The selector and the thread are captured before the fields are cleared, so they
                // can be closed outside the lock.
                val selector = d2_2.i
                val selectorThread = d2_2.g
                val lock = d2_2.b
                synchronized(lock) {
                    d2_2.i = null
                    d2_2.g = null
                    d2_2.h = null
                    d2_2.k = true
                    (lock as java.lang.Object).notifyAll()
                }
                if (selector != null) {
                    try {
                        selector.close()
                    } catch (e: IOException) {
                        d2_2.a.s("Failed to properly close selector, ignoring and continuing close", e)
                    }
                }
                if (selectorThread != null) {
                    try {
                        selectorThread.join()
                    } catch (e: InterruptedException) {
                        // The interrupt status is restored so callers still see the interrupt.
                        Thread.currentThread().interrupt()
                    }
                }
                d2_2.a.debug("dnsjava NIO selector thread stopped")
            }
            18 -> d2_2.a(true)
            19 -> Gm.b()
            20 -> Mm.d()
            21 -> X3.a()
            22 -> Y5.H()
            23 -> Y5.F()
            24 -> Y5.N()
            25 -> Y5.J()
            26 -> Y5.P()
            27 -> Y5.L()
            28 -> hj_2.c()
            else -> rk_2.b()
        }
    }
}
