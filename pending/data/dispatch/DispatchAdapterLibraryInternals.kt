package data.dispatch

import accessibility.ViewCommand

import analytics.AnalyticsEventTime
import analytics.PlayerEventListener

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import async.PendingResult

import camera.SettableSurface
import camera.SurfaceOutput

import captions.UserDataReader

import codec.ScoreProvider

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.shortvideo.report.ShortVideoReportActivity
import com.inmobi.media.V1
import com.vungle.ads.internal.ui.l

import engine.UploadScheduler

import eventstore.SqliteEventStore

import extractor.CaptionUtil
import extractor.SeiConsumer
import extractor.StreamMetadata
import extractor.TrackOutput

import futures.Completer
import futures.FutureResolver

import guard.CriticalSection

import java.lang.reflect.Type
import java.util.concurrent.CountDownLatch

import listeners.OnItemClickListener


import media.ListenerEvent
import media.MediaUtil
import media.ParsableBytes

import app.dispatch5.CodecInfo
import mediacodec.CodecUtil
import mediacodec.TimestampConverter

import metrics.ClientMetrics
import metrics.DropReason

import playback.PlaybackError

import queries.StoreQuery

import quickadapter.QuickAdapter

import report.MetricsCursorReader

import reporting.ReportSender

import reports.ReportTaskSource
import reports.SessionReport

import routing.RouteController
import routing.RouteDescriptor
import routing.RouteProviderHost
import routing.RoutesChangedListener

import runtime.WakefulIntents
import runtime.WorkInitializer

import sportvideo.SportVideoDialog

import support.SeiReader
import support.TypeResolver

import transport.DeliveryContext

/**
 * The kinds of DispatchAdapter that only libraries' own code constructs (the event store's
 * transactions, media3's caption, codec and seek callbacks, Play services' task callbacks, the
 * media router, ad SDKs' views), moved out of DispatchAdapter, which keeps the kinds the app
 * constructs (6, 24 and the match series pick). This file stays out of the build.
 */
