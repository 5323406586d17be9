/*
 * Bundles many small deferred actions into one Runnable. The caller stores a target object and an
 * integer kind, and run() casts the target to the type that kind expects and calls the matching
 * private method. Most actions are one-step UI, lifecycle or player operations. Two do real work:
 * the bandwidth reset in run19, and sendConversionEvents, which turns a graph request's parameters
 * into Conversions API event maps, appends them to a queue kept on
 * AppEventsConversionsAPITransformerWebRequests, trims that queue and posts one batch over HTTP.
 * The file-level suppression lets the code reach internal members of the libraries it drives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker

import logging.LogUtil as AppLog
import callbacks.PendingAction
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.facebook.appevents.suggestedevents.ViewOnClickListener as ClickTracker
import com.facebook.appevents.suggestedevents.ViewObserver as ViewScanTask
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy as ViewTree
import java.util.concurrent.Future
import com.facebook.internal.Logger as EventLogger
import jobs.QueuedJob
import media.LooperHandler
import androidx.media3.common.util.Log as MediaLog
import media.NetworkTypeCallback
import media.SessionIdMessage
import motion.MotionStateWatcher
import motion.MotionView
import overlay.OverlayHolder
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils as SensitiveViews
import app.media.RequestHolder
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import com.facebook.GraphRequest as GraphCall
import com.facebook.LoggingBehavior as LogBehavior
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.internal.Utility
import com.google.common.base.Ascii as AsciiCase
import app.language.LanguageAdapter

import com.facebook.appevents.cloudbridge.AppEventUserAndAppDataField
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformer
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformer.DataProcessingParameterName
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField
import com.facebook.appevents.cloudbridge.ConversionsAPIEventName
import com.facebook.appevents.cloudbridge.ConversionsAPISection
import com.facebook.appevents.cloudbridge.CustomEventField
import com.facebook.appevents.cloudbridge.OtherEventConstants
import com.facebook.appevents.cloudbridge.ConversionsBatchReplyHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsActivity
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsLandActivity
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment as CharacterShareDialog
import com.nornelix.daqiandy.ui.download.DownloadFragment
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailPanel
import com.nornelix.daqiandy.ui.web.WebStateChecker
import com.hugewaves.vidiwave.R

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The target is cast only when run() executes, so a wrong pairing of target and kind fails then
 * with ClassCastException, not at construction. Any kind not matched in run(), such as 11 or a
 * value above 28, takes the else branch and casts the target to FilmDetailPanel.
 */
class DispatchRunnable2(val target: Any?, val kind: Int) : Runnable {

    /**
     * Wraps a player message for delivery elsewhere. The owner is not stored, and kind is fixed at
     * 16, so run() hands the message to run16.
     */
    constructor(owner: androidx.media3.exoplayer.PlayerMessageDelivery, message: androidx.media3.exoplayer.PlayerMessage) : this(message, 16)

    // Runs the task selected by kind on the stored target.
    override fun run() {
        when (kind) {
            1 -> run1(target as LanguageAdapter)
            2 -> run2(target as OverlayHolder)
            3 -> run3(target as SphericalGLSurfaceView)
            4 -> run4(target as ViewScanTask)
            5 -> run5(target as PendingAction)
            6 -> run6(target as RecyclerView)
            7 -> run7(target as androidx.activity.ComponentActivity.ReportFullyDrawnExecutorApi16Impl)
            8 -> run8(target as MotionStateWatcher)
            9 -> run9(target as WebStateChecker)
            10 -> run10(target as Future<*>)
            // Only the list type is checked at run time; its element type is not checked, because
            // of erasure.
            12 -> run12(target as ArrayList<View>)
            13 -> run13(target as RequestHolder)
            14 -> run14(target as androidx.media3.exoplayer.AudioBecomingNoisyManager.AudioBecomingNoisyReceiver)
            15 -> run15(target as androidx.media3.exoplayer.PlayerImplState)
            16 -> run16(target as androidx.media3.exoplayer.PlayerMessage)
            17 -> run17(target as QueuedJob)
            18 -> run18(target as CoroutineWorker)
            19 -> run19(target as NetworkTypeCallback)
            20 -> run20(target as Jzvd.ProgressTimerTask)
            21 -> run21(target as JzvdStd)
            // Nothing is passed here; sendConversionEvents reads and casts the target itself.
            22 -> run22()
            23 -> run23(target as SelfOperateAdsActivity)
            24 -> run24(target as SelfOperateAdsLandActivity)
            25 -> run25(target as CharacterShareDialog)
            26 -> run26(target as DownloadFragment)
            27 -> run27(target as DownloadCacheActivity)
            28 -> run28(target as CommentDetailActivity)
            else -> run29(target as FilmDetailPanel)
        }
    }

