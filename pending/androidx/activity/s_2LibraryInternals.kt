/*
 * Runs one deferred task, chosen by a_5, on the two captured values b and c, and each branch casts
 * them to the types it needs. Some branches hand over a result: they register a back dispatcher
 * with its activity, pass a one-shot result holder to its waiting callback, or complete a Firebase
 * task with a value or an exception. Other branches do I/O and state updates behind CrashGuard
 * checks: an install ping, adding or saving tracked events and scheduling a flush, and a bitmask
 * of which libraries are present. A run touches only the captured pair and the statics its own
 * branch uses.
 */
package androidx.activity

// Outside libraries' internals, whole: deferred tasks of the activity library (registering the back
// dispatcher on the main thread), Room, TheRouter's injection, Firebase messaging, Play services'
// tasks and the Facebook SDK's event queue and request batches, merged into one Runnable. No app
// code constructs it; only t_2, also library internals, does. This file stays out of the build.

import a.TheRouterServiceProvideInjecter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Pair
import async.Resumable
import callbacks.ResultCallback
import callbacks.ResultHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.therouter.inject.RouterInject
import components.ClickActionWrapper
import components.PendingValueSet
import core.ApiRequests
import core.ApiResponse
import core.BatchCallback
import core.InstallTracker
import core.LogCategory
import core.RequestBatch
import core.RequestCallback
import core.SdkException
import core.SdkSettings
import dispatch.Payload
import logging.LogUtil as Logger
import messaging.IntentHandler
import org.json.JSONException
import app.crash.CrashGuard
import shared.EventParams
import shared.EventType
import signals.FlagReporter
import signals.SignalConsumer
import threads.ThreadConfig
import tracking.AccessTokenAppId
import tracking.EventLogger
import tracking.EventQueue
import tracking.EventSaver
import tracking.TrackedEvent
import java.util.concurrent.TimeUnit

/**
 * Runs one of several deferred tasks on two captured values, selected by [a_5].
 */
class s_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val a_5: Int) : Runnable {

