package app.components

import app.util4.CommonUtils
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.crash.CrashGuard
import app.background.DispatchTask
import app.delegate.ComponentInfo
import app.delegate.DelegateBundle
import app.delegate.TypedDelegate
import app.logging2.AppHelper
import app.util3.FeatureRegistration
import app.util3.RecyclerUtils
import appsettings.MetricsProvider
import appsettings.SettingsStore
import callbacks.ResultCallback
import callbacks.ResultHolder
import container.ComponentContainer
import java.util.function.IntFunction
import java.util.function.LongFunction
import java.util.function.ToIntFunction
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import events.EventSink
import executors.ExecutorHolder
import factory.ComponentFactory
import kotlin.collections.ScreenHelpers
import logging.LogListener
import priority.PriorityMapper
import scope.ScopeListener
import scope.ScopeObserver
import sdk.NumberFormats
import session.SessionTracker
import tasksupport.TaskSupport
import textfactory.TextOutputFactory
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Kind 23 of [ComponentDispatcher], the Facebook SDK's start of its crash, error and ANR reports
 * when the app comes to the foreground; no app code constructs it. Moved out of
 * ComponentDispatcher with CommonUtils' setupErrorReporting; this file stays out of the build.
 */
class ComponentDispatcherLibraryInternals(val kind: Int) {
    fun onForeground(foreground: Boolean) {
        when (kind) {
            23 -> if (foreground) {
                CommonUtils.setupErrorReporting()
            }
        }
    }
}

// The rest of ComponentDispatcher, whole: its callbacks serve the Facebook SDK (feature
// switches, crash and event reporters, settings), Firebase's component registrars, installations
// and transport, Play services' tasks and window insets. No app code constructs it; the app's
// Firebase id and navigation-bar insets are handled in DqApplication and AppLifecycleTracker.

/**
 * Each interface method that branches reads kind to pick its behaviour; methods that ignore kind
 * act the same for every instance.
 */