    /**
     * Rebinds every row of the adapter; no diff is computed, so all bound items are refreshed.
     */
    private fun run1(adapter: LanguageAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Detaches the holder's view from its ViewGroup parent. If the view has no parent, or its
     * parent is not a ViewGroup, nothing happens, so a second run does nothing.
     */
    private fun run2(holder: OverlayHolder) {
        val view = holder.view
        val parent = view.parent

        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    /**
     * Tears down the spherical view's output. It notifies listeners, releases the SurfaceTexture
     * and the Surface, and then clears both fields so later code finds no surface.
     */
    private fun run3(surfaceView: SphericalGLSurfaceView) {
        val surface = surfaceView.surface

        if (surface != null) {
            // Listeners are told the surface is gone before the texture and the surface are
            // released, and only if a surface existed.
            for (listener in surfaceView.videoSurfaceListeners) {
                listener.onVideoSurfaceDestroyed(surface)
            }
        }

        // The texture is released before the surface it feeds, and each release is skipped when
        // its object is null.
        surfaceView.surfaceTexture?.release()

        surface?.release()

        // Clearing the fields after release means a repeated run finds nulls and skips every step.
        surfaceView.surfaceTexture = null

        surfaceView.surface = null
    }

    /**
     * Walks every clickable view under the activity's root and attaches the click tracker to each
     * one whose text is 1 to 300 characters long. Views flagged as sensitive user data are
     * skipped.
     */
    private fun run4(task: ViewScanTask) {
        // A task that CrashShield already marks as crashing returns at once instead of scanning
        // again.
        if (CrashShield.isObjectCrashing(task)) {
            return
        }
        try {
            // The activity is held weakly, so both reads can return null once it has been
            // collected. The scan runs only when the root view and the activity both exist.
            val activityRef = task.activityWeakReference
            val rootView = AppEventUtility.getRootView(activityRef.get() as Activity?)
            val activity = activityRef.get() as Activity?
            if (rootView != null && activity != null) {
                for (view in ViewTree.getAllClickableViews(rootView)) {
                    if (SensitiveViews.isSensitiveUserData(view)) {
                        continue
                    }
                    val text = ViewTree.getTextOfViewRecursively(view)
                    // For example, a button whose recursive text is empty gets no listener, and
                    // neither does a container whose combined text is 301 characters.
                    if (text.length > 0 && text.length <= 300) {
                        val localClassName = activity.localClassName
                        ClickTracker.attachListener(view, rootView, localClassName)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while scanning the view tree are ignored
        } catch (e: Throwable) {
            // Throwables that are not Exceptions go to CrashShield, with the task as the object
            // involved.
            CrashShield.handleThrowable(e, task)
        }
    }

    /**
     * A null callback makes this a no-op.
     */
    private fun run5(action: PendingAction) {
        action.callback?.invoke()
    }

    /**
     * Simulates a tap on the first adapter item. findViewHolderForAdapterPosition returns null
     * when position 0 is not laid out, and then nothing is clicked.
     */
    private fun run6(recyclerView: RecyclerView) {
        recyclerView.findViewHolderForAdapterPosition(0)?.apply {
            this.itemView.performClick()
        }
    }

    /**
     * Runs the owner's pending runnable at most once per assignment.
     */
    private fun run7(owner: androidx.activity.ComponentActivity.ReportFullyDrawnExecutorApi16Impl) {
        val runnable = owner.mRunnable

        if (runnable != null) {
            runnable.run()
            // Cleared after running, so a second dispatch does nothing; if run throws, it stays
            // set.
            owner.mRunnable = null
        }
    }

    /**
     * Only motion-view states 4 and 5 call applyState(false); any other state leaves the view
     * unchanged.
     */
    private fun run8(watcher: MotionStateWatcher) {
        if (watcher.motionView.state == 4 || watcher.motionView.state == 5) {
            watcher.motionView.applyState(false)
        }
    }

    /**
     * Advances the checker's view only while its state is 10. The view is cast to MotionView, so
     * any other view type throws.
     */
    private fun run9(checker: WebStateChecker) {
        if ((checker.view as MotionView).state == 10) {
            (checker.view as MotionView).advance()
        }
    }

    /**
     * Cancels the future and, because the argument is true, interrupts its thread if the task is
     * running. A future that has already completed or been cancelled is not affected.
     */
    private fun run10(future: Future<*>) {
        future.cancel(true)
    }

    /**
     * Visibility 4 is View.INVISIBLE, so each view in the list is hidden but keeps its layout
     * space.
     */
    private fun run12(views: ArrayList<View>) {
        androidx.fragment.app.FragmentTransitionViews.setViewVisibility(4, views)
    }

    /**
     * Unregisters the receiver stored in spec from the context stored in key. Android throws
     * IllegalArgumentException if that receiver is not registered, so this must run once per
     * registration.
     */
    private fun run13(binding: RequestHolder) {
        (binding.key as Context).unregisterReceiver(binding.spec as android.content.BroadcastReceiver)
    }

    private fun run14(receiver: androidx.media3.exoplayer.AudioBecomingNoisyManager.AudioBecomingNoisyReceiver) {
        receiver.run()
    }

    /**
     * Generates a new audio session id and stores it on the dispatcher before posting a message
     * that carries the same id. Code on the dispatcher then already sees the new value when the
     * message arrives.
     */
    private fun run15(player: androidx.media3.exoplayer.PlayerImplState) {
        val dispatcher = player.audioSessionDispatcher
        val context = player.context
        val sessionId = androidx.media3.common.util.Util.generateAudioSessionIdV21(context)
        dispatcher.audioSessionId = sessionId
        val message = SessionIdMessage(dispatcher, sessionId, 0)
        val looperHandler = dispatcher.handler as LooperHandler
        // Only post while the handler's thread is still running
        if (looperHandler.handler.looper.thread.isAlive) {
            looperHandler.post(message)
        }
    }

    /**
     * Delivers the message synchronously on whichever thread runs this task.
     */
    private fun run16(message: androidx.media3.exoplayer.PlayerMessage) {
        try {
            androidx.media3.exoplayer.PlayerMessageDelivery.deliverMessage(message)
        } catch (exoPlaybackException: androidx.media3.exoplayer.ExoPlaybackException) {
            MediaLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exoPlaybackException)
            // The checked playback error is logged and then rethrown unchecked. The error
            // therefore ends this run and reaches the executing thread's handler.
            throw RuntimeException(exoPlaybackException)
        }
    }

    /**
     * Executes the job synchronously on the current thread.
     */
    private fun run17(job: QueuedJob) {
        job.execute()
    }

    /**
     * Passes cancellation from the worker's future on to its coroutine job. Once the future
     * reports cancelled, the job is cancelled with no cause; otherwise nothing happens.
     */
    private fun run18(worker: CoroutineWorker) {
        if (worker.future.isCancelled) {
            worker.job.cancel(null)
        }
    }

    // Resets the bandwidth estimate after the network type changed.
    private fun run19(callback: NetworkTypeCallback) {
        // The listener is held weakly; if it has been collected, the callback does nothing.
        val listener = callback.listenerRef.get()
        if (listener != null) {
            val networkType = callback.monitor.currentNetworkType()
            val estimator = listener.estimator
            // Every estimator field below is read and written while holding the estimator's
            // monitor. Other code that locks the same object therefore sees this reset as one
            // step.
            synchronized(estimator) {
                val previousType = estimator.networkType
                // The change is handled only when no type has been recorded yet (0) or the
                // estimator is set to reset on type changes; otherwise the old estimate stays.
                if (previousType == 0 || estimator.resetOnNetworkTypeChange) {
                    // An unchanged type is ignored only once a country code is known, so an early
                    // call with the same type still goes on to fill the country code.
                    if (previousType == networkType && estimator.countryCode != null) {
                        return
                    }
                    estimator.networkType = networkType
                    // Types 0, 1 and 8 only update the stored type; the country lookup and the
                    // estimate reset are skipped for them.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (estimator.countryCode == null) {
                            val context = estimator.context
                            // The country comes from the telephony network ISO code when a
                            // context, a manager and a non-empty code are all present, and
                            // otherwise from the default locale. Both are uppercased, so "gb"
                            // becomes "GB".
                            val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                            val networkCountryIso = telephonyManager?.networkCountryIso
                            estimator.countryCode =
                                if (context != null && telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                    AsciiCase.toUpperCase(networkCountryIso)
                                } else {
                                    AsciiCase.toUpperCase(Locale.getDefault().country)
                                }
                        }
                        // The estimate restarts from the initial bitrate for the new type before
                        // the sample is reported, so the reported bitrate is that initial value.
                        estimator.bitrateEstimate = estimator.initialBitrateFor(networkType)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The elapsed time is reported as 0 when no stream is active. For example,
                        // with one stream and a sample that started at 5000 ms, a clock of 5750 ms
                        // reports 750.
                        estimator.reportSample(
                            if (estimator.streamCount > 0) (elapsedRealtime - estimator.sampleStartTimeMs).toInt() else 0,
                            estimator.sampleBytesTransferred,
                            estimator.bitrateEstimate
                        )
                        // The sample window restarts at the current time and all byte and time
                        // totals are zeroed, so transfers made on the old network type no longer
                        // count.
                        estimator.sampleStartTimeMs = elapsedRealtime
                        estimator.sampleBytesTransferred = 0L
                        estimator.totalBytesTransferred = 0L
                        estimator.totalElapsedTimeMs = 0L
                        // The percentile samples are dropped and their weight and index zeroed, so
                        // later estimates draw only on samples taken after this change.
                        val percentiles = estimator.percentiles
                        percentiles.samples.clear()
                        percentiles.sortOrder = -1
                        percentiles.nextIndex = 0
                        percentiles.totalWeight = 0
                    }
                }
            }
        }
    }

    private fun run20(task: Jzvd.ProgressTimerTask) {
        task.run()
    }

    private fun run21(player: JzvdStd) {
        player.dissmissControlView()
    }

    /**
     * Kind 22 needs the target to be a GraphRequest; the cast happens inside sendConversionEvents
     * rather than in run().
     */
    private fun run22() {
        this.sendConversionEvents()
    }

    /**
     * Makes the close control visible; run24 does the same on SelfOperateAdsLandActivity's
     * binding.
     */
    private fun run23(activity: SelfOperateAdsActivity) {
        activity.binding.ctRightClose.visibility = View.VISIBLE
    }

    private fun run24(activity: SelfOperateAdsLandActivity) {
        activity.binding.ctRightClose.visibility = View.VISIBLE
    }

    /**
     * Expands the dialog's bottom sheet: peek height -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO
     * and state 3 is STATE_EXPANDED. If the fragment has no dialog, or the sheet view is not
     * found, nothing changes.
     */
    private fun run25(fragment: CharacterShareDialog) {
        val dialog = fragment.dialog
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.peekHeight = -1
            bottomSheetBehavior.state = 3
        }
    }

    /**
     * Sets the atomic loading flag back to false and writes one debug line.
     */
    private fun run26(controller: DownloadFragment) {
        controller.loading.set(false)

        AppLog.debug("DownloadFragment setDiffNewData setDiffNewDataset DiffNewData End")
    }

    /**
     * Sets the atomic listLoaded flag back to false.
     */
    private fun run27(activity: DownloadCacheActivity) {
        activity.listLoaded.set(false)
    }

    /**
     * Scrolls smoothly by the content height minus the current scrollY, and moves scrollX back to
     * 0. For example, content 2400 px tall at scrollY 600 scrolls by 1800; the scroll view limits
     * any overshoot itself.
     */
    private fun run28(activity: CommentDetailActivity) {
        // The scroll view must already have a child; with none, getChildAt(0) returns null and
        // this line throws.
        val scroll = activity.binding.nestedScrollView.getChildAt(0).measuredHeight
        val scrollView = activity.binding.nestedScrollView
        val position = scroll - scrollView.scrollY
        scrollView.smoothScrollBy(0 - scrollView.scrollX, position)
    }

    private fun run29(panel: FilmDetailPanel) {
        FilmDetailPanel.handlePendingUpdate(panel)
    }

    // Transforms the graph request into Conversions API events and posts one batch of them.
    private fun sendConversionEvents() {
        // The target must be a GraphRequest; any other type throws ClassCastException here.
        val request = this.target as GraphCall
        val graphPath = request.graphPath
        // The graph path must split into exactly two parts, such as "123/activities". A null path,
        // or a path with any other number of slashes, falls through to the error log at the end.
        val parts = graphPath?.split("/")

        if (parts != null && parts.size == 2) {
            // Reading the credentials throws UninitializedPropertyAccessException while they are
            // unset. In that case the error is logged and nothing is queued or sent.
            val url = try {
                val credentials = AppEventsConversionsAPITransformerWebRequests.credentials
                "${credentials.cloudBridgeURL}/capi/${credentials.datasetID}/events"
            } catch (e: UninitializedPropertyAccessException) {
                EventLogger.log(
                    LogBehavior.DEVELOPER_ERRORS,
                    "CAPITransformerWebRequests",
                    "\n Credentials not initialized Error when logging: \n%s",
                    e
                )
                return
            }

            val graphObject = request.graphObject
            // Stays null when the request has no graph object or the event type is 3, and then
            // nothing is queued or sent.
            var transformedEvents: List<Map<String, Any>>? = null
            if (graphObject != null) {
                val params = Utility.convertJSONObjectToHashMap(graphObject).toMutableMap()
                // The request tag is added under custom_events; the cast to Any throws if the tag
                // is null.
                params["custom_events"] = request.tag as Any
                // This text dump of all parameters is used only for the log line below.
                val sb = StringBuilder()
                for (key in params.keys) {
                    sb.append(key)
                    sb.append(" : ")
                    sb.append(params[key])
                    sb.append(System.getProperty("line.separator"))
                }
                EventLogger.log(
                    LogBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "\nGraph Request data: \n\n%s \n\n",
                    sb
                )

                val userData = LinkedHashMap<String, Any>()
                val appData = LinkedHashMap<String, Any>()
                val customEventList = ArrayList<Map<String, Any>>()
                val restOfData = LinkedHashMap<String, Any>()
                // The event parameter must hold a String; a missing or non-string value throws
                // here.
                val eventName = params[OtherEventConstants.EVENT.rawValue] as String
                // 1: app install, 2: custom app events, 3: anything else
                val eventType = if (eventName == "MOBILE_APP_INSTALL") {
                    1
                } else if (eventName == "CUSTOM_APP_EVENTS") {
                    2
                } else {
                    3
                }

                // Routes each parameter into user data, app data, the custom event list or the
                // extra processing fields.
                if (eventType != 3) {
                    for ((key, value) in params) {
                        // Keys that match a user or app data field are mapped through
                        // topLevelTransformations; a matching key with no mapping is dropped.
                        val section = AppEventUserAndAppDataField.values().firstOrNull { it.rawValue == key }
                        if (section != null) {
                            val mapping = AppEventsConversionsAPITransformer.topLevelTransformations[section]
                            if (mapping != null) {
                                // A mapping section with ordinal 1 puts the value into appData
                                // under its mapped name, ordinal 0 puts it into userData, and any
                                // other ordinal drops it.
                                val ordinal = mapping.section.ordinal
                                if (ordinal != 0) {
                                    if (ordinal == 1) {
                                        val fieldName = AppEventsConversionsAPITransformer.topLevelTransformations[section]?.field?.rawValue
                                        if (fieldName != null) {
                                            appData[fieldName] = value
                                        }
                                    }
                                } else if (section == AppEventUserAndAppDataField.USER_DATA) {
                                    try {
                                        // The USER_DATA parameter holds a JSON object string whose
                                        // fields are merged into userData. If the string is not
                                        // valid JSON, it is logged and skipped.
                                        userData.putAll(Utility.convertJSONObjectToHashMap(JSONObject(value as String)))
                                    } catch (e: JSONException) {
                                        EventLogger.log(
                                            LogBehavior.APP_EVENTS,
                                            "AppEventsConversionsAPITransformer",
                                            "\n transformEvents JSONException: \n%s\n%s",
                                            value,
                                            e
                                        )
                                    }
                                } else {
                                    // Any other user-data field is stored under its mapped name.
                                    val fieldName = AppEventsConversionsAPITransformer.topLevelTransformations[section]?.field?.rawValue
                                    if (fieldName != null) {
                                        userData[fieldName] = value
                                    }
                                }
                            }
                        } else {
                            val isCustomEvents = key == ConversionsAPISection.CUSTOM_EVENTS.rawValue
                            val isString = value is String
                            // Outside the custom-event case, a key is kept only if it names a data
                            // processing parameter, and it keeps its original key rather than a mapped name.
                            if (eventType != 2 || !isCustomEvents || !isString) {
                                val field = DataProcessingParameterName.values().firstOrNull { it.rawValue == key }
                                if (field != null) {
                                    restOfData[key] = value
                                }
                                continue
                            }

                            // custom_events holds a JSON array of event objects. If any element
                            // fails to parse, the whole array is discarded and no custom events
                            // are produced.
                            val customEventsJson = value as String
                            val parsedEvents = ArrayList<Map<String, Any>>()
                            var parsed = true
                            try {
                                for (item in Utility.convertJSONArrayToList(JSONArray(customEventsJson))) {
                                    parsedEvents.add(Utility.convertJSONObjectToHashMap(JSONObject(item)))
                                }
                            } catch (e: JSONException) {
                                EventLogger.log(
                                    LogBehavior.APP_EVENTS,
                                    "AppEventsConversionsAPITransformer",
                                    "\n transformEvents JSONException: \n%s\n%s",
                                    customEventsJson,
                                    e
                                )
                                parsed = false
                            }
                            if (parsed && parsedEvents.isNotEmpty()) {
                                val events = ArrayList<Map<String, Any>>()
                                for (event in parsedEvents) {
                                    val customData = LinkedHashMap<String, Any>()
                                    val eventData = LinkedHashMap<String, Any>()
                                    // Each key of a custom event is looked up in CustomEventField
                                    // and in customEventTransformations; keys missing from either
                                    // are dropped.
                                    for (rawKey in event.keys) {
                                        val eventField = CustomEventField.values().firstOrNull { it.rawValue == rawKey }
                                        val fieldMapping = AppEventsConversionsAPITransformer.customEventTransformations[eventField]
                                        if (eventField == null || fieldMapping == null) {
                                            continue
                                        }
                                        val targetField: ConversionsAPICustomEventField = fieldMapping.field
                                        val targetSection = fieldMapping.section
                                        // A mapping with a section puts its value into customData,
                                        // but only when that section is CUSTOM_DATA. A mapping
                                        // with no section writes directly into the event.
                                        if (targetSection != null) {
                                            if (targetSection == ConversionsAPISection.CUSTOM_DATA) {
                                                val name = targetField.rawValue
                                                val converted = AppEventsConversionsAPITransformer.transformValue(rawKey, event[rawKey] as Any) as Any
                                                customData[name] = converted
                                            }
                                        } else {
                                            try {
                                                val name = targetField.rawValue
                                                // Of the fields with no section, only the event name
                                                // and the event time are written; all others are
                                                // skipped.
                                                if (eventField == CustomEventField.EVENT_NAME && event[rawKey] as String? != null) {
                                                    var mappedName = event[rawKey] as String
                                                    val standardEvents = AppEventsConversionsAPITransformer.standardEventTransformations as Map<*, *>
                                                    // Names found among the standard events are replaced by their mapped
                                                    // name; others pass through unchanged.
                                                    if (standardEvents.containsKey(mappedName)) {
                                                        // A standard-event entry whose mapped value is null
                                                        // yields an empty event name.
                                                        mappedName = (standardEvents[mappedName] as ConversionsAPIEventName?)?.rawValue ?: ""
                                                    }
                                                    eventData[name] = mappedName
                                                    continue
                                                }
                                                // The event time must be an Int. Any other type
                                                // throws ClassCastException, which is logged, and
                                                // the field is left out.
                                                if (eventField == CustomEventField.EVENT_TIME && event[rawKey] as Int? != null) {
                                                    val converted = AppEventsConversionsAPITransformer.transformValue(rawKey, event[rawKey] as Any) as Any
                                                    eventData[name] = converted
                                                }
                                            } catch (e: ClassCastException) {
                                                EventLogger.log(
                                                    LogBehavior.APP_EVENTS,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents ClassCastException: \n %s ",
                                                    e.stackTraceToString()
                                                )
                                            }
                                        }
                                    }
                                    // customData is nested under its section key only when it
                                    // holds at least one field, so events without custom data
                                    // carry no empty map.
                                    if (customData.isNotEmpty()) {
                                        eventData[ConversionsAPISection.CUSTOM_DATA.rawValue] = customData
                                    }
                                    events.add(eventData)
                                }
                                customEventList.addAll(events)
                            }
                        }
                    }
                }

                // Builds the fields shared by every outgoing event: the action source, user data,
                // app data and the kept processing parameters.
                if (eventType != 3) {
                    val installEventTime = params[OtherEventConstants.INSTALL_EVENT_TIME.rawValue]
                    val commonFields = LinkedHashMap<String, Any>()
                    commonFields[OtherEventConstants.ACTION_SOURCE.rawValue] = OtherEventConstants.APP.rawValue
                    commonFields[ConversionsAPISection.USER_DATA.rawValue] = userData
                    commonFields[ConversionsAPISection.APP_DATA.rawValue] = appData
                    commonFields.putAll(restOfData)
                    transformedEvents = when (eventType) {
                        // An install event is produced only when the install-time parameter
                        // exists; without it, nothing is queued.
                        1 -> if (installEventTime != null) {
                            val installEvent = LinkedHashMap<String, Any>()
                            installEvent.putAll(commonFields)
                            installEvent[ConversionsAPICustomEventField.EVENT_NAME.rawValue] = OtherEventConstants.MOBILE_APP_INSTALL.rawValue
                            installEvent[ConversionsAPICustomEventField.EVENT_TIME.rawValue] = installEventTime
                            listOf(installEvent)
                        } else {
                            null
                        }
                        // Each custom event is merged over a copy of the common fields, so a key
                        // in the event overrides a common key with the same name.
                        2 -> if (customEventList.isNotEmpty()) {
                            val events = ArrayList<Map<String, Any>>()
                            for (customEvent in customEventList) {
                                val merged = LinkedHashMap<String, Any>()
                                merged.putAll(commonFields)
                                merged.putAll(customEvent)
                                events.add(merged)
                            }
                            events
                        } else {
                            null
                        }
                        else -> null
                    }
                }
            }

            if (transformedEvents != null) {
                // The queue is shared across calls, so events left unsent here stay queued for
                // later runs.
                AppEventsConversionsAPITransformerWebRequests.transformedEvents.addAll(transformedEvents)
                // Keep at most 1000 queued events, dropping the oldest
                val eventsToDrop = Math.max(0, AppEventsConversionsAPITransformerWebRequests.transformedEvents.size - 1000)
                if (eventsToDrop > 0) {
                    // For example, 995 queued events plus 10 new ones make 1005, so the oldest 5
                    // are dropped.
                    AppEventsConversionsAPITransformerWebRequests.transformedEvents = AppEventsConversionsAPITransformerWebRequests.transformedEvents.drop(eventsToDrop) as MutableList<Map<String, Any>>
                }
                // Send at most 10 events per request
                val eventsCount = Math.min(AppEventsConversionsAPITransformerWebRequests.transformedEvents.size, 10)
                // The queue holds at least the events just added, so eventsCount is at least 1.
                // The first eventsCount events are copied into the batch and then removed from the
                // queue before sending; with 23 queued, 10 are sent and 13 remain.
                val batch = AppEventsConversionsAPITransformerWebRequests.transformedEvents.slice(IntRange(0, eventsCount - 1))
                AppEventsConversionsAPITransformerWebRequests.transformedEvents.subList(0, eventsCount).clear()

                val body = LinkedHashMap<String, Any>()
                // The body pairs the batch, under data, with the access key from the credentials.
                body["data"] = JSONArray(batch)
                val credentials = AppEventsConversionsAPITransformerWebRequests.credentials
                body["accessKey"] = credentials.accessKey
                val bodyJson = JSONObject(body).toString()
                val headers = mapOf(Pair("Content-Type", "application/json"))
                // The handler is built around this batch and later receives the response text and
                // status code.
                val callback = ConversionsBatchReplyHandler(batch)

                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    for (name in headers.keys) {
                        connection.setRequestProperty(name, headers[name])
                    }
                    // This is always true here, because the method was just set to POST.
                    connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                    // Sets a 60-second connect timeout; no read timeout is set.
                    connection.connectTimeout = 60000

                    // The body is written as UTF-8, and both streams are closed before the
                    // response code is read.
                    val stream: OutputStream = BufferedOutputStream(connection.outputStream)
                    val writer = BufferedWriter(OutputStreamWriter(stream, "UTF-8"))
                    writer.write(bodyJson)
                    writer.flush()
                    writer.close()
                    stream.close()

                    val connResponseSB = StringBuilder()
                    // The response body is read only for the acceptable status codes; for any
                    // other code the callback gets an empty string with that code.
                    if (AppEventsConversionsAPITransformerWebRequests.ACCEPTABLE_HTTP_RESPONSE.contains(connection.responseCode)) {
                        BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                            var line = reader.readLine()
                            while (line != null) {
                                connResponseSB.append(line)
                                line = reader.readLine()
                            }
                        }
                    }
                    val connResponse = connResponseSB.toString()
                    EventLogger.log(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nResponse Received: \n%s\n%s",
                        connResponse,
                        connection.responseCode
                    )
                    callback.invoke(connResponse, connection.responseCode)
                } catch (e: UnknownHostException) {
                    EventLogger.log(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "Connection failed, retrying: \n%s",
                        e.toString()
                    )
                    // When the host cannot be resolved, the handler gets a null body with status
                    // 503.
                    callback.invoke(null, 503)
                } catch (e: IOException) {
                    // Any other I/O failure is only logged. The handler is not called, and the
                    // batch has already left the queue.
                    EventLogger.log(
                        LogBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "Send to server failed: \n%s",
                        e.toString()
                    )
                }
            }
            // Returns whether or not any events were sent, so the path error below is logged only
            // when the graph path does not split into two parts.
            return
        }

        EventLogger.log(
            LogBehavior.DEVELOPER_ERRORS,
            "CAPITransformerWebRequests",
            "\n GraphPathComponents Error when logging: \n%s",
            request
        )
    }
}