class DispatchAdapterLibraryInternals(@JvmField val target: Any?, @JvmField val opcode: Int) : CriticalSection, SeiConsumer,
    ListenerEvent, ScoreProvider, Continuation<Any?, Any?>, OnCompleteListener<Any?>, ViewCommand,
    com.mbridge.msdk.config.component.info.provider.listener.a_2, FutureResolver, RoutesChangedListener,
    OnSuccessListener<Any?>, TimestampConverter, OnApplyWindowInsetsListener,
    com.google.common.base.Function<Any?, Any?>, com.vungle.ads.internal.ui.view.b_2 {

    /**
     * Both overloads discard eventTime. The Long overload always uses opcode 9 and drops the time.
     */
    constructor(eventTime: AnalyticsEventTime?, target: Any?, opcode: Int) : this(target, opcode)
    constructor(eventTime: AnalyticsEventTime?, target: Any?, time: Long) : this(target, 9)

    override fun a(x: Float, y: Float) {
        com.vungle.ads.internal.ui.view.m_2.a(target as com.vungle.ads.internal.ui.view.m_2, x, y)
    }

    /**
     * Input must be a java.lang.reflect.Type, or the cast throws.
     */
    override fun apply(input: Any?): Any? = (target as TypeResolver).resolve(input as Type)

    /**
     * Opcode 19 stores the completer on a SettableSurface, and every other opcode treats target as
     * a SurfaceOutput. The returned string only describes the future.
     */
    override fun attachCompleter(completer: Completer): Any? {
        return when (opcode) {
            19 -> {
                val surface = target as SettableSurface
                surface.completer = completer
                "SettableFuture hashCode: " + surface.hashCode()
            }
            else -> {
                (target as SurfaceOutput).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun consume(presentationTimeUs: Long, buffer: ParsableBytes) {
        // Opcode 10 reads outputs from a SeiReader and others from a UserDataReader. The unchecked
        // cast assumes both hold TrackOutput arrays.
        when (opcode) {
            10 -> CaptionUtil.consume(presentationTimeUs, buffer, (target as SeiReader).outputs as Array<TrackOutput>)
            else -> CaptionUtil.consumeCcData(presentationTimeUs, buffer, (target as UserDataReader).outputs as Array<TrackOutput>)
        }
    }

    /**
     * Returns 1 only when the codec's mime type equals the format's or its alternative and the
     * codec supports both the format and adaptation. Otherwise it returns 0.
     */
    override fun getScore(candidate: Any?): Int {
        val format = target as androidx.media3.common.b_2
        val codecInfo = candidate as CodecInfo
        val mimeType = codecInfo.mimeType
        if (mimeType != format.n && mimeType != CodecUtil.getAlternativeMimeType(format)) {
            return 0
        }
        if (codecInfo.isFormatSupported(format, false) && codecInfo.isAdaptationSupported(format)) {
            return 1
        }
        return 0
    }

    override fun execute(): Any? {
        return when (opcode) {
            // The builder fields are reset before the cursor reader fills them and the map.
            0 -> {
                val store = target as SqliteEventStore
                val builder = info.mqtt.android.service.room.d_2(7, false)
                builder.b_4 = null
                builder.c = ArrayList<Any?>()
                builder.d = null
                builder.e = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // The read runs in a transaction and ends it in finally, even when the reader
                // throws.
                database.beginTransaction()
                val metrics = try {
                    val result = SqliteEventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        MetricsCursorReader(store, map, builder, 13)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            1 -> {
                val store = target as SqliteEventStore
                // Events older than now minus eventCleanUpAge expire. With now 10_000 and age
                // 3_000, rows below 7_000 go.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Drops are counted per transport as MESSAGE_TOO_OLD before deletion. Both
                    // happen in one transaction, so the counters match the removed rows.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of deleted rows.
                    val removed = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                deleted
            }
            2 -> {
                val store = (target as MetricsUploader).metricsStore as SqliteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the counters and stamping the upload time commit together or roll
                    // back together.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // Schedules every delivery context returned by the store query with the arguments
                // 1 and false.
                val initializer = target as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                val contexts = (initializer.eventStore as SqliteEventStore).inTransaction(StoreQuery(18)) as Iterable<DeliveryContext>
                for (context in contexts) {
                    (initializer.scheduler as UploadScheduler).schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Opcode 7 forwards an error and 8 a playback event. Other opcodes only cast the listener and
     * throw if it is not a PlayerEventListener.
     */
    override fun invoke(listener: Any?) {
        when (opcode) {
            7 -> {
                val error = target as PlaybackError
                (listener as PlayerEventListener).onPlayerError(error)
            }
            8 -> {
                val event = target as androidx.media3.exoplayer.g_2
                (listener as PlayerEventListener).onPlaybackEvent(event)
            }
            else -> {
                listener as PlayerEventListener
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        l.a(target as l, view, insets)

    /**
     * Completes the wakeful intent whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        WakefulIntents.completeWakefulIntent(target as Intent)
    }

    override fun onSuccess(result: Any?) {
        when (opcode) {
            22 -> com.vungle.ads.internal.platform.c_2.a(target as com.vungle.ads.internal.platform.c_2, result as AppSetIdInfo)
            else -> V1.a(target as PendingResult, result)
        }
    }

    /**
     * Returns false without changing state when handle.c is false.
     */
    override fun perform(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        if (!handle.c) {
            return false
        }
        val behavior = handle.a
        val flag = behavior.b
        val state = behavior.L
        // From collapsed, the next state is half-expanded unless flag, else expanded. From
        // expanded, it is half-expanded unless flag, else collapsed. Any other state collapses
        // unless handle.d, which expands.
        var next = BottomSheetBehavior.STATE_EXPANDED
        if (state != BottomSheetBehavior.STATE_COLLAPSED) {
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                next = if (!flag) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            } else if (!handle.d) {
                next = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else if (!flag) {
            next = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        behavior.M(next)
        return true
    }

    override fun onRoutesChanged(controller: RouteController, route: RouteDescriptor, routes: Collection<*>) {
        (target as RouteProviderHost).routesListener.onRoutesChanged(controller, route, routes)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (opcode) {
            // The result is true whenever the task succeeded, even if the report file could not be
            // deleted, and false when it failed.
            12 -> {
                target as ReportSender
                val success: Boolean
                if (task.isSuccessful) {
                    val result = task.result as SessionReport
                    result.sessionId()
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file = result.reportFile()
                    val deleted = file.delete()
                    success = true
                    if (deleted) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        file.path
                    }
                } else {
                    task.exception
                    success = false
                }
                success
            }
            13 -> {
                (target as CountDownLatch).countDown()
                null
            }
            else -> (target as ReportTaskSource).call() as Task<*>
        }
    }

    override fun a(map: Map<Any?, Any?>) {
        com.mbridge.msdk.config.component.info.provider.a_2.a(
            target as com.mbridge.msdk.config.component.info.provider.a_2,
            map
        )
    }

    /**
     * Converts microseconds to a sample index clamped to 0 through totalSamples minus 1. For
     * example, 500_000 us at 44_100 Hz gives 22_050. Multiplying before dividing keeps sub-second
     * precision.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }
}
