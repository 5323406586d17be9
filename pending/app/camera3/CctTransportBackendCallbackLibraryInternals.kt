/*
 * One object serves many unrelated callback roles. kind chooses the branch in accept and
 * attachCompleter, while each other method casts target to the one type it needs, so a target of
 * the wrong type throws ClassCastException. send posts a gzip-compressed JSON body to the request
 * URL and folds network failures, redirects and statuses into a g0_2 of status code, optional
 * redirect URL and parsed value.
 */
package app.camera3

// Outside libraries' internals, whole: the data-transport library's CCT upload backend, with
// CameraX's completer and ZSL image callbacks, media3's track selection and cue extraction, the
// scan library's camera permission result and androidx core's content commit folded in. No app code
// constructs it; only ComponentFactory's CameraX constructor, also library internals, does. Its
// item click reads a bottom select sheet's listener and list, which stand nowhere (the sheet
// handles its own clicks). This file stays out of the build.

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.dispatch6.CallbackRunner
import app.ui.select.BottomSelectListFragment
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import com.king.camera.scan.BaseCameraScanActivity
import com.king.logx.LogX
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the captured object.
 */
class CctTransportBackendCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : a1.k<Any?>, androidx.camera.core.impl.ValueObserver, w3.n_2, com.chad.library.adapter.base.listener.OnItemClickListener, g.a_2<Any?>, c3.h_2<Any?> {

