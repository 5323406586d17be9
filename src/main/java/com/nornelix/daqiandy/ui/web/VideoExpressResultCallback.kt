/*
 * Passes the result of a file pick to the WebView's pending file chooser callback, which the
 * fragment's view model holds. Kind 0 expects a list of path strings, and any other kind expects a
 * Result. Every branch passes file Uris or null and then clears the callback, so the next chooser
 * request starts with no callback left over.
 */
package com.nornelix.daqiandy.ui.web

import android.net.Uri
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CancelResult
import com.nornelix.daqiandy.utils.ErrorResult
import com.nornelix.daqiandy.utils.Result
import com.nornelix.daqiandy.utils.SuccessResult
import com.hugewaves.vidiwave.R
import app.util4.CommonUtils as UriUtils
import app.util3.AppHelpers
import java.io.File

class VideoExpressResultCallback(val host: WebViewFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val files = value as List<String>
                if (files.isNotEmpty()) {
                    val uris = mutableListOf<Uri>()
                    files.forEach { filePath ->
                        val file = if (UriUtils.isContentUri(filePath)) {
                            File(kotlin.jvm.internal.SharedHelpers.pathFromUri(AppContextHelper.app, Uri.parse(filePath)))
                        } else {
                            File(filePath)
                        }
                        uris.add(Uri.fromFile(file))
                    }

                    host.viewModel.filePathCallback?.onReceiveValue(uris.toTypedArray())
                    host.viewModel.filePathCallback = null
                } else {
                    // An empty list is reported as null, the same as a cancel.
                    host.viewModel.filePathCallback?.onReceiveValue(null)
                    host.viewModel.filePathCallback = null
                }

            }

            else -> {
                when (val result = value as Result) {
                    is SuccessResult -> {
                        val uris = mutableListOf<Uri>()
                        result.files.forEach { file ->
                            uris.add(Uri.fromFile(file))
                        }
                        host.viewModel.filePathCallback?.onReceiveValue(uris.toTypedArray())
                    }

                    is ErrorResult -> {
                        // Errors and cancels both show a message and pass null, which ends the
                        // chooser request with no files.
                        AppHelpers.showFragmentMessage(
                            host, host.getString(R.string.share_faile)
                        )
                        host.viewModel.filePathCallback?.onReceiveValue(null)
                    }

                    CancelResult -> {
                        AppHelpers.showFragmentMessage(host, host.getString(R.string.player_cancel))
                        host.viewModel.filePathCallback?.onReceiveValue(null)
                    }
                }

                // Cleared after every Result branch.
                host.viewModel.filePathCallback = null
            }
        }
    }
}
