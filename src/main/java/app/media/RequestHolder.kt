/*
 * Relays a zip download's callbacks to the game page: progress goes to its web view as a
 * loadingSubPackageProgress event, a finished zip is unzipped into the folder held in key's
 * element, and an I/O failure is logged and posted to the page's handler. Every callback casts the
 * fields unchecked, so they must be set first.
 */
package app.media

import app.logging2.AppHelper
import app.binding.GameWebViewBinding as ActivityGameWebViewBinding
import app.download.ZipDownloadListener
import app.download.ZipUtils
import com.alibaba.fastjson2.JSONObject
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.game.ErrorDialogRunnable
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref.ObjectRef as b0_2

class RequestHolder : ZipDownloadListener {

    @JvmField
    var pending = false
    @JvmField
    var key: Any? = null
    @JvmField
    var spec: Any? = null
    @JvmField
    var owner: Any? = null

    /** The game page's sub-package download: key holds the unpack folder, spec the zip path,
     * owner the page and pending whether the page is going back. */
    var filePath: Any? by ::key
    var destinationPath: Any? by ::spec
    var activity: Any? by ::owner
    var isBack: Boolean by ::pending

    constructor() {
    }

    override fun reportProgress(progress: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("progress", progress)
        val activity = this.owner as GameWebViewActivity
        val lastProgress = activity.retryCount
        // retryCount stores the last sent progress: with retryCount 40, a report of 40 is dropped,
        // while 55 is stored and sent; while retryCount is -1 or pending is set, nothing is stored
        // or sent.
        if (lastProgress != progress && lastProgress != -1 && !pending) {
            activity.retryCount = progress
            val webView = (activity.binding as ActivityGameWebViewBinding).webView
            activity.sendWebEvent(webView, "loadingSubPackageProgress", jsonObject)
        }
    }

    override fun onZipReady(zipFile: File) {
        ZipUtils.unzip(
            zipFile.absolutePath,
            "${(key as b0_2<*>).element}/",
            ContextualCallbackDispatcher(spec as String, owner as GameWebViewActivity, 11)
        )
    }

    override fun onFailure(e: IOException) {
        AppHelper.logError("GameWebViewActivity===ZipDownloader onFailure" + e.message)
        val activity = this.owner as GameWebViewActivity
        val handler = activity.handler
        // With no handler, the failure is only logged.
        handler?.post(ErrorDialogRunnable(activity, e, 0))
    }
}
