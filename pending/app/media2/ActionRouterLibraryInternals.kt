package app.media2

import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailCallback2
import java.util.Collections
import java.util.concurrent.TimeoutException
import app.tasks.TaskRunnable
import com.google.android.gms.common.api.internal.ApiClientConnection
import com.google.android.gms.common.internal.ClientPreconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.q_2
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.File
import com.google.android.gms.common.internal.f_2
import concurrent.FutureCompleter
import app.task.ValueListener
import pending.PendingTask
import results.SaveResultHandler

/**
 * The library kinds' code moved out of [ActionRouter], which the app never constructs: Gson's
 * throwing object constructor, a Firebase reCAPTCHA continuation, a Play services refresh and
 * Lottie's network cache files, a future's completion on load and on a value, a Play services
 * client callback, and the empty or download-result callbacks of SDK listeners that no app code
 * registers. It stays out of the build.
 */
class ActionRouterLibraryInternals :
    ValueListener,
    f_2,
    Continuation<String, Any?>,
    q_2<Any?>,
    FilmDetailCallback2,
    Any() {

    @JvmField
    val kind: Int = 0

    @JvmField
    var target: Any? = null

    override fun m(): Any? {
        // Always throws and never returns a value.
        throw com.google.gson.l(target as String, 0)
    }

    fun scheduleRefresh() {
        (target as ApiClientConnection).manager.handler.post(TaskRunnable(this, 18))
    }

    override fun then(task: Task<String>): Any? {
        val client = target as kotlin.jvm.internal.SharedHelpers
        // A failed task is logged and mapped to the literal NO_RECAPTCHA instead of propagating,
        // so the continuation always yields a value from startRequest.
        if (!task.isSuccessful) {
            val exception = task.exception
            ClientPreconditions.checkNotNull(exception)
            exception!!.message
            return client.startRequest("NO_RECAPTCHA")
        }
        return client.startRequest(task.result)
    }

    /**
     * Creates the cache directory on demand.
     */
    fun networkCacheDir(): File {
        val provider = target as androidx.media3.exoplayer.y1_2
        val file = File(provider.a.cacheDir, "lottie_network_cache")
        // A plain file at this path would block directory creation, so it is deleted first.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        // Temp files carry a .temp marker before the extension, which keeps partial downloads
        // apart from finished cache entries.
        val fileName = buildCacheName(url, extension, true)
        val file = File(networkCacheDir(), fileName)
        // The input stream is closed in the outer finally, even when opening the output file
        // throws. The output is closed in the inner finally.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    // read returns -1 only at end of stream. Shorter reads write just the bytes
                    // received.
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    companion object {
        @JvmStatic
        fun buildCacheName(id: String, extension: FileExtension, forTempFile: Boolean): String {
            // Strips every run of characters other than letters, digits and underscore. For
            // example, id "a/b.json" with extension ".json" gives lottie_cache_abjson.json, or
            // lottie_cache_abjson.temp.json for a temp file.
            return StringBuilder("lottie_cache_").append(id.replace(Regex("\\W+"), ""))
                .append(if (forTempFile) ".temp" + extension.extension else extension.extension).toString()
        }
    }

    override fun onLoaded(e1: Throwable?) {
        when (kind) {
            1 -> {}
            else -> {
                val completer = target as FutureCompleter
                // Only a timeout fails the future. Any other error, or none, completes it with an
                // empty list, so callers cannot tell that from an empty result.
                if (e1 is TimeoutException) {
                    completer.setException(e1)
                } else {
                    completer.set(Collections.EMPTY_LIST)
                }
            }
        }
    }

    override fun onAdLoaded() {}

    override fun onStart() {}

    override fun onError(s: String?) {
        (target as SaveResultHandler).handleResult(s, null)
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            // Kind 1 ignores the delivered value.
            1 -> (target as PendingTask).run()
            else -> {
                val list = o as List<*>
                // Completes the future with a copy, so later changes to the source list do not
                // reach the completed value.
                val copy = ArrayList(list)
                (target as FutureCompleter).set(copy)
            }
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onOpen() {}

    override fun onDownloaded(file: File?, s: String?) {
        (target as SaveResultHandler).handleResult(s, file?.absolutePath)
    }

    override fun onRetry() {}
}