    /**
     * Every branch casts b and c without checking them, so a kind paired with values of the wrong
     * type fails with ClassCastException when run() executes, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 14 reaches the last branch, which casts b and c without checking
        // a_5 again.
        when (a_5) {
            0 -> {
                val activity = b as ComponentActivity
                val dispatcher = c as u0
                // t_2 posts this kind when it builds the dispatcher off the main thread on API 33
                // and later, so the back-invoker registration still runs on the main looper.
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            1 -> {
                val task = b as Runnable
                val scheduler = c as androidx.room.w0_2
                // The finally calls scheduler.a() whether the task completes or throws, and an
                // exception from the task still propagates afterwards.
                try {
                    task.run()
                } finally {
                    scheduler.a()
                }
            }
            2 -> {
                val wrapper = b as ClickActionWrapper
                val holder = c as ResultHolder
                // UNSET marks a wrapper that has no holder yet, so a second call finds a holder
                // and throws before any field changes.
                if (wrapper.holder !== ClickActionWrapper.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the callback and storing the holder in one locked block makes the two
                // fields change together; the callback then runs outside the lock.
                val callback: ResultCallback? = synchronized(wrapper) {
                    val pending = wrapper.callback
                    wrapper.callback = null
                    wrapper.holder = holder
                    pending
                }
                // The !! throws NullPointerException if no callback was waiting when the holder
                // arrived.
                callback!!.onResult(holder)
            }
            3 -> {
                val set = b as PendingValueSet
                val holder = c as ResultHolder
                synchronized(set) {
                    // While values is null the holder is queued in pending; once values exists,
                    // holder.get() is read immediately and its result is added.
                    if (set.values == null) {
                        set.pending.add(holder)
                    } else {
                        set.values!!.add(holder.get())
                    }
                }
            }
            4 -> {
                val inject = b as RouterInject
                val context = c as Context
                // Providers are loaded from e_2 into inject.a only when the asm flag is false;
                // when it is true this branch does nothing.
                if (!TheRouterServiceProvideInjecter.asm) {
                    com.therouter.inject.e_2.a(context)
                    inject.a.addAll(com.therouter.inject.e_2.c())
                }
            }
            5 -> {
                val config = b as ThreadConfig
                val task = c as Runnable
                // Thread priority and any StrictMode policy are applied before task runs, so the
                // whole task executes under that configuration; a null policy leaves the thread's
                // current one in place.
                android.os.Process.setThreadPriority(config.priority)
                val threadPolicy = config.policy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                task.run()
            }
            6 -> {
                val reporter = b as FlagReporter
                val value = c as String
                reporter.report(false, value)
            }
            7 -> (b as SignalConsumer).accept(c as Payload)
            8 -> (b as IntentHandler).handle(c as Intent)
            9 -> {
                val messaging = b as FirebaseMessaging
                val source = c as TaskCompletionSource<Any?>
                // An Exception from messaging.a() completes the task as failed instead of escaping
                // into the thread, so listeners on source's task still get an outcome.
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            10 -> {
                val context = b as Context
                val applicationId = c as String?
                val tracker = InstallTracker.INSTANCE
                // If CrashGuard already marks tracker as crashing, the whole install report is
                // skipped.
                if (!CrashGuard.isCrashing(tracker)) {
                    try {
                        val identifiers = com.facebook.appevents.cloudbridge.c_2.U(context)
                        val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        // The key is the application id plus "ping", for example "123ping" for id
                        // "123"; a stored 0 means no successful ping has been recorded.
                        val pingKey = applicationId!! + "ping"
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val params = try {
                            EventParams.build(EventType.MOBILE_INSTALL_EVENT, identifiers,
                                    com.bumptech.glide.c_2.w(context), InstallTracker.limitedUsage(context), context)
                        } catch (e: JSONException) {
                            // A JSONException from building the parameters is rethrown as
                            // SdkException with this message and the original cause.
                            throw SdkException("An error occurred while publishing install.", e)
                        }
                        val referrer = SdkSettings.installReferrer()
                        if (referrer != null) {
                            params.put("install_referrer", referrer)
                        }
                        // For application id "123" the request path becomes "123/activities".
                        val path = String.format("%s/activities", applicationId)
                        val request = ApiRequests.post(null, path, params, null)
                        // The install is reported only once per application id.
                        if (lastPing == 0L && request.execute().error == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                            Logger.log(LogCategory.APP_EVENTS, "lb.i", "MOBILE_APP_INSTALL has been logged")
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Only throwables that are not Exceptions reach CrashGuard.handle, since
                        // the earlier catch matches every Exception first.
                        CrashGuard.handle(tracker, e)
                    }
                }
            }
            11 -> {
                val pairs = b as ArrayList<*>
                val batch = c as RequestBatch
                // Each item is a Pair of a request callback and its response. Every per-request
                // callback runs before any batch-level callback.
                for (item in pairs) {
                    val pair = item as Pair<*, *>
                    val callback = pair.first as RequestCallback
                    val response = pair.second
                    callback.onCompleted(response as ApiResponse)
                }
                // Each batch callback is called once, in list order, with the whole batch.
                for (batchCallback in batch.callbacks) {
                    (batchCallback as BatchCallback).onBatchDone(batch)
                }
            }
            12 -> {
                val appId = b as AccessTokenAppId
                val event = c as TrackedEvent
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    try {
                        val store = EventQueue.store
                        // The event is added to the bucket for appId while store is locked; if d
                        // returns null for that id, the event is not added anywhere.
                        synchronized(store) {
                            val bucket = store.d(appId)
                            if (bucket != null) {
                                bucket.add(event)
                            }
                        }
                        // Unless flushMode() returns 2, a count above 100 calls flush(5) at once.
                        // Otherwise one flush is scheduled 15 seconds out, and none is added while
                        // pendingFlush is non-null. For example, 101 events in any other mode
                        // flush now, while 50 events with no pending flush schedule one.
                        if (SdkSettings.flushMode() != 2 && EventQueue.store.c() > 100) {
                            EventQueue.flush(5)
                        } else if (EventQueue.pendingFlush == null) {
                            EventQueue.pendingFlush = EventQueue.executor.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
            13 -> {
                val appId = b as AccessTokenAppId
                val bucket = c as tracking.EventBucket
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    try {
                        // Saving is guarded by the same CrashGuard key, EventQueue, that branch 12
                        // checks.
                        EventSaver.save(appId, bucket)
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
            14 -> {
                val context = b as Context
                val logger = c as EventLogger
                val parameters = Bundle()
                // classNames and keys are parallel arrays: index i gives a class to probe and the
                // parameter set when it loads. Both have 11 entries, which matches the loop bound.
                val classNames = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService")
                val keys = arrayOf("core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included")
                // One bit per library found on the classpath.
                var bitmask = 0
                // Each found class sets bit index. For example, if only Core (index 0) and Login
                // (index 1) load, bitmask is 1 or 2 = 3.
                for (index in 0 until 11) {
                    val className = classNames[index]
                    val key = keys[index]
                    try {
                        // Class.forName is used only to test presence; a missing class throws
                        // ClassNotFoundException, which leaves its key unset and its bit clear.
                        Class.forName(className)
                        parameters.putInt(key, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // fb_sdk_initialize is logged only when the mask differs from the stored one. With
                // the default of 0, a first run that finds no library logs nothing.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logInternal(parameters, "fb_sdk_initialize")
                }
            }
            else -> (b as kotlinx.coroutines.p_2).C(c as Resumable)
        }
    }
}
