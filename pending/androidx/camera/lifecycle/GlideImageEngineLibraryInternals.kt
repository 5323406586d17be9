/*
 * Each interface method picks its behaviour from kind, the only field, so one instance can stand
 * in for many callbacks. apply turns an input into a value, c runs one of three startup jobs when
 * handed true, e finds an optional media3 extractor constructor by reflection, invoke drives a
 * player listener, j forwards window insets, and the two a overloads either filter tracker events
 * or build a cache key. The instance holds no other state, but c reads and writes static fields of
 * the handler and report classes, partly under locks.
 */
package androidx.camera.lifecycle

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.arch.core.util.Function
import androidx.camera.core.impl.q1_2
import androidx.core.view.o2_2
import androidx.core.view.y_2
import androidx.media3.exoplayer.hls.HlsSampleStreamOwner
import androidx.media3.exoplayer.q0_2
import b4.p_2
import b4.s_2
import app.events.n_2
import com.nornelix.base.base.BaseActivity
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.mbridge.msdk.config.component.log.LogCpt
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import app.datasource.l
import java.io.File
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.media3.common.Player.Listener as h0_2

/**
 * The members of GlideImageEngine that only libraries' own code reaches: media3's extractor, HLS, RTSP and
 * player callbacks, Firebase sessions' encoder, an ad SDK's tracker filter, the insets listener and
 * the Facebook SDK's crash, error and ANR report uploads (kinds 27 to 29, which only the SDK's own
 * start, folded into CommonUtils.setupErrorReporting, hands on). This file stays out of the build.
 */
