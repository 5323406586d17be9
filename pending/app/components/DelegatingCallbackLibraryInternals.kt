/*
 * Delegating callback that forwards debounced item clicks and long clicks, fans one result out to
 * two callbacks, schedules a report task, builds components from a container, or drops a cache
 * entry when a task completes. Each role reads its inputs by casting first and second to the types
 * that role needs, so whoever builds an instance must pair those values with the interface it
 * later invokes. In create, kind 4 derives a platform value from the container's Context, and
 * every other kind runs a wrapped factory inside a trace section.
 */
package app.components

// Outside libraries' internals, whole: this DelegatingCallback's kinds create Firebase common's
// platform-info components (target and minimum SDK, form factor, installer) and other registrar
// components, start the Facebook SDK's report scheduling, chain Play services' tasks and pass results
// on. No app code constructs it; its debounced item clicks repeat CoreUtils.setThrottledClick and
// setThrottledLongClick, which the app's lists use. This file stays out of the build.

import android.content.Context
import android.os.Build
import android.os.Trace
import android.view.View
import app.crash.CrashGuard
import app.common.CoreUtils
import app.delegate.ComponentInfo
import app.support.SupportCache
import app.util3.FeatureDispatcher
import appsettings.SettingsSnapshot
import animation.AnimationStateRef
import callbacks.ResultCallback
import callbacks.ResultHolder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import container.ComponentContainer
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import reporting.ReportScheduler
import scheduling.ScheduledTask
import sdk.FilmLanguageViewModel
import sdk.NumberFormats

/**
 * first and second are untyped so one class can serve every role; a value of the wrong type makes
 * the cast in the invoked method throw at call time.
 */
class DelegatingCallback(
    val first: Any?,
    val second: Any?,
    /** Selects which component this instance creates. */
    val kind: Int
) : ResultCallback, Continuation<Any?, Any?>, ClickListener, ItemClickListener, BannerClickStore {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val ownAdapter = first as RecyclerAdapter<*, *>?
        val listener = second as ClickListener?
        if (CoreUtils.isDebounced(ownAdapter, position) && listener != null) {
            listener.onItemClick(adapter, view, position)
        }
    }

    /**
     * Both callbacks get the same result, first before second; neither may be null, since the
     * casts are non-null.
     */
    override fun onResult(result: ResultHolder?) {
        (first as ResultCallback).onResult(result)
        (second as ResultCallback).onResult(result)
    }

    /**
     * Each stage first checks CrashGuard.isGuarded and reports any Throwable under its own class,
     * so a failure in one stage never escapes this method.
     */
    fun startOnce() {
        val settings = first as SettingsSnapshot?
        val installId = second as String?
        if (!CrashGuard.isGuarded(ReportScheduler::class.java)) {
            try {
                val settingsEnabled = settings != null && settings.enabled
                var ready = false
                // ready stays false if the service load throws or movieType is not enabled.
                if (!CrashGuard.isGuarded(FilmLanguageViewModel::class.java)) {
                    try {
                        FilmLanguageViewModel.service.load()
                        ready = FilmLanguageViewModel.movieType.isEnabled()
                    } catch (error: Throwable) {
                        CrashGuard.reportCrash(FilmLanguageViewModel::class.java, error)
                    }
                }
                // Scheduling needs both a non-null enabled settings snapshot and ready.
                if (settingsEnabled && ready) {
                    if (!CrashGuard.isGuarded(ReportScheduler)) {
                        try {
                            // The flag is set before the task is submitted, so later calls skip
                            // scheduling once it is true.
                            if (!ReportScheduler.scheduled) {
                                ReportScheduler.scheduled = true
                                // installId may be null here and is handed on as-is, with the
                                // constant 2.
                                NumberFormats.executor().execute(ScheduledTask(installId, 2))
                            }
                        } catch (error: Throwable) {
                            CrashGuard.reportCrash(ReportScheduler, error)
                        }
                    }
                }
            } catch (error: Throwable) {
                CrashGuard.reportCrash(ReportScheduler::class.java, error)
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            4 -> {
                val biddingProvider = first as String?
                val adConfig = second as FeatureDispatcher
                val context = container.get(Context::class.java) as Context?
                val installerPackageName: String?
                when (adConfig.mode) {
                    18 -> {
                        val applicationInfo = context!!.applicationInfo
                        // For example, targetSdkVersion 34 gives "34"; a null applicationInfo
                        // gives an empty string.
                        installerPackageName = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                        return ComponentInfo(biddingProvider, installerPackageName)
                    }

                    19 -> {
                        val applicationInfo = context!!.applicationInfo
                        installerPackageName =
                            if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                        return ComponentInfo(biddingProvider, installerPackageName)
                    }

                    20 -> {
                        val i = Build.VERSION.SDK_INT
                        // The first matching feature wins, so a device reporting both television
                        // and watch gives "tv"; embedded is checked only on API 26 and above, and
                        // no match gives an empty string.
                        installerPackageName = if (context!!.packageManager
                                .hasSystemFeature("android.hardware.type.television")
                        ) "tv" else if (context.packageManager
                                .hasSystemFeature("android.hardware.type.watch")
                        ) "watch" else if (context.packageManager
                                .hasSystemFeature("android.hardware.type.automotive")
                        ) "auto" else if (i >= 26 && context.packageManager
                                .hasSystemFeature("android.hardware.type.embedded")
                        ) "embedded" else ""
                        return ComponentInfo(biddingProvider, installerPackageName)
                    }

                    else -> {
                        // A null installer, as for a sideloaded app, becomes an empty string
                        // instead of being passed to FirebaseCommonRegistrar.a.
                        val installer = context!!.packageManager
                            .getInstallerPackageName(context.packageName)
                        installerPackageName =
                            if (installer != null) FirebaseCommonRegistrar.a(
                                installer
                            ) else ""
                    }
                }
                // Only the installer branch reaches this return; the other modes return directly.
                return ComponentInfo(biddingProvider, installerPackageName)
            }

            else -> {
                val installId = first as String
                val componentFactoryHolder = second as ComponentFactoryHolder
                val traceTag = installId
                try {
                    // installId names the trace section; finally ends it even when the factory
                    // throws, keeping begin and end balanced on this thread.
                    Trace.beginSection(traceTag)
                    return componentFactoryHolder.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun onItemLongClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val ownAdapter = first as RecyclerAdapter<*, *>?
        val listener = second as ItemClickListener?
        if (CoreUtils.isDebounced(ownAdapter, position) && listener != null) {
            // Same debounce rule as onItemClick, applied to long clicks.
            listener.onItemLongClick(adapter, view, position)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The key is removed while holding the supportCache monitor, and the completed task itself
        // is returned unchanged so the next continuation receives it.
        val supportCache = first as SupportCache
        val key = second as String?
        synchronized(supportCache) {
            (supportCache.cache as AnimationStateRef).remove(key)
            return task
        }
    }
}