class ComponentDispatcher(
    /** Selects which of the callbacks below this instance performs. */
    val kind: Int
) : ResultCallback, BannerClickStore, LongFunction<Any?>, IntFunction<Any?>, ToIntFunction<Any?>,
    ScopeObserver, ScopeListener, OnCompleteListener<Any?>, OnApplyWindowInsetsListener, OnFailureListener,
    ComponentFactory, Continuation<Any?, Any?>, LogListener,
    MetricsProvider {
    override fun apply(value: Int): Any {
        return AtomicInteger(value)
    }

    /**
     * A null value fails at the !! with a NullPointerException, and any other type fails the cast.
     */
    override fun applyAsInt(value: Any?): Int {
        return (value as StackTraceElement?)!!.getLineNumber()
    }

    override fun onResult(result: ResultHolder?) {
        when (kind) {
            0 -> return
            else -> {
                StringUtil.consume(result!!.get())
                throw NullPointerException()
            }
        }
    }

    override fun apply(value: Long): Any {
        return AtomicLong(value)
    }

    /**
     * Each branch acts only when foreground is true and CrashGuard does not report its class as
     * guarded. A Throwable raised inside is passed to CrashGuard.reportCrash for that class and
     * does not propagate.
     */
    override fun onForeground(foreground: Boolean) {
        when (kind) {
            24 -> if (foreground) {
                if (!CrashGuard.isGuarded(
                        RecyclerUtils::class.java
                    )
                ) {
                    try {
                        val registration = FeatureRegistration()
                        SettingsStore.pendingCallbacks.add(registration)
                        SettingsStore.loadAsync()
                    } catch (error: Throwable) {
                        CrashGuard.reportCrash(
                            RecyclerUtils::class.java, error
                        )
                    }
                }
            }

            25 -> NumberFormats

            27 -> if (foreground && !CrashGuard.isGuarded(
                    ExecutorHolder::class.java
                )
            ) {
                try {
                    // The inner catch absorbs any Exception from getting the executor or
                    // submitting the task, so only non-Exception throwables reach reportCrash.
                    try {
                        NumberFormats.executor().execute(DispatchTask(16))
                    } catch (ignored: Exception) {
                        NumberFormats
                    }
                } catch (error: Throwable) {
                    CrashGuard.reportCrash(
                        ExecutorHolder::class.java, error
                    )
                }
            }

            28 -> if (foreground && !CrashGuard.isGuarded(
                    EventSink::class.java
                )
            ) {
                try {
                    // started is set before flush runs, so it stays true even when flush throws.
                    EventSink.started = true
                    EventSink.flush()
                } catch (error: Throwable) {
                    CrashGuard.reportCrash(
                        EventSink::class.java, error
                    )
                }
            }

            else -> if (foreground) {
                if (!CrashGuard.isGuarded(
                        SessionTracker::class.java
                    )
                ) {
                    try {
                        // The item set is rebuilt only while tracking is off; once enabled is
                        // true, later foreground calls skip this block.
                        if (!SessionTracker.enabled) {
                            if (!CrashGuard.isGuarded(
                                    SessionTracker
                                )
                            ) {
                                try {
                                    val settings = SettingsStore.query(
                                        NumberFormats.appId(), false
                                    )
                                    if (settings != null) {
                                        val itemArray = settings.itemArray
                                        var items: HashSet<*>? = null
                                        if (!CrashGuard.isGuarded(
                                                SessionTracker
                                            )
                                        ) {
                                            try {
                                                // A null result or an exception from ScreenHelpers.m becomes
                                                // an empty set, which leaves tracking disabled
                                                // below.
                                                items =
                                                    try {
                                                        ScreenHelpers.m(
                                                            itemArray
                                                        )
                                                            ?: HashSet<Any?>()
                                                    } catch (ex: Exception) {
                                                        HashSet<Any?>()
                                                    }
                                            } catch (error: Throwable) {
                                                CrashGuard.reportCrash(
                                                    SessionTracker, error
                                                )
                                            }
                                        }
                                        SessionTracker.items =
                                            items
                                    }
                                } catch (error: Throwable) {
                                    CrashGuard.reportCrash(
                                        SessionTracker, error
                                    )
                                }
                            }
                            // enabled follows whether any items were loaded. An empty set keeps it
                            // false, so the next foreground call reads the settings again.
                            if (SessionTracker.items!!.isEmpty()) {
                                SessionTracker.enabled = false
                            } else {
                                SessionTracker.enabled = true
                            }
                        }
                    } catch (error: Throwable) {
                        CrashGuard.reportCrash(
                            SessionTracker::class.java, error
                        )
                    }
                }
            }
        }
    }

    /**
     * Kinds 12 to 14 hand back executors already held by ExecutorsRegistrar, cast to
     * ScheduledExecutorService, so every caller shares them.
     */
    override fun create(container: ComponentContainer?): Any? {
        when (kind) {
            1 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }

            6 -> {
                return FirebaseSessionsRegistrar.b(container)
            }

            7 -> {
                return FirebaseSessionsRegistrar.a(container)
            }

            12 -> {
                return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }

            13 -> {
                return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }

            14 -> {
                return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }

            15 -> {
                val singlePool = ExecutorsRegistrar.a
                return TaskSupport
            }

            else -> {
                val registererOf = BitSource.storagePermissions(
                    ComponentInfo::class.java
                )
                val set = container!!.setOf(registererOf)
                var typedDelegate = TypedDelegate.instance
                // The null check is repeated under the class lock, so two threads that both see
                // null here still create only one TypedDelegate.
                if (typedDelegate == null) {
                    synchronized(TypedDelegate::class.java) {
                        typedDelegate = TypedDelegate.instance
                        if (typedDelegate == null) {
                            typedDelegate = TypedDelegate(0)
                            TypedDelegate.instance = typedDelegate!!
                        }
                    }
                }
                return DelegateBundle(set, typedDelegate)
            }
        }
    }

    /**
     * Only the bottom padding is replaced with the inset's bottom edge, and the other three sides
     * are kept. The insets are returned unconsumed, so later listeners and child views still
     * receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(2).bottom
        AppHelper.logInfoTagged("NavBarInsetsHelper===1111===$bottom")
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        return insets
    }

    override fun onComplete(task: Task<Any?>) {
        DqApplication.saveFirebaseId(task)
    }

    override fun onFailure(exception: Exception) {
    }

    override fun then(task: Task<Any?>): Any? {
        return -1
    }

    /**
     * Builds one entry for each transport context that has at least one row in events. distinct
     * stops a context from repeating once per matching event, and the result is an empty list when
     * no rows match.
     */
    override fun readTransportContexts(db: Any?): Any? {
        val query: Cursor = (db as SQLiteDatabase?)!!.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf<String>()
        )
        try {
            val arrayList = ArrayList<Any?>()
            while (query.moveToNext()) {
                val builder = TextOutputFactory.builder()
                builder.setName(query.getString(1))
                builder.priority = PriorityMapper.fromInt(query.getInt(2))
                val extras = query.getString(3)
                // extras are stored as Base64 text and decoded with flag 0. A SQL NULL gives null
                // extras, not an empty array.
                builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                arrayList.add(builder.build())
            }
            return arrayList
        } finally {
            query.close()
        }
    }

    private fun discard(holder: ResultHolder?) {
    }
}
