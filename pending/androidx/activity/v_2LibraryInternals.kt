/*
 * Runs one deferred task, chosen by a, on the single captured value b. Branches load emoji font
 * metadata and report success or failure to the loader's callback. Others post login and logout
 * events, show home guides, run session updates behind CrashGuard, write a snapshot of changed
 * keys through the private b(), and start every task of a TaskGraph before running its queued
 * actions. Each branch casts b to the type it expects, so a wrong pairing fails at run time.
 */
package androidx.activity

// Outside libraries' internals, whole: deferred tasks of emoji2's font loader,
// ProcessLifecycleOwner, Mintegral, TheRouter's task graph, Firebase's key-value writes and the
// Facebook SDK's session updates, merged into one Runnable. No app code constructs it; its
// home-guide and login-event kinds (4 to 6) repeat what UiTaskRunnable and
// LoginAuthorizationRunnable do in the app. This file stays out of the build.

import android.os.Trace
import android.widget.LinearLayout
import androidx.lifecycle.ProcessLifecycleOwner
import attribution.PendingCall
import attribution.ResultMapper
import app.binding.HomeFragmentBinding
import buffers.BufferLoader
import app.liveevent.DeviceLogOutEvent
import app.liveevent.PushOriginLoginEvent
import com.nornelix.base.bean.PushOriginLoginBean
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import data.dispatch.DispatchAdapter
import flow.TaskGraph
import holders.ValuePair
import jobs.Refresher
import messaging.DataBundle
import messaging.IntentRequest
import app.crash.CrashGuard
import scheduling.TaskScheduler
import sessions.SessionUpdater
import shared.Helpers
import storage.KeyValueStore
import storage.KeyWriter
import tracking.SessionState
import typefaces.TypefaceFactory
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred tasks on a captured value, selected by [a].
 */
class v_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /** Writes the changed keys, if any, and clears the pending write. */
    @Suppress("UNCHECKED_CAST")
    private fun b() {
        // pendingWrite is set to null before the snapshot is taken.
        val store = b as androidx.room.v_2
        val pendingWrite = store.c as AtomicReference<Any?>
        var map: Map<String, String>? = null
        pendingWrite.set(null)
        synchronized(store) {
            val marked = store.b as AtomicMarkableReference<KeyValueStore>
            // Only a marked reference is copied. The copy is taken under the key store's lock and
            // the mark is then cleared, all while store itself is locked.
            if (marked.isMarked) {
                val keyStore = marked.reference
                synchronized(keyStore) {
                    // Copying into a new HashMap and wrapping it as unmodifiable gives the writer
                    // a fixed snapshot that later edits to keyValues do not change.
                    map = Collections.unmodifiableMap(HashMap(keyStore.keyValues))
                }
                val flag = store.b as AtomicMarkableReference<KeyValueStore>
                flag.set(flag.reference, false)
            }
        }
        val snapshot = map
        // Nothing is written when no mark was set, and the writer is called outside the store
        // lock.
        if (snapshot != null) {
            val pair = store.d as ValuePair
            (pair.second as KeyWriter).write(pair.first as String, snapshot, store.a)
        }
    }

    override fun run() {
        when (a) {
            0 -> w_2.a(b as w_2)
            1 -> {
                val loader = b as androidx.emoji2.text.q_2
                // When h is null there is no callback to notify, so the font is not loaded.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val font = loader.c()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any resultCode other than 0 throws RuntimeException, which the outer catch
                    // passes to onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each Trace.beginSection is paired with an endSection in a finally, so the
                    // nested sections close even when typeface or metadata creation throws.
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fonts = arrayOf(font)
                        Trace.beginSection(Helpers.traceLabel("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFonts(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = BufferLoader.map(loader.a, font.source)
                        // A null buffer or a null typeface ends in onFailed through the outer
                        // catch.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            DataBundle(typeface, Helpers.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under d's lock. loader.b() runs after both success and
                    // failure.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.onLoaded(metadata)
                        }
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.onFailed(e)
                        }
                    }
                    loader.b()
                }
            }
            2 -> ProcessLifecycleOwner.a(b as ProcessLifecycleOwner)
            3 -> {
                val call = b as PendingCall
                call.target.deliver(ResultMapper.map(call.value))
            }
            4 -> {
                val fragment = b as HomeFragment
                // The as? cast makes this branch do nothing when the fragment has no activity or
                // its activity is not MainActivity.
                val activity = fragment.activity as? MainActivity
                if (activity != null) {
                    val searchBar: LinearLayout = (fragment.binding as HomeFragmentBinding).llSearch
                    activity.showHomeGuides(searchBar)
                }
            }
            5 -> {
                val event = b as DeviceLogOutEvent
                LiveEventBus.get<DeviceLogOutEvent>(DeviceLogOutEvent.eventKey()).post(event)
            }
            6 -> {
                val bean = b as PushOriginLoginBean?
                if (SessionState.getInstance().active.get()) {
                    val observable: Observable<PushOriginLoginEvent> = LiveEventBus.get("login_authorization")
                    observable.post(PushOriginLoginEvent(bean!!))
                }
            }
            7 -> com.mbridge.msdk.config.component.status.b_2.a(b as com.mbridge.msdk.config.component.status.b_2)
            8 -> {
                val taskName = b as String
                com.therouter.RouterLog.d.b(taskName).a()
            }
            9 -> {
                val bundle = b as DataBundle
                val handler = bundle.handler
                // The bundle is wrapped as DispatchAdapter kind 3 and submitted to its handler,
                // which is cast to TaskScheduler.
                val task = DispatchAdapter(bundle, 3)
                (handler as TaskScheduler).submit(task)
            }
            10 -> {
                val request = b as IntentRequest
                request.intent.action
                request.result.trySetResult(null)
            }
            11 -> b()
            12 -> (b as Refresher).refresh()
            13 -> {
                val updater = b as SessionUpdater
                // The update is skipped once CrashGuard flags SessionUpdater, and any Throwable
                // from update() goes to CrashGuard.handle instead of the thread.
                if (!CrashGuard.isCrashing(SessionUpdater::class.java)) {
                    try {
                        updater.update()
                    } catch (e: Throwable) {
                        CrashGuard.handle(SessionUpdater::class.java, e)
                    }
                }
            }
            else -> {
                val graph = b as TaskGraph
                // Every task is started before initialized is set. Actions queued up to that point
                // then run in order, followed by the RouterLog.a call.
                for (task in graph.tasks.values) {
                    // start is called once for each task, in the map's iteration order.
                    graph.start(task)
                }
                graph.initialized = true
                for (action in graph.pendingActions) {
                    action.run()
                }
                com.therouter.RouterLog.a("TheRouter_Initialization")
            }
        }
    }
}
