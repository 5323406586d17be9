/*
 * Runs one of several periodic jobs chosen by type, casting target to the object that job works
 * on, so a mismatched target throws ClassCastException. Types 0 to 5 are countdowns that post the
 * current value and decrement it; once it drops below zero, they reset it to 60 and cancel and
 * clear their own timer and task. Types 6 to 8 bump a counter, refresh match scores or post an ads
 * pulse. Type 9 captures the current screen's view tree with a screenshot for app indexing, and
 * type 10 reports progress and reposts itself on a handler. Any other type flushes queued ids as
 * one queue request.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.app.Activity
import android.os.Handler
import com.google.android.gms.common.api.internal.BasePendingResult
import com.nornelix.daqiandy.ui.login.phone.PhoneCountdownViewModel
import com.nornelix.daqiandy.ui.login.phone.PhoneResendViewModel
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppCountdownViewModel
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppResendViewModel
import com.nornelix.daqiandy.ui.logoff.LogoffCountdownViewModel
import com.nornelix.daqiandy.ui.mine.MineViewModel
import com.nornelix.daqiandy.ui.sportcircket.CricketCircleViewModel
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardViewModel
import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskDispatcher(val target: Any, val type: Int) : TimerTask() {
    override fun run() {
        when (type) {
            0 -> with(target as EmailViewModel) {
                // Example: from 60 the ticks post 60, 59 and so on down to 0, which is sixty-one
                // posts, and the next tick sees -1 and resets. postValue is used because it can be
                // called off the main thread, such as from a Timer's thread.
                if (countdownSeconds >= 0) {
                    countdown.postValue(countdownSeconds--)
                } else {
                    counting = false
                    countdownSeconds = 60
                    // Both the timer and its task are cancelled and set to null, so a new
                    // countdown has to create fresh ones.
                    countdownTimer?.cancel()
                    countdownTimer = null
                    countdownTask?.cancel()
                    countdownTask = null
                }
            }

            1 -> with(target as PhoneResendViewModel) {
                if (secondsLeft >= 0) {
                    resendFlow.postValue(secondsLeft--)
                } else {
                    secondsLeft = 60
                    timer?.cancel()
                    timer = null
                    timerTask?.cancel()
                    timerTask = null
                }
            }

            2 -> with(target as PhoneCountdownViewModel) {
                if (secondsLeft >= 0) {
                    codeLiveData.postValue(secondsLeft--)
                } else {
                    counting = false
                    secondsLeft = 60
                    timer?.cancel()
                    timer = null
                    timerTask?.cancel()
                    timerTask = null
                }
            }

            3 -> with(target as WhatsAppResendViewModel) {
                if (secondsLeft >= 0) {
                    codeLiveData.postValue(secondsLeft--)
                } else {
                    secondsLeft = 60
                    timer?.cancel()
                    timer = null
                    timerTask?.cancel()
                    timerTask = null
                }
            }

            4 -> with(target as WhatsAppCountdownViewModel) {
                if (secondsLeft >= 0) {
                    codeLiveData.postValue(secondsLeft--)
                } else {
                    // Unlike the other countdowns, this one clears enabled when it ends.
                    enabled = false
                    secondsLeft = 60
                    timer?.cancel()
                    timer = null
                    timerTask?.cancel()
                    timerTask = null
                }
            }

            5 -> with(target as LogoffCountdownViewModel) {
                if (secondsLeft >= 0) {
                    countdownLiveData.postValue(secondsLeft--)
                } else {
                    secondsLeft = 60
                    timer?.cancel()
                    timer = null
                    timerTask?.cancel()
                    timerTask = null
                }
            }

            6 -> with(target as MineViewModel) {
                // Counts up without bound, posting the value before incrementing it.
                timerCountLiveData.postValue(timerCount++)
            }

            7 -> with(target as CricketCircleViewModel) {
                // The poll refreshes the hot matches' scores only: the picked series and season's
                // standings and the video groups paged so far stay as the user left them.
                refreshAll(refreshMatch = false, refreshAd = false, refreshSport = false, refreshStand = false, refreshTournament = false)
            }

            8 -> with(target as ScorecardViewModel) {
                // Every tick posts the same 0, so each post carries nothing beyond the tick
                // itself.
                adsEvents.postValue(0)
            }

            9 -> {
                val indexer = target as ob.ViewIndexer
                // The capture below yields the JSON view tree as the value of this try. Every
                // failure path inside returns early, and any exception ends in logFailure.
                val tree = try {
                    var activityReference: Reference<*>? = null
                    if (!gc.CrashShieldHandler.isObjectCrashing(ob.ViewIndexer::class.java)) {
                        try {
                            activityReference = indexer.activityReference
                        } catch (e: Throwable) {
                            gc.CrashShieldHandler.handleThrowable(ob.ViewIndexer::class.java, e)
                        }
                    }
                    // When the class is flagged as crashing or the read throws, activityReference
                    // stays null and the !! throws; the outer catch then logs and returns.
                    val activity = activityReference!!.get() as Activity?
                    val rootView = com.facebook.appevents.internal.AppEventUtility.getRootView(activity)
                    if (activity == null || rootView == null) return
                    val screenname = activity.javaClass.simpleName
                    var indexingEnabled = false
                    if (!gc.CrashShieldHandler.isObjectCrashing(ob.AppIndexingState::class.java)) {
                        try {
                            indexingEnabled = ob.AppIndexingState.isAppIndexingEnabled.get()
                        } catch (e: Throwable) {
                            gc.CrashShieldHandler.handleThrowable(ob.AppIndexingState::class.java, e)
                        }
                    }
                    if (!indexingEnabled) return
                    // The screenshot is taken by posting the task to the UI-thread handler and
                    // waiting at most one second. On timeout or failure, screenshot keeps its
                    // initial value and the capture goes on.
                    val screenshotTask = FutureTask(h0.ScreenshotTaker(rootView))
                    var handler: Handler? = null
                    if (!gc.CrashShieldHandler.isObjectCrashing(ob.ViewIndexer::class.java)) {
                        try {
                            handler = indexer.uiThreadHandler
                        } catch (e: Throwable) {
                            gc.CrashShieldHandler.handleThrowable(ob.ViewIndexer::class.java, e)
                        }
                    }
                    handler!!.post(screenshotTask)
                    var screenshot: String? = ""
                    try {
                        screenshot = screenshotTask.get(1, TimeUnit.SECONDS) as String?
                    } catch (e: Exception) {
                        ob.ViewIndexer.logFailure()
                    }
                    // A JSONException from put is logged, and the partly filled object is still
                    // turned into the tree.
                    val dataJObj = JSONObject().apply {
                        try {
                            put("screenname", screenname)
                            put("screenshot", screenshot)
                            put("view", JSONArray().put(com.facebook.appevents.codeless.internal.ViewHierarchy.getDictionaryOfView(rootView)))
                        } catch (e: JSONException) {
                            ob.ViewIndexer.logFailure()
                        }
                    }
                    val viewTree = dataJObj.toString()
                    // Nothing is handed off when the class or this indexer is flagged as crashing.
                    if (gc.CrashShieldHandler.isObjectCrashing(ob.ViewIndexer::class.java)) return
                    try {
                        if (gc.CrashShieldHandler.isObjectCrashing(indexer)) return
                    } catch (e: Throwable) {
                        try {
                            gc.CrashShieldHandler.handleThrowable(ob.ViewIndexer::class.java, e)
                        } catch (e2: Exception) {
                            ob.ViewIndexer.logFailure()
                        }
                        return
                    }
                    viewTree
                } catch (e: Exception) {
                    ob.ViewIndexer.logFailure()
                    return
                }
                try {
                    // The tree is passed to the Facebook SDK executor. A failure is reported to
                    // the crash shield for the indexer, then for the class, and is finally logged.
                    com.facebook.FacebookSdk.getExecutor().execute(j3.ViewTreeHandoff(tree, indexer, 25))
                } catch (e: Throwable) {
                    try {
                        gc.CrashShieldHandler.handleThrowable(indexer, e)
                    } catch (e2: Throwable) {
                        try {
                            gc.CrashShieldHandler.handleThrowable(ob.ViewIndexer::class.java, e2)
                        } catch (e3: Exception) {
                            ob.ViewIndexer.logFailure()
                        }
                    }
                }
            }

            10 -> {
                val listener = target as wd.ProgressListenerEntry
                // The task posts itself again with listener.intervalMs as the delay, so it repeats until
                // removed from that handler.
                listener.client.notifyProgress(listener.callback)
                // 使用频率发送
                listener.client.progressHandler.postDelayed(this, listener.intervalMs)
            }

            else -> {
                val batcher = target as t.QueueItemBatcher
                val pending = batcher.pendingIds
                // Sends only when ids are queued, request is unset and version is non-zero; while request stays set,
                // later ticks skip.
                if (!pending.isEmpty() && batcher.request == null && batcher.version != 0L) {
                    val client = batcher.client
                    // The ids are copied to an array before pending is cleared below, so the
                    // request keeps them.
                    val ids = ae.NumberCollections.toIntArray(pending)
                    com.google.android.gms.common.internal.ClientPreconditions.checkMainThread("Must be called from the main thread.")
                    val result: BasePendingResult<*>
                    // Without a connection, a failed result takes the request's place, so request
                    // is still set and the callback is still attached.
                    if (!client.isConnected()) {
                        result = wd.CastMediaClient.failedRequest()
                    } else {
                        val request = wd.QueueItemsRequest(client, ids)
                        wd.CastMediaClient.send(request)
                        result = request
                    }
                    // request is set before the callback is attached, so a tick in between still sees a
                    // request in flight.
                    batcher.request = result
                    result.setResultCallback(wd.BatchResultCallback(batcher, 1))
                    pending.clear()
                }
            }

        }

    }

}