class GlideImageEngineLibraryInternals(@JvmField val kind: Int) :
    Function<Any?, Any?>,
    com.google.common.base.e_2<Any?, Any?>,
    n_2<Any?>,
    s_2,
    wc.e_2,
    y_2,
    g3.i_2,
    com.mbridge.msdk.tracker.f_2,
    bc.g_2 {

    /**
     * Kind 24 sends the event to the metrics filter; every other kind, including those the other
     * methods use, falls back to LogCpt.f.
     */
    override fun a(e: com.mbridge.msdk.tracker.e_2): Boolean {
        return when (kind) {
            24 -> com.mbridge.msdk.config.component.common.metrics.a_2.b(e)
            else -> LogCpt.f(e)
        }
    }

    /**
     * Kinds other than 0, 3, 6 and 7, such as 1 or 2, take the else branch and must receive a
     * sessions event, or the cast throws ClassCastException.
     */
    override fun apply(f: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument is ignored and the same static value is returned on every call.
                f_2.b
            }
            3 -> {
                val flv = f as c3.y_2
                i3.i_2(flv)
            }
            6 -> {
                val hls = f as HlsSampleStreamOwner
                // g() runs before hls.I.b is read, so the tag list is taken from the owner only
                // after g has run; keep this order.
                hls.g()
                val tags = com.facebook.appevents.cloudbridge.c_2.h0(
                    hls.I.b, ii.o_2(22)
                )
                com.google.common.collect.k0_2.p(tags)
            }
            7 -> {
                val rtsp = f as b3.b_2
                rtsp.r
            }
            else -> {
                val the = f as com.google.firebase.sessions.o0_2
                val eventProto = com.google.firebase.sessions.p0_2.b.b(the)
                // The result of toByteArray is returned as it is.
                val stringValue = eventProto.toByteArray(ls.a_2.a)
                stringValue
            }
        }
    }

    /**
     * Every branch does its work only when value is true; false does nothing for any kind.
     */
    override fun c(value: Boolean) {
        when (kind) {
            27 -> {
                if (value) {
                    // Holding fc.a_2.b across the null check and the install means two concurrent
                    // calls here cannot both wrap the default handler.
                    synchronized(fc.a_2.b) {
                        if (lb.a0_2.c()) {
                            VipPageCallbacks.onSdkInitialized()
                        }
                        if (fc.a_2.c == null) {
                            // The handler that was default until now is passed to the new
                            // handler's constructor before the new one replaces it.
                            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
                            fc.a_2.c = fc.a_2(oldHandler)
                            Thread.setDefaultUncaughtExceptionHandler(fc.a_2.c)
                        }
                    }
                    if (bc.j_2.b(bc.h_2.CrashShield)) {
                        org.slf4j.helpers.IntentHelpers.d = true

                        if (lb.a0_2.c() && !kotlin.collections.ScreenHelpers.L()) {
                            val precomputedFile = wd.b_2.F()
                            // A missing directory, or a null from listFiles, gives an empty array,
                            // so no requests are built and nothing is sent.
                            val files = precomputedFile?.listFiles(dc.d_2(2))
                                ?: arrayOf<File>()

                            val reports = ArrayList<lb.n_2>()
                            for (file in files) {
                                val or = sg.g_2.t(file)
                                // Only reports that pass a() are sent, each as its own request to
                                // "<application id>/instruments" with its text under
                                // "crash_shield"; an application id of "123" gives
                                // "123/instruments".
                                if (or.a()) {
                                    val options = JSONObject()
                                    try {
                                        options.put("crash_shield", or.toString())
                                        val formatArgs = arrayOf<Any?>(com.facebook.FacebookSdk.getApplicationId())
                                        val query = String.format("%s/instruments", *formatArgs)
                                        val responseLambdaWith = bc.y_2(or, 1)
                                        lb.n_2.w(null, query, options, responseLambdaWith)
                                            .let { response -> reports.add(response) }
                                    } catch (e: JSONException) {
                                        // skip
                                    }
                                }
                            }

                            // All requests built in the loop go out together as one batch, which
                            // passes through mb.g_2.o and is then run on
                            // FacebookSdk.getExecutor().
                            if (reports.isNotEmpty()) {
                                val request = lb.s_2(reports)
                                mb.g_2.o(request)
                                lb.r_2(request).executeOnExecutor(com.facebook.FacebookSdk.getExecutor())
                            }
                        }
                        // This flag is set whenever the CrashShield check passes, whether or not
                        // any report was found or sent.
                        gc.CrashShieldHandler.b = true
                    }
                    bc.j_2.b(bc.h_2.ThreadCheck)
                }
            }
            28 -> {
                if (value) {
                    if (lb.a0_2.c() && !kotlin.collections.ScreenHelpers.L()) {
                        val errorDir = wd.b_2.F()
                        val errorFiles: Array<File> = if (errorDir == null) {
                            arrayOf<File>()
                        } else {
                            errorDir.listFiles(dc.d_2(3))
                        }
                        val facts = ArrayList<hc.a_2>()

                        for (file in errorFiles) {
                            val report = hc.a_2()
                            report.a = file.name
                            // Once the JSON is found, timestamp falls back to 0 and can't be null,
                            // so the check below turns on error_message: {"timestamp":5} is
                            // skipped, while {"error_message":"x"} is kept with timestamp 0.
                            val errorJson = wd.b_2.A0(file.name)
                            if (errorJson != null) {
                                report.c = errorJson.optLong("timestamp", 0)
                                report.b = errorJson.optString("error_message", null)
                            }
                            if (report.b == null || report.c == null) {
                                // skip
                            } else {
                                facts.add(report)
                            }
                        }

                        // This call comes before the cap below, so any reordering it does decides
                        // which entries are kept.
                        kotlin.collections.s_2.F(q1_2(13), facts)

                        val result = JSONArray()
                        var i = 0
                        // At most 1000 reports go into the array: with 1500 kept, indices 0 to 999
                        // are added, while the callback below still gets the full list.
                        while (i < facts.size && i < 1000) {
                            result.put(facts[i])
                            i++
                        }

                        val preparer = bc.y_2(facts, 2)
                        // The capped array is sent under "error_reports" together with a callback
                        // that holds the uncapped list.
                        wd.b_2.F0("error_reports", result, preparer)
                    }
                }
            }
            else -> {
                if (value) {
                    val clazz = ec.c_2::class.java
                    synchronized(clazz) {
                        // The work is skipped when gc.CrashShieldHandler.isObjectCrashing reports this class. Any throwable is
                        // handed to gc.CrashShieldHandler.handleThrowable rather than propagated.
                        if (!gc.CrashShieldHandler.isObjectCrashing(clazz)) {
                            try {
                                // Starts the periodic check only once.
                                if (!ec.c_2.a.getAndSet(true)) {
                                    if (lb.a0_2.c()) {
                                        // This call depends on lb.a0_2.c(), but the scheduling
                                        // below runs either way.
                                        ec.c_2.a()
                                    }
                                    // The scheduler has its own guard and catch keyed on ec.a_2,
                                    // so a failure there is recorded against ec.a_2 and never
                                    // reaches the outer catch for ec.c_2.
                                    if (!gc.CrashShieldHandler.isObjectCrashing(ec.a_2::class.java)) {
                                        try {
                                            // The task runs at once and then 500 ms after each run
                                            // finishes, because scheduleWithFixedDelay counts the
                                            // delay from the end of each run.
                                            ec.a_2.b.scheduleWithFixedDelay(
                                                ec.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            gc.CrashShieldHandler.handleThrowable(ec.a_2::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                gc.CrashShieldHandler.handleThrowable(clazz, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every kind returns a new one-element array holding a new c4.a_2.
     */
    override fun createExtractors(): Array<p_2> {
        val redirectEngine = c4.a_2()
        return arrayOf<p_2>(redirectEngine)
    }

    /**
     * Kind 8 returns FlacExtractor's one-int constructor, or null when FlacLibrary.isAvailable()
     * is not true; every other kind returns MidiExtractor's no-argument constructor. A missing
     * class or method throws one of the declared exceptions instead of returning null.
     */
    @Throws(ClassNotFoundException::class, java.lang.IllegalAccessException::class, java.lang.NoSuchMethodException::class, java.lang.reflect.InvocationTargetException::class)
    fun e(): Constructor<out p_2>? {
        return when (kind) {
            8 -> {
                var flacConstructor: Constructor<out p_2>? = null
                val flegLibrary = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                // Comparing Boolean.TRUE with the boxed result counts a null or non-Boolean return
                // as unavailable.
                if (java.lang.Boolean.TRUE == flegLibrary.getMethod("isAvailable").invoke(null)) {
                    val next = Class.forName(
                        "androidx.media3.decoder.flac.FlacExtractor"
                    )
                        .asSubclass(p_2::class.java)
                    val intParam = java.lang.Integer.TYPE
                    flacConstructor = next.getConstructor(intParam)
                }
                flacConstructor
            }
            else -> {
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(p_2::class.java)
                    .getConstructor()
            }
        }
    }

    override fun invoke(p1: Any?) {
        // An argument that is not a player listener makes this cast throw.
        val player = p1 as h0_2
        when (kind) {
            4 -> {
                val b = q0_2(1)
                // Each call builds a new error from q0_2(1) and the fixed arguments 2 and 1003, so
                // every listener gets an equal but separate object.
                player.onPlayerError(androidx.media3.exoplayer.p_2(2, b, 1003))
            }
            else -> {
                player.onRenderedFirstFrame()
            }
        }
    }

    /**
     * Kind 12 applies status-bar padding through BaseActivity; every other kind uses
     * BaseMvvmActivity.applyInsets, and whatever the helper returns is passed back.
     */
    override fun j(v: View, insets: o2_2): o2_2 {
        when (kind) {
            12 -> {
                return BaseActivity.applyStatusBarPaddingInsets(v, insets)
            }
            else -> {
                return BaseMvvmActivity.applyInsets(v, insets)
            }
        }
    }

    override fun a(dataSpec: l?): String {
        // A null dataSpec makes this cast throw, so callers must pass a value.
        val streamAttributes = dataSpec as l

        val newSchemeAuthority = streamAttributes.a

        // The cache key is the URI without its query part.
        val query = newSchemeAuthority.query
        val key = if (query != null && query.isNotEmpty()) {
            newSchemeAuthority.buildUpon().clearQuery().build().toString()
        } else {
            newSchemeAuthority.toString()
        }

        return key
    }
}