    @Throws(IOException::class)
    fun send(request: ud.a_2): androidx.camera.core.impl.g0_2 {
        val backend = target as xc.b_2
        val url = request.b as URL
        if (Log.isLoggable(xb.SdkLogger.L("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, but the read timeout comes from the
        // backend's g field.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and their
        // Location goes back to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a non-null d value.
        val apiKey = request.d as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The inner use closes the gzip stream first, which writes its trailer, before the
            // connection stream closes. Flushing the writer beforehand moves buffered text into
            // the gzip stream.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.a
                    val body = request.c as yc.m_2
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val options = dataEncoder.b as wh.d_2
                    val encoder = wh.e_2(writer, options.a, options.b, options.c, options.d)
                    encoder.h(body)
                    encoder.j()
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // Refused connections and unknown hosts map to 500. These catches must come before the
            // general IOException, which maps to 400.
            xb.SdkLogger.t("CctTransportBackend")
            return androidx.camera.core.impl.g0_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            xb.SdkLogger.t("CctTransportBackend")
            return androidx.camera.core.impl.g0_2(500, null, 0L)
        } catch (e: uh.b_2) {
            xb.SdkLogger.t("CctTransportBackend")
            return androidx.camera.core.impl.g0_2(400, null, 0L)
        } catch (e: IOException) {
            xb.SdkLogger.t("CctTransportBackend")
            return androidx.camera.core.impl.g0_2(400, null, 0L)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable(xb.SdkLogger.L("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        xb.SdkLogger.q("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        xb.SdkLogger.q("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirects carry the new location instead of a body
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-redirect status, e.g. 404, returns that code with no URL and 0 without
            // reading the body.
            if (responseCode != 200) {
                return androidx.camera.core.impl.g0_2(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val parsedValue = yc.v_2.a(BufferedReader(InputStreamReader(it))).a
                    androidx.camera.core.impl.g0_2(responseCode, null, parsedValue)
                }
            }
        }
        // A redirect returns its Location header as a URL, with 0 as the value.
        val location = connection.getHeaderField("Location")
        return androidx.camera.core.impl.g0_2(responseCode, URL(location), 0L)
    }

    override fun accept(obj: Any?) {
        when (kind) {
            10 -> {
                val extractor = target as y4.h_2
                val cues = obj as y4.a_2
                val sample = y4.g_2(cues.b, org.slf4j.helpers.VideoUtil.m(cues.a, cues.c))
                extractor.c.add(sample)
                val limit = extractor.j
                // Each sample is added to c. It is also passed to d when j is -9223372036854775807
                // or the cue's d is at least j: with j = 5000, d = 4000 only stores, while d =
                // 6000 also passes it on.
                if (limit == -9223372036854775807L || cues.d >= limit) {
                    extractor.d(sample)
                }
            }
            else -> (target as com.google.common.collect.g0_2).a(obj as y4.a_2)
        }
    }

    override fun attachCompleter(completer: a1.j_2<Any?>): Any? {
        return when (kind) {
            1 -> {
                // Each branch hands off or stores the completer and returns a label string, not a
                // result; kind 1 runs a CallbackRunner with code 27 on the observable's executor.
                val observable = target as a0.p1_2
                (observable.g as Executor).execute(CallbackRunner(observable, completer, 27))
                "FetchData for CameraAvailability"
            }
            3 -> {
                (target as t0.r_2).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                val requestListener = target as t.k
                requestListener.c = completer
                "RequestCompleteListener[$requestListener]"
            }
        }
    }

    override fun b(obj: Any?) {
        val activity = target as BaseCameraScanActivity
        val granted = obj as Boolean
        // A grant starts the camera through activity.d; a denial finishes the activity.
        if (granted) {
            LogX.d("Camera permission granted, starting camera")
            activity.d.d()
            return
        }
        LogX.w("Camera permission denied, finishing activity")
        activity.finish()
    }

    override fun c(reader: androidx.camera.core.impl.f1_2) {
        val zslControl = target as sd.b_2
        try {
            // A null image is skipped. An IllegalStateException from the reader is logged under
            // the ZslControlImpl tag instead of thrown.
            val image = reader.a()
            if (image != null) {
                (zslControl.f as zu.a_2).s(image)
            }
        } catch (e: IllegalStateException) {
            e.message
            a3.f_2.k("ZslControlImpl")
        }
    }

    override fun d(rendererIndex: Int, group: z2.o0_2, supports: IntArray): com.google.common.collect.f1_2 {
        val parameters = target as w3.i_2
        val builder = com.google.common.collect.k0_2.o()
        // Builds one entry per index from 0 to group.a - 1, so supports needs at least group.a
        // elements.
        for (index in 0 until group.a) {
            builder.a(w3.f_2(rendererIndex, group, index, parameters, supports[index]))
        }
        return builder.g()
    }

    fun commitContent(fragmentRationaleHandler: FragmentRationaleHandler, flags: Int, bundle: Bundle?): Boolean {
        val appCompatEditText = target as AppCompatEditText
        val sdkInt = Build.VERSION.SDK_INT
        var extras = bundle
        // Bit 1 of flags on API 25+ first runs c() on the content; if that throws, the commit
        // returns false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (fragmentRationaleHandler.a as z1.f_2).c()
            } catch (e: Exception) {
                return false
            }
            val contentInfo = (fragmentRationaleHandler.a as z1.f_2).a() as Parcelable
            // The caller's bundle is copied, never modified, before the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val contentImpl = fragmentRationaleHandler.a as z1.f_2
        val data = ClipData(contentImpl.description, ClipData.Item(contentImpl.b()))
        val builder: androidx.core.view.e_2
        // API 31 and later use l6.p_2; older levels fill the compat builder's fields directly,
        // both with 2 as the second value.
        if (sdkInt >= 31) {
            builder = l6.p_2(data, 2)
        } else {
            val compatBuilder = androidx.core.view.f_2()
            builder = compatBuilder
            compatBuilder.b = data
            compatBuilder.c = 2
        }
        builder.c(contentImpl.d())
        builder.setExtras(extras)
        // True only when d1_2.i returns null for the built payload.
        return androidx.core.view.d1_2.i(appCompatEditText, builder.build()) == null
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bottomSelectListFragment = target as BottomSelectListFragment
        // Forwards the item at the clicked position to the listener, then dismisses the sheet.
        bottomSelectListFragment.listener.onSelect(bottomSelectListFragment.list[position])
        bottomSelectListFragment.dismiss()
    }
}
