package com.nornelix.daqiandy.ui.localplay

import app.dispatch.g2_2
import app.dispatch.h0_2
import app.dispatch.i2_2
import app.dispatch.j0_2
import app.dispatch.j2_2
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Surface
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.camera.core.impl.a0_2
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.f1_2
import com.google.android.gms.common.api.internal.d2_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.requestBody.FilmCommentReportBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommentReportBody
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.report.ReportFragment
import com.nornelix.daqiandy.ui.report.ReportViewModel
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlayEpisodeFragment
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.nornelix.daqiandy.widgets.FilterSelectHelper
import com.hugewaves.vidiwave.R
import com.ironsource.hi_2
import common.BottomSelectAdapter
import com.nornelix.daqiandy.ui.filter.FilterFragment
import common.FilterSelection
import common.SelectableAdapter
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import app.tasks2.r0_2
import app.camera3.d1_2
import app.camera3.r1_2
import app.camera3.x0
import t3.c0_2
import t3.i0_2
import app.analytics.EventTracker

/**
 * The library kinds' code moved out of [SwitchTaskCallback], which the app never constructs:
 * CameraX, Play services, Firebase, media3 and the transport event store. It stays out of the
 * build.
 */
class SwitchTaskCallbackLibraryInternals(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : com.chad.library.adapter.base.listener.OnItemClickListener,
    com.mbridge.msdk.config.component.load.downloader.database.c_2.a_2,
    e1_2,
    hd.b_2<Any?>,
    gd.g_2<Any?, Any?>,
    c3.o_2<Any?>,
    c3.n_2<Any?>,
    OnCompleteListener<Any?>,
    a1.k<Any?>,
    i2_2,
    i0.a_2<Void?, Void?>,
    b4.s_2,
    c3.h_2<Any?>,
    wb.k {

    /**
     * Kind 16; the map is created and not used.
     */
    constructor(processor: n0.c_2, input: h0_2) : this(processor, input, 16) {
        val map = Collections.EMPTY_MAP
    }

    constructor(processor: o0.e_2, input: h0_2) : this(processor, input, 18) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Kind 22; the owner is not stored, only the request and the callback list.
     */
    constructor(owner: t0.c_2, request: a0_2, callbacks: ArrayList<*>) : this(request, callbacks, 22)

    override fun a(record: com.mbridge.msdk.config.component.load.downloader.database.b_2) {
        com.mbridge.msdk.config.component.load.downloader.core.g_2.a(
            primary as com.mbridge.msdk.config.component.load.downloader.core.g_2,
            secondary as CountDownLatch,
            record
        )
    }

    override fun accept(o: Any?) {
        val pair = primary as d2_2
        val mediaLoadData = secondary as t3.y_2
        (o as i0_2).h(pair.a, pair.b as c0_2, mediaLoadData)
    }

    /** Loads the events of a context, topping up from the other priorities, and attaches their metadata. */
    override fun apply_2(o: Any?): Any? {
        val store = primary as gd.i_2
        val context = secondary as zc.k
        val database = o as SQLiteDatabase
        val config = store.d
        // Starts with the context's own priority, capped at the page limit config.b.
        val events = store.p(database, context, config.b)
        // Tops up from the other priorities in enum order until the limit is reached; the
        // context's own priority is skipped so its events are not loaded twice.
        for (priority in wc.d_2.values()) {
            if (priority != context.c) {
                // With a limit of 100 and 70 events loaded, the next priority may add at most 30.
                val remaining = config.b - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.p(database, context.b(priority), remaining))
            }
        }
        val metadata = HashMap<Long, MutableSet<gd.h_2>>()
        // Builds the id list for the metadata query, for example ids 5 and 9 give "event_id IN
        // (5,9)".
        val selection = StringBuilder("event_id IN (")
        var i1 = 0
        while (i1 < events.size) {
            selection.append((events[i1] as gd.b_2).a)
            if (i1 < events.size - 1) {
                selection.append(',')
            }
            i1++
        }
        selection.append(')')
        val query = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null
        )
        query.use { cursor ->
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Metadata rows are grouped into a set per event id, since one event can have
                // several rows.
                val entries = metadata.getOrPut(eventId) { HashSet() }
                entries.add(gd.h_2(cursor.getString(1), cursor.getString(2)))
            }
        }
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val event = listIterator.next() as gd.b_2
            val eventId = event.a
            // Events with no metadata rows are left as loaded.
            if (!metadata.containsKey(eventId)) {
                continue
            }
            val builder = event.c.e()
            for (entry in metadata.getValue(eventId)) {
                builder.a(entry.a, entry.b)
            }
            // Replaced in place through the iterator, so the list keeps its priority order.
            listIterator.set(gd.b_2(eventId, event.b, builder.b()))
        }
        return events
    }

    /**
     * The returned string describes the pending operation; kind picks the work.
     */
    override fun attachCompleter(completer: a1.j_2<Any?>): Any? = when (kind) {
        16 -> {
            val processor = primary as n0.c_2
            val input = secondary as h0_2
            val map = Collections.EMPTY_MAP
            processor.d(hi_2(processor, input, completer), t.i_2(0))
            "Init GlRenderer"
        }
        18 -> {
            val processor = primary as o0.e_2
            val input = secondary as h0_2
            val map = Collections.EMPTY_MAP
            processor.d(hi_2(processor, input, completer), t.i_2(0))
            "Init GlRenderer"
        }
        20 -> {
            val control = primary as x0
            val action = secondary as j0_2
            control.b.execute(r0_2(control, completer, action, 8))
            "startFocusAndMetering"
        }
        21 -> {
            val control = primary as r1_2
            val state = secondary as j0.a_2
            (control.c as h0.f_2).execute(r0_2(control, completer, state, 9))
            "setZoomRatio"
        }
        22 -> {
            val request = primary as a0_2
            val callbacks = secondary as ArrayList<Any?>
            val callback = t.j_2(completer, request)
            // The callback is kept in the list before it is registered with the request.
            callbacks.add(callback)
            request.l(sg.g_2.i(), callback)
            "waitForCaptureResult"
        }
        else -> {
            val view = primary as t0.r_2
            val surface = secondary as Surface
            a3.f_2.g("TextureViewImpl")
            view.h.a(surface, sg.g_2.i(), f0.c_2(completer, 3))
            "provideSurface[request=${view.h} surface=$surface]"
        }
    }

    override fun b(info: a0.m_2) {
        val processor = primary as n0.c_2
        val request = secondary as j2_2
        // YUV is chosen only when both request.c.a() and info.d hold; otherwise DEFAULT.
        val format = if (request.c.a() && info.d) {
            p0.f_2.YUV
        } else {
            p0.f_2.DEFAULT
        }
        val renderer = processor.a
        p0.i_2.d(renderer.b as AtomicBoolean, true)
        p0.i_2.c(renderer.d as Thread)
        // The renderer is reloaded only when the format actually changes.
        if (renderer.m != format) {
            renderer.m = format
            renderer.l(renderer.a)
        }
    }

    override fun createExtractors(): Array<b4.p_2> {
        val factory = primary as t3.p_2
        val format = secondary as androidx.media3.common.b_2
        return arrayOf(if (factory.c.j(format)) y4.h_2(factory.c.h(format), null) else j4.a_2(format))
    }

    override fun e(o: Any?, flags: z2.k) {
        val collector = primary as i3.i_2
        val player = secondary as z2.j0_2
        (o as i3.b_2).a(player, f3.y_2(flags, collector.e))
    }

    override fun execute(): Any? = when (kind) {
        10 -> {
            val uploader = primary as fd.g_2
            val events = secondary as Iterable<Any?>
            val store = uploader.c as gd.i_2
            // The DELETE is skipped when there are no events to remove.
            if (events.iterator().hasNext()) {
                val sql = "DELETE FROM events WHERE _id in " + gd.i_2.P(events)
                store.d().compileStatement(sql).execute()
            }
            null
        }
        else -> {
            val uploader = primary as fd.g_2
            val counts = secondary as HashMap<String, Int>
            // One record per key, using its count, under the INVALID_PAYLOD reason.
            for ((key, value) in counts.entries) {
                val clientHealth = uploader.i as gd.c_2
                (clientHealth as gd.i_2).H(value.toLong(), cd.c_2.INVALID_PAYLOD, key)
            }
            null
        }
    }

    override fun invoke(o: Any?) {
        val eventTime = primary as i3.a_2
        val mediaLoadData = secondary as t3.y_2
        (o as i3.b_2).g(eventTime, mediaLoadData)
    }

    override fun onComplete(task: Task<Any?>) {
        val service = primary as EnhancedIntentService
        val intent = secondary as Intent
        EnhancedIntentService.f
        service.a(intent)
    }

    /**
     * The callback and file are stored before h runs, so h sees both.
     */
    override fun a(file: File) {
        val slave = primary as xb.c_2
        val callback = secondary as xb.b_2
        slave.g = callback
        slave.f = file
        slave.h?.run()
    }

    /**
     * The session's b() runs before the output's a(); the result is the session's n().
     */
    override fun apply(o: Void?): tg.c_2<Void?> {
        val session = primary as t.r0_2
        val output = secondary as g2_2
        session.b()
        output.a()
        return session.n()
    }
}
